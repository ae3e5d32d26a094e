package kr.qualevik.fourforyou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * Character tab: shows one page picked by the day stem.
 */
public class CharFragment extends Fragment {

	/**
	 * Static, so a fragment created without arguments shows the day stem the last one was given.
	 */
	private static String dayTop;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_char, container, false);

		Bundle bundle = getArguments();
		if (bundle != null) {
			// Only a fragment given arguments changes dayTop; one without them reads the value the
			// last one left.
			dayTop = bundle.getString("dayTop");
		}

		initUI(rootView);

		return rootView;
	}

	private void initUI(ViewGroup rootView) {
		WebView character = rootView.findViewById(R.id.character);
		WebSettings characterSet = character.getSettings();
		characterSet.setAllowFileAccess(false);
		characterSet.setJavaScriptEnabled(true);
		AppConstants appConstants = new AppConstants();
		// Stays 0 when dayTop matches no stem, including null; a match gives 1 to 10, e.g. 무 at
		// index 4 gives page 5.
		int num = 0;
		for (int i = 0; i < appConstants.codeA.length; i++) {
			if (appConstants.codeA[i].equals(dayTop)) {
				num = i + 1;
			}
		}
		character.loadUrl("https://fourforyou.kr/saju/char1_" + num + ".html");
	}

}
