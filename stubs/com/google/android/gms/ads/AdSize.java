// Stand-in for the Google Mobile Ads SDK: no ad service is contacted and no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A banner size; it carries nothing.
 */
public final class AdSize {
    private AdSize() {
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
