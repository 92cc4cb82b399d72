/*
 * Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), the
 * ad consent service, which is not served here: it reports that no consent is required.
 */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    void show(Activity activity, OnConsentFormDismissedListener dismissedListener);
}
