/*
 * Handles two FavouritesActivity callbacks. When consent gathering ends, it may start ads and
 * rebuild the options menu. On a toolbar item click, the add-group item opens an InputDialog whose
 * submission goes to a DialogResultListener.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.dialogs.InputDialog;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.mirerio.youtubestats.R;
import com.mirerio.youtubestats.activities.FavouritesActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FavouritesMenuHandler implements Toolbar.OnMenuItemClickListener, ConsentGatheringListener {
    public final FavouritesActivity activity;

    public FavouritesMenuHandler(FavouritesActivity favouritesActivity) {
        this.activity = favouritesActivity;
    }

    @Override
    public final void onConsentGathered(FormError formError) {
        int i = FavouritesActivity.DEFAULT_VALUE;
        FavouritesActivity context = this.activity;
        Intrinsics.checkNotNullParameter(context, "this$0");
        // A form error is only logged; the ad and menu checks below still run with whatever
        // consent state exists.
        if (formError != null) {
            Log.d("NotificationService", formError.getErrorCode() + ": " + formError.getMessage());
        }
        ConsentManager consentManager = context.consentManager;
        if (consentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
        }
        // Ads are initialized only when the consent manager reports that ad requests are allowed.
        // An uninitialized manager throws instead.
        if (consentManager.canRequestAds()) {
            context.initializeAds();
        }
        ConsentManager currentConsentManager = context.consentManager;
        if (currentConsentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
        }
        ConsentInformation consentInformation = currentConsentManager.consentInformation;
        // invalidateOptionsMenu has the menu created again, so it can reflect that privacy options
        // are required.
        if (consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            context.invalidateOptionsMenu();
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = FavouritesActivity.DEFAULT_VALUE;
        FavouritesActivity context = this.activity;
        Intrinsics.checkNotNullParameter(context, "this$0");
        int itemId = menuItem.getItemId();
        if (itemId == R.id.actionAddGroup) {
            String string = context.getString(R.string.addgrubfavori);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String string2 = context.getString(R.string.addgrubfavori1);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            // The dialog gets the two resource strings and an empty string as its arguments. The
            // listener is set before show, so a submit can reach it.
            InputDialog inputDialog = new InputDialog(string, string2, "");
            inputDialog.onSubmit = new DialogResultListener(context, inputDialog, 0);
            inputDialog.show(context.getSupportFragmentManager(), "InputDialog");
        }
        // false is returned for every item, the handled add-group item included.
        return false;
    }
}
