package app.ui.listeners;

import android.view.ViewTreeObserver;

import com.mirerio.youtubestats.activities.FavouritesActivity;
import com.mirerio.youtubestats.activities.GroupNotificationsActivity;
import com.mirerio.youtubestats.activities.MainActivity;

/**
 * Global layout listener that loads a banner ad once per activity. kind 0 expects a
 * FavouritesActivity, 1 a GroupNotificationsActivity, and any other value a MainActivity. A
 * mismatched activity throws ClassCastException.
 */
public final class AdsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final e.o_2 activity;

    public AdsLayoutListener(e.o_2 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        // Each branch does the same work on its own activity type and its own once-only flag.
        switch (kind) {
            case 0: {
                FavouritesActivity favouritesActivity = (FavouritesActivity) activity;
                int defaultValue = FavouritesActivity.DEFAULT_VALUE;
                s8.u_2.j(favouritesActivity, "this$0");
                // getAndSet(true) lets only the first layout pass through, so later layout passes
                // never request another banner. The flag stays set even when consent blocks the
                // load, so this listener never retries.
                if (!favouritesActivity.bannerLoadPending.getAndSet(true)) {
                    ConsentManager consentManager = favouritesActivity.consentManager;
                    if (consentManager == null) {
                        s8.u_2.C0("googleMobileAdsConsentManager");
                        throw null;
                    }
                    // Ads are requested only when the consent information allows it. Otherwise
                    // nothing is loaded.
                    if (consentManager.canRequestAds()) {
                        favouritesActivity.loadBannerAd();
                    }
                }
                break;
            }
            case 1: {
                GroupNotificationsActivity groupNotificationsActivity = (GroupNotificationsActivity) activity;
                int defaultValue = GroupNotificationsActivity.DEFAULT_VALUE;
                s8.u_2.j(groupNotificationsActivity, "this$0");
                if (!groupNotificationsActivity.mobileAdsReady.getAndSet(true)) {
                    ConsentManager consentManager = groupNotificationsActivity.consentManager;
                    if (consentManager == null) {
                        s8.u_2.C0("googleMobileAdsConsentManager");
                        throw null;
                    }
                    if (consentManager.canRequestAds()) {
                        groupNotificationsActivity.loadAd();
                    }
                }
                break;
            }
            default: {
                MainActivity mainActivity = (MainActivity) activity;
                int defaultState = MainActivity.DEFAULT_STATE;
                s8.u_2.j(mainActivity, "this$0");
                if (!mainActivity.mobileAdsInitialized.getAndSet(true)) {
                    ConsentManager consentManager = mainActivity.consentManager;
                    if (consentManager == null) {
                        s8.u_2.C0("googleMobileAdsConsentManager");
                        throw null;
                    }
                    if (consentManager.canRequestAds()) {
                        mainActivity.loadBannerAd();
                    }
                }
            }
        }
    }
}
