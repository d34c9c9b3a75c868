/*
 * Retries loading MainActivity's banner ad. Each run issues a fresh AdRequest, reposts itself
 * eight seconds later and counts the load in the shared RetryState until maxRetries is reached. A
 * run that finds no ad unit id, or finds the count used up, stops the chain.
 */
package app.ui.listeners;

import android.os.Handler;

import app.ads.RetryState;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.mirerio.youtubestats.activities.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadRetryTask implements Runnable {
    public final MainActivity activity;
    public final RetryState retryState;
    public final int maxRetries;
    public final Handler handler;

    public AdLoadRetryTask(MainActivity mainActivity, RetryState retryState, int i, Handler handler) {
        this.activity = mainActivity;
        this.retryState = retryState;
        this.maxRetries = i;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // An unset adView throws instead of skipping the run, so the task must only run after the
        // activity has created its banner.
        BaseAdView baseAdView = this.activity.adView;
        if (baseAdView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adView");
            throw null;
        }
        CharSequence adUnitId = baseAdView.getAdUnitId();
        // Retries only run once the banner has its ad unit id; loadAd needs one.
        if (adUnitId == null || adUnitId.length() == 0) {
            return;
        }
        RetryState retryState = this.retryState;
        // Example with maxRetries 3: the runs that see attempts 0, 1 and 2 each load and repost,
        // while the run that sees 3 loads nothing and does not repost, which ends the chain.
        if (retryState.attempts < this.maxRetries) {
            AdRequest adRequest = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");
            BaseAdView baseAdView2 = this.activity.adView;
            if (baseAdView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adView");
                throw null;
            }
            baseAdView2.loadAd(adRequest);
            
            this.handler.postDelayed(this, 8000L);
            retryState.attempts++;
        }
    }
}
