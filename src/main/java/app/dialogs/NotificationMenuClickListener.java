/*
 * Carries out whichever option the user taps in NotificationOptionsDialog for the notification
 * model that dialog holds. The first three options dismiss the sheet before acting. Deleting is
 * not done here but handed to a ConfirmationDialog, whose ActionHandler of kind 3 removes the row
 * once confirmed. Sending looks up a PendingIntent in NotificationService's PENDING_INTENTS store
 * by package and post time. Any throwable raised by an option is rethrown as is.
 */
package app.dialogs;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import app.notification.KeyValueStore;

import app.model.NotificationInfo;

import kotlin.jvm.functions.Function0;

import com.mirerio.youtubestats.services.NotificationService;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Option buttons for one notification: 0 opens its app, 1 deletes after confirmation, 2 opens the
 * preview, and any other value sends the stored PendingIntent.
 */
public final class NotificationMenuClickListener implements View.OnClickListener {
    public final int action;
    public final NotificationOptionsDialog sheet;

    public NotificationMenuClickListener(NotificationOptionsDialog notificationOptionsDialog, int action) {
        this.action = action;
        this.sheet = notificationOptionsDialog;
    }

    public final void onClick(View view) {
        // PendingIntent.send() throws the checked CanceledException. Catching here and rethrowing
        // it unwrapped lets it escape onClick, which declares no checked exceptions.
        try {
            PendingIntent pendingIntent = null;
            Intent launchIntentForPackage = null;
            int action = this.action;
            NotificationOptionsDialog notificationOptionsDialog = this.sheet;
            switch (action) {
                case 0:
                    int openInit = NotificationOptionsDialog.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(notificationOptionsDialog, "this$0");
                    notificationOptionsDialog.dismiss();
                    NotificationInfo notificationInfo = notificationOptionsDialog.notificationModel;
                    // A missing model, package name, activity or PackageManager each leaves
                    // launchIntentForPackage null and leads to the toast.
                    if (notificationInfo != null) {
                        String packageName = notificationInfo.packageName;
                        if (packageName != null) {
                            Context activity = notificationOptionsDialog.getActivity();
                            if (activity != null) {
                                PackageManager packageManager = activity.getPackageManager();
                                if (packageManager != null) {
                                    // Null when the package has no launcher activity or is not
                                    // installed, which also ends at the toast.
                                    launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName);
                                }
                            }
                        }
                    }
                    if (launchIntentForPackage != null) {
                        notificationOptionsDialog.startActivity(launchIntentForPackage);
                        return;
                    }
                    Toast.makeText(notificationOptionsDialog.requireContext(), "There is no package available in android", 1).show();
                    return;
                case 1:
                    int deleteInit = NotificationOptionsDialog.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(notificationOptionsDialog, "this$0");
                    notificationOptionsDialog.dismiss();
                    ConfirmationDialog confirmationDialog = new ConfirmationDialog("Are you sure?", "Delete notification?");
                    // Kind 3 falls to the default branch of ConfirmClickListener, which deletes
                    // this notification by id.
                    confirmationDialog.onConfirm = new ActionHandler(notificationOptionsDialog, 3);
                    // The parent fragment manager hosts the confirmation, not this sheet, which
                    // has just been dismissed.
                    confirmationDialog.show(notificationOptionsDialog.getParentFragmentManager(), "");
                    return;
                case 2:
                    int selectInit = NotificationOptionsDialog.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(notificationOptionsDialog, "this$0");
                    notificationOptionsDialog.dismiss();
                    // onPreview is optional; when none is set, the tap only closes the sheet.
                    Function0 onPreview = notificationOptionsDialog.onPreview;
                    if (onPreview != null) {
                        onPreview.invoke();
                        return;
                    }
                    return;
                default:
                    // Unlike the other options, sending does not dismiss the sheet.
                    int sendInit = NotificationOptionsDialog.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(notificationOptionsDialog, "this$0");
                    NotificationInfo notificationInfo2 = notificationOptionsDialog.notificationModel;
                    if (notificationInfo2 != null) {
                        KeyValueStore keyValueStore = NotificationService.PENDING_INTENTS;
                        // The key is "package,postTime", for example package com.example posted at
                        // 42 gives "com.example,42". Only entries stored under the same format
                        // match.
                        String noteKey = notificationInfo2.packageName + "," + notificationInfo2.postTime;
                        LinkedHashMap linkedHashMap = keyValueStore.entries;
                        if (linkedHashMap.containsKey(noteKey)) {
                            pendingIntent = (PendingIntent) linkedHashMap.get(noteKey);
                        }
                        // A missing entry, one never stored or stored under another key, does
                        // nothing.
                        if (pendingIntent != null) {
                            pendingIntent.send();
                            return;
                        }
                        return;
                    }
                    return;
            }
        } catch (Throwable th) {
            // rethrow never returns; the throw only meets Java's rule that this statement must
            // complete abruptly.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
