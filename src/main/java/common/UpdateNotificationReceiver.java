/*
 * Refreshes an open screen when the update broadcast arrives; target and kind are fixed at
 * registration and choose which screen is touched.
 */
package common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ui.listeners.GroupAppsSelectionCallback;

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
                // Both adapters rebind from the data they already hold; no new cursor is fetched
                // here.
                mainActivity.todayFragment.adapter.notifyDataSetChanged();
                mainActivity.allFragment.adapter.notifyDataSetChanged();
                return;
            // Every kind except 6 comes here, so target must be a GroupNotificationsActivity or
            // the cast throws.
            default:
                GroupAppsSelectionCallback.reload((GroupNotificationsActivity) this.target);
                return;
        }
    }
}
