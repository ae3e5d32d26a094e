/*
 * Shows a read-only results screen built from the fragment's argument Bundle. onCreateView copies
 * forty-five strings from the Bundle into static fields, inflates fragment_form and passes the
 * root view to initUI, which looks up the matching TextViews and puts one string into each. initUI
 * also sets an asset font on five title views. For the eight cells of the top and bottom rows, it
 * sorts each cell's text into one of six groups using the AppConstants arrays codeA and codeB1,
 * then sets a matching background drawable. Because the fields are static, every instance shares
 * them, and the last values assigned stay in place for later instances.
 */
package kr.qualevik.fourforyou;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public class FormFragment extends Fragment {
    /**
     * Each field is written only in onCreateView and read only in initUI. Each Bundle key is
     * spelled exactly like its field, so renaming a field means renaming the key that the caller
     * puts into the Bundle too.
     */
    private static String yearTop;
    private static String monthTop;
    private static String dayTop;
    private static String timeTop;
    private static String yearBot;
    private static String monthBot;
    private static String dayBot;
    private static String timeBot;
    private static String yearRelTop;
    private static String monthRelTop;
    private static String dayRelTop;
    private static String timeRelTop;
    private static String yearRelBot;
    private static String monthRelBot;
    private static String dayRelBot;
    private static String timeRelBot;
    private static String minor;
    private static String major;
    private static String treeNum;
    private static String fireNum;
    private static String groundNum;
    private static String goldNum;
    private static String waterNum;
    private static String treeSco;
    private static String fireSco;
    private static String groundSco;
    private static String goldSco;
    private static String waterSco;
    private static String relationSco1;
    private static String relationSco2;
    private static String relationSco3;
    private static String relationSco4;
    private static String relationSco5;
    private static String relationSco6;
    private static String relationSco7;
    private static String relationSco8;
    private static String relationSco9;
    private static String relationSco10;
    private static String sinsal1;
    private static String sinsal2;
    private static String sinsal3;
    private static String sinsal4;
    private static String sinsal5;
    private static String sinsal6;
    private static String sinsal7;

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself. Passing true would add the same view a second time.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_form, container, false);

        // With no arguments, the static fields keep whatever an earlier instance stored, or stay
        // null if none has run. initUI still runs with those values.
        Bundle bundle = getArguments();
        if (bundle != null) {

            // Bundle.getString returns null for a missing key, so any of these fields can be null.
            // The eight date fields must not be null, because initUI calls equals on them and a
            // null there throws.
            yearTop = bundle.getString("yearTop");
            monthTop = bundle.getString("monthTop");
            dayTop = bundle.getString("dayTop");
            timeTop = bundle.getString("timeTop");
            yearBot = bundle.getString("yearBot");
            monthBot = bundle.getString("monthBot");
            dayBot = bundle.getString("dayBot");
            timeBot = bundle.getString("timeBot");
            yearRelTop = bundle.getString("yearRelTop");
            monthRelTop = bundle.getString("monthRelTop");
            dayRelTop = bundle.getString("dayRelTop");
            timeRelTop = bundle.getString("timeRelTop");
            yearRelBot = bundle.getString("yearRelBot");
            monthRelBot = bundle.getString("monthRelBot");
            dayRelBot = bundle.getString("dayRelBot");
            timeRelBot = bundle.getString("timeRelBot");
            minor = bundle.getString("minor");
            major = bundle.getString("major");
            treeNum = bundle.getString("treeNum");
            fireNum = bundle.getString("fireNum");
            groundNum = bundle.getString("groundNum");
            goldNum = bundle.getString("goldNum");
            waterNum = bundle.getString("waterNum");
            treeSco = bundle.getString("treeSco");
            fireSco = bundle.getString("fireSco");
            groundSco = bundle.getString("groundSco");
            goldSco = bundle.getString("goldSco");
            waterSco = bundle.getString("waterSco");
            relationSco1 = bundle.getString("relationSco1");
            relationSco2 = bundle.getString("relationSco2");
            relationSco3 = bundle.getString("relationSco3");
            relationSco4 = bundle.getString("relationSco4");
            relationSco5 = bundle.getString("relationSco5");
            relationSco6 = bundle.getString("relationSco6");
            relationSco7 = bundle.getString("relationSco7");
            relationSco8 = bundle.getString("relationSco8");
            relationSco9 = bundle.getString("relationSco9");
            relationSco10 = bundle.getString("relationSco10");
            sinsal1 = bundle.getString("sinsal1");
            sinsal2 = bundle.getString("sinsal2");
            sinsal3 = bundle.getString("sinsal3");
            sinsal4 = bundle.getString("sinsal4");
            sinsal5 = bundle.getString("sinsal5");
            sinsal6 = bundle.getString("sinsal6");
            sinsal7 = bundle.getString("sinsal7");

        }
        // initUI reads the static fields rather than the Bundle, so it has to run after the
        // assignments above.
        initUI(rootView);

        return rootView;

    }

    @SuppressLint("DefaultLocale")
    private void initUI(ViewGroup rootView) {

        // These five title views only get the custom font and no text. Whatever text they show
        // comes from the layout.
        TextView title1 = rootView.findViewById(R.id.text1);
        TextView title2 = rootView.findViewById(R.id.text2);
        TextView title3 = rootView.findViewById(R.id.text3);
        TextView title4 = rootView.findViewById(R.id.text4);
        TextView title5 = rootView.findViewById(R.id.text5);
        // getActivity is non-null while onCreateView runs, so requireNonNull only matters if
        // initUI is called outside that window. The font is read from the app's assets every time
        // the view is built, and createFromAsset throws if the asset is missing.
        Typeface tf = Typeface.createFromAsset(Objects.requireNonNull(getActivity()).getAssets(), "font/KCCDodamdodam.ttf");
        title1.setTypeface(tf);
        title2.setTypeface(tf);
        title3.setTypeface(tf);
        title4.setTypeface(tf);
        title5.setTypeface(tf);

        // Each id must exist in fragment_form. findViewById returns null for an absent id, and the
        // later setText or setBackgroundResource call on it would throw.
        TextView year_top = rootView.findViewById(R.id.year_top);
        TextView month_top = rootView.findViewById(R.id.month_top);
        TextView day_top = rootView.findViewById(R.id.day_top);
        TextView time_top = rootView.findViewById(R.id.time_top);
        TextView year_bot = rootView.findViewById(R.id.year_bot);
        TextView month_bot = rootView.findViewById(R.id.month_bot);
        TextView day_bot = rootView.findViewById(R.id.day_bot);
        TextView time_bot = rootView.findViewById(R.id.time_bot);
        TextView year_rel_top = rootView.findViewById(R.id.year_rel_top);
        TextView month_rel_top = rootView.findViewById(R.id.month_rel_top);
        TextView day_rel_top = rootView.findViewById(R.id.day_rel_top);
        TextView time_rel_top = rootView.findViewById(R.id.time_rel_top);
        TextView year_rel_bot = rootView.findViewById(R.id.year_rel_bot);
        TextView month_rel_bot = rootView.findViewById(R.id.month_rel_bot);
        TextView day_rel_bot = rootView.findViewById(R.id.day_rel_bot);
        TextView time_rel_bot = rootView.findViewById(R.id.time_rel_bot);
        TextView vMajor = rootView.findViewById(R.id.major);
        TextView vMinor = rootView.findViewById(R.id.minor);
        TextView vTreeNum = rootView.findViewById(R.id.tree_num);
        TextView vFireNum = rootView.findViewById(R.id.fire_num);
        TextView vGroundNum = rootView.findViewById(R.id.ground_num);
        TextView vGoldNum = rootView.findViewById(R.id.gold_num);
        TextView vWaterNum = rootView.findViewById(R.id.water_num);
        TextView vTreeSco = rootView.findViewById(R.id.tree_scos);
        TextView vFireSco = rootView.findViewById(R.id.fire_scos);
        TextView vGroundSco = rootView.findViewById(R.id.ground_scos);
        TextView vGoldSco = rootView.findViewById(R.id.gold_scos);
        TextView vWaterSco = rootView.findViewById(R.id.water_scos);
        TextView vRelationSco1 = rootView.findViewById(R.id.relatives_sco1);
        TextView vRelationSco2 = rootView.findViewById(R.id.relatives_sco2);
        TextView vRelationSco3 = rootView.findViewById(R.id.relatives_sco3);
        TextView vRelationSco4 = rootView.findViewById(R.id.relatives_sco4);
        TextView vRelationSco5 = rootView.findViewById(R.id.relatives_sco5);
        TextView vRelationSco6 = rootView.findViewById(R.id.relatives_sco6);
        TextView vRelationSco7 = rootView.findViewById(R.id.relatives_sco7);
        TextView vRelationSco8 = rootView.findViewById(R.id.relatives_sco8);
        TextView vRelationSco9 = rootView.findViewById(R.id.relatives_sco9);
        TextView vRelationSco10 = rootView.findViewById(R.id.relatives_sco10);
        TextView vSinsal1 = rootView.findViewById(R.id.sinsal1);
        TextView vSinsal2 = rootView.findViewById(R.id.sinsal2);
        TextView vSinsal3 = rootView.findViewById(R.id.sinsal3);
        TextView vSinsal4 = rootView.findViewById(R.id.sinsal4);
        TextView vSinsal5 = rootView.findViewById(R.id.sinsal5);
        TextView vSinsal6 = rootView.findViewById(R.id.sinsal6);
        TextView vSinsal7 = rootView.findViewById(R.id.sinsal7);

        // Only these eight cells get text and a background colour. The relation row views further
        // down get text alone.
        year_top.setText(yearTop);
        month_top.setText(monthTop);
        day_top.setText(dayTop);
        time_top.setText(timeTop);
        year_bot.setText(yearBot);
        month_bot.setText(monthBot);
        day_bot.setText(dayBot);
        time_bot.setText(timeBot);

        // The two arrays are read in step by index, so sajuArr[i] must be the text shown in
        // gannji[i]. The order is time, day, month, year, top row first and then bottom. Reorder
        // both together or the backgrounds land on the wrong cells.
        final String[] sajuArr = {timeTop, dayTop, monthTop, yearTop, timeBot, dayBot, monthBot, yearBot};
        final TextView[] gannji = {time_top, day_top, month_top, year_top, time_bot, day_bot, month_bot, year_bot};
        // A new AppConstants is created on each call only to read codeA and codeB1. The tests
        // below index codeA up to 9 and codeB1 up to 11, so the arrays need at least ten and
        // twelve entries.
        AppConstants appConstants = new AppConstants();
        // The wuxingArr entries are only read inside the same pass of the loop, so they never
        // outlive initUI.
        final int[] wuxingArr = new int[8];
        // The tests run from top to bottom and the first match wins, so a string found in two
        // groups gets the lower group number. Group 3 checks six entries while the others check
        // four, because it also takes codeB1[10] and codeB1[11]. For example, if timeTop equals
        // codeB1[10], the first two tests fail, the third matches, wuxingArr[0] becomes 3 and
        // time_top gets back3.
        for (int i = 0; i < 8; i++) {
            if (sajuArr[i].equals(appConstants.codeA[0]) || sajuArr[i].equals(appConstants.codeA[1]) || sajuArr[i].equals(appConstants.codeB1[0])
                    || sajuArr[i].equals(appConstants.codeB1[1])) {
                wuxingArr[i] = 1;
            } else if (sajuArr[i].equals(appConstants.codeA[2]) || sajuArr[i].equals(appConstants.codeA[3]) || sajuArr[i].equals(appConstants.codeB1[2])
                    || sajuArr[i].equals(appConstants.codeB1[3])) {
                wuxingArr[i] = 2;
            } else if (sajuArr[i].equals(appConstants.codeA[4]) || sajuArr[i].equals(appConstants.codeA[5]) || sajuArr[i].equals(appConstants.codeB1[4])
                    || sajuArr[i].equals(appConstants.codeB1[5]) || sajuArr[i].equals(appConstants.codeB1[10]) || sajuArr[i].equals(appConstants.codeB1[11])) {
                wuxingArr[i] = 3;
            } else if (sajuArr[i].equals(appConstants.codeA[6]) || sajuArr[i].equals(appConstants.codeA[7]) || sajuArr[i].equals(appConstants.codeB1[6])
                    || sajuArr[i].equals(appConstants.codeB1[7])) {
                wuxingArr[i] = 4;
            } else if (sajuArr[i].equals(appConstants.codeA[8]) || sajuArr[i].equals(appConstants.codeA[9]) || sajuArr[i].equals(appConstants.codeB1[8])
                    || sajuArr[i].equals(appConstants.codeB1[9])) {
                wuxingArr[i] = 5;
            } else {
                // Any text that matches none of the listed codeA or codeB1 entries lands here and
                // gets the back0 background.
                wuxingArr[i] = 0;
            }
            // The groups 0 to 5 map one to one onto drawables back0 to back5. Every value
            // wuxingArr can hold is covered, so each of the eight cells always gets a background.
            if (wuxingArr[i] == 1) {
                gannji[i].setBackgroundResource(R.drawable.back1);
            } else if (wuxingArr[i] == 2) {
                gannji[i].setBackgroundResource(R.drawable.back2);
            } else if (wuxingArr[i] == 3) {
                gannji[i].setBackgroundResource(R.drawable.back3);
            } else if (wuxingArr[i] == 4) {
                gannji[i].setBackgroundResource(R.drawable.back4);
            } else if (wuxingArr[i] == 5) {
                gannji[i].setBackgroundResource(R.drawable.back5);
            } else if (wuxingArr[i] == 0) {
                gannji[i].setBackgroundResource(R.drawable.back0);
            }
        }
        // The relation row is copied as-is. Unlike the eight date cells above, it gets no
        // classification and no background.
        year_rel_top.setText(yearRelTop);
        month_rel_top.setText(monthRelTop);
        day_rel_top.setText(dayRelTop);
        time_rel_top.setText(timeRelTop);
        year_rel_bot.setText(yearRelBot);
        month_rel_bot.setText(monthRelBot);
        day_rel_bot.setText(dayRelBot);
        time_rel_bot.setText(timeRelBot);
        // The counts, scores and labels below are shown exactly as received. Nothing here parses
        // or formats them, so any rounding or units must already be in the strings.
        vMajor.setText(major);
        vMinor.setText(minor);
        // The five count fields go to views with the _num suffix. The five score fields go to
        // views with the _scos suffix.
        vTreeNum.setText(treeNum);
        vFireNum.setText(fireNum);
        vGroundNum.setText(groundNum);
        vGoldNum.setText(goldNum);
        vWaterNum.setText(waterNum);
        vTreeSco.setText(treeSco);
        vFireSco.setText(fireSco);
        vGroundSco.setText(groundSco);
        vGoldSco.setText(goldSco);
        vWaterSco.setText(waterSco);
        // The ten relation values map to views by their number, relationSco1 to relatives_sco1
        // through relationSco10 to relatives_sco10. Adding an eleventh needs a new field, key,
        // view id and line here.
        vRelationSco1.setText(relationSco1);
        vRelationSco2.setText(relationSco2);
        vRelationSco3.setText(relationSco3);
        vRelationSco4.setText(relationSco4);
        vRelationSco5.setText(relationSco5);
        vRelationSco6.setText(relationSco6);
        vRelationSco7.setText(relationSco7);
        vRelationSco8.setText(relationSco8);
        vRelationSco9.setText(relationSco9);
        vRelationSco10.setText(relationSco10);
        // The seven sinsal values map by number in the same way, sinsal1 through sinsal7 to the
        // views with the same ids.
        vSinsal1.setText(sinsal1);
        vSinsal2.setText(sinsal2);
        vSinsal3.setText(sinsal3);
        vSinsal4.setText(sinsal4);
        vSinsal5.setText(sinsal5);
        vSinsal6.setText(sinsal6);
        vSinsal7.setText(sinsal7);

    }
}
