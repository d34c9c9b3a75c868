package app.notification;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.x_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import dialogs.NotificationOwner;
import dialogs.RateDialog;

import review.ReviewConfig;
import review.ReviewInfo;
import review.ReviewResultReceiver;

import settings.AppSettings;

/**
 * Submit handler for the rating dialog: low ratings go to email feedback, high ratings to the
 * in-app review flow.
 */
public final class RateClickListener implements View.OnClickListener {
    public final RateDialog dialog;
    public final Activity activity;
    public final AppSettings settings;

    public RateClickListener(AppSettings appSettings, Activity activity, RateDialog rateDialog) {
        this.settings = appSettings;
        this.activity = activity;
        this.dialog = rateDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppSettings appSettings = this.settings;
        double d = appSettings.rating;
        Activity activity = this.activity;
        // A zero rating keeps the dialog open so stars can still be picked.
        if (d == 0.0d) {
            Toast.makeText(activity, "Fill All-Stars", 0).show();
            return;
        }
        RateDialog rateDialog = this.dialog;
        // Ratings below 4 store SaveState 1 and open a mail chooser. The dialog closes even when
        // no mail app is found.
        if (d < 4.0d) {
            Toast.makeText(activity, "Thank You", 0).show();
            SharedPreferences.Editor editor = AppSettings.preferences.edit();
            editor.putInt("SaveState", 1);
            editor.commit();
            String[] strArr = {"feedback@mail.example"};
            Intent intent = new Intent("android.intent.action.SENDTO");
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra("android.intent.extra.EMAIL", strArr);
            try {
                activity.startActivity(Intent.createChooser(intent, "Choose"));
            } catch (ActivityNotFoundException unused) {
                Toast.makeText(activity, "No Email Client Found!", 0).show();
            }
            rateDialog.dismiss();
            return;
        }
        NotificationOwner notificationOwner = (NotificationOwner) appSettings.owner;
        ReviewInfo reviewInfo = (ReviewInfo) notificationOwner.reviewInfo;
        // Without review info the dialog just closes and no SaveState is written.
        if (reviewInfo != null) {
            x_2 reviewManager = (x_2) notificationOwner.reviewManager;
            reviewManager.getClass();
            ReviewConfig reviewConfig = (ReviewConfig) reviewInfo;
            Task task;
            // A no-op config yields an already completed task, so the listener still runs and
            // writes SaveState 3.
            if (reviewConfig.isNoOp) {
                task = Tasks.forResult(null);
            } else {
                // Launch the in-app review flow and complete the task from the result receiver
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewConfig.confirmationIntent);
                // Passes the caller's current system UI visibility flags to the wrapper activity.
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource source = new TaskCompletionSource<>();
                // Results from the flow are delivered on the review manager's handler.
                Handler handler = (Handler) reviewManager.d_4;
                intent.putExtra("result_receiver", new ReviewResultReceiver(handler, source));
                activity.startActivity(intent);
                task = source.getTask();
            }
            task.addOnCompleteListener(new ReviewCompleteListener(notificationOwner, 0));
        }
        rateDialog.dismiss();
    }
}
