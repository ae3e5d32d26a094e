/*
 * Reads a name, birth date and time from the fragment arguments and derives eight text codes from
 * lookup arrays in AppConstants: a top and a bottom code each for hour, day, month and year. From
 * these codes it builds relation labels and several numeric scores. onCreateView runs getBundle,
 * which calls setFourLine, setRelations, setScore1 and setScore2 in that order because each step
 * reads what the one before stored; initUI then shows the raw inputs and hands the results to five
 * child fragments as string Bundles. All inputs and results live in static fields, so every
 * instance shares them and they persist until the next getBundle overwrites them. An interstitial
 * ad is loaded in onCreate and shown, when ready, on the image-button click that asks the host to
 * show the main fragment.
 */
package kr.qualevik.fourforyou;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

// 클래스

public class SajuFragment extends Fragment {

    /**
     * Raw input strings copied from the arguments. Because they are static, a fragment created
     * without arguments shows whatever an earlier getBundle stored here, or null if none ran.
     */
    static String nameS;
    static String yearS;
    static String monthS;
    static String dayS;
    static String timeS;
    static String minuteS;

    /**
     * Display views for the six inputs, bound in initUI and filled by setDay.
     */
    TextView nameRe;
    TextView yearRe;
    TextView monthRe;
    TextView dayRe;
    TextView timeRe;
    TextView minuteRe;

    /**
     * Set in onAttach and cleared in onDetach, together with listener.
     */
    private Context context;
    /**
     * The host activity, set only when it implements OnTabItemSelectedListener; otherwise it stays
     * null and the image button shows the ad without navigating.
     */
    private OnTabItemSelectedListener listener;
    /**
     * Created and first loaded in onCreate, then reloaded each time an ad is closed, so a later
     * click can find a loaded ad again.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Holds the codeA, codeB, codeB1, codeC and codeD arrays that every calculation indexes. It is
     * created in getBundle, so it is null until arguments have been read.
     */
    AppConstants fourText;
    /**
     * The same view id, R.id.contents, is also the container that all five send methods replace
     * child fragments into; onPause resets it to page 0.
     */
    private ViewPager viewPager;

    /**
     * Top codes of the four positions, written by setFourLine from codeA entries; timeTop becomes
     * "?" when the hour is unknown.
     */
    private static String yearTop;
    private static String monthTop;
    private static String dayTop;
    private static String timeTop;
    /**
     * Bottom codes of the four positions, written by setFourLine from codeB entries; timeBot
     * becomes "?" when the hour is unknown.
     */
    private static String yearBot;
    private static String monthBot;
    private static String dayBot;
    private static String timeBot;
    /**
     * One relation label per slot of the stringGroup order built in getBundle: slots 0–3 are the
     * hour, day, month and year top codes and slots 4–7 the matching bottom codes. A slot whose
     * code is "?" gets an empty string, and slot 1 gets the fixed label written in setRelations.
     */
    private static String[] relations = new String[8];

    /**
     * Totals of the major and minor flags set in setScore1. Each matched slot sets one of the two,
     * so their sum is at most 8.
     */
    private static int major;
    private static int minor;

    /**
     * fiveNums[i] counts the slots in class i + 1; fiveScos[i] is the weighted score of that
     * class. Both are filled in setScore1.
     */
    private static int[] fiveNums = new int[5];
    private static int[] fiveScos = new int[5];
    /**
     * Ten entries (relations.length + 2), one per codeC index scored at the end of setScore1.
     */
    private static int[] relationScos = new int[relations.length + 2];

    /**
     * Seven scores from setScore2, each a weighted count of code patterns over the four positions.
     */
    private static int sinsal1;
    private static int sinsal2;
    private static int sinsal3;
    private static int sinsal4;
    private static int sinsal5;
    private static int sinsal6;
    private static int sinsal7;

    // 생성자

    public SajuFragment() {
    }

