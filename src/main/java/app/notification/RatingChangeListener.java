/*
 * Copies every rating bar change, whether from the user or from code, into AppSettings.rating,
 * which RateClickListener reads when the rate button is pressed.
 */
package app.notification;

import android.widget.RatingBar;

import settings.AppSettings;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final AppSettings rating;

    public RatingChangeListener(AppSettings appSettings) {
        this.rating = appSettings;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float value, boolean fromUser) {
        this.rating.rating = value;
    }
}
