/*
 * Cancellation listener that only reads a SettingActivity constant, so a cancel changes nothing.
 */
package app.ui.listeners;

import android.os.CancellationSignal;

import com.mirerio.youtubestats.activities.SettingActivity;

public final class SettingCancelListener implements CancellationSignal.OnCancelListener {
    @Override
    public final void onCancel() {
        int i = SettingActivity.DEFAULT_STATE;
    }
}