    /**
     * Keeps the context and, when the host implements OnTabItemSelectedListener, also uses it as
     * the navigation listener for the image button.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;

        if (context instanceof OnTabItemSelectedListener) {
            listener = (OnTabItemSelectedListener) context;
        }

    }

    /**
     * Drops both references so the detached fragment keeps no link to the host. listener is only
     * ever set together with context, which is why one null check covers both.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        if (context != null) {
            context = null;
            listener = null;
        }

    }

    /**
     * Builds the interstitial once per fragment and starts loading at once, so it may be ready by
     * the time the image button is clicked.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireNonNull throws if there is no activity. onCreate runs after onAttach, so the host
        // is present here.
        mInterstitialAd = new InterstitialAd(Objects.requireNonNull(getActivity()));
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest2);
        // Each time the user closes an ad a fresh request starts, so the next click can find a
        // loaded ad instead of only logging.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
            }



        });

    }

    /**
     * getBundle must run before initUI, because initUI immediately shows the inputs and passes the
     * computed static results to the child fragments.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {

        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_saju, viewGroup, false);
        Bundle getArgument = getArguments();
        // Without arguments the calculation is skipped and the static fields keep their earlier
        // values.
        if (getArgument != null) {
            getBundle(getArgument);
        }
        initUI(rootView);

        return rootView;

    }

    // UI 시작

    private void initUI(ViewGroup rootView) {
        // Binds the views, shows the inputs, links the tabs and the pager in both directions,
        // sends the results to five child fragments and wires the image button.
        TabLayout tabLayout = rootView.findViewById(R.id.saju_tab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager = rootView.findViewById(R.id.contents);

        nameRe = rootView.findViewById(R.id.name_re);
        yearRe = rootView.findViewById(R.id.year_re);
        monthRe = rootView.findViewById(R.id.month_re);
        dayRe = rootView.findViewById(R.id.day_re);
        timeRe = rootView.findViewById(R.id.time_re);
        minuteRe = rootView.findViewById(R.id.minute_re);
        setDay();

        // The adapter gets the tab count, so there is one page per tab and positions line up.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(tabPagerAdapter);
        // A swipe on the pager updates the selected tab, and the tab listener below moves the
        // pager, so the two always agree.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setCurrentItem(0);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Each send method commits its own transaction into R.id.contents, in this order, and adds
        // it to the back stack. They read the static results, so they must run after getBundle.
        sendFormBundle();
        sendCharBundle();
        sendJobBundle();
        sendSocialBundle();
        sendHealthBundle();

        // The image button shows the ad and navigates; the navigation step does not wait for the
        // ad.
        ImageButton toButton = rootView.findViewById(R.id.m_button);
        toButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad is shown only once loading has finished. Either way the host is then
                // asked to show the main fragment.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }

                // listener is null when the host does not implement the interface, or after
                // onDetach.
                if (listener != null) {
                    listener.showMainFragment();
                }
            }
        });

    }

    // UI 끝

    // 함수 시작

    public void getBundle(Bundle bundle){

        // 번들 입력

        nameS = bundle.getString("name");
        // Keys read are name, year, month, day, time and minute. All six are kept as strings so
        // setDay can display them exactly as entered.
        yearS = bundle.getString("year");
        monthS = bundle.getString("month");
        dayS = bundle.getString("day");
        timeS = bundle.getString("time");
        minuteS = bundle.getString("minute");

        // 초기화

        fourText = new AppConstants();

        // Precondition: year, month and day must be integer strings. These three parses sit
        // outside any try, so a non-number throws out of onCreateView.
        int year = Integer.parseInt(yearS);
        int month = Integer.parseInt(monthS);
        int day = Integer.parseInt(dayS);
        int time;
        int minute;
        // If either the hour or the minute fails to parse, both become 25 and 60. Those values are
        // out of range, so setFourLine writes "?" for timeTop and timeBot.
        try {
            time = Integer.parseInt(timeS);
            minute = Integer.parseInt(minuteS);
        } catch (NumberFormatException e) {
            time = 25;
            minute = 60;
        }

        // Any exception in the steps below is caught and ignored. The static results then keep
        // whatever values they held before, and initUI passes those on unchanged.
        try {

        // 사주 로직

        setFourLine(year, month, day, time, minute);

        // Fixed slot order used by setRelations, setScore1 and setScore2: the hour, day, month and
        // year top codes at 0–3, then the bottom codes in the same order at 4–7.
        String[] stringGroup = {
                timeTop, dayTop, monthTop, yearTop, timeBot, dayBot, monthBot, yearBot,
        };
        // setRelations must run before setScore1, because setScore1 scores the relations array;
        // setScore2 reads only this slot array.
        setRelations(stringGroup);
        setScore1(month, day, stringGroup);
        setScore2(stringGroup);

        } catch (Exception e) {
        }
    }

    // 생년월일시 로직

    private void setDay () {

        // Shows the raw strings, not the parsed numbers, so a time that failed to parse appears as
        // typed.
        nameRe.setText(nameS);
        yearRe.setText(yearS);
        monthRe.setText(monthS);
        dayRe.setText(dayS);
        timeRe.setText(timeS);
        minuteRe.setText(minuteS);

    }

    /**
     * Sets the eight static codes. Day codes come from a running day count modulo 10 and 12, year
     * codes from the year offset modulo 10 and 12, month bottom codes from per-month boundary
     * days, and hour codes from the hour and minute. monthTop depends on yearTop and timeTop on
     * dayTop, so the last loop must come after the others. The worked example below is 1 March
     * 1900 at 14:10.
     */
    private void setFourLine(int year, int month, int day, int time, int minute) {

        // u is the year offset from 1900. From 1900 onward u and the counts below stay
        // non-negative, so each remainder lands in 0–9 or 0–11 and matches a loop index.
        int u = year - 1900;
        // (u - u % 4.01) / 4.01 counts the whole 4.01 steps in u, so v adds 5 per year plus about
        // one more every four years. For 1900, u = 0 and v = 0.
        double v = u * 5 + (u - u % 4.01) / 4.01;
        // w is the zero-based day of the month, so 1 March gives w = 0.
        double w = day - 1;

        // monthCount[m] is the day count for the given day in month m + 1. It adds fixed
        // month-start offsets 0, 31, 59 … 334, and the int cast truncates. For 1 March 1900,
        // monthCount[2] = 59 + 0 + 0 = 59.
        int[] monthCount = new int[12];
        monthCount[0] = (int) (v + w);
        monthCount[1] = (int) (31.0 + v + w);
        monthCount[2] = (int) (59.0 + v + w);
        monthCount[3] = (int) (90.0 + v + w);
        monthCount[4] = (int) (120.0 + v + w);
        monthCount[5] = (int) (151.0 + v + w);
        monthCount[6] = (int) (181.0 + v + w);
        monthCount[7] = (int) (212.0 + v + w);
        monthCount[8] = (int) (243.0 + v + w);
        monthCount[9] = (int) (273.0 + v + w);
        monthCount[10] = (int) (304.0 + v + w);
        monthCount[11] = (int) (v + 334.0 + w);

        // 일일간
        for (int d1 = 0; d1 < fourText.codeA.length; d1++) {
            // Only m1 == month does any work, so month must be 1–12. Month 0 would index
            // monthCount[-1], and 13 or more leaves dayTop unchanged.
            for (int m1 = 0; m1 < 13; m1++) {
                if (month == m1) {
                    // Years with u % 4 == 0, such as 1900 or 1992, take this branch; from March on
                    // their day code moves one step further along codeA.
                    if (u % 4 == 0) { // 윤년
                        // After 23:30 the day code moves one more step ahead, wrapping from index
                        // 9 back to 0.
                        if (time == 23 && minute > 30) {
                            // d1 is the day count modulo 10; for 1 March 1900 it is 59 % 10 = 9.
                            if (monthCount[m1-1] % 10 == d1) {
                                if (m1 < 3) {
                                    if (d1 < 9) {
                                        dayTop = fourText.codeA[d1+1];
                                    } else {
                                        dayTop = fourText.codeA[d1-9];
                                    }
                                } else {
                                    // In a leap year from March on, after 23:30, the index is (d1
                                    // + 2) % 10, so d1 = 8 gives codeA[0].
                                    if (d1 < 8) {
                                        dayTop = fourText.codeA[d1+2];
                                    } else {
                                        dayTop = fourText.codeA[d1-8];
                                    }
                                }
                            }
                        } else {
                            if (monthCount[m1-1] % 10 == d1) {
                                // In a leap year, January and February before 23:30 use the
                                // remainder directly.
                                if (m1 < 3) {
                                    dayTop = fourText.codeA[d1];
                                } else {
                                    // In a leap year from March on, the index is (d1 + 1) % 10.
                                    // For 1 March 1900, d1 = 9 wraps to codeA[0].
                                    if (d1 < 9) {
                                        dayTop = fourText.codeA[d1+1];
                                    } else {
                                        dayTop = fourText.codeA[d1-9];
                                    }
                                }
                            }
                        }
                    } else { // 평년
                        // Common years move one step ahead only after 23:30.
                        if (time == 23 && minute > 30) {
                            if (monthCount[m1-1] % 10 == d1) {
                                if (d1 < 9) {
                                    dayTop = fourText.codeA[d1+1];
                                } else {
                                    dayTop = fourText.codeA[d1-9];
                                }
                            }
                        } else {
                            if (monthCount[m1-1] % 10 == d1) {
                                // In a common year before 23:30, the remainder indexes codeA
                                // directly.
                                dayTop = fourText.codeA[d1];
                            }
                        }
                    }
                }
            }
            // 년일간
            for (int y1 = 0; y1 < 1000; y1++) {
                // Matches when year − 1900 equals d1 plus a multiple of 10, that is (year − 1900)
                // % 10 == d1, for years 1900 to 11899. Year 1900 matches d1 = 0.
                if (year == 1900 + d1 + y1 * 10) {
                    // Before 4 February the index is (d1 + 5) % 10; from 4 February on it is (d1 +
                    // 6) % 10.
                    if (month <= 1) {
                        if (d1 < 5) {
                            yearTop = fourText.codeA[d1+5];
                        } else {
                            yearTop = fourText.codeA[d1-5];
                        }
                    } else if (month == 2) {
                        if (day < 4) {
                            if (d1 < 5) {
                                yearTop = fourText.codeA[d1+5];
                            } else {
                                yearTop = fourText.codeA[d1-5];
                            }
                        } else {
                            if (d1 < 4) {
                                yearTop = fourText.codeA[d1+6];
                            } else {
                                yearTop = fourText.codeA[d1-4];
                            }
                        }
                    } else {
                        // For March 1900, d1 = 0 is below 4, so yearTop = codeA[6].
                        if (d1 < 4) {
                            yearTop = fourText.codeA[d1+6];
                        } else {
                            yearTop = fourText.codeA[d1-4];
                        }
                    }
                }
            }
        }

        // Same pass for the bottom codes, using remainders modulo 12 against codeB.
        for (int d2 = 0; d2 < fourText.codeB.length; d2++) {
            for (int m2 = 0; m2 < 13; m2++) {
                if (month == m2) {
                    if (u % 4 == 0) { // 윤년
                        // Leap-year shifts for dayBot, all modulo 12: January and February use d2
                        // − 1 after 23:30 and d2 − 2 otherwise; March on uses d2 after 23:30 and
                        // d2 − 1 otherwise.
                        if (time == 23 && minute > 30) {
                            if (m2 < 3) {
                                if (d2 < 1) {
                                    if (monthCount[m2-1] % 12 == d2) {
                                        dayBot = fourText.codeB[d2+11];
                                    }
                                } else {
                                    if (monthCount[m2-1] % 12 == d2) {
                                        dayBot = fourText.codeB[d2-1];
                                    }
                                }
                            } else {
                                if (monthCount[m2-1] % 12 == d2) {
                                    dayBot = fourText.codeB[d2];
                                }
                            }
                        } else {
                            if (m2 < 3) {
                                if (d2 < 2) {
                                    if (monthCount[m2-1] % 12 == d2) {
                                        dayBot = fourText.codeB[d2+10];
                                    }
                                } else {
                                    if (monthCount[m2-1] % 12 == d2) {
                                        dayBot = fourText.codeB[d2-2];
                                    }
                                }
                            } else {
                                // For 1 March 1900, 59 % 12 = 11, so d2 = 11 and dayBot =
                                // codeB[10].
                                if (d2 < 1) {
                                    if (monthCount[m2-1] % 12 == d2) {
                                        dayBot = fourText.codeB[d2+11];
                                    }
                                } else {
                                    if (monthCount[m2-1] % 12 == d2) {
                                        dayBot = fourText.codeB[d2-1];
                                    }
                                }
                            }
                        }
                    } else { // 평년
                        // Common years, modulo 12: d2 − 1 after 23:30 and d2 − 2 otherwise; for
                        // example d2 = 1 before 23:30 wraps to codeB[11].
                        if (time == 23 && minute > 30) {
                            if (d2 < 1) {
                                if (monthCount[m2 - 1] % 12 == d2) {
                                    dayBot = fourText.codeB[d2 + 11];
                                }
                            } else {
                                if (monthCount[m2 - 1] % 12 == d2) {
                                    dayBot = fourText.codeB[d2 - 1];
                                }
                            }
                        } else {
                            if (d2 < 2) {
                                if (monthCount[m2 - 1] % 12 == d2) {
                                    dayBot = fourText.codeB[d2 + 10];
                                }
                            } else {
                                if (monthCount[m2 - 1] % 12 == d2) {
                                    dayBot = fourText.codeB[d2 - 2];
                                }
                            }
                        }
                    }
                }
            }
            // 년일지
            for (int y2 = 0; y2 < 1000; y2++) {
                // Matches when (year − 1900) % 12 == d2. Before 4 February the previous entry is
                // used, with 0 wrapping to 11; March 1900 matches d2 = 0 and gives codeB[0].
                if (year == 1900 + d2 + y2 * 12) {
                    if (month <= 1) {
                        if (d2 > 0) {
                            yearBot = fourText.codeB[d2-1];
                        } else {
                            yearBot = fourText.codeB[d2+11];
                        }
                    } else if (month == 2) {
                        if (day < 4) {
                            if (d2 > 0) {
                                yearBot = fourText.codeB[d2-1];
                            } else {
                                yearBot = fourText.codeB[d2+11];
                            }
                        } else {
                            yearBot = fourText.codeB[d2];
                        }
                    } else {
                        yearBot = fourText.codeB[d2];
                    }
                }
            }
            // 월일지
            int timeDay = 0;
            if (d2 == 0 || d2 == 3 || d2 == 4) {
                timeDay = 5;
            } else if (d2 == 1) {
                timeDay = 4;
            } else if (d2 == 2 || d2 == 5 || d2 == 7) {
                timeDay = 6;
            } else if (d2 == 6 || d2 == 10 || d2 == 11) {
                timeDay = 7;
            } else if (d2 == 8) {
                timeDay = 9;
            } else {
                timeDay = 8;
            }
            // For 1 March, d2 = 2 and timeDay = 6, so day 1 < 6 gives monthBot = codeB[2]; on 15
            // March it would be codeB[3].
            if (month == d2+1) {
                if (day < timeDay) {
                    monthBot = fourText.codeB[d2];
                } else {
                    if (d2 == 11) {
                        monthBot = fourText.codeB[d2-11];
                    } else {
                        monthBot = fourText.codeB[d2+1];
                    }
                }
            }
        }

        // 시일지
        if (time > 23 || minute > 59) {
            // An out-of-range hour or minute, including the 25 and 60 set when parsing fails,
            // marks the hour code unknown.
            timeBot = "?";
        } else {
            // Two-hour slots: hour 0 is slot 0, an even hour h is h / 2, and an odd hour h is (h −
            // 1) / 2 up to :30 and (h + 1) / 2 after, except that 23 after :30 wraps to 0. So
            // 14:10 gives 7, 15:45 gives 8 and 23:10 gives 11.
            for (int t2 = 0; t2 < 24; t2++) {
                if (time == t2) {
                    int t3;
                    if (t2 == 0) {
                        t3 = 0;
                    } else if (t2%2 == 0) {
                        t3 = t2 / 2;
                    } else {
                        if (minute <= 30) {
                            t3 = (t2 - 1) / 2;
                        } else {
                            if (t2 == 23) {
                                t3 = 0;
                            } else {
                                t3 = (t2 + 1) / 2;
                            }
                        }
                    }
                    // Any hour from 0 to 23 matches exactly one t2, so a valid time always sets
                    // timeBot.
                    timeBot = fourText.codeB[t3];
                }
            }
        }

        // z is used only in the hour-top step at the end of this loop.
        int z;
        // One pass over codeA serves two lookups: the index of yearTop drives monthTop and the
        // index of dayTop drives timeTop. Both fields must be non-null here, or equals throws and
        // getBundle's catch ends the calculation.
        for (int yT = 0; yT < fourText.codeA.length; yT++) {
            if (yearTop.equals(fourText.codeA[yT])) {
                int mT;
                // mT is the boundary day for month m3, the same table as timeDay above. For m3 = 0
                // it is 0, so no day falls before it.
                for (int m3 = 0; m3 < 13; m3++) {
                    if (m3 == 1 || m3 == 4 || m3 == 5) {
                        mT = 5;
                    } else if (m3 == 2) {
                        mT = 4;
                    } else if (m3 == 3 || m3 == 6 || m3 == 8) {
                        mT = 6;
                    } else if (m3 == 7 || m3 == 11 || m3 == 12) {
                        mT = 7;
                    } else if (m3 == 9) {
                        mT = 9;
                    } else if (m3 == 10) {
                        mT = 8;
                    } else {
                        mT = 0;
                    }

                    // 월일간
                    if (day < mT) {
                        if (yT < 5) {
                            if (month == m3) {
                                if (m3 <= 2) {
                                    // For yT = 4 the sum always reaches 10 or more, so the value
                                    // already reduced by 10 is written directly.
                                    if (yT == 4) {
                                        monthTop = fourText.codeA[m3-1];
                                    } else {
                                        monthTop = fourText.codeA[2 * yT + 1 + m3];
                                    }
                                } else {
                                    if (yT == 4) {
                                        monthTop = fourText.codeA[m3-3];
                                    } else {
                                        if ((2 * yT + m3 - 1) < 10) {
                                            monthTop = fourText.codeA[2 * yT + m3 - 1];
                                        } else {
                                            monthTop = fourText.codeA[2 * yT + m3 - 1 - 10];
                                        }
                                    }
                                }
                            }
                        } else {
                            // The second half of codeA repeats the first: yT − 5 takes the place
                            // of yT, and yT = 9 is the case that is always reduced.
                            if (month == m3) {
                                if (m3 <= 2) {
                                    if (yT == 9) {
                                        monthTop = fourText.codeA[m3-1];
                                    } else {
                                        monthTop = fourText.codeA[2 * (yT-5) + 1 + m3];
                                    }
                                } else {
                                    if (yT == 9) {
                                        monthTop = fourText.codeA[m3-3];
                                    } else {
                                        // For 1 March 1900, yearTop is codeA[6], so yT − 5 = 1;
                                        // day 1 is before the March boundary 6, and 2 + 3 − 1 = 4
                                        // gives monthTop = codeA[4].
                                        if ((2 * (yT-5) + m3 - 1) < 10) {
                                            monthTop = fourText.codeA[2 * (yT-5) + m3 - 1];
                                        } else {
                                            monthTop = fourText.codeA[2 * (yT-5) + m3 - 1 - 10];
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // From the boundary on, January uses 2 × yT + 3 and later months 2 × yT +
                        // m3, each reduced by 10 when needed. December with yT = 4 or 9 would
                        // reach 20, so it is written as codeA[0].
                        if (yT < 5) {
                            if (month == m3) {
                                if (m3 == 1) {
                                    if (yT == 4) {
                                        monthTop = fourText.codeA[m3];
                                    } else {
                                        monthTop = fourText.codeA[2 * yT + 2 + m3];
                                    }
                                } else if (m3 >= 2) {
                                    if (yT == 4) {
                                        if (m3 == 12) {
                                            monthTop = fourText.codeA[m3-12];
                                        } else {
                                            monthTop = fourText.codeA[m3-2];
                                        }
                                    } else {
                                        if ((2*yT+m3) < 10) {
                                            monthTop = fourText.codeA[2*yT+m3];
                                        } else {
                                            monthTop = fourText.codeA[2*yT+m3-10];
                                        }
                                    }
                                }
                            }
                        } else {
                            if (month == m3) {
                                if (m3 == 1) {
                                    if (yT == 9) {
                                        monthTop = fourText.codeA[m3];
                                    } else {
                                        // 2 × (yT − 4) + 1 equals 2 × (yT − 5) + 3, the same
                                        // January rule as in the first half.
                                        monthTop = fourText.codeA[2 * (yT - 4) + m3];
                                    }
                                } else if (m3 >= 2) {
                                    if (yT == 9) {
                                        if (m3 == 12) {
                                            monthTop = fourText.codeA[m3-12];
                                        } else {
                                            monthTop = fourText.codeA[m3-2];
                                        }
                                    } else {
                                        if ((2 * (yT-5)+m3) < 10) {
                                            monthTop = fourText.codeA[2 * (yT-5)+m3];
                                        } else {
                                            monthTop = fourText.codeA[2 * (yT-5)+m3-10];
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
            // This check runs once for every yT, so an out-of-range time writes "?" on each pass.
            if (time > 23 || minute > 59) {
                timeTop = "?";
            } else {
                // The slot t3 is recomputed with the same two-hour rule as timeBot above.
                if (dayTop.equals(fourText.codeA[yT])) {
                    int t2;
                    int t3 = 0;
                    for (t2 = 0; t2 < 24; t2++) {
                        // 시일간
                        if (time == t2) {
                            if (t2 == 0) {
                                t3 = 0;
                            } else if (t2%2 == 0) {
                                t3 = t2 / 2;
                            } else {
                                if (minute <= 30) {
                                    t3 = (t2 - 1) / 2;
                                } else {
                                    if (t2 == 23) {
                                        t3 = 0;
                                    } else {
                                        t3 = (t2 + 1) / 2;
                                    }
                                }
                            }
                        }
                    }
                    // With z = yT − 1 the index is 2 × yT + t3 below 5 and 2 × (yT − 5) + t3
                    // otherwise, reduced by 10 once when needed. At 14:10 on 1 March 1900, dayTop
                    // is codeA[0], so 0 + 7 gives timeTop = codeA[7].
                    z = yT - 1;
                    if (yT < 5) {
                        if ((2 * z + 2 + t3) < 10) {
                            timeTop = fourText.codeA[2 * z + 2 + t3];
                        } else {
                            timeTop = fourText.codeA[2 * z + 2 + t3 - 10];
                        }
                    } else {
                        if ((2 * (z-4) + t3) < 10) {
                            timeTop = fourText.codeA[2 * (z-4) + t3];
                        } else {
                            timeTop = fourText.codeA[2 * (z-4) + t3 - 10];
                        }
                    }
                }
            }
        }

    }

    // 이합쿼리

    private void setRelations(String[] param) {
        // The reference is a1, the codeA index equal to param[1], the day top code. Each other
        // slot's code is located as a2 in codeA for slots 0–3 or in codeB1 for slots 4–7, and the
        // label comes from codeC when a1 is even and from codeD when it is odd. The outer loop
        // runs over every a1, but only the matching a1 writes computed labels.
        for (int a1 = 0; a1 < fourText.codeA.length; a1++) {
            // 천간
            for (int q = 0; q < 4; q++) {
                // A slot whose code is "?" gets an empty label, and its later lookup finds
                // nothing, so it stays empty.
                if (param[q].equals("?")) {
                    relations[q] = "";
                } else {
                    if (q == 1) {
                        // The day slot is the reference itself, so it gets this fixed label
                        // instead of a lookup.
                        relations[q] = "일간";
                    } else {
                        for (int a2 = 0; a2 < fourText.codeA.length; a2++) {
                            if (param[1].equals(fourText.codeA[a1]) && param[q].equals(fourText.codeA[a2])) {
                                // When a2 is below 10, the index is (10 − a1 + a2) % 10 into codeC
                                // or (11 − a1 + a2) % 10 into codeD. For example a1 = 6, a2 = 3
                                // gives codeC[7], and a1 = 5, a2 = 7 gives 13 − 10, so codeD[3].
                                if (a2 < 10) {
                                    if (a1%2 == 0) {
                                        if ((10 - a1 + a2) < 10) {
                                            relations[q] = fourText.codeC[10-a1+a2];
                                        } else {
                                            relations[q] = fourText.codeC[10-a1+a2-10];
                                        }
                                    } else {
                                        if ((11 - a1 + a2) < 10) {
                                            relations[q] = fourText.codeD[11-a1+a2];
                                        } else {
                                            relations[q] = fourText.codeD[11-a1+a2-10];
                                        }
                                    }
                                } else {
                                    // Entries 10 and 11 are placed as if they were 4 and 5: 14 −
                                    // a1 equals 10 − a1 + 4, and 15 − a1 equals 10 − a1 + 5.
                                    if (a2 == 10) {
                                        if (a1%2 == 0) {
                                            if ((14 - a1) < 10) {
                                                relations[q] = fourText.codeC[14 - a1];
                                            } else {
                                                relations[q] = fourText.codeC[14 - a1 - 10];
                                            }
                                        } else {
                                            if ((15 - a1) < 10) {
                                                relations[q] = fourText.codeD[15 - a1];
                                            } else {
                                                relations[q] = fourText.codeD[15 - a1 - 10];
                                            }
                                        }
                                    } else if (a2 == 11) {
                                        if (a1%2 == 0) {
                                            if ((15 - a1) < 10) {
                                                relations[q] = fourText.codeC[15 - a1];
                                            } else {
                                                relations[q] = fourText.codeC[15 - a1 - 10];
                                            }
                                        } else {
                                            if ((16 - a1) < 10) {
                                                relations[q] = fourText.codeD[16 - a1];
                                            } else {
                                                relations[q] = fourText.codeD[16 - a1 - 10];
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // 지지
            for (int q = 4; q < 8; q++) {
                // Bottom slots use the same arithmetic with a2 taken from codeB1, so codeB1
                // entries 10 and 11 also count as 4 and 5.
                if (param[q].equals("?")) {
                    relations[q] = "";
                } else {
                    for (int a2 = 0; a2 < fourText.codeB1.length; a2++) {
                        if (param[1].equals(fourText.codeA[a1]) && param[q].equals(fourText.codeB1[a2])) {
                            if (a2 < 10) {
                                if (a1%2 == 0) {
                                    if ((10 - a1 + a2) < 10) {
                                        relations[q] = fourText.codeC[10-a1+a2];
                                    } else {
                                        relations[q] = fourText.codeC[10-a1+a2-10];
                                    }
                                } else {
                                    if ((11 - a1 + a2) < 10) {
                                        relations[q] = fourText.codeD[11-a1+a2];
                                    } else {
                                        relations[q] = fourText.codeD[11-a1+a2-10];
                                    }
                                }
                            } else {
                                if (a2 == 10) {
                                    if (a1%2 == 0) {
                                        if ((14 - a1) < 10) {
                                            relations[q] = fourText.codeC[14 - a1];
                                        } else {
                                            relations[q] = fourText.codeC[14 - a1 - 10];
                                        }
                                    } else {
                                        if ((15 - a1) < 10) {
                                            relations[q] = fourText.codeD[15 - a1];
                                        } else {
                                            relations[q] = fourText.codeD[15 - a1 - 10];
                                        }
                                    }
                                } else if (a2 == 11) {
                                    if (a1%2 == 0) {
                                        if ((15 - a1) < 10) {
                                            relations[q] = fourText.codeC[15 - a1];
                                        } else {
                                            relations[q] = fourText.codeC[15 - a1 - 10];
                                        }
                                    } else {
                                        if ((16 - a1) < 10) {
                                            relations[q] = fourText.codeD[16 - a1];
                                        } else {
                                            relations[q] = fourText.codeD[16 - a1 - 10];
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void setScore1(int month, int day, String[] param) {
        // Reads param plus the relations array from setRelations, and produces the major and minor
        // totals, the per-class counts and scores, and the relation scores.
        int[] sunScoresIn = new int[8];

        int[] sunClassMinor = new int[8];
        int[] sunClassMajor = new int[8];
        // nalScore and nalClassUnrule are indexed by class 1–5; index 0 stays 0.
        double[] nalScore = {0, 0, 0, 0, 0, 0,};
        int[] nalClassUnrule = {0, 0, 0, 0, 0, 0,};

        // 음기양기 로직

        for (int a1 = 0; a1 < fourText.codeA.length; a1++) {
            // For top slots, an even codeA index counts as major and an odd one as minor.
            for (int q1 = 0; q1 < 4; q1++) {
                if (param[q1].equals(fourText.codeA[a1])) {
                    if (a1%2 == 0) {
                        sunClassMajor[q1] = 1;
                        sunClassMinor[q1] = 0;
                    } else {
                        sunClassMajor[q1] = 0;
                        sunClassMinor[q1] = 1;
                    }
                }
            }
        }
        for (int a2 = 0; a2 < fourText.codeB1.length; a2++) {
            for (int q2 = 4; q2 < 8; q2++) {
                if (param[q2].equals(fourText.codeB1[a2])) {
                    // Bottom slots follow the same even/odd rule on codeB1, except that entry 8
                    // counts as minor and entry 9 as major. A slot that matches sets one flag of
                    // the pair; a slot that matches nothing, such as "?", sets neither.
                    if (a2%2 == 0) {
                        if (param[q2].equals(fourText.codeB1[8])) {
                            sunClassMajor[q2] = 0;
                            sunClassMinor[q2] = 1;
                        } else {
                            sunClassMajor[q2] = 1;
                            sunClassMinor[q2] = 0;
                        }
                    } else {
                        if (param[q2].equals(fourText.codeB1[9])) {
                            sunClassMajor[q2] = 1;
                            sunClassMinor[q2] = 0;
                        } else {
                            sunClassMajor[q2] = 0;
                            sunClassMinor[q2] = 1;
                        }
                    }
                }
            }
        }


        for (int q3 = 0; q3 < sunClassMinor.length; q3++) {
            sunScoresIn[q3] = sunClassMinor[q3];
        }
        // The flag totals; with all eight slots matched, minor + major = 8.
        minor = sunScoresIn[0] + sunScoresIn[1] + sunScoresIn[2] + sunScoresIn[3] + sunScoresIn[4] + sunScoresIn[5] + sunScoresIn[6] + sunScoresIn[7];
        for (int q4 = 0; q4 < sunClassMinor.length; q4++) {
            sunScoresIn[q4] = sunClassMajor[q4];
        }
        major = sunScoresIn[0] + sunScoresIn[1] + sunScoresIn[2] + sunScoresIn[3] + sunScoresIn[4] + sunScoresIn[5] + sunScoresIn[6] + sunScoresIn[7];

        // five holds a class from 1 to 5 for each slot, or 0 when no pair below matches.
        int[] five = new int[8];
        int[] treeTop = new int[6];
        int[] treeBot = new int[6];
        int[] fireTop = new int[6];
        int[] fireBot = new int[6];
        int[] earthTop = new int[6];
        int[] earthBot = new int[6];
        int[] metalTop = new int[6];
        int[] metalBot = new int[6];

        // 오행 로직

        // 오행 class 변환 -------------------
        for (int f1 = 0; f1 < param.length; f1++) {
            // Each class is a pair of indices checked in both codeA and codeB1: 0–1, 2–3, 4–5
            // (plus codeB1 10–11), 6–7 and 8–9 give classes 1 to 5.
            if (param[f1].equals(fourText.codeA[0]) || param[f1].equals(fourText.codeA[1]) || param[f1].equals(fourText.codeB1[0]) || param[f1].equals(fourText.codeB1[1])) {
                // 목 1
                five[f1] = 1;
            } else if (param[f1].equals(fourText.codeA[2]) || param[f1].equals(fourText.codeA[3]) || param[f1].equals(fourText.codeB1[2]) || param[f1].equals(fourText.codeB1[3])) {
                // 화 2
                five[f1] = 2;
            } else if (param[f1].equals(fourText.codeA[4]) || param[f1].equals(fourText.codeA[5]) || param[f1].equals(fourText.codeB1[4]) || param[f1].equals(fourText.codeB1[5])
                    || param[f1].equals(fourText.codeB1[10]) || param[f1].equals(fourText.codeB1[11])) {
                // 토 3
                five[f1] = 3;
            } else if (param[f1].equals(fourText.codeA[6]) || param[f1].equals(fourText.codeA[7]) || param[f1].equals(fourText.codeB1[6]) || param[f1].equals(fourText.codeB1[7])) {
                // 금 4
                five[f1] = 4;
            } else if (param[f1].equals(fourText.codeA[8]) || param[f1].equals(fourText.codeA[9]) || param[f1].equals(fourText.codeB1[8]) || param[f1].equals(fourText.codeB1[9])) {
                // 수 5
                five[f1] = 5;
            } else {
                // 예외 0
                five[f1] = 0;
            }
        }

        // 오행 class --------------------------------------------------------------------------------
        for (int f2 = 0; f2 < 6; f2++) {
            // treeTop through metalBot are one-hot rows for slots 0 to 7 in that order, where
            // row[c] is 1 only when the slot's class is c. If five[3] is 2, fireBot[2] = 1 and the
            // rest of fireBot is 0.
            if (five[0] == f2) {
                treeTop[f2] = 1;
            } else {
                treeTop[f2] = 0;
            }
            if (five[1] == f2) {
                treeBot[f2] = 1;
            } else {
                treeBot[f2] = 0;
            }
            if (five[2] == f2) {
                fireTop[f2] = 1;
            } else {
                fireTop[f2] = 0;
            }
            if (five[3] == f2) {
                fireBot[f2] = 1;
            } else {
                fireBot[f2] = 0;
            }
            if (five[4] == f2) {
                earthTop[f2] = 1;
            } else {
                earthTop[f2] = 0;
            }
            if (five[5] == f2) {
                earthBot[f2] = 1;
            } else {
                earthBot[f2] = 0;
            }
            if (five[6] == f2) {
                metalTop[f2] = 1;
            } else {
                metalTop[f2] = 0;
            }
            if (five[7] == f2) {
                metalBot[f2] = 1;
            } else {
                metalBot[f2] = 0;
            }
        }

        // 오행 score ----------------------------------------------------------------
        if (param[6].equals(fourText.codeB1[0])) {
            // For codeB1[0] in February: all 3.0 on class 5 before the 16th, split 1.5/1.5 with
            // class 1 through the 25th, and all on class 1 on any other date.
            if (month == 2 && day < 16) {
                nalScore[5] = 3.0;
            } else if (month == 2 && day < 26) {
                nalScore[5] = 1.5;
                nalScore[1] = 1.5;
            } else {
                nalScore[1] = 3.0;
            }
        } else if (param[6].equals(fourText.codeB1[5])) {
            nalScore[2] = 3.0;
        } else if (param[6].equals(fourText.codeB1[11])) {
            nalScore[5] = 3.0;
        } else if (param[6].equals(fourText.codeB1[4])) {
            if (month == 4 && day < 16) {
                nalScore[1] = 2.0;
                nalScore[3] = 1.0;
            } else if (month == 4 && day < 26) {
                nalScore[1] = 1.0;
                nalScore[2] = 1.0;
                nalScore[3] = 1.0;
            } else {
                nalScore[2] = 2.0;
                nalScore[3] = 1.0;
            }
        } else if (param[6].equals(fourText.codeB1[10])) {
            // For codeB1[10] in October, the 19th and 29th are the split days; class 3 always gets
            // 1.0.
            if (month == 10 && day < 19) {
                nalScore[3] = 1.0;
                nalScore[4] = 2.0;
            } else if (month == 10 && day < 29) {
                nalScore[3] = 1.0;
                nalScore[4] = 1.0;
                nalScore[5] = 1.0;
            } else {
                nalScore[3] = 1.0;
                nalScore[5] = 2.0;
            }
        }

        // When the hour bottom code is codeB1 11 or 5, its class is chosen from the month bottom
        // code, compared against codeB. codeB1[11] gives class 5 if the month code is codeB 11, 0
        // or 1, and class 3 otherwise; codeB1[5] gives class 2 for codeB 5, 6 or 7, and class 3
        // otherwise.
        if (param[4].equals(fourText.codeB1[11])) {
            if (param[6].equals(fourText.codeB[11]) || param[6].equals(fourText.codeB[0]) || param[6].equals(fourText.codeB[1])) {
                nalClassUnrule[5] = 1;
            } else {
                nalClassUnrule[3] = 1;
            }
        } else if (param[4].equals(fourText.codeB1[5])) {
            if (param[6].equals(fourText.codeB[5]) || param[6].equals(fourText.codeB[6]) || param[6].equals(fourText.codeB[7])) {
                nalClassUnrule[2] = 1;
            } else {
                nalClassUnrule[3] = 1;
            }
        }

        for (int f3 = 0; f3 < 5; f3++) {
            // The number of slots in class f3 + 1. The five counts add up to the number of
            // classified slots, at most 8.
            fiveNums[f3] = treeTop[f3 + 1] + treeBot[f3 + 1] + fireTop[f3 + 1] + fireBot[f3 + 1] +
                    earthTop[f3 + 1] + earthBot[f3 + 1] + metalTop[f3 + 1] + metalBot[f3 + 1];

            // 오행 점수
            int noSangmu5 = 10;
            // Base slot weights: slots 0–3 and 7 score 10, slots 4 and 5 score 15, and slot 6
            // scores 30.
            int sangmu5 = 15;
            int maxPoint = 30;
            // If the month bottom code is one of the five split codes, slot 6 contributes nalScore
            // × 10 instead of 30. If the hour bottom code is codeB1 11 or 5, slot 4 contributes
            // through nalClassUnrule instead of its own class. With all eight slots classified,
            // the five scores add up to 110.
            if (param[6].equals(fourText.codeB1[5]) || param[6].equals(fourText.codeB1[11]) || param[6].equals(fourText.codeB1[4]) || param[6].equals(fourText.codeB1[10]) ||
                    param[6].equals(fourText.codeB1[0])) {
                if (param[4].equals(fourText.codeB1[11]) || param[4].equals(fourText.codeB1[5])) {
                    fiveScos[f3] = treeTop[f3 + 1] * noSangmu5 + treeBot[f3 + 1] * noSangmu5 + fireTop[f3 + 1] * noSangmu5 + fireBot[f3 + 1] * noSangmu5 +
                            nalClassUnrule[f3 + 1] * sangmu5 + earthBot[f3 + 1] * sangmu5 + (int) ((nalScore[f3 + 1]) * 10) + metalBot[f3 + 1] * noSangmu5;
                } else {
                    fiveScos[f3] = treeTop[f3 + 1] * noSangmu5 + treeBot[f3 + 1] * noSangmu5 + fireTop[f3 + 1] * noSangmu5 + fireBot[f3 + 1] * noSangmu5 +
                            earthTop[f3 + 1] * sangmu5 + earthBot[f3 + 1] * sangmu5 + (int) ((nalScore[f3 + 1]) * 10) + metalBot[f3 + 1] * noSangmu5;
                }
            } else {
                if (param[4].equals(fourText.codeB1[11]) || param[4].equals(fourText.codeB1[5])) {
                    fiveScos[f3] = treeTop[f3 + 1] * noSangmu5 + treeBot[f3 + 1] * noSangmu5 + fireTop[f3 + 1] * noSangmu5 + fireBot[f3 + 1] * noSangmu5 +
                            nalClassUnrule[f3 + 1] * sangmu5 + earthBot[f3 + 1] * sangmu5 + metalTop[f3 + 1] * maxPoint + metalBot[f3 + 1] * noSangmu5;
                } else {
                    fiveScos[f3] = treeTop[f3 + 1] * noSangmu5 + treeBot[f3 + 1] * noSangmu5 + fireTop[f3 + 1] * noSangmu5 + fireBot[f3 + 1] * noSangmu5 +
                            earthTop[f3 + 1] * sangmu5 + earthBot[f3 + 1] * sangmu5 + metalTop[f3 + 1] * maxPoint + metalBot[f3 + 1] * noSangmu5;
                }
            }
        }

        // One-hot rows over the ten codeC entries, one row for each relation slot 0 and 2–7. Slot
        // 1, the day reference, is not scored.
        int[] treeRelationTop = new int[10];
        int[] comp = new int[10];
        int[] prof = new int[10];
        int[] jinjaRelationBot = new int[10];
        int[] jiggwan = new int[10];
        int[] pund = new int[10];
        int[] injo = new int[10];

        // 이합쿼리 A
        for (int q5= 0; q5 < 10; q5++) {
            // Rows compare against codeC entries only.
            if (relations[0].equals(fourText.codeC[q5])) {
                treeRelationTop[q5] = 1;
            } else {
                treeRelationTop[q5] = 0;
            }
            if (relations[2].equals(fourText.codeC[q5])) {
                comp[q5] = 1;
            } else {
                comp[q5] = 0;
            }
            if (relations[3].equals(fourText.codeC[q5])) {
                prof[q5] = 1;
            } else {
                prof[q5] = 0;
            }
            if (relations[4].equals(fourText.codeC[q5])) {
                jinjaRelationBot[q5] = 1;
            } else {
                jinjaRelationBot[q5] = 0;
            }
            if (relations[5].equals(fourText.codeC[q5])) {
                jiggwan[q5] = 1;
            } else {
                jiggwan[q5] = 0;
            }
            if (relations[6].equals(fourText.codeC[q5])) {
                pund[q5] = 1;
            } else {
                pund[q5] = 0;
            }
            if (relations[7].equals(fourText.codeC[q5])) {
                injo[q5] = 1;
            } else {
                injo[q5] = 0;
            }
        }
        // relationScos[i] sums the weights of the slots whose label is codeC[i]: 10 for slots 0,
        // 2, 3 and 7, 15 for slots 4 and 5, and 30 for slot 6. If slots 5 and 6 both hold
        // codeC[2], relationScos[2] = 45.
        for (int q6 = 0; q6 < 10; q6++) {
            // 이합쿼리 B
            relationScos[q6] = treeRelationTop[q6] * 10 + comp[q6] * 10 + prof[q6] * 10 + jinjaRelationBot[q6] * 15 + jiggwan[q6] * 15
                    + pund[q6] * 30 + injo[q6] * 10;
        }
    }

    // 신살 로직

    private void setScore2(String[] param) {
        // Each pillar pairs top slot s with bottom slot s + 4. The pillar weights 15, 45, 25 and
        // 15 for hour, day, month and year recur in most of the seven scores.
        int[] sinsalGroup = {0, 0, 0, 0,};
        int[] sianSinsal = new int[4];
        int[] fourSianSinsal = new int[3];

        int[] nalZinsal = new int[4];
        int[] hyungsal = new int[4];
        int[] fourHyungsal = new int[3];
        double[] andakSinsal = new double[4];
        int[] andakSinsal2 = new int[8];
        int[] wonJinsal = new int[4];

        // 신살 1

        for (int s1 = 0; s1 < 4; s1++) {
            int q1 = s1 + 4;
            // A pillar is flagged when its top and bottom codes form one of the listed codeA/codeB
            // index pairs; otherwise the flag is reset to 0, so each pillar is judged on its own.
            if (param[s1].equals(fourText.codeA[0]) && param[q1].equals(fourText.codeB[4])) {
                sinsalGroup[s1] = 1;
            } else if (param[s1].equals(fourText.codeA[1]) && param[q1].equals(fourText.codeB[7])) {
                sinsalGroup[s1] = 1;
            } else if (param[s1].equals(fourText.codeA[2]) && param[q1].equals(fourText.codeB[10])) {
                sinsalGroup[s1] = 1;
            } else if (param[s1].equals(fourText.codeA[3]) && param[q1].equals(fourText.codeB[1])) {
                sinsalGroup[s1] = 1;
            } else if (param[s1].equals(fourText.codeA[4]) && param[q1].equals(fourText.codeB[4])) {
                sinsalGroup[s1] = 1;
            } else if (param[s1].equals(fourText.codeA[8]) && param[q1].equals(fourText.codeB[10])) {
                sinsalGroup[s1] = 1;
            } else if (param[s1].equals(fourText.codeA[9]) && param[q1].equals(fourText.codeB[1])) {
                sinsalGroup[s1] = 1;
            } else if (param[s1].equals(fourText.codeA[4]) && param[q1].equals(fourText.codeB[10])) {
                sinsalGroup[s1] = 1;
            } else if (param[s1].equals(fourText.codeA[6]) && param[q1].equals(fourText.codeB[4])) {
                sinsalGroup[s1] = 1;
            } else if (param[s1].equals(fourText.codeA[6]) && param[q1].equals(fourText.codeB[10])) {
                sinsalGroup[s1] = 1;
            } else if (param[s1].equals(fourText.codeA[8]) && param[q1].equals(fourText.codeB[4])) {
                sinsalGroup[s1] = 1;
            } else if (param[s1].equals(fourText.codeA[2]) && param[q1].equals(fourText.codeB[3])) {
                sinsalGroup[s1] = 1;
            } else if (param[s1].equals(fourText.codeA[4]) && param[q1].equals(fourText.codeB[3])) {
                sinsalGroup[s1] = 1;
            } else if (param[s1].equals(fourText.codeA[8]) && param[q1].equals(fourText.codeB[0])) {
                sinsalGroup[s1] = 1;
            } else {
                sinsalGroup[s1] = 0;
            }
        }

        // Weighted pillar sum, at most 15 + 45 + 25 + 15 = 100.
        sinsal1 = (sinsalGroup[0] * 15) + (sinsalGroup[1] * 45) + (sinsalGroup[2] * 25) + (sinsalGroup[3] * 15);

        // 신살 2

        for (int s2 = 0; s2 < 4; s2++) {
            int q2 = s2 + 4;
            // A pillar is flagged when its bottom code is codeB 11, 5, 2 or 8.
            if (param[q2].equals(fourText.codeB[11])) {
                sianSinsal[s2] = 1;
            } else if (param[q2].equals(fourText.codeB[5])) {
                sianSinsal[s2] = 1;
            } else if (param[q2].equals(fourText.codeB[2])) {
                sianSinsal[s2] = 1;
            } else if (param[q2].equals(fourText.codeB[8])) {
                sianSinsal[s2] = 1;
            } else {
                sianSinsal[s2] = 0;
            }
        }

        // 이웃한 천간이 같은지 확인

        for (int s3= 0; s3 < 3; s3++) {
            // Flags neighbouring top slots s and s + 1 that hold the same code, when that code is
            // codeA 2, 4 or 6.
            if (param[s3].equals(fourText.codeA[2]) || param[s3].equals(fourText.codeA[4]) || param[s3].equals(fourText.codeA[6])) {
                if (param[s3].equals(param[s3+1])) {
                    fourSianSinsal[s3] = 1;
                } else {
                    fourSianSinsal[s3] = 0;
                }
            } else {
                fourSianSinsal[s3] = 0;
            }
        }


        // If all three neighbouring pairs match, the middle one is dropped, so four equal tops
        // count as 2 pairs, not 3.
        if (fourSianSinsal[0] == 1 && fourSianSinsal[1] == 1 && fourSianSinsal[2] == 1) {
            fourSianSinsal[1] = 0;
        }
        int fourSianSinsal1 = fourSianSinsal[0] + fourSianSinsal[1] + fourSianSinsal[2];

        // Capped at 100. Day and month pillars flagged plus one neighbouring pair would give 45 +
        // 25 + 45 = 115, which is stored as 100.
        sinsal2 = Math.min((sianSinsal[0] * 15 + sianSinsal[1] * 45 + sianSinsal[2] * 25 + sianSinsal[3] * 15 + fourSianSinsal1 * 45 ),100);

        // 신살 3

        for (int s4 = 0; s4 < 4; s4++) {
            int q1 = s4 + 4;
            // Same scheme as the second score, with bottom codes codeB 0, 3, 6 and 9 and
            // neighbouring tops of codeA 8 or 9.
            if (param[q1].equals(fourText.codeB[0])) {
                nalZinsal[s4] = 1;
            } else if (param[q1].equals(fourText.codeB[3])) {
                nalZinsal[s4] = 1;
            } else if (param[q1].equals(fourText.codeB[6])) {
                nalZinsal[s4] = 1;
            } else if (param[q1].equals(fourText.codeB[9])) {
                nalZinsal[s4] = 1;
            } else {
                nalZinsal[s4] = 0;
            }
        }

        // 이웃한 천간이 같은지 확인

        for (int s5 = 0; s5 < 3; s5++) {
            if (param[s5].equals(fourText.codeA[8]) || param[s5].equals(fourText.codeA[9])) {
                if (param[s5].equals(param[s5+1])) {
                    fourHyungsal[s5] = 1;
                } else {
                    fourHyungsal[s5] = 0;
                }
            } else {
                fourHyungsal[s5] = 0;
            }
        }


        if (fourHyungsal[0] == 1 && fourHyungsal[1] == 1 && fourHyungsal[2] == 1) {
            fourHyungsal[1] = 0;
        }
        int fourHyungsal1 = fourHyungsal[0] + fourHyungsal[1] + fourHyungsal[2];

        // Capped at 100 in the same way as the second score.
        sinsal3 = Math.min((nalZinsal[0] * 15 + nalZinsal[1] * 45 + nalZinsal[2] * 25 + nalZinsal[3] * 15 + fourHyungsal1 * 45 ),100);

        // 신살 4

        for (int s6 = 0; s6 < 4; s6++) {
            int q3= s6 + 4;
            // Bottom codes codeB 1, 4, 7 and 10. No cap is applied, since the four weights already
            // total 100.
            if (param[q3].equals(fourText.codeB[1])) {
                hyungsal[s6] = 1;
            } else if (param[q3].equals(fourText.codeB[4])) {
                hyungsal[s6] = 1;
            } else if (param[q3].equals(fourText.codeB[7])) {
                hyungsal[s6] = 1;
            } else if (param[q3].equals(fourText.codeB[10])) {
                hyungsal[s6] = 1;
            } else {
                hyungsal[s6] = 0;
            }
        }

        sinsal4 = (hyungsal[0] * 15) + (hyungsal[1] * 45) + (hyungsal[2] * 25) + (hyungsal[3] * 15);

        // 신살 5

        for (int s7 = 0; s7 < 4; s7++) {
            int q4= s7 + 4;
            // codeB 3, 7, 10 and 11 count fully; codeB 2 and 9 count half.
            if (param[q4].equals(fourText.codeB[3])) {
                andakSinsal[s7] = 1.0;
            } else if (param[q4].equals(fourText.codeB[7])) {
                andakSinsal[s7] = 1.0;
            } else if (param[q4].equals(fourText.codeB[10])) {
                andakSinsal[s7] = 1.0;
            } else if (param[q4].equals(fourText.codeB[11])) {
                andakSinsal[s7] = 1.0;
            } else if (param[q4].equals(fourText.codeB[2])) {
                andakSinsal[s7] = 0.5;
            } else if (param[q4].equals(fourText.codeB[9])) {
                andakSinsal[s7] = 0.5;
            } else {
                andakSinsal[s7] = 0.0;
            }
        }

        // Truncated to int: a half-flagged day pillar (22.5) plus a fully flagged month pillar
        // (25) gives 47.
        sinsal5 = (int)((andakSinsal[0] * 15) + (andakSinsal[1] * 45) + (andakSinsal[2] * 25) + (andakSinsal[3] * 15));


        // 신살 6

        for (int s8 = 0; s8 < 8; s8++) {
            // Checks all eight slots, top and bottom, against codeA 0 and 7 and codeB 6, 7 and 8,
            // scoring 20 per hit for a maximum of 160.
            if (param[s8].equals(fourText.codeA[0])) {
                andakSinsal2[s8] = 1;
            } else if (param[s8].equals(fourText.codeA[7])) {
                andakSinsal2[s8] = 1;
            } else if (param[s8].equals(fourText.codeB[6])) {
                andakSinsal2[s8] = 1;
            } else if (param[s8].equals(fourText.codeB[7])) {
                andakSinsal2[s8] = 1;
            } else if (param[s8].equals(fourText.codeB[8])) {
                andakSinsal2[s8] = 1;
            } else {
                andakSinsal2[s8] = 0;
            }
        }

        sinsal6 = andakSinsal2[0] * 20 + andakSinsal2[1] * 20 + andakSinsal2[2] * 20 + andakSinsal2[3] * 20
                + andakSinsal2[4] * 20 + andakSinsal2[5] * 20 + andakSinsal2[6] * 20 + andakSinsal2[7] * 20;

        // 신살 7

        for (int s9 = 0; s9 < 4; s9++) {
            // Compares bottom slot q5 with each later bottom slot. Every listed codeB index pair
            // appears in both orders, so the order of the two slots does not matter.
            int q5 = s9 + 4;
            for (int p = 1; p < 4; p++) {
                int z = q5 + p;
                // Only later bottom slots pass this test. Slot 7 has none, so wonJinsal[3] stays 0
                // and the score is at most 90.
                if (z < 8) {
                    // Nothing clears the flag inside these loops, so one matching later slot is
                    // enough.
                    if (param[q5].equals(fourText.codeB[4]) && param[z].equals(fourText.codeB[11])) {
                        wonJinsal[s9] = 1;
                    } else if (param[q5].equals(fourText.codeB[0]) && param[z].equals(fourText.codeB[9])) {
                        wonJinsal[s9] = 1;
                    } else if (param[q5].equals(fourText.codeB[7]) && param[z].equals(fourText.codeB[2])) {
                        wonJinsal[s9] = 1;
                    } else if (param[q5].equals(fourText.codeB[5]) && param[z].equals(fourText.codeB[10])) {
                        wonJinsal[s9] = 1;
                    } else if (param[q5].equals(fourText.codeB[6]) && param[z].equals(fourText.codeB[1])) {
                        wonJinsal[s9] = 1;
                    } else if (param[q5].equals(fourText.codeB[3]) && param[z].equals(fourText.codeB[8])) {
                        wonJinsal[s9] = 1;
                    } else if (param[q5].equals(fourText.codeB[11]) && param[z].equals(fourText.codeB[4])) {
                        wonJinsal[s9] = 1;
                    } else if (param[q5].equals(fourText.codeB[9]) && param[z].equals(fourText.codeB[0])) {
                        wonJinsal[s9] = 1;
                    } else if (param[q5].equals(fourText.codeB[2]) && param[z].equals(fourText.codeB[7])) {
                        wonJinsal[s9] = 1;
                    } else if (param[q5].equals(fourText.codeB[10]) && param[z].equals(fourText.codeB[5])) {
                        wonJinsal[s9] = 1;
                    } else if (param[q5].equals(fourText.codeB[1]) && param[z].equals(fourText.codeB[6])) {
                        wonJinsal[s9] = 1;
                    } else if (param[q5].equals(fourText.codeB[8]) && param[z].equals(fourText.codeB[3])) {
                        wonJinsal[s9] = 1;
                    }

                }
            }
        }

        sinsal7 = wonJinsal[0] * 30 + wonJinsal[1] * 30 + wonJinsal[2] * 30 + wonJinsal[3] * 30;

    }

    /**
     * Packs every computed result as strings for FormFragment: the eight codes, the relation
     * labels, the major and minor totals, the class counts and scores, the ten relation scores and
     * the seven pattern scores.
     */
    public void sendFormBundle() {
        Bundle sendBundle = new Bundle();
        sendBundle.putString("yearTop", yearTop);
        sendBundle.putString("monthTop", monthTop);
        sendBundle.putString("dayTop", dayTop);
        sendBundle.putString("timeTop", timeTop);
        sendBundle.putString("yearBot", yearBot);
        sendBundle.putString("monthBot", monthBot);
        sendBundle.putString("dayBot", dayBot);
        sendBundle.putString("timeBot", timeBot);
        // Labels are keyed from year to hour, so top labels come from slots 3 down to 0 and bottom
        // labels from slots 7 down to 4.
        sendBundle.putString("yearRelTop", relations[3]);
        sendBundle.putString("monthRelTop", relations[2]);
        sendBundle.putString("dayRelTop", relations[1]);
        sendBundle.putString("timeRelTop", relations[0]);
        sendBundle.putString("yearRelBot", relations[7]);
        sendBundle.putString("monthRelBot", relations[6]);
        sendBundle.putString("dayRelBot", relations[5]);
        sendBundle.putString("timeRelBot", relations[4]);
        // Numbers go through String.valueOf, so receivers must read every value with getString.
        sendBundle.putString("minor", String.valueOf(minor));
        sendBundle.putString("major", String.valueOf(major));
        sendBundle.putString("treeNum", String.valueOf(fiveNums[0]));
        sendBundle.putString("fireNum", String.valueOf(fiveNums[1]));
        sendBundle.putString("groundNum", String.valueOf(fiveNums[2]));
        sendBundle.putString("goldNum", String.valueOf(fiveNums[3]));
        sendBundle.putString("waterNum", String.valueOf(fiveNums[4]));
        sendBundle.putString("treeSco", String.valueOf(fiveScos[0]));
        sendBundle.putString("fireSco", String.valueOf(fiveScos[1]));
        sendBundle.putString("groundSco", String.valueOf(fiveScos[2]));
        sendBundle.putString("goldSco", String.valueOf(fiveScos[3]));
        sendBundle.putString("waterSco", String.valueOf(fiveScos[4]));

        sendBundle.putString("relationSco1", String.valueOf(relationScos[0]));
        sendBundle.putString("relationSco2", String.valueOf(relationScos[1]));
        sendBundle.putString("relationSco3", String.valueOf(relationScos[2]));
        sendBundle.putString("relationSco4", String.valueOf(relationScos[3]));
        sendBundle.putString("relationSco5", String.valueOf(relationScos[4]));
        sendBundle.putString("relationSco6", String.valueOf(relationScos[5]));
        sendBundle.putString("relationSco7", String.valueOf(relationScos[6]));
        sendBundle.putString("relationSco8", String.valueOf(relationScos[7]));
        sendBundle.putString("relationSco9", String.valueOf(relationScos[8]));
        sendBundle.putString("relationSco10", String.valueOf(relationScos[9]));

        sendBundle.putString("sinsal1", String.valueOf(sinsal1));
        sendBundle.putString("sinsal2", String.valueOf(sinsal2));
        sendBundle.putString("sinsal3", String.valueOf(sinsal3));
        sendBundle.putString("sinsal4", String.valueOf(sinsal4));
        sendBundle.putString("sinsal5", String.valueOf(sinsal5));
        sendBundle.putString("sinsal6", String.valueOf(sinsal6));
        sendBundle.putString("sinsal7", String.valueOf(sinsal7));

        // Arguments are attached before the commit. commit schedules the replace into the shared
        // container, and addToBackStack records it.
        Fragment fragment = new FormFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        fragment.setArguments(sendBundle);
        transaction.replace(R.id.contents, fragment).addToBackStack(null).commit();

    }

    /**
     * CharFragment gets only the day codes, the major and minor totals, and the five class scores.
     */
    public void sendCharBundle() {
        Bundle sendBundle = new Bundle();

        sendBundle.putString("dayTop", dayTop);
        sendBundle.putString("dayBot", dayBot);
        sendBundle.putString("minor", String.valueOf(minor));
        sendBundle.putString("major", String.valueOf(major));

        sendBundle.putString("treeSco", String.valueOf(fiveScos[0]));
        sendBundle.putString("fireSco", String.valueOf(fiveScos[1]));
        sendBundle.putString("groundSco", String.valueOf(fiveScos[2]));
        sendBundle.putString("goldSco", String.valueOf(fiveScos[3]));
        sendBundle.putString("waterSco", String.valueOf(fiveScos[4]));

        Fragment fragment = new CharFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        fragment.setArguments(sendBundle);
        transaction.replace(R.id.contents, fragment).addToBackStack(null).commit();

    }

    /**
     * JobFragment gets the class scores, the ten relation scores and the seven pattern scores.
     */
    public void sendJobBundle() {
        Bundle sendBundle = new Bundle();

        sendBundle.putString("treeSco", String.valueOf(fiveScos[0]));
        sendBundle.putString("fireSco", String.valueOf(fiveScos[1]));
        sendBundle.putString("groundSco", String.valueOf(fiveScos[2]));
        sendBundle.putString("goldSco", String.valueOf(fiveScos[3]));
        sendBundle.putString("waterSco", String.valueOf(fiveScos[4]));

        sendBundle.putString("relationSco1", String.valueOf(relationScos[0]));
        sendBundle.putString("relationSco2", String.valueOf(relationScos[1]));
        sendBundle.putString("relationSco3", String.valueOf(relationScos[2]));
        sendBundle.putString("relationSco4", String.valueOf(relationScos[3]));
        sendBundle.putString("relationSco5", String.valueOf(relationScos[4]));
        sendBundle.putString("relationSco6", String.valueOf(relationScos[5]));
        sendBundle.putString("relationSco7", String.valueOf(relationScos[6]));
        sendBundle.putString("relationSco8", String.valueOf(relationScos[7]));
        sendBundle.putString("relationSco9", String.valueOf(relationScos[8]));
        sendBundle.putString("relationSco10", String.valueOf(relationScos[9]));

        sendBundle.putString("sinsal1", String.valueOf(sinsal1));
        sendBundle.putString("sinsal2", String.valueOf(sinsal2));
        sendBundle.putString("sinsal3", String.valueOf(sinsal3));
        sendBundle.putString("sinsal4", String.valueOf(sinsal4));
        sendBundle.putString("sinsal5", String.valueOf(sinsal5));
        sendBundle.putString("sinsal6", String.valueOf(sinsal6));
        sendBundle.putString("sinsal7", String.valueOf(sinsal7));

        Fragment fragment = new JobFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        fragment.setArguments(sendBundle);
        transaction.replace(R.id.contents, fragment).addToBackStack(null).commit();
    }

    /**
     * SocialFragment gets the day bottom label, relations[5], plus the ten relation scores.
     */
    public void sendSocialBundle() {
        Bundle sendBundle = new Bundle();

        sendBundle.putString("dayRelBot", relations[5]);

        sendBundle.putString("relationSco1", String.valueOf(relationScos[0]));
        sendBundle.putString("relationSco2", String.valueOf(relationScos[1]));
        sendBundle.putString("relationSco3", String.valueOf(relationScos[2]));
        sendBundle.putString("relationSco4", String.valueOf(relationScos[3]));
        sendBundle.putString("relationSco5", String.valueOf(relationScos[4]));
        sendBundle.putString("relationSco6", String.valueOf(relationScos[5]));
        sendBundle.putString("relationSco7", String.valueOf(relationScos[6]));
        sendBundle.putString("relationSco8", String.valueOf(relationScos[7]));
        sendBundle.putString("relationSco9", String.valueOf(relationScos[8]));
        sendBundle.putString("relationSco10", String.valueOf(relationScos[9]));

        Fragment fragment = new SocialFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        fragment.setArguments(sendBundle);
        transaction.replace(R.id.contents, fragment).addToBackStack(null).commit();
    }

    /**
     * HealthFragment gets the eight codes and the five class scores.
     */
    public void sendHealthBundle() {
        Bundle sendBundle = new Bundle();

        sendBundle.putString("yearTop", yearTop);
        sendBundle.putString("monthTop", monthTop);
        sendBundle.putString("dayTop", dayTop);
        sendBundle.putString("timeTop", timeTop);
        sendBundle.putString("yearBot", yearBot);
        sendBundle.putString("monthBot", monthBot);
        sendBundle.putString("dayBot", dayBot);
        sendBundle.putString("timeBot", timeBot);

        sendBundle.putString("treeSco", String.valueOf(fiveScos[0]));
        sendBundle.putString("fireSco", String.valueOf(fiveScos[1]));
        sendBundle.putString("groundSco", String.valueOf(fiveScos[2]));
        sendBundle.putString("goldSco", String.valueOf(fiveScos[3]));
        sendBundle.putString("waterSco", String.valueOf(fiveScos[4]));

        Fragment fragment = new HealthFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        fragment.setArguments(sendBundle);
        transaction.replace(R.id.contents, fragment).addToBackStack(null).commit();
    }

    // 함수 끝

    @Override
    public void onPause() {
        // Returns the pager to the first page so the fragment reopens on its first tab.
        super.onPause();
        viewPager.setCurrentItem(0);
    }
}
