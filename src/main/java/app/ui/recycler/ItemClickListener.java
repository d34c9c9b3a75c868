/*
 * Handles clicks for two adapters, chosen by kind. Kind 0 passes a NotificationInfo to the
 * NotificationAdapter's click callback. Any other kind removes an app from a SelectedAppAdapter
 * and clears that app's selection in the activity's app list and in the database. The adapter and
 * target given to the constructor must match the kind, because onClick casts them to those types.
 */
package app.ui.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ActivityDatabase;

import kotlin.jvm.functions.Function1;

import app.model.AppInfo;
import app.model.NotificationInfo;

import java.util.ArrayList;
import java.util.Objects;

public final class ItemClickListener implements View.OnClickListener {
   public final int kind;  // 0 forwards a notification click, otherwise removes a selected app
   public final RecyclerView.Adapter adapter;
   public final Object target;

   public ItemClickListener(RecyclerView.Adapter adapter, Object target, int kind) {
      this.kind = kind;
      this.adapter = adapter;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      Object target = this.target;
      RecyclerView.Adapter adapter = this.adapter;
      switch (kind) {
         case 0:
            NotificationAdapter notificationAdapter = (NotificationAdapter) adapter;
            NotificationInfo notification = (NotificationInfo) target;
            Function1 callback = notificationAdapter.onNotificationClick;
            // When no callback has been set, the click is ignored.
            if (callback != null) {
               callback.invoke(notification);
            }
            return;
         default:
            SelectedAppAdapter selectedAppAdapter = (SelectedAppAdapter) adapter;
            AppInfo appInfo = (AppInfo) target;
            ArrayList items = selectedAppAdapter.items;
            String packageName = appInfo.packageName;
            // items holds package-name strings, so the app is removed by its package name, and
            // only the first equal entry is removed.
            items.remove(packageName);
            selectedAppAdapter.notifyDataSetChanged();
            // Without a selection manager, only the selected list is updated. The database row and
            // the app list are left as they were.
            ActivityDatabase selectionManager = selectedAppAdapter.selectionManager;
            if (selectionManager != null) {
               String packageName2 = appInfo.packageName;
               Objects.requireNonNull(packageName2);
               selectionManager.dbHelper.deleteException(packageName2);
               AppListAdapter appListAdapter = selectionManager.activity.appsAdapter;
               // The row is found by AppInfo equality so that only that one row of the app list is
               // redrawn once its name leaves selectedNames.
               int indexOf = appListAdapter.items.indexOf(appInfo);
               ArrayList selectedNames = appListAdapter.selectedNames;
               String packageName3 = appInfo.packageName;
               Objects.requireNonNull(packageName3);
               selectedNames.remove(packageName3);
               appListAdapter.notifyItemChanged(indexOf);
            }
            return;
      }
   }
}
