package settings;

import android.content.Context;
import android.content.SharedPreferences;

import dialogs.InAppReview;

/**
 * Rating-prompt state. The private prefs file holds SaveState and SaveValue; any non-zero
 * SaveState stops the prompt (1 low rating, 2 never, 3 review done).
 */
public final class AppSettings {
    public static SharedPreferences preferences;
    public float rating;
    public InAppReview inAppReview;

    public AppSettings(Context context) {
        preferences = context.getSharedPreferences("rating_prefs", Context.MODE_PRIVATE);
    }

    public final void neverShowAgain() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("SaveState", 2);
        editor.commit();
    }
}
