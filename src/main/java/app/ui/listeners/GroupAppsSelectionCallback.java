/*
 * Applies a new app selection to the group shown in GroupNotificationsActivity. It first deletes
 * the group's rows from both group tables, then writes the group back with the selected apps
 * through saveGroup, and then re-queries the group's notifications into the list. The screen's
 * database helper, binding and notifications adapter must already be set when either method runs.
 */
package app.ui.listeners;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.binding.NotificationsActivityBindingBase;
import app.dialogs.AppsSelectedListener;
import app.notification.NotificationDatabase;
import app.ui.recycler.NotificationAdapter;

import com.mirerio.youtubestats.activities.GroupNotificationsActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GroupAppsSelectionCallback implements AppsSelectedListener {
    public final GroupNotificationsActivity activity;

    public GroupAppsSelectionCallback(GroupNotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAppsSelected(ArrayList selected) {
        Intrinsics.checkNotNullParameter(selected, "selected");

        GroupNotificationsActivity gna = activity;
        NotificationDatabase db = gna.getDbHelper();
        String groupName = gna.getGroupName();
        // Deleting before saving turns the save into a full replacement, so apps left out of the
        // selection are dropped rather than kept alongside the new ones.
        SQLiteDatabase writableDatabase = db.getWritableDatabase();

        // remove existing
        String condition1 = db.groupNameColumn + "=?";
        String table = db.groupTable;
        // String.valueOf turns a null group name into the text "null", so the delete still
        // receives a non-null argument.
        writableDatabase.delete(table, condition1, new String[]{String.valueOf(groupName)});
        // remove existing apps for key
        String condition2 = db.groupNameColumn + "=?";
        writableDatabase.delete(db.groupAppsTable, condition2, new String[]{String.valueOf(groupName)});

        db.saveGroup(groupName, selected);

        reload(gna);
    }

    /**
     * Re-queries the group's notifications into the list; also what the screen's "notify" receiver
     * does.
     */
    public static void reload(GroupNotificationsActivity gna) {
        Cursor updatedCursor = gna.getDbHelper().getNotificationsForGroup(gna.getGroupName());

        NotificationsActivityBindingBase binding = gna.getBinding();
        // An empty result shows the no-notifications layout: a count of 0 gives VISIBLE, and a
        // count of 3 gives GONE.
        int visi = (updatedCursor.getCount() == 0) ? View.VISIBLE : View.GONE;
        binding.noNotificationsLayout.setVisibility(visi);

        NotificationAdapter adapter = gna.notificationsAdapter;
        // The adapter switches to the new cursor and redraws fully; the old one is then closed.
        adapter.changeCursor(updatedCursor);
    }
}
