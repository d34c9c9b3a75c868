package app.ui.listeners;

import android.text.Editable;
import android.view.View;

import app.binding.AppListBindingBase;
import com.mirerio.youtubestats.activities.BlockNotificationActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * One click handler for three buttons of BlockNotificationActivity: action 0 backs out, 1 opens
 * the search panel, and any other value clears the search input.
 */
public final /* synthetic */ class BlockNotificationClickListener implements View.OnClickListener {
    public final /* synthetic */ int action;
    public final /* synthetic */ BlockNotificationActivity activity;

    public /* synthetic */ BlockNotificationClickListener(BlockNotificationActivity blockNotificationActivity, int i) {
        this.action = i;
        this.activity = blockNotificationActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = BlockNotificationActivity.DEFAULT_VALUE;
                BlockNotificationActivity blockNotificationActivity = this.activity;
                Intrinsics.checkNotNullParameter(blockNotificationActivity, "this$0");
                AppListBindingBase appListBindingBase = blockNotificationActivity.binding;
                Intrinsics.checkNotNull(appListBindingBase);
                // Back first closes an open search panel and restores the search
                // button; it leaves the activity only when the panel is already hidden.
                if (appListBindingBase.searchPanel.getVisibility() == View.VISIBLE) {
                    // The panel is hidden with INVISIBLE, which keeps its layout space, and is
                    // made unclickable and unfocusable.
                    appListBindingBase.searchPanel.setVisibility(View.INVISIBLE);
                    appListBindingBase.searchPanel.setClickable(false);
                    appListBindingBase.searchPanel.setFocusable(false);
                    appListBindingBase.searchButton.setVisibility(View.VISIBLE);
                    return;
                }
                blockNotificationActivity.onBackPressed();
                return;
            case 1:
                int i2 = BlockNotificationActivity.DEFAULT_VALUE;
                BlockNotificationActivity blockNotificationActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(blockNotificationActivity2, "this$0");
                AppListBindingBase appListBindingBase2 = blockNotificationActivity2.binding;
                Intrinsics.checkNotNull(appListBindingBase2);
                // Reverses action 0: the panel becomes visible and interactive, and the search
                // button goes GONE.
                appListBindingBase2.searchPanel.setVisibility(View.VISIBLE);
                appListBindingBase2.searchPanel.setClickable(true);
                appListBindingBase2.searchPanel.setFocusable(true);
                appListBindingBase2.searchButton.setVisibility(View.GONE);
                return;
            default:
                int i3 = BlockNotificationActivity.DEFAULT_VALUE;
                BlockNotificationActivity blockNotificationActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(blockNotificationActivity3, "this$0");
                AppListBindingBase appListBindingBase3 = blockNotificationActivity3.binding;
                Intrinsics.checkNotNull(appListBindingBase3);
                // Clears the text with an empty Editable and hides the close button.
                Editable newEditable = Editable.Factory.getInstance().newEditable("");
                Intrinsics.checkNotNullExpressionValue(newEditable, "newEditable(...)");
                appListBindingBase3.searchInput.setText(newEditable);
                appListBindingBase3.closeButton.setVisibility(View.GONE);
                return;
        }
    }
}
