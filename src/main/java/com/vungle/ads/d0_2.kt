/*
 * Base class for ads that are shown by calling play, connecting signal tracking and timing metrics
 * to loading and playing. load first fetches the signaled ad for the placement, and onAdLoaded
 * stamps its availability time. play logs metrics, starts the show timers, records the play time
 * and registers the signaled ad. It then passes adInternal a c0_2 callback, which ends those
 * timers.
 */
package com.vungle.ads

import android.content.Context

import com.vungle.ads.internal.protos.n_2

import model.AdvertisementData

abstract class d0_2(
    context: Context,
    placementId: String,
    adConfig: AdConfig
) : BaseAd(context, placementId, adConfig), i0_2 {
    override fun load(bidPayload: String?) {
        // Fetched before super.load so that it is set before loading starts.
        this.signaledAd = this.signalManager.getSignaledAd(this.placementId)
        super.load(bidPayload)
    }

    override fun onAdLoaded(advertisement: AdvertisementData) {
        super.onAdLoaded(advertisement)
        this.signaledAd?.let { it ->
            it.setAdAvailabilityCallbackTime(
                System.currentTimeMillis()
            )
        }
    }

    override fun play(context: Context?) {
        AnalyticsClient.logMetric(
            p2_2(n_2.PLAY_AD_API),
            this.placementId,
            this.creativeId,
            this.eventId
        )
        this.responseToShowMetric.markEnd()
        AnalyticsClient.logMetric(
            this.responseToShowMetric,
            this.placementId,
            this.creativeId,
            this.eventId
        )
        this.showToPresentMetric.markStart()
        this.showToFailMetric.markStart()
        val signaledAd = this.signaledAd
        // Null when the signal manager has no record for this placement; in that case only the
        // metrics are recorded.
        if (signaledAd != null) {
            signaledAd.setPlayAdTime(System.currentTimeMillis())
            // Must follow setPlayAdTime, because it depends on both the availability time and the
            // play time.
            signaledAd.calculateTimeBetweenAdAvailabilityAndPlayAd()
            this.signalManager.registerSignaledAd(context, signaledAd)
        }
        adInternal.play(context, c0_2(this))
    }
}
