/*
 * Keeps app-wide mutable settings in one singleton: ad unit identifiers for AdMob, MAX and Yandex,
 * navigation route strings, app-name arrays and LiveData flags. Any code can reassign the vars at
 * run time. The two fullscreen ad callbacks write interstitialLoadedState and adDismissedState,
 * and observers read them to react to the ad's state.
 */
package ads

import androidx.lifecycle.MutableLiveData

object AppConfig {// Application-wide configuration flags and states

    /**
     * The MAX and Yandex unit ids come in interstitial, banner and MREC triples, which match the
     * AdMob banner and MREC fields below.
     */
    var maxInterstitialAdUnitId = "YOUR_MAX_AD_UNIT_ID_1"
    var maxBannerAdUnitId = "YOUR_MAX_AD_UNIT_ID_2"
    var maxMrecAdUnitId = "YOUR_MAX_AD_UNIT_ID_3"
    var yandexInterstitialAdUnitId = "YOUR_YANDEX_AD_UNIT_ID_1"
    var yandexBannerAdUnitId = "YOUR_YANDEX_AD_UNIT_ID_2"
    var yandexMrecAdUnitId = "YOUR_YANDEX_AD_UNIT_ID_3"

    var splashFinished = false
    @JvmField
    var startRoute = "l"
    @JvmField
    var currentRoute = "main_screen/device_scanner"
    /**
     * Routes are strings that may carry a query argument, as process=protect_process does here.
     */
    var nextRoute = "complete_screen?process=protect_process"
    var totalSteps = "10"
    @JvmField
    var highRiskApps = arrayOf<String>()
    var appsToDelete = arrayOf<String>()
    var lastErrorMessage = ""

    var maxLabel = "max"
    var admobAppId: String = "YOUR_ADMOB_APP_ID"
    var adWidth: Int = 320
    var splashInterstitialAdUnitId: String = "YOUR_ADMOB_AD_UNIT_ID_1"
    var interstitialAdUnitId: String = "YOUR_ADMOB_AD_UNIT_ID_1"
    var bannerAdUnitId: String = "YOUR_ADMOB_AD_UNIT_ID_2"
    var mrecAdUnitId: String = "YOUR_ADMOB_AD_UNIT_ID_3"
    var multiSplashInterstitialAdUnitId2: String = "YOUR_ADMOB_AD_UNIT_ID_4"
    var rewardedInterstitialAdUnitId = "YOUR_ADMOB_AD_UNIT_ID_5"

    var bannerAltAdUnitId: String = "YOUR_ADMOB_AD_UNIT_ID_6"
    /**
     * This holds the same value as multiSplashInterstitialAdUnitId2, just as interstitialAdUnitId
     * holds the same value as splashInterstitialAdUnitId.
     */
    var multiInterstitialAdUnitId2: String = "YOUR_ADMOB_AD_UNIT_ID_4"
    var appOpenAltAdUnitId: String = "YOUR_ADMOB_AD_UNIT_ID_5"
    var interstitialAltAdUnitId: String = "YOUR_ADMOB_AD_UNIT_ID_6"
    var multiBannerAdUnitId1: String = "YOUR_ADMOB_AD_UNIT_ID_7"

    var multiBannerAdUnitId2: String = "YOUR_ADMOB_AD_UNIT_ID_8"
    var multiBannerAdUnitId3: String = "YOUR_ADMOB_AD_UNIT_ID_9"
    var multiMrecAdUnitId1: String = "YOUR_ADMOB_AD_UNIT_ID_10"
    var multiMrecAdUnitId2: String = "YOUR_ADMOB_AD_UNIT_ID_11"
    var multiMrecAdUnitId3: String = "YOUR_ADMOB_AD_UNIT_ID_12"
    var maxSplashInterstitialAdUnitId = "YOUR_MAX_AD_UNIT_ID_4"
    var multiSplashInterstitialAdUnitId1: String = "YOUR_ADMOB_AD_UNIT_ID_13"
    var multiSplashInterstitialAdUnitId3: String = "YOUR_ADMOB_AD_UNIT_ID_14"
    var multiInterstitialAdUnitId1: String = "YOUR_ADMOB_AD_UNIT_ID_15"
    var multiInterstitialAdUnitId3: String = "YOUR_ADMOB_AD_UNIT_ID_16"

    /**
     * Flags shared with the ad callbacks. They all start false. A show or failure sets loaded
     * false; a dismissal or failure sets dismissed true.
     */
    @JvmField
    val interstitialLoadedState = MutableLiveData(false)
    /**
     * Writes go through LiveData's value setter, which must be called on the main thread.
     */
    @JvmField
    val adDismissedState = MutableLiveData(false)
    @JvmField
    val bannerLoadedState = MutableLiveData(false)
    @JvmField
    val mrecLoadedState = MutableLiveData(false)
    @JvmField
    val adClickedState = MutableLiveData(false)


}
