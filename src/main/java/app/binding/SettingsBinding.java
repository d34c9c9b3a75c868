/*
 * Base holding the settings screen's views: two text inputs, a back button, thirteen row
 * containers, six switches and the date format label, twenty-three fields in all. The subclass
 * passes every one through a single constructor whose parameters repeat the same few types. The
 * position of each argument is therefore what ties a field to its view.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {

    /**
     * SettingsBindingImpl fills this from etDaysLimit (slot 27), and notificationLimitInput below
     * from etNotificationLimit (slot 24).
     */
    public final EditText daysLimitInput;
    public final EditText notificationLimitInput;
    public final AppCompatImageView backButton;
    /**
     * These come from llDaysLimit (slot 26) and llDaysLimitSwitch (slot 28); the row around both,
     * rlDaysLimit, has no field.
     */
    public final LinearLayout daysLimitContainer;
    public final LinearLayout daysLimitSwitchContainer;
    /**
     * The only RelativeLayout field, filled from removeAllNotification (slot 30).
     */
    public final RelativeLayout removeAllContainer;
    public final FrameLayout appIconContainer;
    public final FrameLayout biometricContainer;
    public final FrameLayout blockNotificationContainer;
    public final FrameLayout dateFormatContainer;
    public final FrameLayout excludeSystemContainer;
    public final FrameLayout notificationLimitContainer;
    public final FrameLayout ongoingContainer;
    public final FrameLayout showImageContainer;
    /**
     * Typed LinearLayout, unlike the FrameLayout rows around it, and filled from rlSmartFilter
     * (slot 21).
     */
    public final LinearLayout smartFilterContainer;
    public final FrameLayout themeContainer;
    /**
     * The six switches are filled, in field order, from the switch ids in slots 10, 29, 20, 18, 16
     * and 22.
     */
    public final SwitchCompat biometricSwitch;
    public final SwitchCompat daysLimitSwitch;
    public final SwitchCompat excludeSystemSwitch;
    public final SwitchCompat ongoingSwitch;
    public final SwitchCompat showImageSwitch;
    public final SwitchCompat smartFilterSwitch;
    /**
     * Filled from tvDateFormat (slot 14).
     */
    public final TextView dateFormatText;

    public SettingsBinding(View v, EditText daysLimitInput, EditText notificationLimitInput
            , AppCompatImageView backButton, LinearLayout daysLimitContainer, LinearLayout daysLimitSwitchContainer, RelativeLayout removeAllContainer
            , FrameLayout appIconContainer, FrameLayout biometricContainer, FrameLayout blockNotificationContainer, FrameLayout dateFormatContainer
            , FrameLayout excludeSystemContainer, FrameLayout notificationLimitContainer, FrameLayout ongoingContainer, FrameLayout showImageContainer
            , LinearLayout smartFilterContainer, FrameLayout themeContainer, SwitchCompat biometricSwitch, SwitchCompat daysLimitSwitch
            , SwitchCompat excludeSystemSwitch, SwitchCompat ongoingSwitch, SwitchCompat showImageSwitch, SwitchCompat smartFilterSwitch
            , TextView dateFormatText) {
        // Zero local fields, so nothing here is observed for changes.
        super(null, v, 0);
        this.daysLimitInput = daysLimitInput;
        this.notificationLimitInput = notificationLimitInput;
        this.backButton = backButton;
        this.daysLimitContainer = daysLimitContainer;
        this.daysLimitSwitchContainer = daysLimitSwitchContainer;
        this.removeAllContainer = removeAllContainer;
        this.appIconContainer = appIconContainer;
        this.biometricContainer = biometricContainer;
        this.blockNotificationContainer = blockNotificationContainer;
        this.dateFormatContainer = dateFormatContainer;
        this.excludeSystemContainer = excludeSystemContainer;
        this.notificationLimitContainer = notificationLimitContainer;
        this.ongoingContainer = ongoingContainer;
        this.showImageContainer = showImageContainer;
        this.smartFilterContainer = smartFilterContainer;
        this.themeContainer = themeContainer;
        this.biometricSwitch = biometricSwitch;
        this.daysLimitSwitch = daysLimitSwitch;
        this.excludeSystemSwitch = excludeSystemSwitch;
        this.ongoingSwitch = ongoingSwitch;
        this.showImageSwitch = showImageSwitch;
        this.smartFilterSwitch = smartFilterSwitch;
        this.dateFormatText = dateFormatText;
    }
}
