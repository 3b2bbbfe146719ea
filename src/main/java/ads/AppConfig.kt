package ads

import androidx.lifecycle.s_2

object AppConfig {// Application-wide configuration flags and states

    /**
     * All values here are mutable vars, so startup code may overwrite them before use.
     */
    var apiKeyOne = "YOUR_MAX_AD_UNIT_ID_1"
    var apiKeyTwo = "YOUR_MAX_AD_UNIT_ID_2"
    var apiKeyThree = "YOUR_MAX_AD_UNIT_ID_3"
    var adSlotOne = "YOUR_YANDEX_AD_UNIT_ID_1"
    var adSlotTwo = "YOUR_YANDEX_AD_UNIT_ID_2"
    var adSlotThree = "YOUR_YANDEX_AD_UNIT_ID_3"

    var adsEnabled = false
    @JvmField
    var startRoute = "l"
    @JvmField
    var currentRoute = "main_screen/device_scanner"
    var nextRoute = "complete_screen?process=protect_process"
    /**
     * Stored as a String; any numeric use needs parsing, which fails on non-digit text.
     */
    var totalSteps = "10"
    @JvmField
    var highRiskApps = arrayOf<String>()
    var appsToDelete = arrayOf<String>()
    var lastErrorMessage = ""

    var maxLabel = "max"
    var admobAppId: String = "YOUR_ADMOB_APP_ID"
    var adWidth: Int = 320
    var interstitialAdUnitId: String = "YOUR_ADMOB_AD_UNIT_ID_1"
    var rewardAdUnitId: String = "YOUR_ADMOB_AD_UNIT_ID_1"
    var appOpenAdUnitId: String = "YOUR_ADMOB_AD_UNIT_ID_2"
    var bannerAdUnitId: String = "YOUR_ADMOB_AD_UNIT_ID_3"
    var nativeAdUnitId: String = "YOUR_ADMOB_AD_UNIT_ID_4"
    var rewardedInterstitialAdUnitId = "YOUR_ADMOB_AD_UNIT_ID_5"

    var bannerAltAdUnitId: String = "YOUR_ADMOB_AD_UNIT_ID_6"
    var nativeAltAdUnitId: String = "YOUR_ADMOB_AD_UNIT_ID_4"
    var appOpenAltAdUnitId: String = "YOUR_ADMOB_AD_UNIT_ID_5"
    var interstitialAltAdUnitId: String = "YOUR_ADMOB_AD_UNIT_ID_6"
    var rewardAltAdUnitId: String = "YOUR_ADMOB_AD_UNIT_ID_7"

    var adUnitIdU: String = "YOUR_ADMOB_AD_UNIT_ID_8"
    var adUnitIdV: String = "YOUR_ADMOB_AD_UNIT_ID_9"
    var adUnitIdW: String = "YOUR_ADMOB_AD_UNIT_ID_10"
    var adUnitIdX: String = "YOUR_ADMOB_AD_UNIT_ID_11"
    var adUnitIdY: String = "YOUR_ADMOB_AD_UNIT_ID_12"
    var apiKeyFour = "YOUR_MAX_AD_UNIT_ID_4"
    var multiInterstitialAdUnitId1: String = "YOUR_ADMOB_AD_UNIT_ID_13"
    var multiInterstitialAdUnitId3: String = "YOUR_ADMOB_AD_UNIT_ID_14"
    var multiInterstitialAltAdUnitId1: String = "YOUR_ADMOB_AD_UNIT_ID_15"
    var multiInterstitialAltAdUnitId3: String = "YOUR_ADMOB_AD_UNIT_ID_16"

    /**
     * Flags shared with the ad callbacks. They all start false. A show or failure sets loaded
     * false; a dismissal or failure sets dismissed true.
     */
    @JvmField
    val interstitialLoadedState = s_2(false)
    @JvmField
    val adDismissedState = s_2(false)
    @JvmField
    val bannerLoadedState = s_2(false)
    @JvmField
    val mrecLoadedState = s_2(false)
    @JvmField
    val adClickedState = s_2(false)


}
