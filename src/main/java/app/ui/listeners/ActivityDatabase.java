/*
 * Pairs a BlockNotificationActivity with a NotificationDatabase in two final fields that the
 * constructor sets once; the class only holds them and has no behaviour of its own.
 */
package app.ui.listeners;

import app.notification.NotificationDatabase;
import com.mirerio.youtubestats.activities.BlockNotificationActivity;

public final /* synthetic */ class ActivityDatabase {
    public final /* synthetic */ NotificationDatabase dbHelper;
    public final /* synthetic */ BlockNotificationActivity activity;

    public /* synthetic */ ActivityDatabase(BlockNotificationActivity blockNotificationActivity, NotificationDatabase notificationDatabase) {
        this.dbHelper = notificationDatabase;
        this.activity = blockNotificationActivity;
    }
}
