package adkit.helpers

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Asks for the user's ad consent: updates the consent status and, when a form is required, shows
 * it over the activity.
 */
class ConsentHelper {

    fun requestConsent(activity: Activity, context: Context) {
        val consentInformation = UserMessagingPlatform.getConsentInformation(context)
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(activity, params, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                if (formError != null) {
                    Log.d(TAG, "consent form: ${formError.message}")
                }
            }
        }, { requestError ->
            Log.d(TAG, "consent update: ${requestError.message}")
        })
    }

    companion object {
        private const val TAG = "ConsentHelper"
    }
}
