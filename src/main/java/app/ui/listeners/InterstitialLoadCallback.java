/*
 * Receives interstitial ad load results for one of three screens, chosen by kind: 0 is
 * FavouritesActivity, 1 is MainActivity, and any other value is SearchActivity. For every kind, a
 * loaded ad is shown at once over that activity through showAd. A failed load only checks the
 * error argument and casts the activity, so nothing is shown and no new load is started.
 */
package app.ui.listeners;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mirerio.youtubestats.activities.FavouritesActivity;
import com.mirerio.youtubestats.activities.MainActivity;
import com.mirerio.youtubestats.activities.SearchActivity;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final int kind;

    /**
     * Its runtime class must match kind, because both callbacks cast it; for example, kind 1 with
     * a SearchActivity throws ClassCastException.
     */
    public final AppCompatActivity target;

    public InterstitialLoadCallback(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdLoaded(InterstitialAd adObject) {
        switch (kind) {
            case 0:
                showAd(adObject);
                return;
            case 1:
                showAd(adObject);
                return;
            default:
                showAd(adObject);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(adError, "adError");
                ((FavouritesActivity) target).getClass();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(adError, "adError");
                ((MainActivity) target).getClass();
                break;
            default:
                Intrinsics.checkNotNullParameter(adError, "adError");
                ((SearchActivity) target).getClass();
        }
    }

    public final void showAd(InterstitialAd adObject) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(adObject, "interstitialAd");
                FavouritesActivity fa = (FavouritesActivity) target;
                fa.getClass();
                // show needs an Activity to present over, so the ad appears on the screen this
                // callback was built for.
                adObject.show(fa);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(adObject, "interstitialAd");
                MainActivity ma = (MainActivity) target;
                ma.getClass();
                adObject.show(ma);
                break;
            default:
                Intrinsics.checkNotNullParameter(adObject, "interstitialAd");
                SearchActivity sa = (SearchActivity) target;
                sa.getClass();
                adObject.show(sa);
                break;
        }
    }
}
