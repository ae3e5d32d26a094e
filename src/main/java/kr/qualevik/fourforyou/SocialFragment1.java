/*
 * Loads one of several remote pages into a WebView. The page depends on where the day code passed
 * as dayRelBot appears in AppConstants.codeC. The argument is kept in a static field and read by
 * initUI during onCreateView.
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

public class SocialFragment1 extends Fragment {

	private static String dayRelBot;
	private int num;
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_social1, container, false);

		Bundle bundle = getArguments();
		
		if (bundle != null) {
			getBundle(bundle);
		}
		
		initUI(rootView);
		
		return rootView;
	}
	
	private void getBundle(Bundle bundle) {
    	dayRelBot = bundle.getString("dayRelBot");
    }

	private void initUI(ViewGroup rootView) {
		WebView dayRel = rootView.findViewById(R.id.day_rel);
		WebSettings dayRelSet = dayRel.getSettings();
		dayRelSet.setAllowFileAccess(false);
		dayRelSet.setJavaScriptEnabled(true);
		AppConstants mAppConstants = new AppConstants();
		// 일지 코드의 위치로 페이지 번호 결정
		for (int i = 0; i < mAppConstants.codeC.length; i++) {
			// Pages are numbered from 1, so a match at index 0 gives social1_1.html. With no
			// match, num keeps its previous value, which is 0 on a new instance. A null dayRelBot
			// throws NullPointerException here.
			if (dayRelBot.equals(mAppConstants.codeC[i])) {
				num = i + 1;
			}
		}
		String url = "https://fortune-content.example/saju/social1_" + num + ".html";
		dayRel.loadUrl(url);
	}

}
