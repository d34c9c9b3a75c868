/*
 * Drives the main screen's ad-consent flow and its toolbar menu for one MainActivity. A successful
 * consent-info update loads and shows the consent form if one is required. After consent is
 * gathered, ads start only if the consent manager allows requests, and the options menu is rebuilt
 * when privacy options are required. A failed update is only logged, and menu clicks open the
 * search, favourites or settings screen.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.mirerio.youtubestats.R;
import com.mirerio.youtubestats.activities.FavouritesActivity;
import com.mirerio.youtubestats.activities.MainActivity;
import com.mirerio.youtubestats.activities.SearchActivity;
import com.mirerio.youtubestats.activities.SettingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentAndMenuListener implements Toolbar.OnMenuItemClickListener, ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener, ConsentGatheringListener {
    public final MainActivity activity;

    public ConsentAndMenuListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onConsentGathered(FormError consentError) {
        MainActivity this$0 = this.activity;
        int DEFAULT_STATE = MainActivity.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // Only a non-null error is logged, as its code and message joined by ": ". Gathering
        // continues to the ad and menu steps either way.
        if (consentError != null) {
            String msg = consentError.getErrorCode() + ": " + consentError.getMessage();
            Log.d(this$0.logTag, msg);
        }

        // If the late-set consent manager was never assigned, the Kotlin runtime throws an
        // uninitialized-property exception naming it.
        ConsentManager consentManager = this$0.googleMobileAdsConsentManager;
        if (consentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
        }

        if (consentManager.canRequestAds()) {
            this$0.initializeMobileAds();
        }

        // The field is read again rather than reused, so the same check guards the privacy-options
        // lookup.
        consentManager = this$0.googleMobileAdsConsentManager;
        if (consentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
        }

        // Invalidating makes the activity recreate its options menu, so the menu reflects the
        // required status.
        if (consentManager.consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            this$0.invalidateOptionsMenu();
        }
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        MainActivity this$0 = this.activity;
        int DEFAULT_STATE = MainActivity.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        String msg = "Consent Info Update Error - Code: " + formError.getErrorCode() + ", Message: " + formError.getMessage();
        Log.e(this$0.logTag, msg);
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        MainActivity this$0 = this.activity;
        int DEFAULT_STATE = MainActivity.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // The library decides whether a form must be shown, and the listener built with this
        // activity and kind 1 receives the outcome.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this$0, new ConsentDismissedListener(this$0, 1));
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int DEFAULT_STATE = MainActivity.DEFAULT_STATE;
        Context this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // Handled screens start with SINGLE_TOP, so a screen already on top is reused rather than
        // stacked. Unknown ids start nothing, and false is returned for every item.
        int i = item.getItemId();
        if (i == R.id.actionSearch) {
            Intent intent = new Intent(this$0, SearchActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            this$0.startActivity(intent);
        } else if (i == R.id.actionFavourites) {
            Intent intent = new Intent(this$0, FavouritesActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            this$0.startActivity(intent);
        } else if (i == R.id.actionSetting) {
            Intent intent = new Intent(this$0, SettingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            this$0.startActivity(intent);
        }
        return false;
    }
}
