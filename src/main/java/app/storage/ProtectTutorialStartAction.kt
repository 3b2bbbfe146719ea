/*
 * A no-argument callback that records the tutorial as shown and hides it, as
 * ProtectTutorialDismisser does, and then moves on. It starts an interstitial load when the ads
 * state allows, then navigates to protect_process when a navController was given.
 */
package app.storage

import android.content.Context

import ads.AdManager
import ads.PreferenceStore

import kotlin.jvm.internal.Lambda

class ProtectTutorialStartAction(
    val context: Context,
    val shownState: androidx.compose.runtime.MutableState<Boolean>,
    val navController: androidx.navigation.NavController?
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // The flag is stored as the string "1" first, so it is saved even when navController is
        // null.
        PreferenceStore.savePreference(context, "protect_tutorial_shown", "1")
        shownState.value = false
        // A load starts only when nothing is ready and interstitialRetries is exactly 0.0.
        if (!AdManager.isInterstitialReady() && AdManager.interstitialRetries == 0.0) {
            AdManager.loadInterstitial(context)
        }
        if (navController != null) {
            navController.navigate("protect_process", ProtectProcessNavigation)
        }
    }
}
