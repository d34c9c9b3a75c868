package app.ui.listeners;

import android.view.View;

import app.notification.PreferenceStore;
import com.mirerio.youtubestats.activities.IntroductionActivity;

/**
 * The introduction's get-started button: stores that the first run is over and finishes, which
 * leaves MainActivity underneath.
 */
public final class GetStartedClickListener implements View.OnClickListener {
    public final IntroductionActivity activity;

    public GetStartedClickListener(IntroductionActivity introductionActivity) {
        this.activity = introductionActivity;
    }

    @Override
    public final void onClick(View view) {
        new PreferenceStore(activity).putBoolean("PREF_IS_FIRST_TIME1", false);
        activity.finish();
    }
}
