/*
 * Handles the rate dialog's submit button using the star value that RatingChangeListener keeps in
 * AppSettings.rating. With no stars it shows a prompt and leaves the dialog open. A rating below 4
 * saves SaveState 1 and offers an email chooser, and 4 or more starts the in-app review flow when
 * review info is ready. Both non-zero paths dismiss the dialog.
 */
package app.notification;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import dialogs.InAppReview;

import settings.AppSettings;

public final class RateClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Activity activity;
    public final AppSettings settings;

    public RateClickListener(AppSettings appSettings, Activity activity, Dialog rateDialog) {
        this.settings = appSettings;
        this.activity = activity;
        this.dialog = rateDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppSettings appSettings = this.settings;
        double d = appSettings.rating;
        Activity activity = this.activity;
        if (d == 0.0d) {
            Toast.makeText(activity, "Fill All-Stars", 0).show();
            return;
        }
        Dialog rateDialog = this.dialog;
        // A rating of 3.5 takes this branch, while 4.0 falls through to the review flow.
        if (d < 4.0d) {
            Toast.makeText(activity, "Thank You", 0).show();
            // commit saves SaveState synchronously, before the chooser opens.
            SharedPreferences.Editor editor = AppSettings.preferences.edit();
            editor.putInt("SaveState", 1);
            editor.commit();
            String[] strArr = {"feedback@mail.example"};
            // SENDTO with a bare mailto: URI limits handlers to email apps, and the recipient
            // travels in EXTRA_EMAIL.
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
        InAppReview inAppReview = appSettings.inAppReview;
        ReviewInfo reviewInfo = inAppReview.reviewInfo;
        // When no ReviewInfo has arrived, nothing is launched, but the dialog is still dismissed
        // below.
        if (reviewInfo != null) {
            // Launch the in-app review flow; the listener writes SaveState 3 when it ends.
            Task task = inAppReview.reviewManager.launchReviewFlow(activity, reviewInfo);
            task.addOnCompleteListener(new ReviewCompleteListener(inAppReview, 0));
        }
        rateDialog.dismiss();
    }
}
