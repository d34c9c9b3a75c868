/*
 * Receives visibility events for a native ad's view and forwards them to the ad. onImpression
 * sends two commands and then an impression call to the presenter, reading it again before each
 * call so that a null presenter is skipped. onViewInvisible logs a not-visible metric at most once
 * per ad.
 */
package com.vungle.ads

import android.view.View

import com.vungle.ads.internal.protos.n_2
import com.vungle.ads.internal.u0_2
import com.vungle.ads.internal.util.Logger

class e1_2(private val nativeAd: NativeAd) : u0_2 {
    override fun onImpression(view: View?) {
        Logger.d("NativeAd", "ImpressionTracker checked the native ad view become visible.")
        val nativeBannerPresenter = this.nativeAd.presenter
        nativeBannerPresenter?.processCommand("videoViewed")
        val nativeBannerPresenter2 = this.nativeAd.presenter
        nativeBannerPresenter2?.processCommand("tpat", "checkpoint.0")
        val nativeBannerPresenter3 = this.nativeAd.presenter
        nativeBannerPresenter3?.onImpression()
    }

    override fun onViewInvisible(view: View?) {
        val isInvisibleLogged = this.nativeAd.isInvisibleLogged
        // getAndSet returns the old value, so only the first caller sees false. Later or
        // concurrent calls skip the log.
        if (!isInvisibleLogged.getAndSet(true)) {
            Logger.d("NativeAd", "ImpressionTracker checked the native ad view invisible on play.")
            AnalyticsClient.logMetric(
                p2_2(n_2.VIEW_NOT_VISIBLE_ON_PLAY),
                this.nativeAd.placementId,
                this.nativeAd.creativeId,
                this.nativeAd.eventId
            )
        }
    }
}
