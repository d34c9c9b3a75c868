/*
 * Shows the stored notifications for one group, named by the "groupName" intent extra. onCreate
 * wires up the toolbar and finds its title TextView for click handling. It then loads a database
 * cursor into the adapter, shows the empty-state text when the cursor has no rows, and registers a
 * receiver for the "notify" local broadcast. Two nested listeners act on the group: one replaces
 * the group's app list and swaps in a fresh cursor, and the other deletes the group and closes the
 * screen. onDestroy unregisters the receiver and closes the cursor.
 */
package com.rensario.notification4u.activities;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import broadcast.LocalBroadcasts;

import d.d_2;

import databinding.ActivityGroupNotificationsBinding;

import dialogs.ConfirmDialogFragment;
import dialogs.SelectAppsDialogFragment;

import helpers.NotificationDatabaseHelper;

import java.util.ArrayList;

import listeners.GroupMenuListener;
import listeners.GroupNavigationClickListener;
import listeners.NotificationItemListener;
import listeners.TitleClickListener;
import listeners.UpdateNotificationReceiver;

import adapters.NotificationAdapter;

public final class GroupNotificationsActivity extends d_2 {
    public ActivityGroupNotificationsBinding binding;
    public final NotificationAdapter notificationAdapter = new NotificationAdapter();
    public NotificationDatabaseHelper dbHelper;
    //Broadcast receiver to receive a new notification which we can use to update
    // the notification recycler view
    public UpdateNotificationReceiver updateReceiver;

    //Handle menu actions
    public GroupMenuListener menuListener = new GroupMenuListener(this);

    /**
     * Never null after onCreate: a missing extra becomes the empty string, which then serves as
     * both the toolbar title and the database key.
     */
    public String groupName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Use Data Bindings to Inflate layout
        binding = ActivityGroupNotificationsBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());

        //Set on menu click listener
        getBinding().topAppBar.setOnMenuItemClickListener(menuListener);

        //Set on navigation click listener
        getBinding().topAppBar.setNavigationOnClickListener(new GroupNavigationClickListener(0, this));
        groupName = getIntent().getStringExtra("groupName");
        if(groupName == null) groupName = "";
        getBinding().topAppBar.setTitle(getGroupName());

        // Creating the database instance
        dbHelper = new NotificationDatabaseHelper(this);

        //Set on title click listener
        int len = getBinding().topAppBar.getChildCount();
        // The toolbar's children are scanned in order, and the first TextView found gets the title
        // click listener before the loop stops. If the toolbar has no TextView child, no title
        // listener is set.
        for(int i = 0; i < len; i++) {
            View child = getBinding().topAppBar.getChildAt(i);
            if(child instanceof TextView) {
                child.setOnClickListener(new TitleClickListener(0, this));
                break;
            }
        }

        //SetAdapter of NotificationRecyclerView
        getBinding().rvNotifications.setAdapter(notificationAdapter);

        final Cursor cursor = getDbHelper().getNotificationsCursor(getGroupName());
        final int count = cursor.getCount();
        // The empty-state text shows only when the group has no rows. Example: a count of 0 gives
        // VISIBLE, while a count of 3 gives GONE.
        final int visibility = (count == 0) ? View.VISIBLE : View.GONE;
        getBinding().text.setVisibility(visibility);

        //Set cursor, refresh recycler view and set monitor
        notificationAdapter.cursor = cursor;
        notificationAdapter.notifyDataSetChanged();
        notificationAdapter.listener = new NotificationItemListener(this);

        // Initializing the update notification broadcast receiver
        updateReceiver = new UpdateNotificationReceiver(this);

        // Registration happens after the adapter holds its cursor, and onDestroy unregisters the
        // same receiver instance.
        LocalBroadcasts.register(this, "notify", updateReceiver);
    }

    public static final class GroupAppsUpdateListener
            implements SelectAppsDialogFragment.SelectionListener {
        public final GroupNotificationsActivity activity;

        public GroupAppsUpdateListener(GroupNotificationsActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onSelected(final ArrayList selected) {
            final NotificationDatabaseHelper dbHelper = activity.getDbHelper();
            final String groupName = activity.getGroupName();
            final SQLiteDatabase db = dbHelper.getWritableDatabase();
            // The group is rebuilt rather than edited. Its rows in both tables are deleted by
            // name, and createGroup then writes it again with the new selection of apps.
            db.delete(dbHelper.groupsTable, dbHelper.columnGroupName + "=?", new String[]{groupName});
            db.delete(dbHelper.groupAppsTable, dbHelper.columnGroupName + "=?", new String[]{groupName});
            dbHelper.createGroup(groupName, selected);
            final Cursor cursor = activity.getDbHelper()
                    .getNotificationsCursor(activity.getGroupName());
            final int count = cursor.getCount();
            final int visibility = (count == 0) ? View.VISIBLE : View.GONE;
            activity.getBinding().text.setVisibility(visibility);

            // The old cursor is closed only after the adapter points at the new one and has been
            // told to refresh, so the list never reads from a closed cursor.
            final Cursor oldCursor = activity.notificationAdapter.cursor;
            activity.notificationAdapter.cursor = cursor;
            activity.notificationAdapter.notifyDataSetChanged();
            if (oldCursor != null) oldCursor.close();
        }
    }

    public static final class DeleteGroupConfirmListener implements ConfirmDialogFragment.ConfirmListener {
        public final GroupNotificationsActivity activity;

        public DeleteGroupConfirmListener(GroupNotificationsActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onConfirm() {
            final NotificationDatabaseHelper dbHelper = activity.getDbHelper();
            final String groupName = activity.getGroupName();
            final SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Deletes the same rows as the update listener but writes nothing back. finish then
            // leaves the screen, and onDestroy closes the cursor.
            db.delete(dbHelper.groupsTable, dbHelper.columnGroupName + "=?", new String[]{groupName});
            db.delete(dbHelper.groupAppsTable, dbHelper.columnGroupName + "=?", new String[]{groupName});
            activity.finish();
        }

        @Override
        public final void onCancel() {}
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate, using the same receiver instance.
        LocalBroadcasts.unregister(this, updateReceiver);
        // The list's cursor is released with the screen.
        if (notificationAdapter.cursor != null) notificationAdapter.cursor.close();
    }

    //Accessor methods

    public final ActivityGroupNotificationsBinding getBinding() {
        return binding;
    }

    public final NotificationDatabaseHelper getDbHelper() {
        return dbHelper;
    }

    public final String getGroupName() {
        return groupName;
    }

}
