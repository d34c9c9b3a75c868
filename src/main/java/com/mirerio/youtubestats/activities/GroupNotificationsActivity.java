/*
 * Shows the stored notifications of one group, named by the "groupName" intent extra, with a
 * banner ad beneath them. onCreate loads the group's rows from NotificationDatabase into the
 * adapter as a cursor, listens for local "notify" broadcasts and starts the ads consent flow;
 * onDestroy closes the cursor and database and unregisters the receiver. Ads pass two gates:
 * initializeAds runs its body once, guarded by adsInitStarted, and it calls loadAd only when
 * initialLayoutComplete is already set. The getters throw if their field is not yet assigned, so
 * they work only after onCreate sets it.
 */
package com.mirerio.youtubestats.activities;

import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ui.recycler.NotificationAdapter;
import app.binding.NotificationsActivityBinding;
import app.notification.NotificationDatabase;
import app.ui.listeners.AdsLayoutListener;
import app.ui.listeners.ConsentManager;
import app.ui.listeners.GroupMenuHandler;
import app.ui.listeners.GroupNotificationsClickListener;
import app.ui.listeners.InitCompleteListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.mirerio.youtubestats.R;

import app.core.MultiFunction;

import common.UpdateNotificationReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class GroupNotificationsActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public NotificationsActivityBinding binding;
    public NotificationDatabase dbHelper;
    public String groupName;
    public UpdateNotificationReceiver updateNotificationBroadcastReceiver;

    public final NotificationAdapter notificationsAdapter = new NotificationAdapter();

    public ConsentManager googleMobileAdsConsentManager;
    public AdView adView;

    /**
     * Set by the first initializeAds call, so repeat calls return at once.
     */
    public final AtomicBoolean adsInitStarted = new AtomicBoolean(false);
    /**
     * This class only reads this flag, in initializeAds, to decide whether to load the ad right
     * away; it is never set here.
     */
    public final AtomicBoolean initialLayoutComplete = new AtomicBoolean(false);
    public final GroupMenuHandler menuItemListener = new GroupMenuHandler(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated without a parent and its root becomes the content view, so
        // getBinding works from here on.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_group_notifications, null, false);
        setContentView(getBinding().getRoot());
        getBinding().topAppBar.setOnMenuItemClickListener(menuItemListener);
        getBinding().topAppBar.setNavigationOnClickListener(new GroupNotificationsClickListener(this, 0));

        // A missing extra becomes an empty group name, which is then used both as the toolbar
        // title and as the database query key.
        String stringExtra = getIntent().getStringExtra("groupName");
        groupName = stringExtra == null ? "" : stringExtra;
        getBinding().topAppBar.setTitle(getGroupName());

        dbHelper = new NotificationDatabase(this);

        // Only the first TextView child of the toolbar gets the click listener, because the loop
        // breaks there; if the toolbar has no TextView child, no listener is set.
        for (int i = 0; i < getBinding().topAppBar.getChildCount(); i++) {
            View childAt = getBinding().topAppBar.getChildAt(i);
            Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(...)");
            if (childAt instanceof TextView) {
                childAt.setOnClickListener(new GroupNotificationsClickListener(this, 1));
                break;
            }
        }

        getBinding().notificationsList.setAdapter(notificationsAdapter);

        Cursor notificationsForGroup = getDbHelper().getNotificationsForGroup(getGroupName());
        // The "no notifications" layout shows only when the cursor is empty.
        getBinding().noNotificationsLayout.setVisibility(notificationsForGroup.getCount() != 0 ? View.GONE : View.VISIBLE);
        // From here the adapter holds the cursor; a reload or onDestroy closes it.
        notificationsAdapter.cursor = notificationsForGroup;
        notificationsAdapter.notifyDataSetChanged();
        notificationsAdapter.onNotificationClick = new MultiFunction(this, 1);
        // The receiver is kept in a field so onDestroy can unregister the same instance. It gets
        // only local broadcasts with action "notify", the action NotificationService sends after
        // each insert.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.updateNotificationBroadcastReceiver = new UpdateNotificationReceiver(this, 5), new IntentFilter("notify"));

        // The AdView is added to its container now, but it gets its unit id, size and request only
        // in loadAd.
        this.adView = new AdView(this);
        getBinding().adViewContainer.addView(this.adView);

        Log.d("NotificationService", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Consent is requested before the canRequestAds check, with a GroupMenuHandler passed as
        // the callback.
        Context applicationContext = getApplicationContext();
        (this.googleMobileAdsConsentManager = ConsentManager.getInstance(applicationContext)).requestConsent(this, new GroupMenuHandler(this));

        ConsentManager consentManager = this.googleMobileAdsConsentManager;
        if (consentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
        }
        // If ads can already be requested, initialization starts now without waiting for the
        // consent request.
        if (consentManager.canRequestAds()) {
            initializeAds();
        }

        getBinding().adViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new AdsLayoutListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The list's cursor and the screen's database helper are released with the screen.
        if (notificationsAdapter.cursor != null) {
            notificationsAdapter.cursor.close();
        }
        if (this.dbHelper != null) {
            this.dbHelper.close();
        }
        // Throws if onCreate ended before the receiver was registered; by then the cursor and
        // database have already been closed.
        UpdateNotificationReceiver updateNotificationReceiver = this.updateNotificationBroadcastReceiver;
        if (updateNotificationReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(updateNotificationReceiver);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("updateNotificationBroadcastReceiver");
            throw null;
        }
    }

    /**
     * Returns the binding, or throws UninitializedPropertyAccessException if onCreate has not set
     * it; getDbHelper and getGroupName follow the same rule.
     */
    public final NotificationsActivityBinding getBinding() {
        NotificationsActivityBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final NotificationDatabase getDbHelper() {
        NotificationDatabase notificationDatabase = this.dbHelper;
        if (notificationDatabase != null) {
            return notificationDatabase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
        throw null;
    }

    public final String getGroupName() {
        String str = this.groupName;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("groupName");
        throw null;
    }

    /**
     * getAndSet makes the check and the flag update one atomic step, so two threads calling at
     * once still initialize only once.
     */
    public final void initializeAds() {
        if (this.adsInitStarted.getAndSet(true)) {
            return; // initialization already started
        }

        MobileAds.initialize(this, new InitCompleteListener(1));
        // Loads right away only if initialLayoutComplete was already set. Otherwise nothing here loads
        // the ad.
        if (this.initialLayoutComplete.get()) {
            loadAd();
        }
    }

    /**
     * Sets the unit id, sizes the banner to the container width in dp and sends a fresh request;
     * adView must already have been created in onCreate.
     */
    public final void loadAd() {
        AdView adView = this.adView;
        if (adView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adView");
            throw null;
        }
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdView adView2 = this.adView;
        if (adView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adView");
            throw null;
        }
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        float width = getBinding().adViewContainer.getWidth();
        // Before the container has been laid out its width is 0, so the full screen width in
        // pixels is used instead.
        if (width == 0.0F) {
            width = displayMetrics.widthPixels;
        }
        // Pixels are converted to dp for the adaptive size; for example, 1080 px at density 2.75
        // gives 392.7, truncated to 392 dp.
        AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (width / density));
        Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc\u2026AdaptiveBannerAdSize(...)");
        adView2.setAdSize(currentOrientationAnchoredAdaptiveBannerAdSize);
        // A default request built with no extra options.
        AdRequest build = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        AdView adView3 = this.adView;
        if (adView3 != null) {
            adView3.loadAd(build);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adView");
            throw null;
        }
    }
}
