// Stand-in for the Google Mobile Ads SDK: no ad service is contacted and no ad is ever served.
package com.google.android.gms.ads;

/**
 * Banner load callbacks; only onAdFailedToLoad is ever called.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
