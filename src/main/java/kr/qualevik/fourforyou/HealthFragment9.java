/*
 * Decides from five numeric score strings whether to show the health2_4 page. getBundle stores the
 * arguments in static fields, and initUI parses them and uses index 3, with index 2 as a
 * companion, to load the page or hide the WebView.
 */
package kr.qualevik.fourforyou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class HealthFragment9 extends Fragment {

	/**
	 * These are static, so when the arguments are null the previous instance's scores are used.
	 */
	private static String treeSco,fireSco,groundSco,goldSco,waterSco;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.fragment_health9, container, false);
				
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
		WebView gold = rootView.findViewById(R.id.health_gold2);
		WebSettings webSettings = gold.getSettings(); 
		webSettings.setAllowFileAccess(false);
		webSettings.setJavaScriptEnabled(true);
		
		// All five values must be integer strings or parseInt throws, even though the test reads
		// only indices 2 and 3.
		int[] fivesco = {Integer.parseInt(treeSco),Integer.parseInt(fireSco),Integer.parseInt(groundSco),Integer.parseInt(goldSco),Integer.parseInt(waterSco)};
		// A score at index 3 of 50 or more, or exactly 0, loads the page. Between 40 and 49 it
		// loads only when index 2 is at least 10, so 40 with 10 loads and 40 with 8 hides. Under
		// 40 the view is hidden.
		if(fivesco[3]>=50 || fivesco[3]==0){
			gold.loadUrl("https://fourforyou.kr/saju/health2_4.html");
		}else if(fivesco[3]>=40){
			if(fivesco[2]>=10){
				gold.loadUrl("https://fourforyou.kr/saju/health2_4.html");
			}else{
				gold.setVisibility(View.INVISIBLE);
			}
		}else{
			gold.setVisibility(View.INVISIBLE);
		}
		
	}	

}
