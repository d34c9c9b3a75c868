// Stand-in for the Google Mobile Ads SDK: no ad service is contacted and no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * The banner view; see BaseAdView.
 */
public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
