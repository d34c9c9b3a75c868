/*
 * Shows a full-screen intro pager of four images with a dots indicator and a get-started button.
 * The binding is always read through getBinding, which fetches it from bindingLazy, so every call
 * returns the same instance. onCreate sets the content view first, then the pager adapter, a
 * page-change callback, the button listener and the link between the pager and the dots indicator.
 */
package com.rensario.notification4u.activities;

import android.os.Bundle;
import android.view.WindowManager;

import com.mirerio.youtubestats.R;

import d.d_2;

import databinding.ActivityIntroductionBinding;

import g4.e_2;

import h4.c_2;

import java.util.Arrays;
import java.util.List;

import listeners.GetStartedClickListener;
import listeners.PageChangeCallback;

import p4.a_2;

import q4.g_2;

import adapters.IntroPagerAdapter;

public final class IntroductionActivity extends d_2 {

    /**
     * The list order is the order of the images handed to the pager adapter.
     */
    public final List<Integer> pageImages =
            Arrays.asList(R.drawable.intro1, R.drawable.intro2,
                    R.drawable.intro3, R.drawable.intro4);
    public final c_2<ActivityIntroductionBinding> bindingLazy =
            new c_2<>(new PagerBindingFactory());

    public final ActivityIntroductionBinding getBinding() {
        return (ActivityIntroductionBinding) bindingLazy.a();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBinding is first called here, so inflation happens before any view from the binding
        // is used.
        setContentView(getBinding().getRoot());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final IntroPagerAdapter pagerAdapter = new IntroPagerAdapter(pageImages);

        getBinding().vpGetStarted.setAdapter(pagerAdapter);
        getBinding().vpGetStarted.g.a.add(new PageChangeCallback(this));

        //Click Listener on Button
        getBinding().ibGetStarted.setOnClickListener(new GetStartedClickListener(0, this));

        //Setting vpGetStarted to dotsIndicator
        new e_2().d(getBinding().tlDotsIndicator, getBinding().vpGetStarted);
    }

    // Inflates the activity binding when bindingLazy is first read
    private final class PagerBindingFactory extends g_2 implements a_2 {
        PagerBindingFactory() {
            super(0);
        }

        @Override
        public final Object c() {
            return ActivityIntroductionBinding.inflate(getLayoutInflater());
        }
    }

}
