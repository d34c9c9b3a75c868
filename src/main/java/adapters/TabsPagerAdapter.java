package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import app.fragments.NotificationsFragment;

import java.util.ArrayList;

/**
 * The two-tab pager adapter of the main screen. fragments and titles share their order; the titles
 * feed TabLayout.setupWithViewPager.
 */
public final class TabsPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;
    private final ArrayList<String> titles;

    public TabsPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
        // After a recreation the manager has restored the previous tabs under the pager's tags, and
        // the pager would reattach those instead of the given ones, which hold the cursors. The
        // restored tabs are removed first, so the pager adds these.
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment restored : fm.getFragments()) {
            if (restored instanceof NotificationsFragment) {
                transaction.remove(restored);
            }
        }
        transaction.commitNow();
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }
}
