/*
 * Builds the screen for choosing apps whose notifications are blocked. It binds the layout and
 * gives each of its two lists an adapter. It registers a BlockedAppsLoader with AppRegistry and
 * wires the back, search and close buttons plus the search field. One NotificationDatabase is
 * created here and shared by the loader and both selection managers.
 */
package com.mirerio.youtubestats.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.ui.recycler.AppListAdapter;
import app.ui.recycler.SelectedAppAdapter;
import app.binding.AppListBindingBase;
import app.notification.AppRegistry;
import app.notification.NotificationDatabase;
import app.ui.listeners.ActivityDatabase;
import app.ui.listeners.AppSearchTextWatcher;
import app.ui.listeners.BlockNotificationClickListener;
import app.ui.listeners.BlockedAppsLoader;

import com.mirerio.youtubestats.R;

public final class BlockNotificationActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public AppListBindingBase binding;

    public final AppListAdapter appsAdapter = new AppListAdapter(1);
    public final SelectedAppAdapter selectedAppsAdapter = new SelectedAppAdapter();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_block_notification);

        NotificationDatabase notificationDatabase = new NotificationDatabase(this);

        binding.appList.setAdapter(appsAdapter);
        binding.selectedAppsList.setAdapter(selectedAppsAdapter);

        AppRegistry.register(new BlockedAppsLoader(this, notificationDatabase));

        // Each adapter gets its own ActivityDatabase instance, but both wrap the same
        // NotificationDatabase instance.
        appsAdapter.selectionManager = new ActivityDatabase(this, notificationDatabase);

        ActivityDatabase manager = new ActivityDatabase(this, notificationDatabase);
        selectedAppsAdapter.selectionManager = manager;

        // One listener class serves the back, search and close buttons; the integer 0, 1 or 2
        // tells the three instances apart.
        binding.backButton.setOnClickListener(new BlockNotificationClickListener(this, 0));
        binding.searchInput.addTextChangedListener(new AppSearchTextWatcher(this, 2));

        binding.searchButton.setOnClickListener(new BlockNotificationClickListener(this, 1));
        binding.closeButton.setOnClickListener(new BlockNotificationClickListener(this, 2));
    }
}
