/*
 * Keeps the shared AppConfig flags in step with a fullscreen AdMob ad. A shown ad clears
 * AdManager.admobInterstitial and the loaded flag. A dismissal sets the dismissed flag, and a
 * failed show does all three.
 */
package ads

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdDisplayListener:FullScreenContentCallback(){
    override fun onAdDismissedFullScreenContent() {
        AppConfig.adDismissedState.value = true
        Log.d("MainActivity", "Ad was dismissed.");
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AdManager.admobInterstitial = null
        AppConfig.interstitialLoadedState.value = false
        AppConfig.adDismissedState.value = true
        Log.d("MainActivity", "Ad failed to show.");
    }

    /**
     * The stored ad is dropped as soon as it is on screen, so interstitialLoadedState reads false
     * while it is showing.
     */
    override fun onAdShowedFullScreenContent() {
        AdManager.admobInterstitial = null
        AppConfig.interstitialLoadedState.value = false
        Log.d("MainActivity", "Ad showed fullscreen content.");
    }
}
