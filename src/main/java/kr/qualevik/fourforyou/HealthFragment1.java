/*
 * Decides from eight code strings passed as arguments whether to hide a web view or load one of
 * two pages into it. onCreateView copies the strings into static fields and calls initUI. initUI
 * maps each code to a group index using the AppConstants tables and treats the eight positions as
 * a two-row grid. It then fills two flag arrays by testing each group-0 position against the
 * groups of its neighbours. If any position fails the first test, the first page loads. If all
 * pass both tests, the view is hidden. Otherwise the second page loads and is shown.
 */
package kr.qualevik.fourforyou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class HealthFragment1 extends Fragment {

    /**
     * Static like the parent's fields, so a later instance created without arguments reuses the
     * last stored values.
     */
    private static String yearTop;
    private static String monthTop;
    private static String dayTop;
    private static String timeTop;

    private static String yearBot;
    private static String monthBot;
    private static String dayBot;
    private static String timeBot;

    /**
     * Ends false only for a group-0 position with no neighbour in group 0 or group 4. Every other
     * position ends true.
     */
    private boolean[] mySide = new boolean[8];
    /**
     * Ends false only for a group-0 position whose neighbours are all in group 4. Every other
     * position ends true.
     */
    private boolean[] mySide1 = new boolean[8];

    public HealthFragment1() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final ViewGroup view1 = (ViewGroup) inflater.inflate(
                R.layout.fragment_health1, container, false);

        Bundle b1 = getArguments();
        if(b1 != null) {
            yearTop = b1.getString("yearTop");
            monthTop = b1.getString("monthTop");
            dayTop = b1.getString("dayTop");
            timeTop = b1.getString("timeTop");

            yearBot = b1.getString("yearBot");
            monthBot = b1.getString("monthBot");
            dayBot = b1.getString("dayBot");
            timeBot = b1.getString("timeBot");
        }

        initUI(view1);

        return view1;
    }

    private void initUI(ViewGroup rootView) {

        WebView tree = rootView.findViewById(R.id.health_tree1);
        WebSettings webSet = tree.getSettings();
        // JavaScript is enabled for the loaded page while local file access is disabled.
        webSet.setAllowFileAccess(false);
        webSet.setJavaScriptEnabled(true);

        // Indexes 0-3 hold the Top time, day, month and year, and indexes 4-7 the Bot ones in the
        // same order, so i and i+4 share a column. Every entry must be non-null, because equals is
        // called on it below.
        String[] sajuArr = {timeTop,dayTop,monthTop,yearTop,timeBot,dayBot,monthBot,yearBot};

        AppConstants appConstants = new AppConstants();

        // Group index (0-4) of each of the eight codes; unmatched codes stay 0
        int[] wuxingArr = new int[8];
        // Checks run in order and the first match wins. Group 2 is matched by three pairs
        // (codeA[4..5], codeB1[4..5], codeB1[10..11]) and each other group by two pairs.
        for(int i = 0; i<8; i++) {
            if (sajuArr[i].equals(appConstants.codeA[0])|| sajuArr[i].equals(appConstants.codeA[1])) {
                wuxingArr[i] = 0;
            } else if (sajuArr[i].equals(appConstants.codeB1[0])|| sajuArr[i].equals(appConstants.codeB1[1])) {
                wuxingArr[i] = 0;
            } else if (sajuArr[i].equals(appConstants.codeA[2])|| sajuArr[i].equals(appConstants.codeA[3])) {
                wuxingArr[i] = 1;
            } else if (sajuArr[i].equals(appConstants.codeB1[2])|| sajuArr[i].equals(appConstants.codeB1[3])) {
                wuxingArr[i] = 1;
            } else if (sajuArr[i].equals(appConstants.codeA[4])|| sajuArr[i].equals(appConstants.codeA[5])) {
                wuxingArr[i] = 2;
            } else if (sajuArr[i].equals(appConstants.codeB1[4])|| sajuArr[i].equals(appConstants.codeB1[5])) {
                wuxingArr[i] = 2;
            } else if (sajuArr[i].equals(appConstants.codeB1[10])|| sajuArr[i].equals(appConstants.codeB1[11])) {
                wuxingArr[i] = 2;
            } else if (sajuArr[i].equals(appConstants.codeA[6])|| sajuArr[i].equals(appConstants.codeA[7])) {
                wuxingArr[i] = 3;
            } else if (sajuArr[i].equals(appConstants.codeB1[6])|| sajuArr[i].equals(appConstants.codeB1[7])) {
                wuxingArr[i] = 3;
            } else if (sajuArr[i].equals(appConstants.codeA[8])|| sajuArr[i].equals(appConstants.codeA[9])) {
                wuxingArr[i] = 4;
            } else if (sajuArr[i].equals(appConstants.codeB1[8])|| sajuArr[i].equals(appConstants.codeB1[9])) {
                wuxingArr[i] = 4;
            }
        }

        // A group-0 position is fine when a neighbour is also group 0 or group 4
        for(int i = 0; i<8; i++) {

            // Neighbours are the adjacent positions in the same row plus the up to three nearest
            // in the other row, diagonals included. For i=0 they are 1, 4 and 5; for i=2 they are
            // 1, 3, 5, 6 and 7; for i=7 they are 6, 2 and 3. Corners have three neighbours and
            // inner positions five.
            if(wuxingArr[i]==0) {
                if (i==0 && (wuxingArr[i + 1] == 0 || wuxingArr[i + 4] == 0 || wuxingArr[i + 5] == 0))
                    mySide[i] = true;
                if (i>0 && i<3 && (wuxingArr[i - 1] == 0 || wuxingArr[i + 1] == 0 || wuxingArr[i + 3] == 0
                        || wuxingArr[i + 4] == 0 || wuxingArr[i + 5] == 0))
                    mySide[i] = true;
                if (i==3 && (wuxingArr[i - 1] == 0 || wuxingArr[i + 3] == 0 || wuxingArr[i + 4] == 0))
                    mySide[i] = true;
                if (i==4 && (wuxingArr[i - 4] == 0 || wuxingArr[i - 3] == 0 || wuxingArr[i + 1] == 0))
                    mySide[i] = true;
                if (i>4 && i<7 && (wuxingArr[i - 1] == 0 || wuxingArr[i + 1] == 0 || wuxingArr[i - 3] == 0
                        || wuxingArr[i - 4] == 0 || wuxingArr[i - 5] == 0))
                    mySide[i] = true;
                if (i==7 && (wuxingArr[i - 1] == 0 || wuxingArr[i - 5] == 0 || wuxingArr[i - 4] == 0))
                    mySide[i] = true;

                // These group-4 checks only add passing cases. A flag set true by the group-0
                // checks above is never cleared.
                if(i==0) {
                    if (wuxingArr[i + 1] == 4 || wuxingArr[i + 4] == 4 || wuxingArr[i + 5] == 4)
                        mySide[i] = true;
                }

                if(i>0 && i<3) {
                    if (wuxingArr[i - 1] == 4 || wuxingArr[i + 1] == 4 || wuxingArr[i + 3] == 4
                            || wuxingArr[i + 4] == 4 || wuxingArr[i + 5] == 4)
                        mySide[i] = true;
                }

                if (i==3) {
                    if (wuxingArr[i - 1] == 4 || wuxingArr[i + 3] == 4 || wuxingArr[i + 4] == 4)
                        mySide[i] = true;
                }

                if(i==4) {
                    if (wuxingArr[i - 4] == 4 || wuxingArr[i - 3] == 4 || wuxingArr[i + 1] == 4)
                        mySide[i] = true;
                }

                if(i>4 && i<7) {
                    if (wuxingArr[i - 1] == 4 || wuxingArr[i + 1] == 4 || wuxingArr[i - 3] == 4
                            || wuxingArr[i - 4] == 4 || wuxingArr[i - 5] == 4)
                        mySide[i] = true;
                }

                if(i==7) {
                    if (wuxingArr[i - 1] == 4 || wuxingArr[i - 5] == 4 || wuxingArr[i - 4] == 4)
                        mySide[i] = true;
                }
            } else {
                // Positions outside group 0 are not tested and count as passing.
                mySide[i] = true;
            }
        }

        // The conditions join != tests with ||, so a group-0 position passes unless every one of
        // its neighbours is group 4. Example: with groups {0,4,4,4,4,4,4,4}, position 0 has
        // neighbours 1, 4 and 5, all in group 4. So mySide[0] is true, because it has a group-4
        // neighbour, but mySide1[0] stays false.
        for(int i = 0; i<8; i++) {

            if(wuxingArr[i]==0) {
                if(i==0) {
                    if (wuxingArr[i + 1] != 4 || wuxingArr[i + 4] != 4 || wuxingArr[i + 5] != 4)
                        mySide1[i] = true;
                }

                if(i>0 && i<3) {
                    if (wuxingArr[i - 1] != 4 || wuxingArr[i + 1] != 4 || wuxingArr[i + 3] != 4
                            || wuxingArr[i + 4] != 4 || wuxingArr[i + 5] != 4)
                        mySide1[i] = true;
                }

                if (i==3) {
                    if (wuxingArr[i - 1] != 4 || wuxingArr[i + 3] != 4 || wuxingArr[i + 4] != 4)
                        mySide1[i] = true;
                }

                if(i==4) {
                    if (wuxingArr[i - 4] != 4 || wuxingArr[i - 3] != 4 || wuxingArr[i + 1] != 4)
                        mySide1[i] = true;
                }

                if(i>4 && i<7) {
                    if (wuxingArr[i - 1] != 4 || wuxingArr[i + 1] != 4 || wuxingArr[i - 3] != 4
                            || wuxingArr[i - 4] != 4 || wuxingArr[i - 5] != 4)
                        mySide1[i] = true;
                }

                if(i==7) {
                    if (wuxingArr[i - 1] != 4 || wuxingArr[i - 5] != 4 || wuxingArr[i - 4] != 4)
                        mySide1[i] = true;
                }
            } else {
                mySide1[i] = true;
            }
        }

        // Tracing the example above, every mySide entry is true but mySide1[0] is false, so the
        // else branch loads the second page and shows it. If position 0 were group 0 with
        // neighbours in groups 1, 2 and 3, mySide[0] would be false and the first page would load
        // instead.
        if(mySide[0]&&mySide[1]&&mySide[2]&&mySide[3]&&mySide[4]&&mySide[5]&&mySide[6]&&mySide[7]) {
            if(mySide1[0]&&mySide1[1]&&mySide1[2]&&mySide1[3]&&mySide1[4]&&mySide1[5]&&mySide1[6]&&mySide1[7]) {
                // All eight positions pass both tests, so no page is loaded and the view is hidden
                // while still keeping its layout space.
                tree.setVisibility(View.INVISIBLE);
            }else{
                tree.loadUrl("https://app-host.example/saju/health1_1_2.html");
                tree.setVisibility(View.VISIBLE);
            }
        }else{
            // Loads the page without setting visibility, so the view keeps whatever visibility the
            // layout gives it.
            tree.loadUrl("https://app-host.example/saju/health1_1_1.html");
        }

    }
}
