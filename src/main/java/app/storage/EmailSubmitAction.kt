/*
 * Checks the e-mail held in email each time it is invoked. A valid address may start an
 * interstitial load, then navigates to the antihack_process route with the address as a query
 * value. An invalid address instead writes a localized message into emailError, which is a state
 * object shared with the caller.
 */
package app.storage

import ads.AdManager
import android.content.Context
import android.net.Uri
import android.util.Patterns
import kotlin.jvm.internal.Lambda

class EmailSubmitAction(val context: Context, val email: androidx.compose.runtime.MutableState<String>, val emailError: androidx.compose.runtime.MutableState<String>, val navigator: androidx.navigation.NavController?) : Lambda<Any>(0), Function0<Any> {



    override fun invoke(): Any {


        val emailValue = email.value

        // Null or empty input is rejected before the pattern match runs.
        val isValidEmail = !emailValue.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(emailValue).matches()

        if (isValidEmail) {
            // A load is requested only when no interstitial is ready and interstitialRetries is still
            // 0.0.
            if (!AdManager.isInterstitialReady() && AdManager.interstitialRetries == 0.0) {
                AdManager.loadInterstitial(context)
            }
            // Without a navigator, a valid address only triggers the possible ad load.
            if (navigator != null)

            {
                // Uri.encode escapes characters such as @ and + so the address stays one query
                // value.
                val targetUrl = "antihack_process?email=" + Uri.encode(email.value)
                navigator.navigate(targetUrl, NavigateLambda)
            }
        } else
        {
            // Invalid e-mail address message
            val emailErrString = context.getString(2131820887)
            emailError.value = emailErrString
        }
        return Unit
    }
}
