/*
 * Dialog click handler whose behaviour depends on kind. Kind 0 ends the whole process through
 * System.exit(0). Kinds 1, 2 and any other value only read an activity constant and return.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.mirerio.youtubestats.activities.MainActivity;
import com.mirerio.youtubestats.activities.SettingActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                int bindingPosition = MainActivity.DEFAULT_STATE;
                System.exit(0);
                // Never reached, because System.exit does not return; the throw only marks the
                // branch as ending.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            case 2:
                int code = MainActivity.DEFAULT_STATE;
                return;
            case 1:
                int descriptor = MainActivity.DEFAULT_STATE;
                return;
            default:
                int registration = SettingActivity.DEFAULT_STATE;
        }
    }
}
