package app.firstscan

import android.content.Context
import androidx.compose.runtime.MutableState
import ads.AdManager

/**
 * Exit confirmation handler. It closes the dialog, may start an interstitial load, then opens
 * "exit_process".
 */
class ExitProcessAction(
    private val activityContext: Context,
    private val exitDialogState: MutableState<Boolean>,
    private val navController: androidx.navigation.NavController?
) : () -> Unit {
    override fun invoke() {
        // The dialog is hidden first, whatever the ad state turns out to be.
        exitDialogState.value = false
        // This uses the same rule as the first-scan tap: load only when nothing is ready and the
        // retry count is zero.
        if (AdManager.isInterstitialReady() == false) {
            if (AdManager.interstitialRetries == 0.0) {
                AdManager.loadInterstitial(this.activityContext)
            }
        }

        navController?.navigate("exit_process",NavigateUpOptions)


    }
}
