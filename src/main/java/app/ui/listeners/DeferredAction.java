/*
 * Runs a follow-up action when apps finish loading, and the action depends on the kind. Kind 0
 * refreshes both list fragments of the main activity, and any other kind re-runs the select-apps
 * dialog's filter with an empty string. The target must match the kind, because a mismatched
 * target fails its cast with a ClassCastException.
 */
package app.ui.listeners;

import com.mirerio.youtubestats.activities.MainActivity;

import app.dialogs.SelectAppsDialog;
import app.notification.RegistryListener;

public final class DeferredAction implements RegistryListener {
    public final int kind;
    public final Object target;

    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAppsLoaded() {
        switch (this.kind) {
            case 0:
                MainActivity this$0 = (MainActivity) this.target;

                this$0.todayFragment.adapter.notifyDataSetChanged();
                this$0.allFragment.adapter.notifyDataSetChanged();
                break;
            default:
                SelectAppsDialog this$1 = (SelectAppsDialog) this.target;

                this$1.appAdapter.filterApps("");
                break;
        }
    }
}
