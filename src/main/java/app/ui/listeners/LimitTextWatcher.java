/*
 * Keeps two numeric settings fields within range and saves them as the user types. Kind 0 handles
 * the notification limit, clamped to 10..5000 and stored under PREF_NOTIFICATION_LIMIT. Any other
 * kind handles the days limit, raised to at least 1 and stored under PREF_DAYS_LIMIT_COUNT. An
 * empty field is reset to its minimum. The stored number is read back from the field after any
 * correction, so the preference and the field always agree.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.SettingsBinding;
import app.notification.PreferenceStore;

import com.mirerio.youtubestats.activities.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LimitTextWatcher implements TextWatcher {
    public final int kind;

    public final SettingActivity activity;

    public LimitTextWatcher(SettingActivity settingActivity, int kind) {
        this.kind = kind;
        this.activity = settingActivity;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                CharSequence value = String.valueOf(editable);
                boolean isEmpty = value.length() == 0;
                if (isEmpty) {
                    SettingsBinding binding = activity.binding;
                    Intrinsics.checkNotNull(binding);
                    // setText fires afterTextChanged again on this same watcher, now with "10".
                    // That nested call passes the range check and stores 10, and the putInt below
                    // then stores 10 once more.
                    binding.notificationLimitInput.setText("10");
                    activity.getSettingsStore().putInt("PREF_NOTIFICATION_LIMIT", 10);
                    break;
                } else {
                    // The field takes at most four digits (maxLength 4, number input), so
                    // Integer.parseInt always gets a decimal int.
                    int value2 = Integer.parseInt(String.valueOf(editable));
                    // Values outside the range are corrected in the field: 7 becomes 10 and 6000
                    // becomes 5000, while 250 stays as typed.
                    if (value2 < 10) {
                        SettingsBinding binding2 = activity.binding;
                        Intrinsics.checkNotNull(binding2);
                        binding2.notificationLimitInput.setText("10");
                    } else if (value2 > 5000) {
                        SettingsBinding binding3 = activity.binding;
                        Intrinsics.checkNotNull(binding3);
                        binding3.notificationLimitInput.setText("5000");
                    }
                    PreferenceStore settingsStore = activity.getSettingsStore();
                    SettingsBinding binding4 = activity.binding;
                    Intrinsics.checkNotNull(binding4);
                    // Reading the field again picks up the corrected text; for a typed 6000, this
                    // parses "5000" and stores 5000.
                    int parseInt = Integer.parseInt(binding4.notificationLimitInput.getText().toString());
                    settingsStore.putInt("PREF_NOTIFICATION_LIMIT", parseInt);
                    break;
                }
            default:
                CharSequence value3 = String.valueOf(editable);
                boolean isDaysEmpty = value3.length() == 0;
                if (isDaysEmpty) {
                    SettingsBinding binding5 = activity.binding;
                    Intrinsics.checkNotNull(binding5);
                    binding5.daysLimitInput.setText("1");
                    activity.getSettingsStore().putInt("PREF_DAYS_LIMIT_COUNT", 1);
                    break;
                } else {
                    // Only a lower bound applies to days: a typed 0 is raised and stored as 1,
                    // while a typed 30 is stored as 30.
                    int parseInt2 = Integer.parseInt(String.valueOf(editable));
                    if (parseInt2 < 1) {
                        SettingsBinding binding6 = activity.binding;
                        Intrinsics.checkNotNull(binding6);
                        binding6.daysLimitInput.setText("1");
                    }
                    PreferenceStore settingsStore2 = activity.getSettingsStore();
                    SettingsBinding binding7 = activity.binding;
                    Intrinsics.checkNotNull(binding7);
                    int parseInt3 = Integer.parseInt(binding7.daysLimitInput.getText().toString());
                    settingsStore2.putInt("PREF_DAYS_LIMIT_COUNT", parseInt3);
                    break;
                }
        }
    }
}
