/*
 * Stores one FavouritesActivity reference, set once at construction.
 */
package app.ui.listeners;

import com.mirerio.youtubestats.activities.FavouritesActivity;

public final class FavouritesHolder {
    public final FavouritesActivity activity;

    public FavouritesHolder(FavouritesActivity activity) {
        this.activity = activity;
    }
}
