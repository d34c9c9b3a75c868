/*
 * Implements every ViewPager page-change callback with an empty body, for use where no reaction to
 * scrolling or selection is wanted.
 */
package app.ui.listeners;

import androidx.viewpager.widget.ViewPager;

public final class NoOpPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public final void onPageScrollStateChanged(int state) {}

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public final void onPageSelected(int position) {}
}
