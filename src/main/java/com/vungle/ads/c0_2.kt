/*
 * Passes playback events from the ad presenter on to the ad's public listener and records timing
 * metrics. Each listener call is posted to the UI thread with ThreadUtil.runOnUiThread, while
 * metric work runs on the calling thread. The metrics form a chain. play in d0_2 starts
 * showToPresent and showToFail. onAdStart ends showToPresent and starts presentToDisplay.
 * onAdImpression ends presentToDisplay and starts displayToClick, which onAdClick ends.
 * placementReferenceId is never read.
 */
package com.vungle.ads

import com.vungle.ads.internal.presenter.AdPlayCallback
import com.vungle.ads.internal.util.ThreadUtil

class c0_2(val ad: d0_2) : AdPlayCallback {

    override fun onAdClick(placementReferenceId: String?) {
        ThreadUtil.runOnUiThread {
            ad.adListener?.onAdClicked(ad)
        }
        // Ends the timer that onAdImpression started, measuring from impression to click.
        this.ad.displayToClickMetric.markEnd()
        AnalyticsClient.logMetric(
            this.ad.displayToClickMetric,
            this.ad.placementId,
            this.ad.creativeId,
            this.ad.eventId
        )
    }

    override fun onAdEnd(placementReferenceId: String?) {
        ThreadUtil.runOnUiThread {
            ad.adListener?.onAdEnd(ad)
        }
    }

    override fun onAdImpression(placementReferenceId: String?) {
        ThreadUtil.runOnUiThread {
            ad.adListener?.onAdImpression(ad)
        }
        this.ad.presentToDisplayMetric.markEnd()
        AnalyticsClient.logMetric(
            this.ad.presentToDisplayMetric,
            this.ad.placementId,
            this.ad.creativeId,
            this.ad.eventId
        )
        // Started only after the presentToDisplay metric is logged, so the click timer begins at
        // the impression.
        this.ad.displayToClickMetric.markStart()
    }

    override fun onAdLeftApplication(placementReferenceId: String?) {
        ThreadUtil.runOnUiThread {
            ad.adListener?.onAdLeftApplication(ad)
        }
    }

    override fun onAdRewarded(placementReferenceId: String?) {
        ThreadUtil.runOnUiThread {
            val adListener = ad.adListener
            // The reward reaches the listener only if it implements RewardedAdListener; any other
            // listener ignores it.
            val rewardListener = adListener as? RewardedAdListener
            rewardListener?.onAdRewarded(ad)
        }
    }

    override fun onAdStart(placementReferenceId: String?) {
        // Session depth goes up once for each started ad.
        this.ad.signalManager.increaseSessionDepthCounter()
        this.ad.showToPresentMetric.markEnd()
        AnalyticsClient.logMetric(
            this.ad.showToPresentMetric,
            this.ad.placementId,
            this.ad.creativeId,
            this.ad.eventId
        )
        this.ad.presentToDisplayMetric.markStart()
        // Here the listener call is posted only after the metric work, unlike the other callbacks.
        ThreadUtil.runOnUiThread {
            ad.adListener?.onAdStart(ad)
        }
    }

    override fun onFailure(error: VungleError) {
        ThreadUtil.runOnUiThread {
            ad.adListener?.onAdFailedToPlay(ad, error)
        }
        // Closes the failure timer that play started.
        this.ad.showToFailMetric.markEnd()
        AnalyticsClient.logMetric(
            this.ad.showToFailMetric,
            this.ad.placementId,
            this.ad.creativeId,
            this.ad.eventId
        )
    }
}
