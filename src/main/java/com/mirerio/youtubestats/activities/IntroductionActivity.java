/*
 * Runs a full-screen onboarding pager over four drawables, with a dots indicator that follows the
 * current page and a get-started button. The binding is built lazily on its first getBinding call,
 * which is the setContentView line in onCreate.
 */
package com.mirerio.youtubestats.activities;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.OnboardingBindingBase;
import app.ui.listeners.GetStartedClickListener;
import app.ui.recycler.IntroAdapter;

import com.mirerio.youtubestats.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import pages.PageChangeCallback;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.core.LazyInitializer;

public final class IntroductionActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public final List<Integer> pageImageIds = CollectionsKt.listOf(new Integer[]{R.drawable.intro1, R.drawable.intro2, R.drawable.intro3, R.drawable.intro4});
    /**
     * LazyInitializer with 2 produces the binding, and LazyKt.lazy caches it, so every getBinding
     * call returns the same instance.
     */
    public final Lazy binding = LazyKt.lazy(new LazyInitializer(this, 2));

    public final OnboardingBindingBase getBinding() {
        return (OnboardingBindingBase) this.binding.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());
        // FLAG_FULLSCREEN hides the status bar on this screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        IntroAdapter introAdapter = new IntroAdapter(pageImageIds);
        getBinding().onboardingPager.setAdapter(introAdapter);

        ViewPager2 viewPager2 = getBinding().onboardingPager;
        // The callback is registered on the same pager that the dots indicator is bound to below.
        PageChangeCallback callback = new PageChangeCallback(this, 1);
        viewPager2.registerOnPageChangeCallback(callback);

        getBinding().getStartedButton.setOnClickListener(new GetStartedClickListener(this));

        DotsIndicator dotsIndicator = getBinding().pageDotsIndicator;
        ViewPager2 viewPager = getBinding().onboardingPager;
        Intrinsics.checkNotNullExpressionValue(viewPager, "vpGetStarted");
        // getClass() here only fails fast with a NullPointerException if the binding holds no
        // indicator.
        dotsIndicator.getClass();
        // Binding the indicator to the pager keeps its dots in step with page swipes.
        dotsIndicator.setViewPager2(viewPager);
    }
}
