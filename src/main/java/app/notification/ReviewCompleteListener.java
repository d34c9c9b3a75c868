/*
 * Handles two Play review tasks for InAppReview, chosen by type: the end of the review flow and
 * the request for ReviewInfo.
 */
package app.notification;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.play.core.review.ReviewInfo;

import dialogs.InAppReview;

import settings.AppSettings;

public final class ReviewCompleteListener implements OnCompleteListener {

    // 0: the review flow has finished; otherwise: the review info request has finished
    public final int type;
    public final InAppReview owner;

    public ReviewCompleteListener(InAppReview inAppReview, int type) {
        this.type = type;
        this.owner = inAppReview;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        InAppReview inAppReview = this.owner;
        switch (this.type) {
            case 0:
                // getClass is called only for its effect, which is to throw NullPointerException
                // if owner is null.
                inAppReview.getClass();
                // SaveState 3 is saved whether or not the flow task succeeded.
                SharedPreferences.Editor editor = AppSettings.preferences.edit();
                editor.putInt("SaveState", 3);
                editor.commit();
                return;
            default:
                inAppReview.getClass();
                // A failed request leaves reviewInfo unchanged, so if it is still null,
                // RateClickListener launches no review.
                if (task.isSuccessful()) {
                    inAppReview.reviewInfo = (ReviewInfo) task.getResult();
                    return;
                }
                return;
        }
    }
}
