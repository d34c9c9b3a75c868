/*
 * On a dialog button click, opens the system screen that asks the user to exempt this app from
 * battery optimizations. It identifies the app by its own package URI and waits for the result
 * under the activity's permissionRequestCode.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.mirerio.youtubestats.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 expects a MainActivity. Other kinds do nothing.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;

    public final Object target;

    public DialogActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                int bindingId = MainActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                // The data URI takes the form package: followed by the package name, which tells
                // the system which app the request is about.
                intent.setData(Uri.parse("package:" + mainActivity.getPackageName()));
                // The result comes back to the activity's onActivityResult tagged with
                // permissionRequestCode.
                mainActivity.startActivityForResult(intent, mainActivity.permissionRequestCode);
                break;
        }
    }
}
