/*
 * Drives the first-start introduction and the phone-state receiver through Robolectric. Every
 * activity is started through the shared start helper, which records its controller so tearDown
 * can destroy it; a screen left running would otherwise carry into the next test. The first test
 * starts MainActivity twice with the introduction in between, because the flag that Get started
 * stores is what decides whether the second start asks for the introduction again. The receiver
 * test sends its broadcast twice and then checks that only one call-state listener is registered.
 */
package com.mirerio.youtubestats;

import static com.mirerio.youtubestats.Fixtures.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import app.notification.PreferenceStore;
import app.ui.recycler.IntroAdapter;

import calls.CallStateListener;

import com.mirerio.youtubestats.activities.IntroductionActivity;
import com.mirerio.youtubestats.activities.MainActivity;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

/** The introduction on first start, and the phone-state receiver. */
@RunWith(RobolectricTestRunner.class)
public class IntroductionTest {
    /**
     * The application of the running test; its preferences hold the first-time flag checked below.
     */
    private final Application app = app();

    @After
    public void tearDown() {
        // Runs even when a test fails, so every activity started through the helpers is paused,
        // stopped and destroyed.
        closeAll();
    }

    /** A first start opens the introduction; Get started saves the flag and the next start skips it. */
    @Test
    public void firstStartShowsIntroductionUntilGetStarted() {
        // Started without an intent. With a fresh preference store it requests the introduction,
        // which Robolectric only records as the next started intent, so the test starts that
        // intent itself.
        MainActivity main = start(MainActivity.class, null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(IntroductionActivity.class.getName(), next.getComponent().getClassName());
        // The fullscreen check masks the window flags, so other flags set on the window do not
        // affect it.
        IntroductionActivity intro = startIntro(next);
        assertTrue((intro.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ViewPager2 pager = intro.findViewById(R.id.vpGetStarted);
        assertTrue(pager.getAdapter() instanceof IntroAdapter);
        // Four pages; the dot test relies on the same count, one dot per page.
        assertEquals(4, pager.getAdapter().getItemCount());
        // The pager's first child is its inner RecyclerView, and that view's first child is the
        // row for page 0, so this reads the image of the first page.
        ImageView page = ((ViewGroup) pager.getChildAt(0)).getChildAt(0).findViewById(R.id.ivImage);
        assertEquals(R.drawable.intro1, shadowOf(page.getDrawable()).getCreatedFromResId());

        // Get started must finish only the introduction; MainActivity stays alive behind it.
        intro.findViewById(R.id.btnGetStarted).performClick();
        assertTrue(intro.isFinishing());
        assertFalse(main.isFinishing());
        // The default passed is true, so this passes only if the button actually stored false
        // under this key.
        assertFalse(new PreferenceStore(app).getBoolean("PREF_IS_FIRST_TIME1", true));
        MainActivity second = start(MainActivity.class, null);
        // A second start on the same store must request nothing, so the next started intent is
        // null.
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    /** Tapping a dot of the indicator moves the pager to that page. */
    @Test
    public void dotTapMovesPager() {
        IntroductionActivity intro = startIntro(new Intent(app, IntroductionActivity.class));
        ViewPager2 pager = intro.findViewById(R.id.vpGetStarted);
        // The indicator holds its dots in a single container at child 0, one dot per pager page.
        ViewGroup dots = (ViewGroup) ((DotsIndicator) intro.findViewById(R.id.dotsIndicator)).getChildAt(0);
        assertEquals(4, dots.getChildCount());
        dots.getChildAt(2).performClick();
        // The pager moves through posted work, so the looper is idled before the current item is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        // Moving back to dot 0 checks that taps also work backwards from a later page.
        dots.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());
    }

    /** The manifest's PHONE_STATE receiver registers one CallStateListener for call-state changes, however many broadcasts come. */
    @Test
    public void phoneStateBroadcastRegistersCallStateListener() {
        // Two broadcasts: if each one registered a new listener, the list checked below would hold
        // two entries.
        for (int i = 0; i < 2; i++) {
            app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
            ShadowLooper.idleMainLooper();
        }
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // getListener gives the most recently registered listener, which must be the app's
        // CallStateListener.
        assertTrue(shadowOf(tm).getListener() instanceof CallStateListener);
        // Called by reflection on the shadow; returns the listeners registered for
        // LISTEN_CALL_STATE.
        Iterable<?> callStateListeners = ReflectionHelpers.callInstanceMethod(shadowOf(tm), "getListenersForFlags",
                ClassParameter.from(int.class, PhoneStateListener.LISTEN_CALL_STATE));
        // Equality with a one-element list proves exactly one call-state listener exists and that
        // it is the latest one.
        assertEquals(List.of(shadowOf(tm).getListener()), StreamSupport.stream(callStateListeners.spliterator(), false).collect(Collectors.toList()));
    }

    /**
     * Sets up the activity and idles the main looper so posted adapter and layout work has run
     * before the caller reads any view.
     */
    private static IntroductionActivity startIntro(Intent intent) {
        IntroductionActivity intro = start(IntroductionActivity.class, intent);
        ShadowLooper.idleMainLooper();
        return intro;
    }
}
