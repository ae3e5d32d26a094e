/*
 * Decides from five numeric score strings whether to show the health2_1 page. onCreateView stores
 * the arguments in static fields through getBundle, and initUI parses them and either loads the
 * page into the WebView or hides it.
 */
package kr.qualevik.fourforyou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class HealthFragment6 extends Fragment {
	
	/**
	 * These are static, so a fragment created without arguments reuses the scores stored last.
	 */
	private static String treeSco,fireSco,groundSco,goldSco,waterSco;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.fragment_health6, container, false);
		
		Bundle bundle = getArguments();
		if (bundle != null) {
			getBundle(bundle);
		}
			
		initUI(rootView);

		return rootView;
	}
	
	private void getBundle(Bundle bundle){
		treeSco = bundle.getString("treeSco");
		fireSco = bundle.getString("fireSco");
		groundSco = bundle.getString("groundSco");
		goldSco = bundle.getString("goldSco");	
		waterSco = bundle.getString("waterSco");	
	}
	
	private void initUI(ViewGroup rootView) {
		WebView tree = rootView.findViewById(R.id.health_tree2);
		WebSettings webSettings = tree.getSettings(); 
		webSettings.setAllowFileAccess(false);
		webSettings.setJavaScriptEnabled(true);
		
		// All five strings must parse as integers or parseInt throws, even though only indices 0
		// and 4 are tested.
		int[] fivesco = {Integer.parseInt(treeSco),Integer.parseInt(fireSco),Integer.parseInt(groundSco),Integer.parseInt(goldSco),Integer.parseInt(waterSco)};
		// A score of 50 or more, or exactly 0, at index 0 always loads the page. A score from 40
		// to 49 loads it only if index 4 is at least 10, so 45 with 12 loads and 45 with 5 hides.
		// A score below 40 hides the view.
		if(fivesco[0]>=50 || fivesco[0]==0){
			tree.loadUrl("https://fourforyou.kr/saju/health2_1.html");
		}else if(fivesco[0]>=40){
			if(fivesco[4]>=10){
				tree.loadUrl("https://fourforyou.kr/saju/health2_1.html");
			}else{
				tree.setVisibility(View.INVISIBLE);
			}
		}else{
			tree.setVisibility(View.INVISIBLE);
		}

	}	

}
