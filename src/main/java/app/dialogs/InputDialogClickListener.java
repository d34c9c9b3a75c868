/*
 * Runs the cancel and confirm buttons of InputDialog. Cancel dismisses. Confirm reads the field's
 * text and, if onSubmit is set, treats it as a DialogResultListener whose kind chooses the work on
 * its target. Kind 0 validates a new group name for FavouritesActivity and opens SelectAppsDialog
 * to pick its apps. Any other kind renames the group shown by GroupNotificationsActivity in both
 * group tables. A validation failure shows a toast and leaves the dialog open for another try.
 */
package app.dialogs;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import com.mirerio.youtubestats.R;
import com.mirerio.youtubestats.activities.FavouritesActivity;
import com.mirerio.youtubestats.activities.GroupNotificationsActivity;

import app.binding.InputDialogBinding;

import app.notification.NotificationDatabase;

import app.ui.listeners.DialogResultListener;
import app.ui.listeners.GroupSelectionCallback;

import kotlin.jvm.internal.Intrinsics;

public final class InputDialogClickListener implements View.OnClickListener {
    public final int action;
    public final InputDialog dialog;

    public InputDialogClickListener(InputDialog inputDialog, int action) {
        this.action = action;
        this.dialog = inputDialog;
    }

    public final void onClick(View view) {
        int action = this.action;
        InputDialog inputDialog = this.dialog;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(inputDialog, "this$0");
                inputDialog.dismiss();
                SubmitHandler submitHandler = inputDialog.onSubmit;
                if (submitHandler != null) {
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(inputDialog, "this$0");
                // Confirm does not dismiss here; each branch decides for itself, and rejected
                // input keeps the dialog on screen.
                SubmitHandler submitHandler2 = inputDialog.onSubmit;
                if (submitHandler2 != null) {
                    InputDialogBinding inputDialogBinding = inputDialog.binding;
                    Intrinsics.checkNotNull(inputDialogBinding);
                    // The text is passed on exactly as typed, without trimming, so a name of two
                    // spaces has length 2 and counts as non-empty.
                    String text = inputDialogBinding.inputField.getText().toString();
                    // Any other SubmitHandler type fails here with a ClassCastException.
                    DialogResultListener dialogResultListener = (DialogResultListener) submitHandler2;

                        switch (dialogResultListener.kind) {
                            case 0:
                                Intrinsics.checkNotNullParameter(text, "text");
                                // An empty name only shows a short toast (duration 0) and keeps
                                // the dialog open.
                                if (!(text.length() != 0)) {
                                    FavouritesActivity favouritesActivity = (FavouritesActivity) dialogResultListener.target;
                                    Toast.makeText(favouritesActivity, favouritesActivity.getString(R.string.addgrubfavori2), 0).show();
                                    return;
                                }
                                FavouritesActivity favouritesActivity2 = (FavouritesActivity) dialogResultListener.target;
                                NotificationDatabase notificationDatabase = favouritesActivity2.dbHelper;
                                if (notificationDatabase == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
                                    throw null;
                                } else if (!notificationDatabase.groupExists(text)) {
                                    SelectAppsDialog selectAppsDialog = new SelectAppsDialog();
                                    selectAppsDialog.show(favouritesActivity2.getSupportFragmentManager(), "SelectAppsDialog");
                                    // The callback receives the activity, the input dialog and the
                                    // name. This branch itself writes nothing to the database and
                                    // leaves the input dialog open.
                                    selectAppsDialog.selectionListener = new GroupSelectionCallback(favouritesActivity2, dialogResultListener.dialog, text);
                                    return;
                                } else {
                                    Toast.makeText(favouritesActivity2, favouritesActivity2.getString(R.string.groupxxx), 0).show();
                                    return;
                                }
                            default:
                                Intrinsics.checkNotNullParameter(text, "text");
                                GroupNotificationsActivity groupNotificationsActivity = (GroupNotificationsActivity) dialogResultListener.target;
                                // An unchanged name is checked first and just closes the dialog,
                                // without the empty or duplicate checks and without touching the
                                // database.
                                if (Intrinsics.areEqual(text, groupNotificationsActivity.getGroupName())) {
                                    dialogResultListener.dialog.dismiss();
                                    return;
                                } else if (!(text.length() != 0)) {
                                    Toast.makeText(groupNotificationsActivity, "Please enter a group name", 0).show();
                                    return;
                                } else if (groupNotificationsActivity.getDbHelper().groupExists(text)) {
                                    Toast.makeText(groupNotificationsActivity, "Group name already exists", 0).show();
                                    return;
                                } else {
                                    dialogResultListener.dialog.dismiss();
                                    NotificationDatabase dbHelper = groupNotificationsActivity.getDbHelper();
                                    String groupName = groupNotificationsActivity.getGroupName();
                                    SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                                    ContentValues contentValues = new ContentValues();
                                    String str = dbHelper.groupNameColumn;
                                    contentValues.put(str, text);
                                    String[] whereArgs = {String.valueOf(groupName)};
                                    // Both tables are updated by the old name; for example,
                                    // renaming "Work" to "Office" changes every row holding "Work"
                                    // in either table.
                                    writableDatabase.update(dbHelper.groupTable, contentValues, str + "=?", whereArgs);
                                    ContentValues contentValues2 = new ContentValues();
                                    contentValues2.put(str, text);
                                    writableDatabase.update(dbHelper.groupAppsTable, contentValues2, str + "=?", whereArgs);
                                    // The title and the groupName field are updated after the
                                    // database writes, so the screen and the activity carry the
                                    // new name.
                                    groupNotificationsActivity.getBinding().topAppBar.setTitle(text);
                                    groupNotificationsActivity.groupName = text;
                                    return;
                                }
                        }

                }
                break;

        }
    }
}
