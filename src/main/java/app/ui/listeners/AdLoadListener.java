/*
 * Reacts to banner ad load results for MainActivity: a failed load schedules an AdLoadRetryTask on
 * the main thread, and a successful load does nothing.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Looper;

import app.ads.RetryState;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.mirerio.youtubestats.activities.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadListener extends AdListener {
    public final MainActivity activity;
    public final RetryState retryState;

    public AdLoadListener(MainActivity mainActivity, RetryState retryState) {
        this.activity = mainActivity;
        this.retryState = retryState;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // Each failure builds a new main-looper Handler, and the task reposts itself on that
        // handler. The shared RetryState caps loads at three across every task.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new AdLoadRetryTask(this.activity, this.retryState, 3, handler));
    }

    /**
     * Attempts are not reset here, so the three-load limit holds for the RetryState's whole life.
     */
    @Override
    public final void onAdLoaded() {
    }
}
