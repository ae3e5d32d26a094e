package kr.qualevik.fourforyou;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pages of the reading's ViewPager, in the order SajuFragment sends its bundles. The pages are
 * created without arguments and show what the sent instances stored in their static fields.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {
    private final int numOfTabs;

    public TabPagerAdapter(FragmentManager fm, int numOfTabs) {
        // Only the page on screen is resumed; the others stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position 0 and any position above 4 give a FormFragment, so a numOfTabs above 5 repeats
        // it.
        switch (position) {
            case 1:
                return new CharFragment();
            case 2:
                return new JobFragment();
            case 3:
                return new SocialFragment();
            case 4:
                return new HealthFragment();
            default:
                return new FormFragment();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
