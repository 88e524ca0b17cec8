// Stand-in for Google's User Messaging Platform ConsentForm (com.google.android.ump, served by no registry we reach):
// only its dismissal listener.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
