// Stand-in for the UMP (User Messaging Platform) SDK: no consent service is contacted.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
