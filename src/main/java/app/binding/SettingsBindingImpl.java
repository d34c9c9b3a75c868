/*
 * Builds the settings binding: mapBindings fills a thirty-two-slot array, with the RelativeLayout
 * root in slot 0 and slots 1 to 31 taken by views found by the ids in VIEW_IDS. Twenty-three of
 * those views go to the base constructor; the remaining eight are only cast to their layout types,
 * and only the root's tag is cleared. No data is bound: the constructor and invalidateAll set
 * dirtyFlags to 0x1, executeBindings resets it to 0, and hasPendingBindings reports it under the
 * same lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import com.mirerio.youtubestats.R;

public final class SettingsBindingImpl extends SettingsBinding {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1;

    static {
        SparseIntArray array = new SparseIntArray();
        VIEW_IDS = array;
        // Each id gets its own slot from 1 to 31; adding a view means a new slot here, a larger
        // array size below and a matching cast in the constructor.
        array.put(R.id.rl_actionbar, 1);
        array.put(R.id.iv_back, 2);
        array.put(R.id.tv_groups, 3);
        array.put(R.id.sv_scroll, 4);
        array.put(R.id.rl_main, 5);
        array.put(R.id.rl_app_icon, 6);
        array.put(R.id.tvAppName, 7);
        array.put(R.id.ivAppIcon, 8);
        array.put(R.id.rl_biometric, 9);
        array.put(R.id.switchBiometric, 10);
        array.put(R.id.rlTheme, 11);
        array.put(R.id.rlBlockNotification, 12);
        array.put(R.id.rlDateFormat, 13);
        array.put(R.id.tvDateFormat, 14);
        array.put(R.id.rlShowImage, 15);
        array.put(R.id.switchShowImage, 16);
        array.put(R.id.rlOngoingNotification, 17);
        array.put(R.id.switchOngoingNotifications, 18);
        array.put(R.id.rlExcludeSystemNotifications, 19);
        array.put(R.id.switchExcludeSystemNotifications, 20);
        array.put(R.id.rlSmartFilter, 21);
        array.put(R.id.switchSmartFilter, 22);
        array.put(R.id.rlNotificationLimit, 23);
        array.put(R.id.etNotificationLimit, 24);
        array.put(R.id.rlDaysLimit, 25);
        array.put(R.id.llDaysLimit, 26);
        array.put(R.id.etDaysLimit, 27);
        array.put(R.id.llDaysLimitSwitch, 28);
        array.put(R.id.switchDaysLimit, 29);
        array.put(R.id.removeAllNotification, 30);
        array.put(R.id.banner, 31);
    }

    public SettingsBindingImpl(View root) {
        // 32 slots: the root plus the 31 mapped ids. A slot whose view is not found in the
        // inflated tree stays null.
        this(root, mapBindings(null, root, 32, null, VIEW_IDS));
    }

    private SettingsBindingImpl(View root, Object[] views) {
        // Argument order follows the base constructor rather than slot order: daysLimitInput comes
        // first from slot 27, then notificationLimitInput from 24 and backButton from 2. A view of
        // the wrong type throws ClassCastException here.
        super(root,
                (EditText) views[27],
                (EditText) views[24],
                (AppCompatImageView) views[2],
                (LinearLayout) views[26],
                (LinearLayout) views[28],
                (RelativeLayout) views[30],
                (FrameLayout) views[6],
                (FrameLayout) views[9],
                (FrameLayout) views[12],
                (FrameLayout) views[13],
                (FrameLayout) views[19],
                (FrameLayout) views[23],
                (FrameLayout) views[17],
                (FrameLayout) views[15],
                (LinearLayout) views[21],
                (FrameLayout) views[11],
                (SwitchCompat) views[10],
                (SwitchCompat) views[29],
                (SwitchCompat) views[20],
                (SwitchCompat) views[18],
                (SwitchCompat) views[16],
                (SwitchCompat) views[22],
                (TextView) views[14]);
        // Views without a field of their own; cast only as the layout declares them.
        RelativeLayout bannerContainer = (RelativeLayout) views[31];
        ImageView appIconView = (ImageView) views[8];
        RelativeLayout actionBar = (RelativeLayout) views[1];
        LinearLayout daysLimitRow = (LinearLayout) views[25];
        LinearLayout mainContainer = (LinearLayout) views[5];
        NestedScrollView scrollView = (NestedScrollView) views[4];
        TextView appNameView = (TextView) views[7];
        AppCompatTextView groupsTitle = (AppCompatTextView) views[3];

        ((RelativeLayout) views[0]).setTag(null);
        // Stores this binding on the root view, where the library looks it up later.
        setRootTag(root);

        // Field initializers run after super returns, so this write of 1 overwrites the -1 default
        // and marks work pending before requestRebind runs.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only clears the flag; views keep whatever the screen's code sets on them.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read uses the same lock as the writes, so a flag set on another thread is seen.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false refuses every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change leads to a rebind.
        return false;
    }

}
