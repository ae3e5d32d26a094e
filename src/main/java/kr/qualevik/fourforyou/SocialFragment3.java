/*
 * Reads four score strings from the fragment's arguments, adds them, and loads one of five web
 * pages into a WebView, chosen by the band the sum falls in. onCreateView stores the arguments
 * before initUI parses them.
 */
package kr.qualevik.fourforyou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class SocialFragment3 extends Fragment {



    /**
     * These fields are static, so they keep their values across instances; without arguments, the
     * last values set are reused.
     */
    private static String relationSco1, relationSco2, relationSco9, relationSco10;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_social3, container, false);
        Bundle b = getArguments();

        if (b != null) {

            relationSco1 = b.getString("relationSco1");
            relationSco2 = b.getString("relationSco2");
            relationSco9 = b.getString("relationSco9");
            relationSco10 = b.getString("relationSco10");

        }


        initUI(rootView);

        return rootView;
    }

    private void initUI(ViewGroup rootView) {


        WebView side = rootView.findViewById(R.id.side);
        WebSettings sideSet = side.getSettings();
        sideSet.setAllowFileAccess(false);
        sideSet.setJavaScriptEnabled(true);

        // For example, scores 20, 30, 25 and 15 sum to 90, which selects page 1.
        int sum = Integer.parseInt(relationSco1) + Integer.parseInt(relationSco2) + Integer.parseInt(relationSco9) + Integer.parseInt(relationSco10);

        int num;
        // Bands: 90 or more gives 1, 70–89 gives 2, 31–69 gives 3, 11–30 gives 4, and below 11
        // gives 5, so higher sums pick lower page numbers.
        if(sum<90) {
            if (sum >= 70) {
                num = 2;
            } else if (sum >= 31) {
                num = 3;
            } else if (sum >= 11) {
                num = 4;
            } else {
                num = 5;
            }
        } else {
            num = 1;
        }

        side.loadUrl("https://horoscope-site.example/saju/social3_" + num + ".html");


    }
}
