/*
 * Handles the dismissal of a consent form in one of two ways, chosen by kind. Kind 0 passes the
 * FormError, which may be null, on to the ConsentGatheringListener held in target. Any other kind
 * logs the outcome under the MainActivity's log tag: a warning with the error code and message
 * when there is an error, and an info line when there is none.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.mirerio.youtubestats.activities.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final int kind;

    /**
     * Holds either a ConsentGatheringListener or a MainActivity, and its runtime type must match
     * kind or the cast throws.
     */
    public final Object target;

    public ConsentDismissedListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConsentFormDismissed(FormError it) {
        switch (kind) {
            case 0:
                ConsentGatheringListener onConsentGatheringCompleteListener = (ConsentGatheringListener) target;
                Intrinsics.checkNotNullParameter(onConsentGatheringCompleteListener, "$onConsentGatheringCompleteListener");
                onConsentGatheringCompleteListener.onConsentGathered(it);
                break;
            default:
                MainActivity mainActivity = (MainActivity) target;
                int bindingButton = MainActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                String str = mainActivity.logTag;
                if (it != null) {
                    Log.w(str, "Consent Form Error - Code: " + it.getErrorCode() + ", Message: " + it.getMessage());
                } else {
                    Log.i(str, "Consent form was successfully shown.");
                }
                break;
        }
    }
}
