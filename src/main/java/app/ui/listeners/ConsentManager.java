package app.ui.listeners;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentManager {
    /**
     * volatile makes a reference assigned on one thread visible on other threads.
     */
    public static volatile ConsentManager instance;

    public static final androidx.work.p_2 Companion = new androidx.work.p_2(13, 0);

    public final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(context);
        s8.u_2.i(consentInformation, "getConsentInformation(...)");
        this.consentInformation = consentInformation;
    }

    /**
     * Asks for updated consent information. The same listener goes to both the success and the
     * failure callbacks.
     */
    public final void requestConsent(Activity activity, ConsentGatheringListener onConsentGatheringCompleteListener) {
        s8.u_2.j(activity, "activity");
        // The debug settings are attached to every request made through this method.
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity).addTestDeviceHashedId("TEST-DEVICE-HASHED-ID").build();
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings).build();

        this.consentInformation.requestConsentInfoUpdate(activity, params, new l1.a_2(5, activity, onConsentGatheringCompleteListener),
                new q0.b_2(onConsentGatheringCompleteListener, 16));
    }

    /**
     * Reads the cached consent state. Callers check it before each ad load or ads initialization.
     */
    public final boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }
}
