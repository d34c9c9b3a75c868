package com.rensario.notification4u.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.mirerio.youtubestats.R;

import d.d_2;

import databinding.ActivityBlockNotificationBinding;

import helpers.AsyncExecutor;
import helpers.NotificationDatabaseHelper;

import listeners.ApplyClickListener;
import listeners.BlockedAppClickListener;
import listeners.ClearSearchClickListener;
import listeners.CloseClickListener;
import listeners.LoadBlockedAppsTask;
import listeners.SearchAppClickListener;
import listeners.SearchTextWatcher;

import adapters.BlockedAppsAdapter;
import adapters.SearchAppsAdapter;

/**
 * Screen for choosing blocked apps, with a search list and a blocked list backed by the same
 * database.
 */
public final class BlockNotificationActivity extends d_2 {
    public ActivityBlockNotificationBinding binding;
    public final SearchAppsAdapter searchAdapter = new SearchAppsAdapter();
    public final BlockedAppsAdapter blockedAdapter = new BlockedAppsAdapter();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating through DataBindingUtil routes activity_block_notification through
        // DataBinderMapperImpl, so the root tag must match there.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_block_notification);
        // One helper instance is shared by the loader task and both click listeners.
        final NotificationDatabaseHelper dbHelper = new NotificationDatabaseHelper(this);

        //Initialize Search List
        binding.rvSearchApps.setAdapter(searchAdapter);

        //Initialize Blocked List
        binding.rvBlockedApps.setAdapter(blockedAdapter);

        //Load Blocked Apps from db
        AsyncExecutor.execute(new LoadBlockedAppsTask(this, dbHelper));

        //Setup monitors on Blocked adapter and search
        searchAdapter.listener = new SearchAppClickListener(this, dbHelper);
        blockedAdapter.listener = new BlockedAppClickListener(this, dbHelper);

        //Set up click listener on cross icon
        binding.ivClear.setOnClickListener(new ClearSearchClickListener(this));

        //Set up change listener on etSearch
        binding.etSearch.addTextChangedListener(new SearchTextWatcher(this));

        //Set up click listener on apply button
        binding.tvApply.setOnClickListener(new ApplyClickListener(this));

        //Set up click listener on close button
        binding.tvClose.setOnClickListener(new CloseClickListener(this));
    }
}
