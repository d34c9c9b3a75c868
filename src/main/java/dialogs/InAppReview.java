package dialogs;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import settings.AppSettings;

/**
 * Holds the ReviewManager and the ReviewInfo it obtained; settings is set and never read.
 */
public final class InAppReview {
    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;
    public AppSettings settings;
}
