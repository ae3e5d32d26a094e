package kr.qualevik.fourforyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    /**
     * Stem and branch of year, month, day and hour, in that order; texts joins them with spaces.
     */
    private static final int[] CHART = {R.id.year_top, R.id.year_bot, R.id.month_top, R.id.month_bot,
            R.id.day_top, R.id.day_bot, R.id.time_top, R.id.time_bot};

    /** Starts the app, types a birth into the form and presses show. */
    static ActivityController<MainActivity> show(String name, String year, String month, String day, String time, String minute) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();
        String[] values = {name, year, month, day, time, minute};
        int[] ids = {R.id.name_input, R.id.year_input, R.id.month_input, R.id.day_input, R.id.time_input, R.id.minute_input};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        }
        activity.findViewById(R.id.show_button).performClick();
        // Idling lets the reading fragment replace the start screen before the test looks at it.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Chooses a tab and returns the page it shows. */
    static Fragment page(MainActivity activity, int position) {
        TabLayout tabs = activity.findViewById(R.id.saju_tab);
        tabs.getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.contents);
        // Returns the fragment the pager already holds for this position rather than a new one.
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    static View tab(MainActivity activity, int position) {
        return page(activity, position).getView();
    }

    /** From the tab shown, goes to the first one and comes back, so the pager makes the page anew; returns its child back stack. */
    static int backStackAfterRevisit(MainActivity activity, int position) {
        page(activity, 0);
        // Switching away and back must leave the page with no child back stack entries.
        return page(activity, position).getChildFragmentManager().getBackStackEntryCount();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String texts(View root, int... ids) {
        StringBuilder builder = new StringBuilder();
        for (int id : ids) {
            builder.append(text(root, id)).append(' ');
        }
        // Only the ends are trimmed, so an empty text in the middle leaves two spaces.
        return builder.toString().trim();
    }

    /** The pillars as year, month, day and hour pairs of the chart tab. */
    static String pillars(String year, String month, String day, String time, String minute) {
        // The name does not change the pillars, so it is left empty.
        return texts(tab(show("", year, month, day, time, minute).get(), 0), CHART);
    }

    static String url(View root, int id) {
        // Null when the WebView never loaded a page.
        return shadowOf((WebView) root.findViewById(id)).getLastLoadedUrl();
    }

    /** Asserts the pages that the WebViews of a tab load, null for a hidden one. */
    static void assertPages(View page, int[] ids, String... urls) {
        for (int i = 0; i < ids.length; i++) {
            assertEquals(urls[i], url(page, ids[i]));
            // A WebView given no page must be INVISIBLE, one given a page VISIBLE.
            assertEquals(urls[i] == null ? View.INVISIBLE : View.VISIBLE, page.findViewById(ids[i]).getVisibility());
        }
    }

    private static final int[] JOB = {R.id.fives, R.id.relative, R.id.sinsal1, R.id.sinsal2, R.id.sinsal3,
            R.id.sinsal4, R.id.sinsal5, R.id.sinsal6, R.id.sinsal7};
    private static final int[] SOCIAL = {R.id.day_rel, R.id.relative, R.id.side};
    private static final int[] HEALTH = {R.id.health_tree1, R.id.health_fire1, R.id.health_ground1, R.id.health_gold1,
            R.id.health_water1, R.id.health_tree2, R.id.health_fire2, R.id.health_ground2, R.id.health_gold2, R.id.health_water2};

    /** The form's input is echoed, the input hidden and the reading computed. */
    @Test
    public void showGivesReading() {
        MainActivity activity = show("홍길동", "2000", "1", "1", "12", "0").get();
        View root = activity.getWindow().getDecorView();

        assertEquals("홍길동 2000 1 1 12 0", texts(root, R.id.name_re, R.id.year_re, R.id.month_re, R.id.day_re,
                R.id.time_re, R.id.minute_re));
        assertEquals(View.GONE, activity.findViewById(R.id.input).getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof SajuFragment);
        // 1 January is before 4 February, so the year pillar is still 기 묘, not 2000's 경 진.
        assertEquals("기 묘 병 자 무 오 무 오", texts(tab(activity, 0), CHART));
    }

    /** The chart tab shows signs with their element's colour, relations, counts and scores. */
    @Test
    public void chartTabShowsSignsRelationsAndScores() {
        View page = tab(show("홍길동", "2000", "1", "1", "12", "0").get(), 0);

        int[] cells = {R.id.year_top, R.id.year_bot, R.id.month_top, R.id.month_bot, R.id.day_bot, R.id.time_bot};
        // Six of the eight cells; the day stem's cell and the hour stem's cell are not checked
        // here.
        int[] backs = {R.drawable.back3, R.drawable.back1, R.drawable.back2, R.drawable.back5, R.drawable.back2, R.drawable.back2};
        for (int i = 0; i < cells.length; i++) {
            assertEquals(backs[i], shadowOf(page.findViewById(cells[i]).getBackground()).getCreatedFromResId());
        }
        // Read hour, day, month, year; the day stem's own cell shows 일간 in place of a relation.
        assertEquals("비견 일간 편인 겁재", texts(page, R.id.time_rel_top, R.id.day_rel_top, R.id.month_rel_top, R.id.year_rel_top));
        assertEquals("정인 정인 정재 정관", texts(page, R.id.time_rel_bot, R.id.day_rel_bot, R.id.month_rel_bot, R.id.year_rel_bot));
        assertEquals("4 4", texts(page, R.id.major, R.id.minor));
        // The counts cover all eight signs: 1 + 3 + 3 + 0 + 1 = 8, as do major and minor, 4 + 4.
        assertEquals("1 3 3 0 1", texts(page, R.id.tree_num, R.id.fire_num, R.id.ground_num, R.id.gold_num, R.id.water_num));
        assertEquals("10 40 30 0 30", texts(page, R.id.tree_scos, R.id.fire_scos, R.id.ground_scos, R.id.gold_scos, R.id.water_scos));
        // For this birth the ten relation scores add up to 100.
        assertEquals("10 10 0 0 0 30 0 10 10 30", texts(page, R.id.relatives_sco1, R.id.relatives_sco2, R.id.relatives_sco3,
                R.id.relatives_sco4, R.id.relatives_sco5, R.id.relatives_sco6, R.id.relatives_sco7, R.id.relatives_sco8,
                R.id.relatives_sco9, R.id.relatives_sco10));
        assertEquals("0 45 100 0 15 40 0", texts(page, R.id.sinsal1, R.id.sinsal2, R.id.sinsal3, R.id.sinsal4,
                R.id.sinsal5, R.id.sinsal6, R.id.sinsal7));
        // The hour's 인 and the day's 미 are a pair, though the hour's 인 and the year's 묘, compared later, are not.
        assertEquals("30", text(tab(show("", "2000", "1", "2", "4", "0").get(), 0), R.id.sinsal7));
    }

    /** The character tab loads the page of the day stem. */
    @Test
    public void charTabLoadsDayStemPage() {
        View page = tab(show("홍길동", "2000", "1", "1", "12", "0").get(), 1);
        // The day stem 무 is at index 4 of codeA, so the page number is 5.
        assertEquals("https://fourforyou.kr/saju/char1_5.html", url(page, R.id.character));
    }

    /** The job tab loads the pages its scores pick and hides the sinsal pages under 50. */
    @Test
    public void jobTabLoadsPickedPages() {
        View page = tab(show("홍길동", "2000", "1", "1", "12", "0").get(), 2);
        // Of the sinsal scores 0 45 100 0 15 40 0 only the third reaches 50, so only sinsal3
        // loads.
        assertPages(page, JOB, "https://fourforyou.kr/saju/job1_3.html", "https://fortune-content.example/saju/job2_19.html",
                null, null, "https://fortune-content.example/saju/job3_3.html", null, null, null, null);
        assertEquals(0, backStackAfterRevisit((MainActivity) page.getContext(), 2));
    }

    /** The social tab loads the pages of the day branch's relation and the relation scores. */
    @Test
    public void socialTabLoadsPickedPages() {
        View page = tab(show("홍길동", "2000", "1", "1", "12", "0").get(), 3);
        assertPages(page, SOCIAL, "https://fortune-content.example/saju/social1_10.html",
                "https://horoscope-site.example/saju/social2_19.html", "https://horoscope-site.example/saju/social3_3.html");
        assertEquals(0, backStackAfterRevisit((MainActivity) page.getContext(), 3));
    }

    /** The health tab shows only the pages its element rules pick. */
    @Test
    public void healthTabLoadsPickedPages() {
        View page = tab(show("홍길동", "2000", "1", "1", "12", "0").get(), 4);
        assertPages(page, HEALTH, null, null, null, null, "https://fourforyou.kr/saju/health1_5.html",
                null, "https://fourforyou.kr/saju/health2_2.html", null, "https://fourforyou.kr/saju/health2_4.html", null);

        // 임인 hour on a 임자 day: every wood sign has a water neighbour, but the hour's 인 has no other.
        assertPages(tab(show("", "2000", "2", "24", "4", "0").get(), 4), new int[] {R.id.health_tree1},
                "https://app-host.example/saju/health1_1_2.html");
    }

    /** A chosen tab is shown, and the pager goes back to the first tab when the reading pauses. */
    @Test
    public void tabChoiceAndPause() {
        ActivityController<MainActivity> controller = show("홍길동", "2000", "1", "1", "12", "0");
        ViewPager pager = controller.get().findViewById(R.id.contents);
        View page = tab(controller.get(), 3);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.VISIBLE, page.findViewById(R.id.day_rel).getVisibility());

        controller.pause();
        // Pausing sets the pager back to the first tab.
        assertEquals(0, pager.getCurrentItem());
    }

    /** The reading's button goes back to the start screen with an empty form. */
    @Test
    public void buttonGoesBackToStart() {
        MainActivity activity = show("홍길동", "2000", "1", "1", "12", "0").get();
        activity.findViewById(R.id.m_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.input).getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof MainFragment);
        assertEquals(activity.getString(R.string.welcome), text(activity.findViewById(R.id.main_container), R.id.welcome));
        // The form comes back empty.
        assertEquals("", text(activity.findViewById(R.id.input), R.id.name_input));
    }

    /** After 23:30 the day is the next one, in a common year and in a leap year before and after February. */
    @Test
    public void birthAfter2330CountsAsNextDay() {
        // At 23:40 the day and hour pillars are the next day's: for 1 January 2000, 기 미 and 갑 자 in
        // place of noon's 무 오 and 무 오. 1 March 2000 checks a leap year after February, 15 May 1990
        // a common year.
        assertEquals("기 묘 병 자 기 미 갑 자", pillars("2000", "1", "1", "23", "40"));
        assertEquals("경 진 무 인 기 미 갑 자", pillars("2000", "3", "1", "23", "40"));
        assertEquals("경 오 신 사 신 사 무 자", pillars("1990", "5", "15", "23", "40"));
    }

    /** The year changes on 4 February and each month on its threshold day. */
    @Test
    public void yearAndMonthThresholds() {
        // substring(0, 7) keeps the year and month pairs, "기 묘 정 축" being seven characters.
        assertEquals("기 묘 정 축", pillars("2000", "2", "3", "12", "0").substring(0, 7));
        assertEquals("경 진 무 인", pillars("2000", "2", "4", "12", "0").substring(0, 7));
        assertEquals("경 진 정 해", pillars("2000", "12", "6", "12", "0").substring(0, 7));
        assertEquals("경 진 무 자", pillars("2000", "12", "7", "12", "0").substring(0, 7));
    }

    /** An unknown hour gives "?" time pillars and empty time relations. */
    @Test
    public void unknownHourGivesQuestionMarks() {
        // Hour and minute are left empty.
        View page = tab(show("", "2000", "1", "1", "", "").get(), 0);
        assertEquals("? ?", texts(page, R.id.time_top, R.id.time_bot));
        assertEquals("", texts(page, R.id.time_rel_top, R.id.time_rel_bot));
        // An unknown hour takes the back0 background.
        assertEquals(shadowOf(page.findViewById(R.id.time_top).getBackground()).getCreatedFromResId(), R.drawable.back0);
    }

    /** Another birth: other score and sinsal rules pick other pages on every tab. */
    @Test
    public void otherBirthPicksOtherPages() {
        MainActivity activity = show("", "1990", "5", "15", "8", "20").get();
        View chart = tab(activity, 0);
        assertEquals("경 오 신 사 경 진 경 진", texts(chart, CHART));
        // 60, 70 and 60 reach 50, so sinsal1, sinsal2 and sinsal4 load on the job tab below.
        assertEquals("60 70 15 60 0 40 0", texts(chart, R.id.sinsal1, R.id.sinsal2, R.id.sinsal3, R.id.sinsal4,
                R.id.sinsal5, R.id.sinsal6, R.id.sinsal7));
        assertEquals("https://fourforyou.kr/saju/char1_7.html", url(tab(activity, 1), R.id.character));
        assertPages(tab(activity, 2), JOB, "https://fourforyou.kr/saju/job1_7.html",
                "https://fortune-content.example/saju/job2_17.html", "https://fortune-content.example/saju/job3_1.html",
                "https://fortune-content.example/saju/job3_2.html", null, "https://fortune-content.example/saju/job3_4.html",
                null, null, null);
        assertPages(tab(activity, 3), SOCIAL, "https://fortune-content.example/saju/social1_9.html",
                "https://horoscope-site.example/saju/social2_17.html", "https://horoscope-site.example/saju/social3_3.html");
        assertPages(tab(activity, 4), HEALTH, null, null, null, null, null, "https://fourforyou.kr/saju/health2_1.html",
                null, null, "https://fourforyou.kr/saju/health2_4.html", "https://app-host.example/saju/health2_5.html");
    }
}
