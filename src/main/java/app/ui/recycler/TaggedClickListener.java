/*
 * Handles clicks for two uses, chosen by kind. Kind 0 treats the target as a GroupAdapter and
 * opens GroupNotificationsActivity for the group at index, passing its name as the "groupName"
 * extra. Any other kind treats the target as a DotsIndicator and scrolls its pager to page index.
 * The target must match the kind, because onClick casts it.
 */
package app.ui.recycler;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.listeners.FavouritesHolder;

import com.mirerio.youtubestats.activities.GroupNotificationsActivity;
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.Objects;

public final class TaggedClickListener implements View.OnClickListener {
   public final int kind;  // 0 opens a group's notifications, otherwise moves a dots indicator's pager
   public final Object target;
   /**
    * A row position for kind 0, or a page number for the dots indicator.
    */
   public final int index;

   public TaggedClickListener(int index, int kind, Object target) {
      this.kind = kind;
      this.target = target;
      this.index = index;
   }

   @Override
   public final void onClick(View view) {
      int i = this.kind;
      int index = this.index;
      Object target = this.target;
      switch (i) {
         case 0:
            GroupAdapter groupAdapter = (GroupAdapter) target;
            FavouritesHolder host = groupAdapter.host;
            // Without a host, there is no activity to start from, so the tap is ignored.
            if (host == null) {
               return;
            }
            String groupName = (String) groupAdapter.groupNames.get(index);
            // The new screen is started from the host's activity.
            Context context = host.activity;
            Intent intent = new Intent(context, GroupNotificationsActivity.class);
            intent.putExtra("groupName", groupName);
            context.startActivity(intent);
            return;
         default:
            DotsIndicator indicator = (DotsIndicator) target;
            // With 3 pages, index 2 moves the pager and index 3 is ignored. With no pager, the
            // count is 0, so every index is ignored.
            if (indicator.getDotsClickable()) {
               BaseDotsIndicator.Pager pager = indicator.getPager();
               int count = pager != null ? pager.getCount() : 0;
               if (index < count) {
                  BaseDotsIndicator.Pager pager2 = indicator.getPager();
                  Objects.requireNonNull(pager2);
                  // Passing true asks the pager to animate the move.
                  pager2.setCurrentItem(index, true);
               }
            }

            return;
      }
   }
}
