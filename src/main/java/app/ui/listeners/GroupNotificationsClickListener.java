/*
 * Click handler for GroupNotificationsActivity, chosen by kind. Kind 0 acts as the back button.
 * Any other kind opens an input dialog for renaming the group, prefilled with the current group
 * name. The dialog's submission goes to a DialogResultListener of kind 1, which also holds the
 * dialog.
 */
package app.ui.listeners;

import android.view.View;

import app.dialogs.InputDialog;

import com.mirerio.youtubestats.activities.GroupNotificationsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GroupNotificationsClickListener implements View.OnClickListener {
    public final int kind;
    public final GroupNotificationsActivity activity;

    public GroupNotificationsClickListener(GroupNotificationsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int defaultValue = GroupNotificationsActivity.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Delegates to the activity's own back handling, which finishes the screen by
                // default.
                activity.onBackPressed();
                break;
            }
            default: {
                int defaultValue = GroupNotificationsActivity.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                InputDialog dialog = new InputDialog("Edit Group Name",
                        "Enter new group name below", activity.getGroupName());
                // The listener gets the dialog itself, so the submit handling can work with that
                // same dialog.
                dialog.onSubmit = new DialogResultListener(this.activity, dialog, 1);
                dialog.show(activity.getSupportFragmentManager(), "input_dialog");
                break;
            }
        }
    }
}
