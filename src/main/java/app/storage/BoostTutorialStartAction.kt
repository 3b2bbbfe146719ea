/*
 * As a no-argument action, it records the boost tutorial as shown, sets tutorialShown to false,
 * may start an interstitial load, and then opens the first boost-process step. The route ends with
 * AppConfig.totalSteps appended as text, and NavigateWithoutBackStack is passed as the navigation
 * options.
 */
package app.storage

import android.content.Context

import ads.AdManager
import ads.PreferenceStore
import ads.AppConfig

import androidx.compose.runtime.MutableState

import androidx.navigation.NavController

internal class BoostTutorialStartAction(
    private val context: Context,
    private val tutorialShown: MutableState<Boolean>,
    private val navController: NavController?
) : () -> Unit {
    override fun invoke() {
        // The preference is saved before the state changes, so the flag persists even when
        // navigation is skipped for a null controller.
        PreferenceStore.savePreference(context, "boost_tutorial_shown", "1")
        // Writing the state directly makes every reader of tutorialShown recompose, before the ad
        // check and the navigation run.
        tutorialShown.value = false
        
        // Start loading an interstitial if none is ready yet
        if (!AdManager.isInterstitialReady() && AdManager.interstitialRetries == 0.0) {
            // A load starts only when no interstitial is ready and the retry count is exactly
            // zero.
            AdManager.loadInterstitial(context)
        }

        // Navigate to boost process progress screen
        navController?.navigate("boost_process?step=1&totalSteps=" + AppConfig.totalSteps, NavigateWithoutBackStack)
    }
}
