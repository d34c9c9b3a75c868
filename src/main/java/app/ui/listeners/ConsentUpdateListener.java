package app.ui.listeners;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Both results of ConsentManager's consent info update. On success the consent form is shown if
 * required; a failure goes straight to the listener.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Activity activity;
    public final ConsentGatheringListener listener;

    public ConsentUpdateListener(Activity activity, ConsentGatheringListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentDismissedListener(listener, 0));
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        listener.onConsentGathered(error);
    }
}
