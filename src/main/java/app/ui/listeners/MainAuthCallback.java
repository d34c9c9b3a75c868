/*
 * Gates MainActivity's content behind biometric authentication.
 */
package app.ui.listeners;

import android.hardware.biometrics.BiometricPrompt;

import com.mirerio.youtubestats.activities.MainActivity;

/**
 * MainActivity's biometric prompt callback: success builds the layout, an error finishes the
 * activity.
 */
public final class MainAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final MainActivity activity;

    public MainAuthCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        // The layout is built only here, so without a success nothing is shown.
        activity.setUpLayout();
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        // Errors, cancellation included, close the screen; an unrecognised attempt goes to
        // onAuthenticationFailed, which is not overridden, so the prompt stays open.
        activity.finish();
    }
}
