/*
 * Chooses one of ten job1 pages from five numeric scores. getBundle stores the scores in static
 * fields, and initUI finds the highest one and maps its position and size to a page number in the
 * URL.
 */
package kr.qualevik.fourforyou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class JobFragment1 extends Fragment {

	/**
	 * Always assigned in the loop, because at least one index equals the maximum.
	 */
	private int num;
	private static String treeSco, fireSco, groundSco, goldSco, waterSco;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.fragment_job1, container, false);

		Bundle bundle = getArguments();
		if (bundle != null) {
			getBundle(bundle);
		}

		initUI(rootView);

		return rootView;
	}

	private void getBundle(Bundle bundle) {
		treeSco = bundle.getString("treeSco");
		fireSco = bundle.getString("fireSco");
		groundSco = bundle.getString("groundSco");
		goldSco = bundle.getString("goldSco");
		waterSco = bundle.getString("waterSco");
	}

	private void initUI(ViewGroup rootView) {
		WebView fives = rootView.findViewById(R.id.fives);
		WebSettings webSettings = fives.getSettings();
		webSettings.setAllowFileAccess(false);
		webSettings.setJavaScriptEnabled(true);

		int[] fivesco = { Integer.parseInt(treeSco), Integer.parseInt(fireSco),
				Integer.parseInt(groundSco), Integer.parseInt(goldSco),
				Integer.parseInt(waterSco) };

		int maxNum = fivesco[0];

		for (int i : fivesco) {
			if (maxNum < i) {
				maxNum = i;
			}
		}

		// Ties go to the last matching index. Example: scores 20, 55, 10, 10, 5 give a maximum of
		// 55 at index 1, and since it is 50 or more, num is 4. Below 50 it would be 3.
		for (int i = 0; i < 5; i++) {
			if (fivesco[i] == maxNum) {
				if (maxNum >= 50) {
					num = 2 + (i * 2);
				} else {
					num = 1 + (i * 2);
				}
			}
		}
		fives.loadUrl("https://fourforyou.kr/saju/job1_" + num + ".html");

	}

}
