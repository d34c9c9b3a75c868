/*
 * Shows the saved notification groups in a list and lets the user create new ones. onCreate builds
 * the binding, the database helper and the listeners. onResume reloads every group from the
 * database each time the screen returns, so the list picks up changes made elsewhere.
 * GroupNameListener handles a name typed into an input dialog: it rejects empty or existing names,
 * and otherwise opens an app picker whose selection creates the group and reloads the list.
 */
package com.rensario.notification4u.activities;

import android.os.Bundle;
import android.widget.Toast;

import d.d_2;

import databinding.ActivityFavouritesBinding;

import dialogs.InputDialogFragment;
import dialogs.SelectAppsDialogFragment;

import helpers.NotificationDatabaseHelper;

import java.util.ArrayList;

import listeners.GroupItemClickListener;
import listeners.MenuItemListener;
import listeners.NavigationClickListener;

import adapters.GroupsAdapter;

public final class FavouritesActivity extends d_2 {

    public ActivityFavouritesBinding binding;
    public final GroupsAdapter groupAdapter = new GroupsAdapter();
    /**
     * Set in onCreate; GroupNameListener reads it through the activity, so input must not arrive
     * before onCreate has run.
     */
    public NotificationDatabaseHelper dbHelper;
    //Handle menu actions
    public MenuItemListener menuListener = new MenuItemListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Use Data Bindings to Inflate layout
        binding = ActivityFavouritesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //Creating database helper
        dbHelper = new NotificationDatabaseHelper(this);

        //Set on menu click listener
        binding.topAppBar.setOnMenuItemClickListener(menuListener);

        //Set on navigation click listener
        binding.topAppBar.setNavigationOnClickListener(new NavigationClickListener(this));

        //Set listeners for group click
        groupAdapter.listener = new GroupItemClickListener(this);

        binding.rvGroups.setAdapter(groupAdapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clearing and re-adding changes the adapter's own list in place rather than replacing the
        // list object it holds; notifyDataSetChanged then redraws every row.
        ArrayList groups = dbHelper.getGroups();
        groupAdapter.data.clear();
        groupAdapter.data.addAll(groups);
        groupAdapter.notifyDataSetChanged();
    }

    public static final class GroupNameListener implements InputDialogFragment.InputListener {
        public final FavouritesActivity activity;
        public final InputDialogFragment dialog;

        public GroupNameListener(FavouritesActivity activity, InputDialogFragment dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public final void onInput(final String text) {
            //If text is empty show toast and return
            if (text.isEmpty()) {
                Toast.makeText(activity, "Please enter a group name", Toast.LENGTH_SHORT).show();
                return;
            }

            // A duplicate name only shows a toast; nothing is written to the database.
            if(activity.dbHelper.groupExists(text)) {
                Toast.makeText(activity, "Group already exists", Toast.LENGTH_SHORT).show();
            } else {
                final SelectAppsDialogFragment selectAppsDialog = new SelectAppsDialogFragment();
                selectAppsDialog.show(activity.getSupportFragmentManager(), "SelectAppsDialog");
                // The listener is assigned right after show() is called, and the group is created
                // only when onSelected fires with the chosen apps.
                selectAppsDialog.listener = new SelectAppsDialogFragment.SelectionListener() {
                    @Override
                    public final void onSelected(ArrayList selected) {
                        Toast.makeText(activity, "Group created", Toast.LENGTH_SHORT).show();
                        dialog.O(false, false);
                        //Create group
                        activity.dbHelper.createGroup(text, selected);
                        //Reload groups into adapter
                        ArrayList groups = activity.dbHelper.getGroups();
                        activity.groupAdapter.data.clear();
                        activity.groupAdapter.data.addAll(groups);
                        //Refresh
                        activity.groupAdapter.notifyDataSetChanged();
                    }
                };
            }

        }

        @Override
        public final void onCancel() {}
    }
}
