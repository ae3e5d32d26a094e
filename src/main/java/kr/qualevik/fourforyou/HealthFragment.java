/*
 * Hosts ten child fragments on one screen and passes on to them the strings it received as
 * arguments. onCreateView inflates the layout and copies thirteen strings from its arguments into
 * static fields via getBundle. It then calls the ten send methods in a fixed order. Each one
 * writes some of those fields into one shared Bundle, creates a numbered child fragment, gives it
 * that Bundle as arguments and commits a replace into that child's own container. The first five
 * add the eight year/month/day/time strings and the last five add the five score strings.
 */
package kr.qualevik.fourforyou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class HealthFragment extends Fragment {

    /**
     * Static, so one set of values is shared by every instance of this class. A new instance
     * created without arguments forwards whatever the last getBundle stored, or null if getBundle
     * never ran.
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
     * The five score strings are only held and forwarded as text here. HealthFragment10 is the one
     * that parses them.
     */
    private static String treeSco;
    private static String fireSco;
    private static String groundSco;
    private static String goldSco;
    private static String waterSco;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them, so input
     * arrives through setArguments instead.
     */
    public HealthFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the framework itself adds the returned view to container.
        final ViewGroup view1 = (ViewGroup) inflater.inflate(
                R.layout.fragment_health, container, false);

        Bundle b1 = getArguments();
        // Without arguments, getBundle is skipped and the static fields keep their earlier values,
        // which are then forwarded below.
        if(b1 != null) {
            getBundle(b1);
        }

        // One Bundle object is filled step by step and handed to all ten children. Its keys
        // accumulate, so after the ten calls it holds all thirteen keys, and every child receives
        // this same object.
        Bundle b = new Bundle();
        // The ten transactions all go to the child manager and each one targets its own container.
        sendOneBundle(b) ;
        sendTwoBundle(b) ;
        sendThreeBundle(b) ;
        sendFourBundle(b) ;
        sendFiveBundle(b) ;
        sendSixBundle(b) ;
        sendSevenBundle(b) ;
        sendEightBundle(b) ;
        sendNineBundle(b) ;
        sendTenBundle(b) ;
        return view1;
    }

    /**
     * Reads the thirteen keys into the static fields. getString returns null for a missing key,
     * and that null is forwarded unchanged to the children.
     */
    private void getBundle(Bundle b1) {
        yearTop = b1.getString("yearTop");
        monthTop = b1.getString("monthTop");
        dayTop = b1.getString("dayTop");
        timeTop = b1.getString("timeTop");

        yearBot = b1.getString("yearBot");
        monthBot = b1.getString("monthBot");
        dayBot = b1.getString("dayBot");
        timeBot = b1.getString("timeBot");

        treeSco = b1.getString("treeSco");
        fireSco = b1.getString("fireSco");
        groundSco = b1.getString("groundSco");
        goldSco = b1.getString("goldSco");
        waterSco = b1.getString("waterSco");
    }

    /**
     * Each of sendOneBundle to sendFiveBundle puts the same eight date keys again, overwriting the
     * previous values with identical ones. HealthFragment1 calls equals on all eight, so none may
     * be null.
     */
    private void sendOneBundle(Bundle b) {
        b.putString("yearTop", yearTop);
        b.putString("monthTop", monthTop);
        b.putString("dayTop", dayTop);
        b.putString("timeTop", timeTop);

        b.putString("yearBot", yearBot);
        b.putString("monthBot", monthBot);
        b.putString("dayBot", dayBot);
        b.putString("timeBot", timeBot);

        HealthFragment1 newFragment1 = new HealthFragment1() ;
        FragmentManager fm1 = getChildFragmentManager();
        FragmentTransaction ft1 = fm1.beginTransaction();
        // Arguments are attached before the transaction so the child can read them in its own
        // onCreateView.
        newFragment1.setArguments(b);
        // commit() schedules the transaction instead of running it at once, so the child reads its
        // arguments after all ten send methods have filled the shared Bundle. replace removes any
        // fragment already in health_rayout1, so recreating this view swaps in a fresh child
        // instead of stacking a second one.
        ft1.replace(R.id.health_rayout1, newFragment1).commit();
    }

    private void sendTwoBundle(Bundle b) {
        b.putString("yearTop", yearTop);
        b.putString("monthTop", monthTop);
        b.putString("dayTop", dayTop);
        b.putString("timeTop", timeTop);

        b.putString("yearBot", yearBot);
        b.putString("monthBot", monthBot);
        b.putString("dayBot", dayBot);
        b.putString("timeBot", timeBot);

        HealthFragment2 newFragment2 = new HealthFragment2() ;
        FragmentManager fm2 = getChildFragmentManager();
        FragmentTransaction ft2 = fm2.beginTransaction();
        newFragment2.setArguments(b);
        ft2.replace(R.id.health_rayout2, newFragment2).commit();
    }

    private void sendThreeBundle(Bundle b) {
        b.putString("yearTop", yearTop);
        b.putString("monthTop", monthTop);
        b.putString("dayTop", dayTop);
        b.putString("timeTop", timeTop);

        b.putString("yearBot", yearBot);
        b.putString("monthBot", monthBot);
        b.putString("dayBot", dayBot);
        b.putString("timeBot", timeBot);

        HealthFragment3 newFragment3 = new HealthFragment3() ;
        FragmentManager fm3 = getChildFragmentManager();
        FragmentTransaction ft3 = fm3.beginTransaction();
        newFragment3.setArguments(b);
        ft3.replace(R.id.health_rayout3, newFragment3).commit();
    }

    private void sendFourBundle(Bundle b) {
        b.putString("yearTop", yearTop);
        b.putString("monthTop", monthTop);
        b.putString("dayTop", dayTop);
        b.putString("timeTop", timeTop);

        b.putString("yearBot", yearBot);
        b.putString("monthBot", monthBot);
        b.putString("dayBot", dayBot);
        b.putString("timeBot", timeBot);

        HealthFragment4 newFragment4 = new HealthFragment4() ;
        FragmentManager fm4 = getChildFragmentManager();
        FragmentTransaction ft4 = fm4.beginTransaction();
        newFragment4.setArguments(b);
        ft4.replace(R.id.health_rayout4, newFragment4).commit();
    }

    private void sendFiveBundle(Bundle b) {
        b.putString("yearTop", yearTop);
        b.putString("monthTop", monthTop);
        b.putString("dayTop", dayTop);
        b.putString("timeTop", timeTop);

        b.putString("yearBot", yearBot);
        b.putString("monthBot", monthBot);
        b.putString("dayBot", dayBot);
        b.putString("timeBot", timeBot);

        HealthFragment5 newFragment5 = new HealthFragment5() ;
        FragmentManager fm5 = getChildFragmentManager();
        FragmentTransaction ft5 = fm5.beginTransaction();
        newFragment5.setArguments(b);
        ft5.replace(R.id.health_rayout5, newFragment5).commit();
    }

    /**
     * sendSixBundle to sendTenBundle put the five score keys instead. The date keys added earlier
     * stay in the Bundle alongside them.
     */
    private void sendSixBundle(Bundle b) {
        b.putString("treeSco", treeSco);
        b.putString("fireSco", fireSco);
        b.putString("groundSco", groundSco);
        b.putString("goldSco", goldSco);
        b.putString("waterSco", waterSco);

        HealthFragment6 newFragment6 = new HealthFragment6() ;
        FragmentManager fm6 = getChildFragmentManager();
        FragmentTransaction ft6 = fm6.beginTransaction();
        newFragment6.setArguments(b);
        ft6.replace(R.id.health_rayout6, newFragment6).commit();
    }

    private void sendSevenBundle(Bundle b) {
        b.putString("treeSco", treeSco);
        b.putString("fireSco", fireSco);
        b.putString("groundSco", groundSco);
        b.putString("goldSco", goldSco);
        b.putString("waterSco", waterSco);

        HealthFragment7 newFragment7 = new HealthFragment7() ;
        FragmentManager fm7 = getChildFragmentManager();
        FragmentTransaction ft7 = fm7.beginTransaction();
        newFragment7.setArguments(b);
        ft7.replace(R.id.health_rayout7, newFragment7).commit();
    }

    private void sendEightBundle(Bundle b) {
        b.putString("treeSco", treeSco);
        b.putString("fireSco", fireSco);
        b.putString("groundSco", groundSco);
        b.putString("goldSco", goldSco);
        b.putString("waterSco", waterSco);

        HealthFragment8 newFragment8 = new HealthFragment8() ;
        FragmentManager fm8 = getChildFragmentManager();
        FragmentTransaction ft8 = fm8.beginTransaction();
        newFragment8.setArguments(b);
        ft8.replace(R.id.health_rayout8, newFragment8).commit();
    }

    private void sendNineBundle(Bundle b) {
        b.putString("treeSco", treeSco);
        b.putString("fireSco", fireSco);
        b.putString("groundSco", groundSco);
        b.putString("goldSco", goldSco);
        b.putString("waterSco", waterSco);

        HealthFragment9 newFragment9 = new HealthFragment9() ;
        FragmentManager fm9 = getChildFragmentManager();
        FragmentTransaction ft9 = fm9.beginTransaction();
        newFragment9.setArguments(b);
        ft9.replace(R.id.health_rayout9, newFragment9).commit();
    }

    private void sendTenBundle(Bundle b) {
        b.putString("treeSco", treeSco);
        b.putString("fireSco", fireSco);
        b.putString("groundSco", groundSco);
        b.putString("goldSco", goldSco);
        b.putString("waterSco", waterSco);

        HealthFragment10 newFragment10 = new HealthFragment10() ;
        FragmentManager fm10 = getChildFragmentManager();
        FragmentTransaction ft10 = fm10.beginTransaction();
        newFragment10.setArguments(b);
        // HealthFragment10 parses all five score strings from this Bundle with Integer.parseInt,
        // so each must hold an integer string.
        ft10.replace(R.id.health_rayout10, newFragment10).commit();
    }

}
