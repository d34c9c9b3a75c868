/*
 * Checks the main screen's ad set-up and its rating prompt. Two shadows replace the Mobile Ads
 * initialisation and the banner's load, pause, resume and destroy; each only appends a word to the
 * shared calls list, so a test reads the exact order of ad calls as strings. Activities come from
 * the shared build helper with the launcher intent, and tearDown destroys them before emptying
 * calls, because the list is static and would otherwise carry entries into the next test. The
 * rating tests steer the prompt through the SaveValue and SaveState preferences and read back
 * SaveState to see which path a submit took.
 */
package com.mirerio.youtubestats;

import static com.mirerio.youtubestats.Fixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.view.View;
import android.widget.RatingBar;

import com.google.android.gms.ads.*;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.mirerio.youtubestats.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.util.*;
import java.util.concurrent.TimeUnit;

import app.notification.*;
import dialogs.InAppReview;
import settings.AppSettings;

/** Consent and banner ad on the stand-ins, and the rating prompt of the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.google.android.gms.ads",
        shadows = {MainActivityAdsRatingTest.AdCalls.class, MainActivityAdsRatingTest.InitCalls.class})
public class MainActivityAdsRatingTest {
    // Static because Robolectric creates the shadow instances and they hold no reference to the
    // test object.
    static final List<String> calls = new ArrayList<>();
    private final Application app = app();

    /** Records what the activity asks of its AdView. */
    @Implements(BaseAdView.class)
    public static class AdCalls extends ShadowViewGroup {
        /**
         * Each replaced method only records its name, so nothing of the real banner view runs.
         */
        @Implementation protected void loadAd(AdRequest request) { calls.add("load"); }
        @Implementation protected void pause() { calls.add("pause"); }
        @Implementation protected void resume() { calls.add("resume"); }
        @Implementation protected void destroy() { calls.add("destroy"); }
    }

    /** Records the Mobile Ads initialisation. */
    @Implements(MobileAds.class)
    public static class InitCalls {
        /**
         * The completion listener is never called here, so nothing the activity does on completion
         * runs from this shadow.
         */
        @Implementation protected static void initialize(Context c, OnInitializationCompleteListener l) { calls.add("init"); }
    }

    @After
    public void tearDown() {
        // Activities are destroyed first so the destroy calls they trigger are recorded, and only
        // then is the list emptied.
        closeAll();
        calls.clear();
    }

    private ActivityController<MainActivity> build() {
        // The launch intent comes from the package manager, as the system builds it for the
        // launcher icon.
        return Fixtures.build(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    // Returns the rating dialog shown by one new launch, or null. ShadowDialog keeps every dialog
    // shown so far, so only those after the count taken first are searched; the rating dialog is
    // the one holding a rate_star view.
    private Dialog launchForRating() {
        int before = ShadowDialog.getShownDialogs().size();
        build().setup();
        ShadowLooper.idleMainLooper();
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (Dialog d : all.subList(before, all.size())) if (d.findViewById(R.id.rate_star) != null) return d;
        return null;
    }

    // As the assertions show: 0 after a five-star submit without review info, 1 after mailed
    // feedback, 2 after never, 3 after the review flow.
    private static int saveState() { return AppSettings.preferences.getInt("SaveState", 0); }

    /** Consent update and form path, one initialisation, one banner load after layout, lifecycle calls. */
    @Test
    public void consentThenBannerLoadsOnceLaidOut() {
        // Emptied so the first assertion sees only the calls made by this create.
        calls.clear();
        ActivityController<MainActivity> c = build().create();
        MainActivity a = c.get();
        // Creating the activity initialises Mobile Ads once and puts the banner first in its
        // container, still without a unit id.
        assertEquals(Collections.singletonList("init"), calls);
        assertSame(a.adView, a.getBinding().adViewContainer.getChildAt(0));
        assertNull(a.adView.getAdUnitId());
        assertTrue(ShadowLog.getLogsForTag(a.logTag).stream().anyMatch(l -> l.msg.equals("Consent form was successfully shown.")));

        // Unit id and size are only set once the activity is resumed and visible and the looper
        // has run.
        c.start().resume().visible();
        ShadowLooper.idleMainLooper();
        assertEquals("YOUR_BANNER_AD_UNIT_ID", a.adView.getAdUnitId());
        assertNotNull(a.adView.getAdSize());
        a.getBinding().adViewContainer.requestLayout();
        // The expected list holds a single init, so this second initialisation records nothing
        // more, and the relayout leads to exactly one load after resume.
        a.initializeMobileAds();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("init", "resume", "load"), calls);

        calls.clear();
        c.pause();
        // Thirty-one seconds of looper time passes the delayed reload that resume posts; while
        // paused no load may appear, so only pause and then destroy are recorded.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        c.stop().destroy();
        assertEquals(List.of("pause", "destroy"), calls);
    }

    /** While the lock prompt keeps the banner without unit and size, onResume's delayed reload loads nothing. */
    @Test
    public void noReloadBeforeTheBannerIsSetUp() {
        // A secure keyguard, the biometric permission and pref_biometric together make the lock
        // prompt come first, so the banner never gets a unit id or size in this test.
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf(app).grantPermissions(android.Manifest.permission.USE_BIOMETRIC);
        app.getSharedPreferences("prefs", 0).edit().putBoolean("pref_biometric", true).commit();
        MainActivity a = build().setup().get();
        // Thirty-one seconds lets the delayed reload fire; with no unit id it records no load.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertNull(a.adView.getAdUnitId());
        assertFalse(calls.contains("load"));
    }

    /** The prompt shows on every third creation (SaveValue counted each time) until "never". */
    @Test
    public void ratingPromptOnEveryThirdStartUntilNever() {
        assertNotNull(launchForRating());
        assertNull(launchForRating());
        assertNull(launchForRating());
        Dialog prompt = launchForRating();
        assertNotNull(prompt);
        // SaveValue after four launches; the exact number pins how much the counter advances per
        // creation.
        assertEquals(7, AppSettings.preferences.getInt("SaveValue", 0));
        prompt.findViewById(R.id.never).performClick();
        assertFalse(prompt.isShowing());
        assertEquals(2, saveState());
        // SaveState 2 keeps the prompt away even after SaveValue is changed by hand.
        AppSettings.preferences.edit().putInt("SaveValue", 9).commit();
        assertNull(launchForRating());
    }

    /** 0 stars keeps the dialog with a toast; 3 mails feedback; 4 runs the review flow when a store answered. */
    @Test
    public void ratingSubmitFollowsStars() {
        // Zero stars: submit shows a toast and leaves the dialog open.
        Dialog prompt = launchForRating();
        View submit = prompt.findViewById(R.id.maybe);
        submit.performClick();
        assertEquals("Fill All-Stars", ShadowToast.getTextOfLatestToast());
        assertTrue(prompt.isShowing());
        ((RatingBar) prompt.findViewById(R.id.rate_star)).setRating(3);
        // Recorded starts are cleared so the next started activity is the one this click opens.
        shadowOf(app).clearNextStartedActivities();
        submit.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // A SENDTO intent with mailto: data, wrapped in a chooser; the dialog closes and SaveState
        // becomes 1.
        assertEquals("mailto:", mail.getDataString());
        assertEquals(1, saveState());
        assertFalse(prompt.isShowing());

        // SaveState back to 0 and SaveValue to 3 so the next launch prompts again.
        AppSettings.preferences.edit().putInt("SaveState", 0).putInt("SaveValue", 3).commit();
        prompt = launchForRating();
        submit = prompt.findViewById(R.id.maybe);
        // The click listener reaches its InAppReview through its settings; reviewInfo is still
        // null because no review request has completed.
        InAppReview owner = ((RateClickListener) shadowOf(submit).getOnClickListener()).settings.inAppReview;
        assertNull(owner.reviewInfo);
        ((RatingBar) prompt.findViewById(R.id.rate_star)).setRating(5);
        submit.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prompt.isShowing());
        assertEquals(0, saveState());

        AppSettings.preferences.edit().putInt("SaveValue", 3).commit();
        prompt = launchForRating();
        submit = prompt.findViewById(R.id.maybe);
        owner = ((RateClickListener) shadowOf(submit).getOnClickListener()).settings.inAppReview;
        // A FakeReviewManager answers the request; idling the looper lets the
        // ReviewCompleteListener store the result as reviewInfo.
        owner.reviewManager = new FakeReviewManager(app);
        owner.reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewCompleteListener(owner, 1));
        ShadowLooper.idleMainLooper();
        assertNotNull(owner.reviewInfo);
        ((RatingBar) prompt.findViewById(R.id.rate_star)).setRating(4);
        submit.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prompt.isShowing());
        assertEquals(3, saveState());
    }
}
