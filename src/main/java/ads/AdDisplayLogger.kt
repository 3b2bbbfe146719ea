/*
 * Applies the same AppConfig updates as AdDisplayListener, step for step. A shown ad clears
 * AdManager.admobInterstitial and the loaded flag, a dismissal sets the dismissed flag, and a
 * failed show does both.
 */
package ads

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * A custom callback listener for fullscreen ad content.
 */
class AdDisplayLogger : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        AppConfig.adDismissedState.value = true
        Log.d("MainActivity", "Ad was dismissed.")
    }

    /**
     * A failed show also sets adDismissedState to true, so its observers get the same signal as
     * after a normal dismissal.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AdManager.admobInterstitial = null
        AppConfig.interstitialLoadedState.value = false
        AppConfig.adDismissedState.value = true
        Log.d("MainActivity", "Ad failed to show.")
    }

    override fun onAdShowedFullScreenContent() {
        AdManager.admobInterstitial = null
        AppConfig.interstitialLoadedState.value = false
        Log.d("MainActivity", "Ad showed fullscreen content.")
    }
}
