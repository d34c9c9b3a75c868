package common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import app.binding.NotificationsActivityBindingBase;
import app.ui.recycler.NotificationAdapter;

import com.mirerio.youtubestats.activities.GroupNotificationsActivity;
import com.mirerio.youtubestats.activities.MainActivity;

/**
 * Kind 6 redraws both tabs of MainActivity; kind 5 reloads the group screen's notifications and its
 * empty state. The intent's contents are not read.
 */
public final class UpdateNotificationReceiver extends BroadcastReceiver {
    private final Object target;
    private final int kind;

    public UpdateNotificationReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 6:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.todayFragment.adapter.notifyDataSetChanged();
                mainActivity.allFragment.adapter.notifyDataSetChanged();
                return;
            default:
                GroupNotificationsActivity gna = (GroupNotificationsActivity) this.target;
                Cursor updatedCursor = gna.getDbHelper().getNotificationsForGroup(gna.getGroupName());

                NotificationsActivityBindingBase binding = gna.getBinding();
                // An empty result shows the empty-state layout. Any rows hide it.
                int visi = (updatedCursor.getCount() == 0) ? View.VISIBLE : View.GONE;
                binding.noNotificationsLayout.setVisibility(visi);

                NotificationAdapter adapter = gna.notificationsAdapter;
                // The adapter switches to the new cursor and redraws fully.
                adapter.cursor = updatedCursor;
                adapter.notifyDataSetChanged();
                return;
        }
    }
}
