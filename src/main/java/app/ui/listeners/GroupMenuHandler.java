/*
 * Serves GroupNotificationsActivity in two roles. As the consent callback, it logs any form error,
 * starts ads once consent allows ad requests, and rebuilds the options menu when privacy options
 * are required. As the toolbar menu listener, it handles two items. One opens an app picker
 * preloaded with the group's saved packages and sends the choice to GroupAppsSelectionCallback.
 * The other opens a confirmation dialog whose confirm action is ActionHandler kind 0.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.dialogs.ActionHandler;
import app.dialogs.ConfirmationDialog;
import app.dialogs.SelectAppsDialog;
import app.ui.recycler.AppListAdapter;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.mirerio.youtubestats.R;
import com.mirerio.youtubestats.activities.GroupNotificationsActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GroupMenuHandler implements ConsentGatheringListener, Toolbar.OnMenuItemClickListener {
    public final GroupNotificationsActivity activity;

    public GroupMenuHandler(GroupNotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentGathered(FormError formError) {
        int defaultValue = GroupNotificationsActivity.DEFAULT_VALUE;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null formError means gathering finished without an error, and the consent state is
        // checked in both cases.
        if (formError != null) {
            Log.d("NotificationService", formError.getErrorCode() + ": " + formError.getMessage());
        }
        ConsentManager consentManager = activity.googleMobileAdsConsentManager;
        if (consentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
        }
        if (consentManager.canRequestAds()) {
            activity.initializeAds();
        }
        ConsentManager consentManager2 = activity.googleMobileAdsConsentManager;
        if (consentManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
        }
        // When privacy options are REQUIRED, invalidateOptionsMenu makes the platform rebuild the
        // menu, so the menu setup can react to this status.
        if (consentManager2.consentInformation.getPrivacyOptionsRequirementStatus() ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int defaultValue = GroupNotificationsActivity.DEFAULT_VALUE;

        Intrinsics.checkNotNullParameter(activity, "this$0");

        int itemId = item.getItemId();
        if (itemId == R.id.actionApps) {
            SelectAppsDialog selectAppsDialog = new SelectAppsDialog();
            ArrayList data = activity.getDbHelper().getGroupPackages(activity.getGroupName());
            AppListAdapter appAdapter = selectAppsDialog.appAdapter;
            // Marking the saved packages as selected makes the picker open with the group's
            // current apps already chosen, and notifyDataSetChanged redraws the list with them.
            appAdapter.selectedNames.addAll(data);
            appAdapter.notifyDataSetChanged();
            selectAppsDialog.show(activity.getSupportFragmentManager(), "SelectAppsDialog");
            // The listener is assigned after show(), but show only schedules the fragment
            // transaction, so the listener is in place before any selection can come back.
            selectAppsDialog.selectionListener = new GroupAppsSelectionCallback(activity);
        } else if (itemId == R.id.actionDelete) {
            ConfirmationDialog confirmationDialog = new ConfirmationDialog("Delete Group",
                    "Are you sure you want to delete this group?");
            confirmationDialog.onConfirm = new ActionHandler(activity, 0);
            confirmationDialog.show(activity.getSupportFragmentManager(), "confirmation_dialog");
        }
        // Returns false for both handled and unknown item ids, reporting the click as not
        // consumed.
        return false;
    }
}
