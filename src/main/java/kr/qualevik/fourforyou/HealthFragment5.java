/*
 * Sorts eight strings from the arguments into classes 0 to 4 by matching them against
 * AppConstants.codeA and codeB1. It then checks each class-4 position for a neighbouring position
 * in class 3 or 4. onCreateView stores the arguments through getBundle, and initUI does the
 * sorting and then either hides the WebView or loads the health1_5 page. The page appears only
 * when at least one class-4 position has no such neighbour.
 */
package kr.qualevik.fourforyou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class HealthFragment5 extends Fragment {

	/**
	 * These are static, so every instance shares them, and they keep an earlier instance's values
	 * when no arguments arrive.
	 */
	private static String yearTop, monthTop, dayTop, timeTop, yearBot, monthBot, dayBot, timeBot;
	/**
	 * Holds one flag per position of sajuArr. False marks a class-4 position with no neighbour in
	 * class 3 or 4, and every other position is set true.
	 */
	boolean[] mySide = new boolean[8];
//상대방생
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.fragment_health5, container, false);
		
		Bundle bundle = getArguments();
		if (bundle != null) {
			getBundle(bundle);
		}
			
		initUI(rootView);

		return rootView;
	}
	
	private void getBundle(Bundle bundle){
		yearTop = bundle.getString("yearTop");
		monthTop = bundle.getString("monthTop");
		dayTop = bundle.getString("dayTop");
		timeTop = bundle.getString("timeTop");
		yearBot = bundle.getString("yearBot");
		monthBot = bundle.getString("monthBot");
		dayBot = bundle.getString("dayBot");
		timeBot = bundle.getString("timeBot");
	}
	
	private void initUI(ViewGroup rootView) {
		WebView water = rootView.findViewById(R.id.health_water1);
		WebSettings webSettings = water.getSettings(); 
		webSettings.setAllowFileAccess(false);
		webSettings.setJavaScriptEnabled(true);
		
		// Indices 0 to 3 hold the Top group and 4 to 7 the Bot group, each ordered time, day,
		// month, year, and the neighbour offsets below rely on this order. All eight must be
		// non-null, since equals is called on each.
		String[] sajuArr = {timeTop, dayTop, monthTop, yearTop, timeBot, dayBot, monthBot, yearBot};

		// A string that matches no code keeps the default 0, so it counts as class 0.
		int[] wuxingArr = new int[8];
		AppConstants appConstants = new AppConstants();
		
		for (int i = 0; i < 8; i++) {
			if (sajuArr[i].equals(appConstants.codeA[0]) || sajuArr[i].equals(appConstants.codeA[1]) || sajuArr[i].equals(appConstants.codeB1[0]) || sajuArr[i].equals(appConstants.codeB1[1])) {
				wuxingArr[i] = 0;
			} else if (sajuArr[i].equals(appConstants.codeA[2]) || sajuArr[i].equals(appConstants.codeA[3]) || sajuArr[i].equals(appConstants.codeB1[2]) || sajuArr[i].equals(appConstants.codeB1[3])) {
				wuxingArr[i] = 1;
			} else if (sajuArr[i].equals(appConstants.codeA[4]) || sajuArr[i].equals(appConstants.codeA[5]) || sajuArr[i].equals(appConstants.codeB1[4]) || sajuArr[i].equals(appConstants.codeB1[5]) || sajuArr[i].equals(appConstants.codeB1[10]) || sajuArr[i].equals(appConstants.codeB1[11])) {
				wuxingArr[i] = 2;
			} else if (sajuArr[i].equals(appConstants.codeA[6]) || sajuArr[i].equals(appConstants.codeA[7]) || sajuArr[i].equals(appConstants.codeB1[6]) || sajuArr[i].equals(appConstants.codeB1[7])) {
				wuxingArr[i] = 3;
			} else if (sajuArr[i].equals(appConstants.codeA[8]) || sajuArr[i].equals(appConstants.codeA[9]) || sajuArr[i].equals(appConstants.codeB1[8]) || sajuArr[i].equals(appConstants.codeB1[9])) {
				wuxingArr[i] = 4;
			}
		}
		
		// Neighbours checked: 0 checks 1, 4 and 5; 1 and 2 check i-1, i+1, i+3, i+4 and i+5; 3
		// checks 2, 6 and 7; 4 checks 0, 1 and 5; 5 and 6 check i-1, i+1, i-3, i-4 and i-5; 7
		// checks 6, 2 and 3. Both true branches give the same result, so the test is only whether
		// any neighbour is 3 or 4.
		for (int i = 0; i < 8; i++) {//자기기준
			if (wuxingArr[i] == 4) {

				if(i==0){
					if(wuxingArr[i + 1]==4 || wuxingArr[i+4]==4 || wuxingArr[i+5]==4){
						mySide[i] = true;
					}else if(wuxingArr[i+1]==3 || wuxingArr[i+4]==3 || wuxingArr[i+5]==3){
						mySide[i] = true;
					}else{
						mySide[i] = false;
					}
				}
				
				if(i>0 && i<3){
					if(wuxingArr[i-1]==4 || wuxingArr[i+1]==4 || wuxingArr[i+3]==4 || wuxingArr[i+4]==4||wuxingArr[i+5]==4){
						mySide[i] = true;
					}else if(wuxingArr[i-1]==3 || wuxingArr[i+1]==3 || wuxingArr[i+3]==3 || wuxingArr[i+4]==3||wuxingArr[i+5]==3){
						mySide[i] = true;
					}else{
						mySide[i] = false;
					}
				}
				
				if(i==3){
					if(wuxingArr[i-1]==4 || wuxingArr[i+3]==4 || wuxingArr[i+4]==4){
						mySide[i] = true;
					}else if(wuxingArr[i-1]==3 || wuxingArr[i+3]==3 || wuxingArr[i+4]==3){
						mySide[i] = true;
					}else{
						mySide[i] = false;
					}
				}
				
				if(i==4){
					if(wuxingArr[i-4]==4 || wuxingArr[i-3]==4 || wuxingArr[i+1]==4){
						mySide[i] = true;
					}else if(wuxingArr[i-4]==3 || wuxingArr[i-3]==3 || wuxingArr[i+1]==3){
						mySide[i] = true;
					}else{
						mySide[i] = false;
					}
				}
				
				if(i>4 && i<7){
					if(wuxingArr[i-1]==4 || wuxingArr[i+1]==4 || wuxingArr[i-3]==4 || wuxingArr[i-4]==4||wuxingArr[i-5]==4){
						mySide[i] = true;
					}else if(wuxingArr[i-1]==3 || wuxingArr[i+1]==3 || wuxingArr[i-3]==3 || wuxingArr[i-4]==3||wuxingArr[i-5]==3){
						mySide[i] = true;
					}else{
						mySide[i] = false;
					}
				}
				
				if(i==7){
					if(wuxingArr[i-1]==4 || wuxingArr[i-5]==4 || wuxingArr[i-4]==4){
						mySide[i] = true;
					}else if(wuxingArr[i-1]==3 || wuxingArr[i-5]==3 || wuxingArr[i-4]==3){
						mySide[i] = true;
					}else{
						mySide[i] = false;
					}
				}
				
			}else
				mySide[i] = true;
		}
		
		// Example: classes {4,0,0,0,1,1,1,1} leave mySide[0] false because positions 1, 4 and 5
		// hold 0, 1 and 1, so the page loads. If position 4 were 3 instead, every flag would be
		// true and the view would be hidden.
		if(mySide[0] && mySide[1] && mySide[2] && mySide[3]&& mySide[4]&& mySide[5]&&mySide[6]&&mySide[7]){
			water.setVisibility(View.INVISIBLE);
		}else{
			water.loadUrl("https://fourforyou.kr/saju/health1_5.html");
		}
		
	}

}
