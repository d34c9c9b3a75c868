/*
 * Callback for the end of Mobile Ads SDK initialization, with kind naming a screen: 0 is
 * favourites, 1 is group notifications, and any other value is main. Every branch only checks that
 * the status is non-null and reads that screen's constant. Nothing else runs after initialization.
 */
package app.ui.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.mirerio.youtubestats.activities.FavouritesActivity;
import com.mirerio.youtubestats.activities.GroupNotificationsActivity;
import com.mirerio.youtubestats.activities.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class InitCompleteListener implements OnInitializationCompleteListener {
    public final int kind;

    public InitCompleteListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus it) {
        switch (kind) {
            case 0:
                int favouritesDefault = FavouritesActivity.DEFAULT_VALUE;
                // checkNotNullParameter throws a NullPointerException when the status is null.
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            case 1:
                int groupDefault = GroupNotificationsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            default:
                int mainDefault = MainActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(it, "it");
        }
    }
}
