/*
 * Callback run when consent gathering ends; it receives the form error, or null when there was
 * none.
 */
package app.ui.listeners;

import com.google.android.ump.FormError;

public interface ConsentGatheringListener {
    void onConsentGathered(FormError formError);
}
