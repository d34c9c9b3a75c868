/*
 * Wraps the UMP ConsentInformation for a context and shares it through a lazily created singleton.
 * requestConsent asks for a consent info update using debug settings. One ConsentUpdateListener,
 * built from the activity and the caller's listener, receives both the success and the failure
 * callback. canRequestAds reports what the stored consent state allows at the moment of the call,
 * so callers check it after gathering.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentManager {
    /**
     * Because the field is volatile, a thread that reads it directly sees the assignment made in
     * getInstance.
     */
    public static volatile ConsentManager instance;

    public final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(context);
        Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(...)");
        this.consentInformation = consentInformation;
    }

    /**
     * Returns the one shared instance, creating it on the first call.
     */
    public static synchronized ConsentManager getInstance(Context context) {
        // After the first call the context argument is ignored, so the instance stays bound to the
        // first context passed in.
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    public final void requestConsent(Activity activity, ConsentGatheringListener onConsentGatheringCompleteListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity).addTestDeviceHashedId("TEST-DEVICE-HASHED-ID").build();
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings).build();

        ConsentUpdateListener updateListener = new ConsentUpdateListener(activity, onConsentGatheringCompleteListener);
        // One object serves as both the success listener and the failure listener.
        this.consentInformation.requestConsentInfoUpdate(activity, params, updateListener, updateListener);
    }

    public final boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }
}
