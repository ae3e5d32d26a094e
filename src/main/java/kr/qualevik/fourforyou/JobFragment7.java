/*
 * Loads a fixed web page into a WebView when the argument sinsal5 parses to 50 or more, and hides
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

public class JobFragment7 extends Fragment {
	
	private static String sinsal5;
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_job7, container, false);

		Bundle bundle = getArguments();
		
		if (bundle != null) {
			getBundle(bundle);
		}
		
		initUI(rootView);
		
		return rootView;
	}
	
	private void getBundle(Bundle bundle) {
    	sinsal5 = bundle.getString("sinsal5");
    }
	
	private void initUI(ViewGroup rootView) {
		WebView sinsal = rootView.findViewById(R.id.sinsal5);
		WebSettings sinsalSet = sinsal.getSettings();
		sinsalSet.setAllowFileAccess(false);
		sinsalSet.setJavaScriptEnabled(true);
		// Missing arguments leave this null, and parseInt then throws NumberFormatException while
		// the view is being created.
		int sinsal5Sco = Integer.parseInt(sinsal5);
		if (sinsal5Sco >= 50) {
			sinsal.loadUrl("https://fortune-content.example/saju/job3_5.html");
		} else {
			sinsal.setVisibility(View.INVISIBLE);
		}
	}
	
}
