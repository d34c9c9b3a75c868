package app.ui.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mirerio.youtubestats.activities.FavouritesActivity;
import com.mirerio.youtubestats.activities.MainActivity;
import com.mirerio.youtubestats.activities.SearchActivity;

/**
 * Interstitial load callback. kind 0 expects FavouritesActivity, 1 MainActivity, and others
 * SearchActivity. Kind 1 here is a different activity than kind 1 in AdsLayoutListener.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final int kind;

    public final e.o_2 target;

    public InterstitialLoadCallback(e.o_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * All kinds show the ad as soon as it loads, with no delay or frequency check.
     */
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

    /**
     * A failed load is not retried. Only the argument is checked and the target cast.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (kind) {
            case 0:
                s8.u_2.j(adError, "adError");
                ((FavouritesActivity) target).getClass();
                break;
            case 1:
                s8.u_2.j(adError, "adError");
                ((MainActivity) target).getClass();
                break;
            default:
                s8.u_2.j(adError, "adError");
                ((SearchActivity) target).getClass();
        }
    }

    /**
     * The ad is shown on the target activity, so that activity must still be in the foreground.
     */
    public final void showAd(InterstitialAd adObject) {
        switch (kind) {
            case 0:
                s8.u_2.j(adObject, "interstitialAd");
                FavouritesActivity fa = (FavouritesActivity) target;
                fa.getClass();
                adObject.show(fa);
                break;
            case 1:
                s8.u_2.j(adObject, "interstitialAd");
                MainActivity ma = (MainActivity) target;
                ma.getClass();
                adObject.show(ma);
                break;
            default:
                s8.u_2.j(adObject, "interstitialAd");
                SearchActivity sa = (SearchActivity) target;
                sa.getClass();
                adObject.show(sa);
                break;
        }
    }
}
