/*
 * Decides from five numeric score strings whether the health2_3 page is shown. onCreateView fills
 * static fields through getBundle, then initUI parses the scores, tests index 2 with index 1 as a
 * companion, and loads or hides the WebView.
 */
package kr.qualevik.fourforyou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class HealthFragment8 extends Fragment {

	/**
	 * These are static, so a new instance without arguments sees the scores left by the previous
	 * one.
	 */
	private static String treeSco,fireSco,groundSco,goldSco,waterSco;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.fragment_health8, container, false);
				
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
		WebView ground = rootView.findViewById(R.id.health_ground2);
		WebSettings webSettings = ground.getSettings(); 
		webSettings.setAllowFileAccess(false);
		webSettings.setJavaScriptEnabled(true);
		
		// Every string must parse as an integer, otherwise parseInt throws before any test runs,
		// although only indices 1 and 2 are used.
		int[] fivesco = {Integer.parseInt(treeSco),Integer.parseInt(fireSco),Integer.parseInt(groundSco),Integer.parseInt(goldSco),Integer.parseInt(waterSco)};
		// A score at index 2 of 50 or more, or exactly 0, loads the page. From 40 to 49 it needs
		// index 1 to be at least 10, so 48 with 15 loads and 48 with 3 hides. Below 40 the view is
		// hidden.
		if(fivesco[2]>=50 || fivesco[2]==0){
			ground.loadUrl("https://fourforyou.kr/saju/health2_3.html");
		}else if(fivesco[2]>=40){
			if(fivesco[1]>=10){
				ground.loadUrl("https://fourforyou.kr/saju/health2_3.html");
			}else{
				ground.setVisibility(View.INVISIBLE);
			}
		}else{
			ground.setVisibility(View.INVISIBLE);
		}
		
	}	

}
