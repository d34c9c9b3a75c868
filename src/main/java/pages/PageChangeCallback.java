package pages;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Overrides no callback, so registering it has no effect.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public PageChangeCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
