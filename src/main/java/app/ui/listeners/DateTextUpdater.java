/*
 * A no-argument Kotlin function object for SettingActivity whose result depends on kind. Kind 0
 * writes today's date, formatted with the current shared DateFormats.DATE_FORMAT, into the
 * settings date-format label and returns Unit. Any other kind builds and returns a new
 * PreferenceStore for the activity.
 */
package app.ui.listeners;

import app.binding.SettingsBinding;
import app.notification.DateFormats;
import app.notification.PreferenceStore;

import com.mirerio.youtubestats.activities.SettingActivity;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DateTextUpdater extends Lambda implements Function0 {
    public final int kind;

    public final SettingActivity activity;

    public DateTextUpdater(SettingActivity activity, int kind) {
        // The 0 passed to the Lambda base is the arity, matching Function0's lack of parameters.
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                SettingsBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                String format = DateFormats.DATE_FORMAT.format(new Date());
                binding.dateFormatText.setText(format);
                return Unit.INSTANCE;
            default:
                return new PreferenceStore(activity);
        }
    }
}
