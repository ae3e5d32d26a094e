/*
 * Decides whether one health WebView is shown, based on eight codes passed in the fragment
 * arguments. onCreateView copies the codes into static fields and then calls initUI. initUI sorts
 * each code into a group from 0 to 4 and lays the codes out as a two-row grid. It then marks any
 * group-1 cell with no grid neighbour in group 1 or group 0. If no cell is marked the WebView is
 * hidden; otherwise it loads a remote page.
 */
package kr.qualevik.fourforyou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class HealthFragment2 extends Fragment {
    /**
     * These are static, so every HealthFragment2 instance shares them. A fragment created without
     * arguments reads whatever the last one stored, or null if none has stored anything yet.
     */
    private static String yearTop, monthTop, dayTop, timeTop, yearBot, monthBot, dayBot, timeBot;
    /**
     * One entry per grid cell, false where a group-1 cell is isolated. initUI assigns all eight
     * entries on every call, so nothing carries over from an earlier view.
     */
    private boolean[] mySide = new boolean[8];

    /**
     * Android re-creates fragments through a public no-argument constructor, so the codes have to
     * travel in the arguments bundle.
     */
    public HealthFragment2() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_health2, container, false);

        // Every key must be present and non-null. Otherwise sajuArr[i].equals in initUI throws a
        // NullPointerException.
        Bundle bundle = getArguments();
        if(bundle != null) {
            yearTop = bundle.getString("yearTop");
            monthTop = bundle.getString("monthTop");
            dayTop = bundle.getString("dayTop");
            timeTop = bundle.getString("timeTop");

            yearBot = bundle.getString("yearBot");
            monthBot = bundle.getString("monthBot");
            dayBot = bundle.getString("dayBot");
            timeBot = bundle.getString("timeBot");
        }

        // initUI reads the static fields, so it must run after they are assigned above.
        initUI(rootView);

        return rootView;
    }

    private void initUI(ViewGroup rootView) {
        WebView fire = rootView.findViewById(R.id.health_fire1);
        WebSettings webSettings = fire.getSettings();
        // Only a network page is loaded here; file URLs are blocked while the page's scripts may
        // run.
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptEnabled(true);

        AppConstants appConstants;
        int[] wuxingArr = new int[8];
        // Indexes 0 to 3 form the top row and 4 to 7 the bottom row, each in the order time, day,
        // month, year. Index i+4 therefore sits directly below index i.
        String[] sajuArr = {timeTop, dayTop, monthTop, yearTop, timeBot, dayBot, monthBot, yearBot};
        appConstants = new AppConstants();

        // sort each of the eight codes into one of five groups
        for(int i=0; i<8; i++){
            // Branches are tried in order and the first match wins. A code matching none keeps the
            // array default 0 and so counts as group 0.
            if(sajuArr[i].equals(appConstants.codeA[0]) || sajuArr[i].equals(appConstants.codeA[1]) ||
                    sajuArr[i].equals(appConstants.codeB1[0]) || sajuArr[i].equals(appConstants.codeB1[1])){
                wuxingArr[i] = 0;
            }else if(sajuArr[i].equals(appConstants.codeA[2]) || sajuArr[i].equals(appConstants.codeA[3]) ||
                    sajuArr[i].equals(appConstants.codeB1[2]) || sajuArr[i].equals(appConstants.codeB1[3])){
                wuxingArr[i] = 1;
            }else if(sajuArr[i].equals(appConstants.codeA[4]) || sajuArr[i].equals(appConstants.codeA[5]) ||
                    sajuArr[i].equals(appConstants.codeB1[4]) || sajuArr[i].equals(appConstants.codeB1[5]) ||
                    sajuArr[i].equals(appConstants.codeB1[10]) || sajuArr[i].equals(appConstants.codeB1[11])){
                // Group 2 is the only group with six codes, adding codeB1[10] and codeB1[11].
                wuxingArr[i] = 2;
            }else if(sajuArr[i].equals(appConstants.codeA[6]) || sajuArr[i].equals(appConstants.codeA[7]) ||
                    sajuArr[i].equals(appConstants.codeB1[6]) || sajuArr[i].equals(appConstants.codeB1[7])){
                wuxingArr[i] = 3;
            }else if(sajuArr[i].equals(appConstants.codeA[8]) || sajuArr[i].equals(appConstants.codeA[9]) ||
                    sajuArr[i].equals(appConstants.codeB1[8]) || sajuArr[i].equals(appConstants.codeB1[9])){
                wuxingArr[i] = 4;
            }
        }

        // false only for a group-1 position with no neighbour in group 1 or group 0
        for(int i=0; i<8; i++){
            // Neighbours are the adjacent cells left, right, above, below and diagonally in the
            // two-row grid; each branch below lists the ones that exist for its column.
            if(wuxingArr[i] == 1){
                // Cell 0 touches cells 1, 4 and 5. A neighbour in group 1 settles the cell as true
                // before group 0 is looked at.
                if(i == 0) {
                    if(wuxingArr[i + 1] == 1){
                        mySide[i] = true;
                    } else if (wuxingArr[i + 4] == 1) {
                        mySide[i] = true;
                    } else if (wuxingArr[i + 5] == 1) {
                        mySide[i] = true;
                    } else {
                        // Reached only when no neighbour is in group 1. The cell stays true if any
                        // neighbour is in group 0, and is false otherwise.
                        mySide[i] = wuxingArr[i + 1] == 0 || wuxingArr[i + 4] == 0 || wuxingArr[i + 5] == 0;
                    }
                }
                // Cells 1 and 2 have both side neighbours plus three cells below; for i = 1 these
                // are 0, 2, 4, 5 and 6.
                if(i>0 && i<3) {
                    if(wuxingArr[i - 1] == 1){
                        mySide[i] = true;
                    } else if (wuxingArr[i + 1] == 1) {
                        mySide[i] = true;
                    } else if (wuxingArr[i + 3] == 1) {
                        mySide[i] = true;
                    } else if (wuxingArr[i + 4] == 1) {
                        mySide[i] = true;
                    } else if (wuxingArr[i + 5] == 1) {
                        mySide[i] = true;
                    } else {
                        mySide[i] = wuxingArr[i - 1] == 0 || wuxingArr[i + 1] == 0 || wuxingArr[i + 3] == 0 || wuxingArr[i + 4] == 0 || wuxingArr[i + 5] == 0;
                    }
                }
                // Cell 3 has nothing to its right, so it touches only 2, 6 and 7.
                if(i == 3) {
                    if(wuxingArr[i - 1] == 1){
                        mySide[i] = true;
                    } else if (wuxingArr[i + 3] == 1) {
                        mySide[i] = true;
                    } else if (wuxingArr[i + 4] == 1) {
                        mySide[i] = true;
                    } else {
                        mySide[i] = wuxingArr[i - 1] == 0 || wuxingArr[i + 3] == 0 || wuxingArr[i + 4] == 0;
                    }
                }
                if(i == 4) {
                    if(wuxingArr[i - 4] == 1){
                        mySide[i] = true;
                    } else if (wuxingArr[i - 3] == 1) {
                        mySide[i] = true;
                    } else if (wuxingArr[i + 1] == 1) {
                        mySide[i] = true;
                    } else {
                        mySide[i] = wuxingArr[i - 4] == 0 || wuxingArr[i - 3] == 0 || wuxingArr[i + 1] == 0;
                    }
                }
                // For i = 5 the neighbours are 4, 6, 2, 1 and 0.
                if(i>4 && i<7) {
                    if(wuxingArr[i - 1] == 1){
                        mySide[i] = true;
                    } else if (wuxingArr[i + 1] == 1) {
                        mySide[i] = true;
                    } else if (wuxingArr[i - 3] == 1) {
                        mySide[i] = true;
                    } else if (wuxingArr[i - 4] == 1) {
                        mySide[i] = true;
                    } else if (wuxingArr[i - 5] == 1) {
                        mySide[i] = true;
                    } else {
                        mySide[i] = wuxingArr[i - 1] == 0 || wuxingArr[i + 1] == 0 || wuxingArr[i - 3] == 0 || wuxingArr[i - 4] == 0 || wuxingArr[i - 5] == 0;
                    }
                }
                // Cell 7 touches 6, 2 and 3, mirroring cell 0.
                if(i == 7) {
                    if(wuxingArr[i - 1] == 1){
                        mySide[i] = true;
                    } else if (wuxingArr[i - 5] == 1) {
                        mySide[i] = true;
                    } else if (wuxingArr[i - 4] == 1) {
                        mySide[i] = true;
                    } else {
                        mySide[i] = wuxingArr[i - 1] == 0 || wuxingArr[i - 5] == 0 || wuxingArr[i - 4] == 0;
                    }
                }
            }else{
                // Cells outside group 1 are always true and never decide the outcome on their own.
                mySide[i] = true;
            }
        }

        // Example: groups [1,3,4,2, 4,4,3,0] put cell 0 next to cells 1, 4 and 5, whose groups are
        // 3, 4 and 4. None of these is 1 or 0, so mySide[0] is false and the page loads. With no
        // group-1 cell at all, every entry is true and the view is hidden.
        if(mySide[0] && mySide[1] && mySide[2] && mySide[3] && mySide[4] && mySide[5] && mySide[6] && mySide[7]){
            // INVISIBLE keeps the view's layout space, unlike GONE.
            fire.setVisibility(View.INVISIBLE);
        }else{
            fire.loadUrl("https://saju-app.example/saju/health1_2.html");
        }

    }
}
