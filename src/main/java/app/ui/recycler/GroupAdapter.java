/*
 * Binds a list of group names to cards. Each card shows the group's name, its first character, the
 * number of rows stored for the group in the group-apps table, and a comma-separated list of app
 * names for the group's packages. onCreateViewHolder builds the NotificationDatabase that
 * onBindViewHolder queries, so rows can only be bound after a holder has been created. A tap on a
 * card goes to a TaggedClickListener of kind 0, which holds the row index and reads groupNames and
 * host from this adapter.
 */
package app.ui.recycler;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.GroupItemBinding;
import app.notification.AppRegistry;
import app.notification.NotificationDatabase;
import app.ui.listeners.FavouritesHolder;

import com.mirerio.youtubestats.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.model.AppInfo;

public final class GroupAdapter extends RecyclerView.Adapter {
   public GroupItemBinding binding;
   public NotificationDatabase dbHelper;
   /**
    * Holds String group names in display order. The click listener looks names up by the same
    * position that was used when binding.
    */
   public final ArrayList groupNames = new ArrayList();
   /**
    * While this is null, taps on group cards do nothing.
    */
   public FavouritesHolder host;

   @Override
   public final int getItemCount() {
      return this.groupNames.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder1, int index) {
      GroupViewHolder holder = (GroupViewHolder) holder1;
      String groupName = (String) this.groupNames.get(index);
      GroupItemBinding binding = holder.binding;
      binding.groupNameText.setText(groupName);
      NotificationDatabase dbHelper = this.dbHelper;
      SQLiteDatabase db = dbHelper.getReadableDatabase();
      // Counts this group's rows in the group-apps table. The count is shown in the apps-count text.
      Cursor cursor = db.rawQuery(
         "SELECT * FROM " + dbHelper.groupAppsTable + " WHERE " + dbHelper.groupNameColumn
            + "=?", new String[] {groupName});
      int count = cursor.getCount();
      cursor.close();
      binding.appsCountText.setText(String.valueOf(count));
      NotificationDatabase dbHelper2 = this.dbHelper;
      // Packages with no entry in AppRegistry are skipped, so the list can show fewer names than
      // the count above.
      ArrayList packages = dbHelper2.getGroupPackages(groupName);
      StringBuilder sb = new StringBuilder();
      Iterator iterator = packages.iterator();
      while (iterator.hasNext()) {
         AppInfo appInfo = (AppInfo) AppRegistry.appInfoByPackage.get(iterator.next());
         if (appInfo != null) {
            sb.append(appInfo.appName).append(", ");
         }
      }

      // drop the trailing separator
      if (sb.length() > 0) {
         // Every append ends with ", ", so a non-empty builder always ends with two separator
         // characters. For example, "Mail, Chat, " has length 12, so characters 10 to 12 are
         // deleted, which leaves "Mail, Chat".
         sb.delete(sb.length() - 2, sb.length());
      }

      binding.appsListText.setText(sb.toString());
      binding.groupCharacterText.setText(String.valueOf(groupName.charAt(0)));
      TaggedClickListener listener = new TaggedClickListener(index, 0, this);
      binding.cardView.setOnClickListener(listener);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      GroupItemBinding itemBinding = DataBindingUtil
         .inflate(inflater, R.layout.rv_item_group, parent, false, null);
      // Each new holder overwrites this field, so only the most recently inflated binding is kept
      // here.
      this.binding = itemBinding;
      Context context = parent.getContext();
      // A new helper is made each time a holder is created, and it replaces the helper used by
      // later binds.
      this.dbHelper = new NotificationDatabase(context);
      GroupItemBinding binding = this.binding;
      return new GroupViewHolder(binding);
   }
}
