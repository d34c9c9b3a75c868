/*
 * Handles a tap on a selectable app row by flipping its checkbox and keeping the owning
 * AppListAdapter's selectedNames in step with the new state. Variant 0 stops there. Any other
 * variant, when the adapter has a selectionManager, also writes the choice to the
 * NotificationDatabase exception table and inserts or removes the package in the activity's
 * SelectedAppAdapter, so the list of chosen icons updates. The holder, adapter and app are fixed
 * at bind time, and the casts assume the holder type matches the variant the adapter passed.
 */
package app.ui.recycler;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;

import app.binding.SelectableAppCardBindingBase;
import app.binding.SelectableAppItemBindingBase;
import app.model.AppInfo;
import app.notification.NotificationDatabase;
import app.ui.listeners.ActivityDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class AppSelectClickListener implements View.OnClickListener {
    // 0: dialog list item, otherwise: main list item that also updates the database
    public final int variant;
    /**
     * Declared with the general RecyclerView types; onClick casts them to the concrete holder
     * class and to AppListAdapter.
     */
    public final ViewHolder holder;
    public final Adapter adapter;
    public final AppInfo appInfo;

    public AppSelectClickListener(ViewHolder viewHolder, Adapter adapter, AppInfo appInfo, int i) {
        this.variant = i;
        this.holder = viewHolder;
        this.adapter = adapter;
        this.appInfo = appInfo;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        AppInfo appInfo = this.appInfo;
        Adapter adapter = this.adapter;
        ViewHolder viewHolder = this.holder;
        switch (i) {
            case 0:
                DialogAppViewHolder dialogAppViewHolder = (DialogAppViewHolder) viewHolder;
                AppListAdapter appListAdapter = (AppListAdapter) adapter;
                Intrinsics.checkNotNullParameter(dialogAppViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(appListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(appInfo, "$appInfo");
                SelectableAppCardBindingBase selectableAppCardBindingBase = dialogAppViewHolder.binding;
                CompoundButton checkBox = selectableAppCardBindingBase.selectCheckBox;
                checkBox.setChecked(!checkBox.isChecked());
                boolean isChecked = selectableAppCardBindingBase.selectCheckBox.isChecked();
                ArrayList arrayList = appListAdapter.selectedNames;
                if (isChecked) {
                    String str = appInfo.packageName;
                    Intrinsics.checkNotNull(str);
                    arrayList.add(str);
                    return;
                }
                String str2 = appInfo.packageName;
                Intrinsics.checkNotNull(str2);
                // Passing a String selects remove(Object), which drops the first equal entry and
                // does nothing if it is absent.
                arrayList.remove(str2);
                return;
            default:
                AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
                AppListAdapter appListAdapter2 = (AppListAdapter) adapter;
                Intrinsics.checkNotNullParameter(appViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(appListAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(appInfo, "$appInfo");
                SelectableAppItemBindingBase selectableAppItemBindingBase = appViewHolder.binding;
                CompoundButton checkBox2 = selectableAppItemBindingBase.selectCheckBox;
                checkBox2.setChecked(!checkBox2.isChecked());
                boolean isChecked2 = selectableAppItemBindingBase.selectCheckBox.isChecked();
                ArrayList arrayList2 = appListAdapter2.selectedNames;
                if (isChecked2) {
                    String str3 = appInfo.packageName;
                    Intrinsics.checkNotNull(str3);
                    arrayList2.add(str3);
                    // The database write and the selected-icons update happen only with a
                    // selectionManager; without one, the tick is recorded in selectedNames alone.
                    ActivityDatabase activityDatabase = appListAdapter2.selectionManager;
                    if (activityDatabase != null) {
                        String str4 = appInfo.packageName;
                        Intrinsics.checkNotNull(str4);
                        NotificationDatabase notificationDatabase = activityDatabase.dbHelper;
                        // The getClass() call throws if dbHelper is null, before anything is
                        // written.
                        notificationDatabase.getClass();
                        SQLiteDatabase writableDatabase = notificationDatabase.getWritableDatabase();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(notificationDatabase.packageNameColumn, str4);
                        // Inserts one row holding only the package name into the exception table.
                        writableDatabase.insert(notificationDatabase.exceptionTable, null, contentValues);
                        SelectedAppAdapter selectedAppAdapter = activityDatabase.activity.selectedAppsAdapter;
                        selectedAppAdapter.getClass();
                        ArrayList arrayList3 = selectedAppAdapter.items;
                        String str5 = appInfo.packageName;
                        Intrinsics.checkNotNull(str5);
                        arrayList3.add(str5);
                        // The package was appended, so its position is the last index: with three
                        // entries before, the new one sits at index 3.
                        selectedAppAdapter.notifyItemInserted(arrayList3.size() - 1);
                        return;
                    }
                    return;
                }
                // On untick, the database row is deleted first, then the package is removed from
                // the selected-icons list by position, and last from selectedNames, which happens
                // even without a selectionManager.
                ActivityDatabase activityDatabase2 = appListAdapter2.selectionManager;
                if (activityDatabase2 != null) {
                    String str6 = appInfo.packageName;
                    Intrinsics.checkNotNull(str6);
                    activityDatabase2.dbHelper.deleteException(str6);
                    SelectedAppAdapter selectedAppAdapter2 = activityDatabase2.activity.selectedAppsAdapter;
                    selectedAppAdapter2.getClass();
                    ArrayList arrayList4 = selectedAppAdapter2.items;
                    String str7 = appInfo.packageName;
                    Intrinsics.checkNotNull(str7);
                    int indexOf = arrayList4.indexOf(str7);
                    // An int argument selects remove(int), which removes by position: with [a, b,
                    // c] and b unticked, indexOf gives 1 and notifyItemRemoved(1) animates that
                    // slot away.
                    arrayList4.remove(indexOf);
                    selectedAppAdapter2.notifyItemRemoved(indexOf);
                }
                String str8 = appInfo.packageName;
                Intrinsics.checkNotNull(str8);
                arrayList2.remove(str8);
                return;
        }
    }
}
