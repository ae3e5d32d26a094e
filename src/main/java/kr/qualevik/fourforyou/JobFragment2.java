/*
 * Shows one of twenty web pages, picked from ten relation scores passed as fragment arguments.
 * onCreateView copies the argument strings into static fields. initUI then parses them, finds the
 * position of the highest score and checks whether it reaches 50, and loads the matching page into
 * the WebView.
 */
package kr.qualevik.fourforyou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class JobFragment2 extends Fragment {
	
	/**
	 * Static, so every instance shares them. If no arguments are set, they keep an earlier
	 * instance's values or stay null, and a null makes parseInt throw NumberFormatException.
	 */
	private static String relationSco1, relationSco2, relationSco3, relationSco4, relationSco5,
    		relationSco6, relationSco7, relationSco8, relationSco9, relationSco10;
	private int num;
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_job2, container, false);

		Bundle bundle = getArguments();
		
		if (bundle != null) {
			getBundle(bundle);
		}		
		
		initUI(rootView);
		
		return rootView;
	}
	
	private void getBundle(Bundle bundle) {
    	relationSco1 = bundle.getString("relationSco1");
    	relationSco2 = bundle.getString("relationSco2");
    	relationSco3 = bundle.getString("relationSco3");
    	relationSco4 = bundle.getString("relationSco4");
    	relationSco5 = bundle.getString("relationSco5");
    	relationSco6 = bundle.getString("relationSco6");
    	relationSco7 = bundle.getString("relationSco7");
    	relationSco8 = bundle.getString("relationSco8");
    	relationSco9 = bundle.getString("relationSco9");
    	relationSco10 = bundle.getString("relationSco10");
    }
	
	private void initUI(ViewGroup rootView) {
		WebView relative = rootView.findViewById(R.id.relative);
		WebSettings relativeSet = relative.getSettings();
		relativeSet.setAllowFileAccess(false);
		relativeSet.setJavaScriptEnabled(true);
		int relSco1 = Integer.parseInt(relationSco1);
		int relSco2 = Integer.parseInt(relationSco2);
		int relSco3 = Integer.parseInt(relationSco3);
		int relSco4 = Integer.parseInt(relationSco4);
		int relSco5 = Integer.parseInt(relationSco5);
		int relSco6 = Integer.parseInt(relationSco6);
		int relSco7 = Integer.parseInt(relationSco7);
		int relSco8 = Integer.parseInt(relationSco8);
		int relSco9 = Integer.parseInt(relationSco9);
		int relSco10 = Integer.parseInt(relationSco10);
		// Starting from the first score means the maximum is always one of the ten values, so the
		// second loop always sets num.
		int best = relSco1;
		int[] tenSco = new int[] {relSco1, relSco2, relSco3, relSco4, relSco5, 
				relSco6, relSco7, relSco8, relSco9, relSco10};
		for (int i : tenSco) {
			if (best < i) {
				best = i;
			}
		}
		// 최고 점수 항목의 위치와 50점 이상 여부로 페이지 번호 결정
		for (int i = 0; i < tenSco.length; i++) {
			// There is no break, so when several scores tie for the maximum the last one wins.
			// Example: 70 at indexes 1 and 4 gives num 4*2+2 = 10, and a maximum of 40 at index 0
			// gives 0*2+1 = 1. Page numbers run from 1 to 20.
			if (tenSco[i] == best) {
				if (best >= 50) {
					num = (i * 2) + 2;
				} else {
					num = (i * 2) + 1;
				}
			}
		}
		String url = "https://fortune-content.example/saju/job2_" + num + ".html";
		relative.loadUrl(url);
	}
	
}
