/*
 * Click handler for the buttons of SelectAppsDialog, chosen by an action id. Id 0 only dismisses
 * the dialog; any other id dismisses it and then hands the adapter's selectedNames to the dialog's
 * selectionListener, if one is set.
 */
package app.dialogs;

import android.view.View;

public final class DialogActionListener implements View.OnClickListener {
    public final int actionId;
    public final SelectAppsDialog dialog;

    public DialogActionListener(SelectAppsDialog dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        SelectAppsDialog selectAppsDialog = this.dialog;
        switch (action) {
            case 0:
                selectAppsDialog.dismiss();
                return;
            default:
                selectAppsDialog.dismiss();
                // The listener is read after dismissing; if it is null, confirming just closes the
                // dialog.
                AppsSelectedListener appsSelectedListener = selectAppsDialog.selectionListener;
                if (appsSelectedListener != null) {
                    appsSelectedListener.onAppsSelected(selectAppsDialog.appAdapter.selectedNames);
                    return;
                }
                return;
        }
    }
}
