/*
 * Loads a fixed web page into a WebView when the argument sinsal6 parses to 50 or more, and hides
 * the WebView otherwise. onCreateView stores the argument in a static field, then initUI parses it
 * and chooses between loading and hiding.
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

public class JobFragment8 extends Fragment {
	
	private static String sinsal6;
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_job8, container, false);

		Bundle bundle = getArguments();
		
		if (bundle != null) {
			getBundle(bundle);
		}
		
		initUI(rootView);
		
		return rootView;
	}
	
	private void getBundle(Bundle bundle) {
    	sinsal6 = bundle.getString("sinsal6");
    }
	
	private void initUI(ViewGroup rootView) {
		WebView sinsal = rootView.findViewById(R.id.sinsal6);
		WebSettings sinsalSet = sinsal.getSettings();
		sinsalSet.setAllowFileAccess(false);
		sinsalSet.setJavaScriptEnabled(true);
		int sinsal6Sco = Integer.parseInt(sinsal6);
		if (sinsal6Sco >= 50) {
			sinsal.loadUrl("https://fortune-content.example/saju/job3_6.html");
		} else {
			// Hidden with INVISIBLE rather than GONE, so the WebView still takes up its space in
			// the layout.
			sinsal.setVisibility(View.INVISIBLE);
		}
	}

}
