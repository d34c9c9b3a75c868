/*
 * Loads a banner ad on one of three screens when a view tree finishes a global layout pass, and
 * kind picks the screen: 0 is FavouritesActivity, 1 is GroupNotificationsActivity, and any other
 * value is MainActivity. Each branch calls getAndSet(true) on a flag held by that activity, so
 * only the first layout that finds the flag false goes on. The activity's consent manager must be
 * assigned before that first layout, or an uninitialized-property exception is thrown. The ad is
 * requested only when the consent state allows ad requests.
 */
package app.ui.listeners;

import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

import com.mirerio.youtubestats.activities.FavouritesActivity;
import com.mirerio.youtubestats.activities.GroupNotificationsActivity;
import com.mirerio.youtubestats.activities.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AdsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Selects the branch in onGlobalLayout and with it the class that activity is cast to. A
     * mismatch throws ClassCastException on the first layout.
     */
    public final int kind;
    public final AppCompatActivity activity;

    public AdsLayoutListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0: {
                FavouritesActivity favouritesActivity = (FavouritesActivity) activity;
                int defaultValue = FavouritesActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(favouritesActivity, "this$0");
                // getAndSet returns the old value and sets the flag in the same step, so only the
                // first call sees false. The flag stays set even when consent blocks the request,
                // so later layouts never retry.
                if (!favouritesActivity.bannerLoadPending.getAndSet(true)) {
                    ConsentManager consentManager = favouritesActivity.consentManager;
                    if (consentManager == null) {
                        // This call always throws, so the throw null after it is never reached and
                        // only ends the branch.
                        Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                        throw null;
                    }
                    if (consentManager.canRequestAds()) {
                        favouritesActivity.loadBannerAd();
                    }
                }
                break;
            }
            case 1: {
                GroupNotificationsActivity groupNotificationsActivity = (GroupNotificationsActivity) activity;
                int defaultValue = GroupNotificationsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(groupNotificationsActivity, "this$0");
                if (!groupNotificationsActivity.initialLayoutComplete.getAndSet(true)) {
                    ConsentManager consentManager = groupNotificationsActivity.googleMobileAdsConsentManager;
                    if (consentManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                        throw null;
                    }
                    if (consentManager.canRequestAds()) {
                        groupNotificationsActivity.loadAd();
                    }
                }
                break;
            }
            // Every kind other than 0 or 1 arrives here and is cast to MainActivity.
            default: {
                MainActivity mainActivity = (MainActivity) activity;
                int defaultState = MainActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (!mainActivity.initialLayoutComplete.getAndSet(true)) {
                    ConsentManager consentManager = mainActivity.googleMobileAdsConsentManager;
                    if (consentManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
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
