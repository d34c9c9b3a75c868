/*
 * Handles four navigation buttons of the main activity with one click listener, picking the action
 * by the index given at construction. Index 0 toggles the side drawer, 1 closes it and opens
 * settings, and 2 closes it and opens a share chooser. Any other index opens the help address from
 * resources. Every branch returns after acting, so each click runs exactly one action.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mirerio.youtubestats.R;
import com.mirerio.youtubestats.activities.MainActivity;
import com.mirerio.youtubestats.activities.SettingActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NavClickListener implements View.OnClickListener {
    public final int index;
    public final MainActivity activity;

    public NavClickListener(MainActivity activity, int index) {

        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.index) {
            // -------- MENU BUTTON --------
            case 0:
                MainActivity this$0 = this.activity;
                int DEFAULT_STATE = MainActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // Toggles on the drawer's current state, closing an open side menu and opening a
                // closed one, so repeated taps alternate.
                if (this$0.getBinding().drawerLayout.isDrawerOpen(this$0.getBinding().sideMenuLayout)) {
                    this$0.getBinding().drawerLayout.closeDrawer(this$0.getBinding().sideMenuLayout);
                } else {
                    this$0.getBinding().drawerLayout.openDrawer(this$0.getBinding().sideMenuLayout);
                }
                return;
            // -------- SETTING BUTTON --------
            case 1:
                MainActivity this$1 = this.activity;
                int DEFAULT_STATE1 = MainActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this$1, "this$0");

                // The drawer is closed before leaving so it is not still open on return.
                // SINGLE_TOP reuses a settings screen that is already on top.
                this$1.getBinding().drawerLayout.closeDrawer(this$1.getBinding().sideMenuLayout);

                Intent intent = new Intent(this$1, SettingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                this$1.startActivity(intent);
                return;
            // -------- SHARE BUTTON --------
            case 2:
                MainActivity this$2 = this.activity;
                int DEFAULT_STATE2 = MainActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this$2, "this$0");

                this$2.getBinding().drawerLayout.closeDrawer(this$2.getBinding().sideMenuLayout);

                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.setType("text/plain");
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String shareBody = "\n     Hey, try this amazing app:" +
                        "\n     " + "https://play.google.com/store/apps/details?id=" + this$2.getPackageName() + "\n     ";
                // trimIndent drops the blank first and last lines and the shared five-space
                // indent. The text becomes "Hey, try this amazing app:" followed, on a new line,
                // by the store link built from this package name.
                sendIntent.putExtra("android.intent.extra.TEXT", StringsKt.trimIndent(shareBody));
                sendIntent.putExtra("android.intent.extra.SUBJECT", "Share " + this$2.getString(R.string.app_name));

                // Wrapping the intent in a chooser makes the system ask each time which app to
                // share with, under the title "Share via".
                Intent shareIntent = Intent.createChooser(sendIntent, "Share via");

                this$2.startActivity(shareIntent);
                return;
            // -------- AYUDA --------
            default:
                MainActivity this$3 = this.activity;
                int DEFAULT_STATE3 = MainActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this$3, "this$0");

                // The help address comes from the url_help string resource and opens in whatever
                // app handles VIEW for it. Unlike the other buttons, this branch leaves the drawer
                // as it is.
                Intent intentt = new Intent("android.intent.action.VIEW", Uri.parse(this$3.getString(R.string.url_help)));
                this$3.startActivity(intentt);
                return;
        }
    }
}
