package app.dialogs;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.n0_2;
import androidx.work.p_2;

import com.mirerio.youtubestats.R;
import com.mirerio.youtubestats.activities.GroupNotificationsActivity;
import com.mirerio.youtubestats.activities.MainActivity;
import com.mirerio.youtubestats.activities.SettingActivity;

import app.notification.NotificationDatabase;

import model.NotificationInfo;

import support.RuntimeHelpers;

/**
 * Shared handler for ConfirmationDialog buttons. Action 0 is cancel and any other value is
 * confirm. Both dismiss the dialog before doing anything else.
 */
public final class ConfirmClickListener implements View.OnClickListener {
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
                RuntimeHelpers.checkNotNullParameter(confirmationDialog, "this$0");
                confirmationDialog.dismiss();
                ActionHandler actionHandler = confirmationDialog.onConfirm;
                if (actionHandler != null) {
                }
                break;
            default:
                int confirmInit = ConfirmationDialog.actionId;
                RuntimeHelpers.checkNotNullParameter(confirmationDialog, "this$0");
                confirmationDialog.dismiss();
                ActionHandler actionHandler2 = confirmationDialog.onConfirm;
                if (actionHandler2 != null) {
                    // callback.a picks the branch and each branch casts callback.b to a different
                    // type, so the two must agree or a ClassCastException follows.
                    n0_2 callback = (n0_2) actionHandler2;
                    switch (callback.a) {
                        case 0:
                            GroupNotificationsActivity groupNotificationsActivity = (GroupNotificationsActivity) callback.b;
                            NotificationDatabase dbHelper = groupNotificationsActivity.getDbHelper();
                            String groupName = groupNotificationsActivity.getGroupName();
                            SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                            // The same group-name column filters both tables, so the group row and
                            // its app rows go together. String.valueOf turns a null name into
                            // "null".
                            String str = dbHelper.groupNameColumn;
                            String[] whereArgs = {String.valueOf(groupName)};
                            writableDatabase.delete(dbHelper.groupTable, str + "=?", whereArgs);
                            writableDatabase.delete(dbHelper.groupAppsTable, str + "=?", whereArgs);
                            groupNotificationsActivity.finish();
                            return;
                        case 1:
                            MainActivity mainActivity = (MainActivity) callback.b;
                            // Set before onBackPressed so the flag is already true when back
                            // handling runs.
                            mainActivity.exitPending = true;
                            mainActivity.onBackPressed();
                            return;
                        case 2:
                            SettingActivity settingActivity = (SettingActivity) callback.b;
                            NotificationDatabase databaseHelper = settingActivity.dbHelper;
                            // dbHelper is late-initialized. If it is still unset here, this throws
                            // an uninitialized-property error rather than a plain
                            // NullPointerException.
                            if (databaseHelper == null) {
                                RuntimeHelpers.throwUninitializedProperty("dbHelper");
                                throw null;
                            }
                            databaseHelper.getReadableDatabase().execSQL("delete from " + databaseHelper.notificationTable);
                            p_2.l(databaseHelper.context, new Intent("notify"));
                            // Duration 1 is Toast.LENGTH_LONG.
                            Toast.makeText(settingActivity, settingActivity.getString(R.string.cleared), 1).show();
                            return;
                        default:
                            NotificationOptionsDialog notificationOptionsDialog = (NotificationOptionsDialog) callback.b;
                            NotificationDatabase notificationDatabase = notificationOptionsDialog.repository;
                            if (notificationDatabase == null) {
                                RuntimeHelpers.throwUninitializedProperty("dbHelper");
                                throw null;
                            }
                            NotificationInfo notificationInfo = notificationOptionsDialog.notificationModel;
                            if (notificationInfo != null) {
                                id = notificationInfo.id;
                            }
                            // With no notification model, id stays null and this throws before
                            // anything is deleted.
                            RuntimeHelpers.checkNotNull(id);
                            long longValue = id;
                            notificationDatabase.getWritableDatabase().execSQL("DELETE from " + notificationDatabase.notificationTable + " where id=" + longValue);
                            p_2.l(notificationDatabase.context, new Intent("notify"));
                            return;
                    }
                }
                break;
        }
    }
}
