/*
 * Dialog click handler with two uses, chosen by kind. Kind 0 treats the payload as an intent
 * action string and starts that activity from MainActivity. Any other kind treats which as an
 * index into DateFormats.DATE_PATTERNS. A new choice is saved to the prefs file, replaces the
 * shared DATE_FORMAT and is announced through a local ACTION_UPDATE_ADAPTER broadcast. After that,
 * the payload function runs and the dialog closes, even when nothing changed.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.notification.DateFormats;

import com.mirerio.youtubestats.activities.MainActivity;
import com.mirerio.youtubestats.activities.SettingActivity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;
    /**
     * Holds a String or a Function0, depending on kind, and the wrong type throws
     * ClassCastException in onClick.
     */
    public final Object payload;

    public SettingsDialogClickListener(AppCompatActivity listening, Serializable param, int kind) {
        this.kind = kind;
        target = listening;
        payload = param;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                MainActivity parent = (MainActivity) target;
                String src = (String) payload;

                int defaultStateVal = MainActivity.DEFAULT_STATE;

                Intrinsics.checkNotNullParameter(parent, "this$0");
                Intrinsics.checkNotNullParameter(src, "$ACTION_NOTIFICATION_LISTENER_SETTINGS");
                parent.startActivity(new Intent(src));
                break;
            default:
                SettingActivity context = (SettingActivity) target;
                Function0 fn = (Function0) payload;
                ArrayList exposedState = DateFormats.DATE_PATTERNS;

                Intrinsics.checkNotNullParameter(context, "$settingActivity");
                Intrinsics.checkNotNullParameter(fn, "$function");
                // Compares the index of the current pattern with the tapped row. If the current
                // pattern is at index 2 and row 2 is tapped, nothing is saved or broadcast. A
                // pattern missing from the list gives -1, which never equals a row index.
                if (DateFormats.DATE_PATTERNS.indexOf(DateFormats.DATE_FORMAT.toPattern()) != which) {

                    context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
                            .edit()
                            .putInt("pref_date_format", which)
                            .apply();
                    ArrayList list = DateFormats.DATE_PATTERNS;
                    // Locale.ENGLISH keeps month and day names in English, whatever the device
                    // language.
                    DateFormats.DATE_FORMAT = new SimpleDateFormat((String) list.get(which), Locale.ENGLISH);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("ACTION_UPDATE_ADAPTER"));
                }
                // Runs after any change, so the function sees the updated DATE_FORMAT.
                fn.invoke();
                dialog.dismiss();
        }
    }
}
