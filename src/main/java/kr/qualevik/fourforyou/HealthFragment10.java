/*
 * Shows or hides one web page based on two of five integer scores passed in as strings.
 * onCreateView stores the scores in static fields, and initUI parses them and picks between
 * loading the page and hiding the view.
 */
package kr.qualevik.fourforyou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class HealthFragment10 extends Fragment {

    private static String treeSco;
    private static String fireSco;
    private static String groundSco;
    private static String goldSco;
    private static String waterSco;

    public HealthFragment10() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final ViewGroup view1 = (ViewGroup) inflater.inflate(
                R.layout.fragment_health10, container, false);

        Bundle b1 = getArguments();
        if(b1 != null) {
            treeSco = b1.getString("treeSco");
            fireSco = b1.getString("fireSco");
            groundSco = b1.getString("groundSco");
            goldSco = b1.getString("goldSco");
            waterSco = b1.getString("waterSco");
        }

        initUI(view1);

        return view1;
    }

    private void initUI(ViewGroup rootView) {

        WebView water = rootView.findViewById(R.id.health_water2);
        WebSettings webSettings = water.getSettings();
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptEnabled(true);

        // Integer.parseInt throws NumberFormatException if any of the five strings is null or not
        // an integer, even though only index 3 (goldSco) and index 4 (waterSco) are read below.
        int[] scoContArray = {Integer.parseInt(treeSco),
                Integer.parseInt(fireSco), Integer.parseInt(groundSco),
                Integer.parseInt(goldSco), Integer.parseInt(waterSco)};

        // A water score of 0, or 50 and above, loads the page. A score from 1 to 39, or any
        // negative value, hides the view. From 40 to 49 the page loads only when gold is at least
        // 10. Examples: water 45 with gold 12 loads the page, water 45 with gold 5 hides it, and
        // water 30 hides it.
        if (scoContArray[4] < 50 && scoContArray[4] != 0) {
            if (scoContArray[4] >= 40) {
                if (scoContArray[3] >= 10) {
                    water.loadUrl("https://app-host.example/saju/health2_5.html");
                } else {
                    water.setVisibility(View.INVISIBLE);
                }
            } else {
                water.setVisibility(View.INVISIBLE);
            }
        } else {
            water.loadUrl("https://app-host.example/saju/health2_5.html");
        }
    }
}
