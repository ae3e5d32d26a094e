package kr.qualevik.fourforyou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class SocialFragment2 extends Fragment {



    private int num;
    /**
     * These fields are static, so values from one instance carry over to the next when a later
     * instance gets no arguments.
     */
    private static String relationSco1, relationSco2, relationSco3, relationSco4, relationSco5, relationSco6, relationSco7, relationSco8, relationSco9, relationSco10;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_social2, container, false);
        Bundle b = getArguments();

        if (b != null) {

            relationSco1 = b.getString("relationSco1");
            relationSco2 = b.getString("relationSco2");
            relationSco3 = b.getString("relationSco3");
            relationSco4 = b.getString("relationSco4");
            relationSco5 = b.getString("relationSco5");
            relationSco6 = b.getString("relationSco6");
            relationSco7 = b.getString("relationSco7");
            relationSco8 = b.getString("relationSco8");
            relationSco9 = b.getString("relationSco9");
            relationSco10 = b.getString("relationSco10");

        }


        initUI(rootView);

        return rootView;
    }

    private void initUI(ViewGroup rootView) {


        WebView relative = rootView.findViewById(R.id.relative);
        WebSettings relativeSet = relative.getSettings();
        relativeSet.setAllowFileAccess(false);
        relativeSet.setJavaScriptEnabled(true);

        int[] tenSco = new int[10];
        // Integer.parseInt throws NumberFormatException on a null or non-numeric argument. So
        // every relationSco key must hold an integer string, or have been stored by an earlier
        // instance, because the fields are static.
        tenSco[0] = Integer.parseInt(relationSco1);
        tenSco[1] = Integer.parseInt(relationSco2);
        tenSco[2] = Integer.parseInt(relationSco3);
        tenSco[3] = Integer.parseInt(relationSco4);
        tenSco[4] = Integer.parseInt(relationSco5);
        tenSco[5] = Integer.parseInt(relationSco6);
        tenSco[6] = Integer.parseInt(relationSco7);
        tenSco[7] = Integer.parseInt(relationSco8);
        tenSco[8] = Integer.parseInt(relationSco9);
        tenSco[9] = Integer.parseInt(relationSco10);

        // best becomes the highest of the ten scores. Ties keep the same value.
        int best = tenSco[0];
        for(int i=0; i<10; i++) {

            if(best<tenSco[i]) { best=tenSco[i]; }

        }

        // Two pages per score: odd for a top score below 50, even otherwise; the last top score wins
        for(int i=0; i<10; i++) {

            // Later indexes overwrite num, so among tied top scores the highest index decides the
            // page. For example, tenSco[3] = tenSco[7] = 60 gives num = 2 + 7*2 = 16.
            if(tenSco[i] == best) {

                if(best<50) {
                    num = 1 + i * 2;
                } else {
                    num = 2 + i * 2;
                }

            }

        }

        // num always ends between 1 and 20, since at least one tenSco[i] equals best.
        relative.loadUrl("https://horoscope-site.example/saju/social2_" + num + ".html");


    }
}
