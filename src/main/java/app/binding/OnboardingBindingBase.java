/*
 * Holds the onboarding button, dots indicator and pager as final public fields that the
 * constructor assigns once. The 0 given to ViewDataBinding registers no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class OnboardingBindingBase extends ViewDataBinding {

    /**
     * It is assigned in the static block, so it is not a compile-time constant, and callers read
     * it at run time.
     */
    public static final int NO_RESOURCE_ID;
    public final MaterialButton getStartedButton;
    public final DotsIndicator pageDotsIndicator;
    public final ViewPager2 onboardingPager;

    public OnboardingBindingBase(View view, MaterialButton getStartedButton,
            DotsIndicator pageDotsIndicator,
            ViewPager2 onboardingPager) {
        super(null, view, 0);
        this.getStartedButton = getStartedButton;
        this.pageDotsIndicator = pageDotsIndicator;
        this.onboardingPager = onboardingPager;
    }

    static {
        NO_RESOURCE_ID = 0;
    }
}
