/*
 * Finishes creating a group on the favourites screen once its apps are picked. It shows a short
 * toast and dismisses the name input dialog. It then saves the group, under the name captured at
 * construction, with the selected apps. Finally it reloads every group name from the database into
 * the GroupAdapter list and redraws it.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.dialogs.AppsSelectedListener;
import app.dialogs.InputDialog;
import app.notification.NotificationDatabase;
import app.ui.recycler.GroupAdapter;

import com.mirerio.youtubestats.R;
import com.mirerio.youtubestats.activities.FavouritesActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GroupSelectionCallback implements AppsSelectedListener {
    public final FavouritesActivity activity;
    public final InputDialog dialog;
    public final String groupName;

    public GroupSelectionCallback(FavouritesActivity activity, InputDialog dialog, String groupName) {
        this.activity = activity;
        this.dialog = dialog;
        this.groupName = groupName;
    }

    @Override
    public final void onAppsSelected(ArrayList selected) {
        Intrinsics.checkNotNullParameter(selected, "selected");

        FavouritesActivity fa = activity;

        String toastMessage = fa.getString(R.string.groupg);
        // The 0 is Toast.LENGTH_SHORT.
        Toast.makeText(fa, toastMessage, 0).show();

        dialog.dismiss();

        NotificationDatabase db = fa.dbHelper;
        if (db == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
            throw null;
        }
        db.saveGroup(groupName, selected);

        // The helper is read and checked again instead of reusing db, and each read throws if
        // dbHelper was never assigned.
        NotificationDatabase updatedDb = fa.dbHelper;
        if (updatedDb == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
            throw null;
        }
        ArrayList groupNames = updatedDb.getGroupNames();
        GroupAdapter adapter = fa.adapter;
        ArrayList names = adapter.groupNames;
        // Clearing before addAll keeps the adapter list an exact copy of the stored names, with
        // nothing left over from its earlier contents.
        names.clear();
        names.addAll(groupNames);
        adapter.notifyDataSetChanged();
    }
}
