/*
 * Refreshes MainActivity's two notification lists whenever this receiver gets a broadcast,
 * whatever the intent carries. It queries the database for recent notifications and for all
 * notifications, and hands each new cursor to the matching fragment.
 */
package app.ui.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import app.notification.NotificationDatabase;
import com.mirerio.youtubestats.activities.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DataChangedReceiver extends BroadcastReceiver {
    public final NotificationDatabase dbHelper;
    public final MainActivity activity;

    public DataChangedReceiver(NotificationDatabase notificationDatabase, MainActivity mainActivity) {
        this.dbHelper = notificationDatabase;
        this.activity = mainActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        
        NotificationDatabase db = this.dbHelper;
        
        // A null cursor skips only its own fragment, which keeps its previous cursor while the
        // other fragment can still update.
        Cursor todayCursor = db.getRecentNotifications();
        if (todayCursor != null) {
            this.activity.todayFragment.setCursor(todayCursor);
        }

        Cursor allCursor = db.queryAllNotifications();
        if (allCursor != null) {
            this.activity.allFragment.setCursor(allCursor);
        }
    }
}
