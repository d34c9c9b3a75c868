package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.dialogs.SelectAppsDialog;

import com.mirerio.youtubestats.activities.BlockNotificationActivity;

import java.util.Locale;

/**
 * Filters an app list as the search text changes. Kind 2 is BlockNotificationActivity's list,
 * whose clear button shows while there is text; kind 3 is SelectAppsDialog's list.
 */
public final class AppSearchTextWatcher implements TextWatcher {
    private final Object target;
    private final int kind;

    public AppSearchTextWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // filterApps compares lower-cased app names, so the query is lower-cased the same way.
        String query = String.valueOf(editable).toLowerCase(Locale.ROOT);
        switch (this.kind) {
            case 2:
                BlockNotificationActivity activity = (BlockNotificationActivity) this.target;
                activity.appsAdapter.filterApps(query);
                activity.binding.closeButton.setVisibility(query.length() > 0 ? View.VISIBLE : View.GONE);
                return;
            default:
                ((SelectAppsDialog) this.target).appAdapter.filterApps(query);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
