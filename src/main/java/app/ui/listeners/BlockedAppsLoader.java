/*
 * Fills the block-notification screen once the app list is ready. It hides the progress layout and
 * reads the stored entries from the database's exception table. It then drops each entry that
 * EntryFilters.SHOULD_REMOVE flags, adds the rest to the app list's selection and shows them in
 * the selected-apps list.
 */
package app.ui.listeners;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.view.View;

import app.binding.AppListBindingBase;
import app.notification.RegistryListener;
import app.notification.NotificationDatabase;
import app.ui.recycler.AppListAdapter;
import app.ui.recycler.SelectedAppAdapter;
import com.mirerio.youtubestats.activities.BlockNotificationActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class BlockedAppsLoader implements RegistryListener {
    public final BlockNotificationActivity activity;
    public final NotificationDatabase dbHelper;

    public BlockedAppsLoader(BlockNotificationActivity blockNotificationActivity, NotificationDatabase notificationDatabase) {
        this.activity = blockNotificationActivity;
        this.dbHelper = notificationDatabase;
    }

    @Override
    public final void onAppsLoaded() {
        BlockNotificationActivity context = this.activity;
        AppListBindingBase appListBindingBase = context.binding;
        Intrinsics.checkNotNull(appListBindingBase);
        appListBindingBase.progressBarLayout.setVisibility(View.GONE);
        
        NotificationDatabase notificationDatabase = this.dbHelper;
        SQLiteDatabase database = notificationDatabase.getReadableDatabase();
        List<String> entries = new ArrayList<>();
        // Every row of the exception table is read with no WHERE or ORDER BY clause, so entries
        // keep whatever order SQLite returns.
        StringBuilder query = new StringBuilder("SELECT * FROM ").append(notificationDatabase.exceptionTable);
        try {
            Cursor cursor = database.rawQuery(query.toString(), null);
            Intrinsics.checkNotNullExpressionValue(cursor, "rawQuery(...)");
            // On an empty table moveToFirst returns false and entries stays empty. Only column 0
            // of each row is kept.
            if (cursor.moveToFirst()) {
                do {
                    entries.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException e) {
            // A failed query is handled like an empty table: the selected-apps list is emptied and
            // the app list's selection is left as it was.
            entries = new ArrayList<>();
        }
        
        Predicate predicate = new FunctionPredicate(); 
        entries.removeIf(predicate);
        
        AppListAdapter appListAdapter = context.appsAdapter;
        appListAdapter.getClass();
        // Added to the existing selection without clearing it, unlike the selected-apps adapter's items
        // below.
        appListAdapter.selectedNames.addAll(entries);
        
        SelectedAppAdapter selectedAppAdapter = context.selectedAppsAdapter;
        selectedAppAdapter.getClass();
        ArrayList arrayList = selectedAppAdapter.items;
        arrayList.clear();
        arrayList.addAll(entries);
        selectedAppAdapter.notifyDataSetChanged();
        
        // This runs last, so the list is refiltered with an empty query after its selection has
        // grown.
        appListAdapter.filterApps("");
    }
}
