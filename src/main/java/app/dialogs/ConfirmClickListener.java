/*
 * Handles both buttons of ConfirmationDialog, and both buttons dismiss the dialog before anything
 * else. The listener's action picks cancel (0) or confirm (any other value). On confirm, the kind
 * of the dialog's onConfirm ActionHandler chooses the work done on its target: deleting a group,
 * confirming an exit, clearing every stored notification, or deleting one notification. The
 * deletions go through the target's NotificationDatabase. The notification-table changes are then
 * announced with a local "notify" broadcast. When onConfirm was never set, confirm only closes the
 * dialog.
 */
package app.dialogs;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mirerio.youtubestats.R;
import com.mirerio.youtubestats.activities.GroupNotificationsActivity;
import com.mirerio.youtubestats.activities.MainActivity;
import com.mirerio.youtubestats.activities.SettingActivity;

import app.notification.NotificationDatabase;

import app.model.NotificationInfo;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {
    /**
     * 0 for the cancel button and any other value for confirm; ConfirmationDialog passes 0 and 1.
     */
    public final int action;
    public final ConfirmationDialog dialog;

    public ConfirmClickListener(ConfirmationDialog confirmationDialog, int action) {
        this.action = action;
        this.dialog = confirmationDialog;
    }

    public final void onClick(View view) {
        Long id = null;
        int action = this.action;
        ConfirmationDialog confirmationDialog = this.dialog;
        switch (action) {
            case 0:
                int cancelInit = ConfirmationDialog.actionId;
                Intrinsics.checkNotNullParameter(confirmationDialog, "this$0");
                confirmationDialog.dismiss();
                ActionHandler actionHandler = confirmationDialog.onConfirm;
                if (actionHandler != null) {
                }
                break;
            default:
                int confirmInit = ConfirmationDialog.actionId;
                Intrinsics.checkNotNullParameter(confirmationDialog, "this$0");
                // Dismissal comes before the action, so the dialog is already gone even if the
                // action throws or finishes the activity.
                confirmationDialog.dismiss();
                ActionHandler actionHandler2 = confirmationDialog.onConfirm;
                if (actionHandler2 != null) {
                    // callback.kind picks the branch and each branch casts callback.target to a
                    // different type, so the two must agree or a ClassCastException follows.
                    ActionHandler callback = actionHandler2;
                    switch (callback.kind) {
                        case 0:
                            GroupNotificationsActivity groupNotificationsActivity = (GroupNotificationsActivity) callback.target;
                            NotificationDatabase dbHelper = groupNotificationsActivity.getDbHelper();
                            String groupName = groupNotificationsActivity.getGroupName();
                            SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                            String str = dbHelper.groupNameColumn;
                            String[] whereArgs = {String.valueOf(groupName)};
                            // The group row and its app rows are both removed by name.
                            // String.valueOf turns a null name into the text "null", which is then
                            // matched literally.
                            writableDatabase.delete(dbHelper.groupTable, str + "=?", whereArgs);
                            writableDatabase.delete(dbHelper.groupAppsTable, str + "=?", whereArgs);
                            groupNotificationsActivity.finish();
                            return;
                        case 1:
                            MainActivity mainActivity = (MainActivity) callback.target;
                            // The flag is set first, so it is already true when onBackPressed runs
                            // for this confirmed exit.
                            mainActivity.exitConfirmed = true;
                            mainActivity.onBackPressed();
                            return;
                        case 2:
                            SettingActivity settingActivity = (SettingActivity) callback.target;
                            NotificationDatabase databaseHelper = settingActivity.dbHelper;
                            // dbHelper is a late-set property, so reaching this point before
                            // SettingActivity assigns it throws instead of continuing.
                            if (databaseHelper == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
                                throw null;
                            }
                            // Deletes every row of the notification table. The "notify" broadcast
                            // reaches local receivers, and the toast uses the long duration (1).
                            databaseHelper.getReadableDatabase().execSQL("delete from " + databaseHelper.notificationTable);
                            LocalBroadcastManager.getInstance(databaseHelper.context).sendBroadcast(new Intent("notify"));
                            Toast.makeText(settingActivity, settingActivity.getString(R.string.cleared), 1).show();
                            return;
                        default:
                            // Kind 3, which NotificationMenuClickListener passes, lands here, and
                            // so does any other unlisted kind.
                            NotificationOptionsDialog notificationOptionsDialog = (NotificationOptionsDialog) callback.target;
                            NotificationDatabase notificationDatabase = notificationOptionsDialog.repository;
                            if (notificationDatabase == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
                                throw null;
                            }
                            NotificationInfo notificationInfo = notificationOptionsDialog.notificationModel;
                            if (notificationInfo != null) {
                                id = notificationInfo.id;
                            }
                            // Throws if there is no notification model or the model has no id,
                            // before any SQL is built.
                            Intrinsics.checkNotNull(id);
                            long longValue = id;
                            // The id goes straight into the statement; for example, id 7 gives
                            // "DELETE from <table> where id=7".
                            notificationDatabase.getWritableDatabase().execSQL("DELETE from " + notificationDatabase.notificationTable + " where id=" + longValue);
                            LocalBroadcastManager.getInstance(notificationDatabase.context).sendBroadcast(new Intent("notify"));
                            return;
                    }
                }
                break;
        }
    }
}
