/*
 * Loads, shows and tears down interstitial, banner and MREC ads through one of several ad SDKs.
 * The SDK is chosen on every call from the string AppConfig.maxLabel: "max" for AppLovin MAX,
 * "admob" and "admob_multi" for Google Mobile Ads, and "ya" for Yandex. Each load method builds a
 * fresh ad object, stores it in a field of this singleton and reports back through AppConfig's
 * observable states: the loaded flags turn true on load, and adDismissedState turns true when an
 * interstitial closes or cannot be shown. A failed load raises a per-format retry counter and then
 * either posts a delayed retry through a Handler or, in admob_multi, calls the load method again
 * at once on the next ad unit. showInterstitial and isInterstitialReady only read the field left
 * by the last loadInterstitial, so a load has to come first.
 */
package ads

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.Log
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.yandex.metrica.AdRevenue
import com.yandex.metrica.AdType
import com.yandex.metrica.YandexMetrica
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import tasks.RetryAction
import tasks.RetryTask
import ui.IconPainterFactory
import app.util2.ComposeUtils
import java.util.Currency
import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * A process-wide singleton, so its ad fields and retry counters are shared by every screen and
 * outlive any single activity. No method here takes a lock; every read and write goes straight to
 * these fields.
 */
object AdManager {
    /**
     * Assigned as soon as loadInterstitial creates the MAX ad, before it has loaded. It is cleared
     * on load failure, display or display failure, so for MAX a non-null value alone does not mean
     * ready, and isReady() decides.
     */
    var maxInterstitial: MaxInterstitialAd? = null
    /**
     * Set only in onAdLoaded and cleared on load failure, so a non-null value means a loaded
     * Google ad. Both Google modes share this field.
     */
    var admobInterstitial: InterstitialAd? = null
    /**
     * Assigned when the Yandex ad object is created, before loadAd runs, and cleared on load
     * failure or onAdShown.
     */
    var yandexInterstitial: com.yandex.mobile.ads.interstitial.InterstitialAd? = null
    /**
     * The view fields keep the last view built for each SDK and format. destroyBanner and
     * destroyMrec destroy these views but leave the references set, and the next load overwrites
     * them. The lint suppression covers holding a View in this singleton.
     */
    @SuppressLint("StaticFieldLeak")
    var maxBanner: MaxAdView? = null
    @SuppressLint("StaticFieldLeak")
    var maxMrec: MaxAdView? = null
    /**
     * admob and admob_multi write the same banner and MREC fields, so switching between those two
     * modes reuses the same slot.
     */
    var admobBanner: AdView? = null
    var admobMrec: AdView? = null
    /**
     * The Yandex banner and MREC are both BannerAdView. Only the ad size and unit id set in the
     * load methods tell them apart.
     */
    var yandexBanner: BannerAdView? = null
    var yandexMrec: BannerAdView? = null
    /**
     * Failure counters, one per format, held as Double and stepped by 1.0, so exact comparisons
     * with 0.0, 1.0 and 3.0 hold. A success or the third failure in a row resets each one to 0.0.
     * In admob_multi the counter also picks which of three ad units the next load uses.
     */
    var interstitialRetries = 0.0
    var bannerRetries = 0.0
    var mrecRetries = 0.0
    @JvmStatic
    fun loadInterstitial(context: Context) {
        // The mode is read once, so all four checks below see the same value. They are separate
        // ifs on distinct strings, so at most one branch runs, and an unknown label starts no
        // load.
        val maxMode = AppConfig.maxLabel

        if (maxMode == "max") {
            // Before the splash flow finishes the splash ad unit is used, and afterwards the
            // regular one. The unit is fixed when the ad object is created, so an ad loaded during
            // splash keeps the splash unit even if it is shown later.
            val interstitialAdUnitId =
                if (AppConfig.splashFinished) AppConfig.maxInterstitialAdUnitId else AppConfig.maxSplashInterstitialAdUnitId
            // MAX interstitials are built against the host Activity resolved from the context, not
            // the raw context.
            val activity = ScreenHelper.findHostActivity(context)
            MaxInterstitialAd(interstitialAdUnitId, activity).apply {
                // Stored before loadAd, so showInterstitial and isInterstitialReady can see it and
                // ask isReady() while it is still loading.
                maxInterstitial = this
                setListener(object : MaxAdListener {
                    override fun onAdLoaded(ad: MaxAd) {
                        // A success ends the failure streak, so the next failure starts again at
                        // the shortest delay.
                        interstitialRetries = 0.0
                        // interstitialLoadedState turns true only in the load callbacks of each
                        // mode. Failure, display and the not-ready path of showInterstitial set it
                        // back to false.
                        AppConfig.interstitialLoadedState.value = true
                        Log.e("MainActivity", "Interstitial ad loaded.")
                    }

                    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                        // Dropping the failed object sends showInterstitial down its not-ready
                        // path until a later load creates a new one.
                        maxInterstitial = null
                        AppConfig.interstitialLoadedState.value = false
                        Log.e(
                            "MainActivity",
                            "Interstitial ad failed to load: " + error?.getMessage()
                        )
                        // Retry after an exponential backoff, giving up after the third failure.
                        interstitialRetries += 1.0
                        // Worked schedule: the first failure gives counter 1 and a delay of 2^1 =
                        // 2 s = 2000 ms. The second gives counter 2 and 2^2 = 4 s = 4000 ms. The
                        // third gives counter 3, so no retry is posted and the counter goes back
                        // to 0.0, and the next manual load starts fresh.
                        if (interstitialRetries < 3.0) {
                            val delayMillis = TimeUnit.SECONDS.toMillis(
                                2.0.pow(Math.min(6.0, interstitialRetries)).toLong()
                            )
                            // Handler() binds to the Looper of the thread running this callback.
                            // The RetryTask is posted to run once after delayMillis.
                            Handler().postDelayed(
                                RetryTask(context, 2),
                                delayMillis
                            )
                        } else {
                            interstitialRetries = 0.0
                        }
                    }

                    // The shown ad is dropped and the loaded flag cleared, so a second show needs
                    // a fresh loadInterstitial. adDismissedState waits for onAdHidden.
                    override fun onAdDisplayed(ad: MaxAd) {
                        maxInterstitial = null
                        AppConfig.interstitialLoadedState.value = false
                        Log.e("MainActivity", "Interstitial ad shown.")
                    }

                    // A display failure also sets adDismissedState. Code waiting for the
                    // interstitial to close is therefore released even though nothing appeared.
                    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                        maxInterstitial = null
                        AppConfig.interstitialLoadedState.value = false
                        AppConfig.adDismissedState.value = true
                        Log.d("MainActivity", "Ad failed to show.")
                    }

                    // Dismissal only raises adDismissedState. The field and loaded flag were
                    // already cleared in onAdDisplayed.
                    override fun onAdHidden(ad: MaxAd) {
                        AppConfig.adDismissedState.value = true
                        Log.e("MainActivity", "Interstitial ad dismissed.")
                    }

                    override fun onAdClicked(ad: MaxAd) {
                        Log.e("MainActivity", "Interstitial ad clicked.")
                    }
                })
                // Each paid impression is reported to YandexMetrica as USD revenue, tagged with
                // the serving network name, AdType.INTERSTITIAL and the ad unit id.
                setRevenueListener { ad: MaxAd ->
                    val impressionRevenue = ad.getRevenue()
                    val countryCode =
                        AppLovinSdk.getInstance(context).getConfiguration().getCountryCode()
                    val networkName = ad.getNetworkName()
                    val adUnitId = ad.getAdUnitId()
                    val adFormat = ad.getFormat()
                    val placement = ad.getPlacement()
                    val adNetworkPlacement = ad.getNetworkPlacement()
                    val revenuePrecision = ad.getRevenuePrecision()
                    YandexMetrica.reportAdRevenue(
                        AdRevenue.newBuilder(
                            impressionRevenue,
                            Currency.getInstance("USD")
                        )
                            .withAdNetwork(networkName)
                            .withAdType(AdType.INTERSTITIAL)
                            .withAdUnitId(adUnitId).build()
                    )
                }
                // loadAd comes last, so both listeners are attached before any load or revenue
                // callback can fire.
                loadAd()
            }
        }
        if (maxMode == "admob") {
            // The same splash rule as the MAX branch, using the Google interstitial unit ids.
            val adUnitId =
                if (AppConfig.splashFinished) AppConfig.interstitialAdUnitId else AppConfig.splashInterstitialAdUnitId
            InterstitialAd.load(
                context,
                adUnitId,
                AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        interstitialRetries = 0.0
                        // The loaded ad becomes the one showInterstitial will show. The
                        // full-screen callback and the paid listener are attached before the
                        // loaded flag turns true, so both are in place before any caller can show
                        // it.
                        this@AdManager.admobInterstitial = interstitialAd
                        Log.d("MainActivity", "Ad was loaded.")
                        interstitialAd.setFullScreenContentCallback(AdDisplayLogger())
                        interstitialAd.setOnPaidEventListener(InterstitialPaidListener(0))
                        AppConfig.interstitialLoadedState.value = true
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        admobInterstitial = null
                        AppConfig.interstitialLoadedState.value = false
                        Log.d("MainActivity", adError.getMessage())
                        interstitialRetries += 1.0
                        // Backoff matches the MAX branch: 2000 ms after the first failure, 4000 ms
                        // after the second, then a reset to 0.0 with no further retry.
                        if (interstitialRetries < 3.0) {
                            val delayMillis = TimeUnit.SECONDS.toMillis(
                                2.0.pow(Math.min(6.0, interstitialRetries)).toLong()
                            )
                            // Posted on a Handler for the current thread's Looper. RetryAction is
                            // called with argument 2.
                            Handler().postDelayed(
                                RetryAction(context, 2),
                                delayMillis
                            )
                        } else {
                            interstitialRetries = 0.0
                        }
                    }
                })
        }
        // Counter 0 picks unit 1, counter 1 picks unit 2, and any other value picks unit 3. Each
        // position has a splash and a regular id, chosen by splashFinished as in the other Google
        // branch.
        if (maxMode == "admob_multi") {
            // Each failed attempt moves on to the next ad unit.
            val adUnitId =
                if (interstitialRetries == 0.0)
                    (if (AppConfig.splashFinished) AppConfig.multiInterstitialAdUnitId1 else AppConfig.multiSplashInterstitialAdUnitId1)
                else {
                    if (interstitialRetries == 1.0) {
                        if (AppConfig.splashFinished) AppConfig.multiInterstitialAdUnitId2 else AppConfig.multiSplashInterstitialAdUnitId2
                    } else (if (AppConfig.splashFinished) AppConfig.multiInterstitialAdUnitId3 else AppConfig.multiSplashInterstitialAdUnitId3)
                }
            InterstitialAd.load(
                context,
                adUnitId,
                AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        interstitialRetries = 0.0
                        this@AdManager.admobInterstitial = interstitialAd
                        Log.d("MainActivity", "Ad was loaded.")
                        interstitialAd.setFullScreenContentCallback(AdDisplayLogger())
                        interstitialAd.setOnPaidEventListener(InterstitialPaidListener(0))
                        AppConfig.interstitialLoadedState.value = true
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        admobInterstitial = null
                        AppConfig.interstitialLoadedState.value = false
                        Log.d("MainActivity", adError.getMessage())
                        interstitialRetries += 1.0
                        if (interstitialRetries < 3.0) {
                            // This mode has no delay: the failure calls loadInterstitial straight
                            // away, which reads the raised counter and tries the next unit. Trace:
                            // unit 1 fails (counter 1), unit 2 is tried and fails (counter 2),
                            // unit 3 is tried and fails (counter 3), then the counter resets to
                            // 0.0 and no more loads start.
                            loadInterstitial(context)
                        } else {
                            interstitialRetries = 0.0
                        }
                    }
                })
        }
        if (maxMode == "ya") {
            // The Yandex ad is built from the plain context and stored before its unit id,
            // listener and request are set. It has no splash variant.
            com.yandex.mobile.ads.interstitial.InterstitialAd(context).apply {
                yandexInterstitial = this
                val interstitialAdEventListener = object : InterstitialAdEventListener {
                    override fun onAdLoaded() {
                        interstitialRetries = 0.0
                        AppConfig.interstitialLoadedState.value = true
                        Log.e("MainActivity", "Interstitial ad loaded.")
                    }

                    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                        yandexInterstitial = null
                        AppConfig.interstitialLoadedState.value = false
                        Log.e(
                            "MainActivity",
                            "Interstitial ad failed to load: " + adRequestError.getDescription()
                        )
                        // The Yandex interstitial uses the same schedule of 2000 ms and then 4000
                        // ms before it gives up. RetryAction is called with argument 3.
                        interstitialRetries += 1.0
                        if (interstitialRetries < 3.0) {
                            val delayMillis = TimeUnit.SECONDS.toMillis(
                                2.0.pow(Math.min(6.0, interstitialRetries)).toLong()
                            )
                            Handler().postDelayed(
                                RetryAction(context, 3),
                                delayMillis
                            )
                        } else {
                            interstitialRetries = 0.0
                        }
                    }

                    // As with onAdDisplayed under MAX, a shown ad is dropped and the loaded flag
                    // cleared, so the next show needs a new load.
                    override fun onAdShown() {
                        yandexInterstitial = null
                        AppConfig.interstitialLoadedState.value = false
                        Log.e("MainActivity", "Interstitial ad shown.")
                    }

                    // In this mode adDismissedState is raised only here, when the ad closes.
                    override fun onAdDismissed() {
                        AppConfig.adDismissedState.value = true
                        Log.e("MainActivity", "Interstitial ad dismissed.")
                    }

                    override fun onAdClicked() {
                        Log.e("MainActivity", "Interstitial ad clicked.")
                    }

                    override fun onLeftApplication() {
                        Log.e("MainActivity", "Interstitial ad left application.")
                    }

                    override fun onReturnedToApplication() {
                        Log.e("MainActivity", "Interstitial ad returned to application.")
                    }

                    override fun onImpression(impressionData: ImpressionData?) {
                        Log.e("MainActivity", "Interstitial ad impression.")
                    }
                }
                // The unit id and listener are set before loadAd, so the request targets this unit
                // and its callbacks reach the listener above.
                setAdUnitId(AppConfig.yandexInterstitialAdUnitId)
                setInterstitialAdEventListener(interstitialAdEventListener)
                loadAd(com.yandex.mobile.ads.common.AdRequest.Builder().build())
            }
        }
    }

    /**
     * Each mode first destroys the current banner for the active mode and clears bannerLoadedState.
     * onAdLoaded sets it back to true once the new ad arrives.
     */
    @JvmStatic
    fun loadBanner(context: Context) {
        // Banners have no splash variant. Each mode has one banner unit, or three in admob_multi,
        // and the Google and Yandex sizes depend on AppConfig.adWidth.
        val maxMode = AppConfig.maxLabel

        if (maxMode == "max") {
            destroyBanner()
            val bannerAd =
                MaxAdView(AppConfig.maxBannerAdUnitId, context).apply {
                    setListener(object : MaxAdViewAdListener {
                        override fun onAdLoaded(ad: MaxAd) {
                            bannerRetries = 0.0
                            AppConfig.bannerLoadedState.value = true
                            Log.e("MainActivity", "Banner ad loaded.")
                        }

                        // A failure does not touch bannerLoadedState, which destroyBanner already
                        // set to false before this view was built.
                        override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                            bannerRetries += 1.0
                            // bannerRetries 1 gives 2000 ms and 2 gives 4000 ms; at 3 the counter
                            // resets and nothing is posted. The log call below runs after this
                            // decision on every failure.
                            if (bannerRetries < 3.0) {
                                val delayMillis = TimeUnit.SECONDS.toMillis(
                                    2.0.pow(Math.min(6.0, bannerRetries)).toLong()
                                )
                                Handler().postDelayed(
                                    RetryAction(context, 1),
                                    delayMillis
                                )
                            } else {
                                bannerRetries = 0.0
                            }
                            Log.e(
                                "MainActivity", StringBuilder()
                                    .append("Banner ad failed to load with code ")
                                    .append(error?.getCode()).append(':')
                                    .append(error?.getMessage()).toString()
                            )
                        }

                        override fun onAdDisplayed(ad: MaxAd) {
                            Log.e("MainActivity", "Banner ad impression.")
                        }

                        // The hidden, expanded, collapsed and display-failed events are left
                        // empty. The interface requires these overrides.
                        override fun onAdHidden(ad: MaxAd) {
                        }

                        override fun onAdClicked(ad: MaxAd) {
                            Log.e("MainActivity", "Banner ad clicked.")
                        }

                        override fun onAdExpanded(ad: MaxAd) {
                        }

                        override fun onAdCollapsed(ad: MaxAd) {
                        }

                        override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                        }
                    })
                    // The same revenue reporting as the MAX interstitial, tagged AdType.BANNER.
                    setRevenueListener(object : MaxAdRevenueListener {
                        override fun onAdRevenuePaid(ad: MaxAd) {
                            val impressionRevenue = ad.getRevenue()
                            val countryCode =
                                AppLovinSdk.getInstance(context).getConfiguration().getCountryCode()
                            val networkName = ad.getNetworkName()
                            val adUnitId = ad.getAdUnitId()
                            val adFormat = ad.getFormat()
                            val placement = ad.getPlacement()
                            val adNetworkPlacement = ad.getNetworkPlacement()
                            val revenuePrecision = ad.getRevenuePrecision()
                            YandexMetrica.reportAdRevenue(
                                AdRevenue.newBuilder(
                                    impressionRevenue,
                                    Currency.getInstance("USD")
                                )
                                    .withAdNetwork(networkName)
                                    .withAdType(AdType.BANNER)
                                    .withAdUnitId(adUnitId).build()
                            )
                        }
                    })
                    // Banner height dimension resource.
                    val heightPx = context.resources.getDimensionPixelSize(2131099776)
                    // MATCH_PARENT, so the banner fills the parent's width at the fixed
                    // resource height.
                    setLayoutParams(
                        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx)
                    )
                    // The background uses IconPainterFactory's Compose colour, converted to an
                    // ARGB int for the View API.
                    setBackgroundColor(
                        ComposeUtils.toArgb(IconPainterFactory.backgroundColor)
                    )
                    // The extra parameter and stopAutoRefresh are both applied before loadAd, so
                    // this view does not refresh on its own. A new banner comes only from another
                    // loadBanner call.
                    setExtraParameter(
                        "allow_pause_auto_refresh_immediately",
                        "true"
                    )
                    stopAutoRefresh()
                    loadAd()
                }
            maxBanner = bannerAd
        }
        if (maxMode == "admob") {
            destroyBanner()
            val adId = AppConfig.bannerAdUnitId
            // The Google anchored adaptive size takes this width in dp and derives the banner
            // height for the current orientation.
            val width = AppConfig.adWidth
            val adView = AdView(context).apply {
                setAdUnitId(adId)
                setAdSize(
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        context,
                        width
                    )
                )
                setAdListener(object : AdListener() {
                    override fun onAdLoaded() {
                        bannerRetries = 0.0
                        AppConfig.bannerLoadedState.value = true
                    }

                    // The same backoff of 2000 ms and then 4000 ms, posting RetryTask with
                    // argument 1.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        bannerRetries += 1.0
                        if (bannerRetries < 3.0) {
                            val delayMillis = TimeUnit.SECONDS.toMillis(
                                2.0.pow(Math.min(6.0, bannerRetries)).toLong()
                            )
                            Handler().postDelayed(
                                RetryTask(context, 1),
                                delayMillis
                            )
                        } else {
                            bannerRetries = 0.0
                        }
                    }

                    override fun onAdOpened() {
                    }

                    override fun onAdClicked() {
                    }

                    override fun onAdClosed() {
                    }

                    override fun onAdImpression() {
                    }
                })
                // The shared paid-event listener gets 1 for banners, while interstitials pass 0
                // and MRECs pass 2.
                setOnPaidEventListener(InterstitialPaidListener(1))
                loadAd(AdRequest.Builder().build())
            }
            admobBanner = adView
        }
        // bannerRetries 0 picks unit 1, 1 picks unit 2, and any other value picks unit 3.
        if (maxMode == "admob_multi") {
            // Each failed attempt moves on to the next ad unit.
            val adId =
                if (bannerRetries == 0.0) AppConfig.multiBannerAdUnitId1
                else if (bannerRetries == 1.0) AppConfig.multiBannerAdUnitId2
                else AppConfig.multiBannerAdUnitId3
            // The unit is chosen before destroyBanner runs. destroyBanner does not touch
            // bannerRetries, so this order does not change the choice.
            destroyBanner()
            val width = AppConfig.adWidth
            val adView = AdView(context).apply {
                setAdUnitId(adId)
                setAdSize(
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        context,
                        width
                    )
                )
                setAdListener(object : AdListener() {
                    override fun onAdLoaded() {
                        bannerRetries = 0.0
                        AppConfig.bannerLoadedState.value = true
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        bannerRetries += 1.0
                        if (bannerRetries < 3.0) {
                            // An immediate retry: loadBanner destroys this failed view and builds
                            // a new one on the next unit. After the third failure the counter
                            // returns to 0.0, and the next call starts at unit 1 again.
                            loadBanner(context)
                        } else {
                            bannerRetries = 0.0
                        }
                    }

                    override fun onAdOpened() {
                    }

                    override fun onAdClicked() {
                    }

                    override fun onAdClosed() {
                    }

                    override fun onAdImpression() {
                    }
                })
                setOnPaidEventListener(InterstitialPaidListener(1))
                loadAd(AdRequest.Builder().build())
            }
            admobBanner = adView
        }
        if (maxMode == "ya") {
            destroyBanner()
            val bannerAd = BannerAdView(context).apply {
                val bannerAdEventListener = object : BannerAdEventListener {
                    override fun onAdLoaded() {
                        bannerRetries = 0.0
                        AppConfig.bannerLoadedState.value = true
                        Log.e("MainActivity", "Banner ad loaded.")
                    }

                    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                        bannerRetries += 1.0
                        if (bannerRetries < 3.0) {
                            val delayMillis = TimeUnit.SECONDS.toMillis(
                                2.0.pow(Math.min(6.0, bannerRetries)).toLong()
                            )
                            // RetryRunnable with argument 0, on the same schedule of 2000 ms and
                            // then 4000 ms.
                            Handler().postDelayed(
                                RetryRunnable(context, 0),
                                delayMillis
                            )
                        } else {
                            bannerRetries = 0.0
                        }
                        Log.e(
                            "MainActivity", "Banner ad failed to load with code "
                                    + adRequestError.getCode() + ":"
                                    + adRequestError.getDescription()
                        )
                    }

                    override fun onAdClicked() {
                        Log.e("MainActivity", "Banner ad clicked.")
                    }

                    override fun onLeftApplication() {
                        Log.e("MainActivity", "Banner ad left application.")
                    }

                    override fun onReturnedToApplication() {
                        Log.e("MainActivity", "Banner ad returned to application.")
                    }

                    override fun onImpression(impressionData: ImpressionData?) {
                        Log.e("MainActivity", "Banner ad impression.")
                    }
                }
                setAdUnitId(AppConfig.yandexBannerAdUnitId)
                // The sticky size takes the same AppConfig.adWidth that the Google adaptive banner
                // uses.
                setAdSize(com.yandex.mobile.ads.banner.AdSize.stickySize(AppConfig.adWidth))
                setBannerAdEventListener(bannerAdEventListener)
                loadAd(com.yandex.mobile.ads.common.AdRequest.Builder().build())
            }
            yandexBanner = bannerAd
        }
    }

    /**
     * Mirrors loadBanner for the 300x250 format. mrecLoadedState is cleared by destroyMrec and set to
     * true on load.
     */
    @JvmStatic
    fun loadMrec(context: Context) {
        // Every mode asks for a 300x250 ad: MaxAdFormat.MREC in a 300x250 dp frame,
        // AdSize.MEDIUM_RECTANGLE, or Yandex flexibleSize(300, 250). Unlike banners, neither a
        // splash state nor AppConfig.adWidth is involved.
        val maxMode = AppConfig.maxLabel

        if (maxMode == "max") {
            destroyMrec()
            val mrecAd =
                MaxAdView(AppConfig.maxMrecAdUnitId, MaxAdFormat.MREC, context).apply {
                    setListener(object : MaxAdViewAdListener {
                        override fun onAdLoaded(ad: MaxAd) {
                            mrecRetries = 0.0
                            AppConfig.mrecLoadedState.value = true
                            Log.e("MainActivity", "MREC ad loaded.")
                        }

                        // mrecRetries follows the banner schedule: 2000 ms, then 4000 ms, then a
                        // reset with no retry. RetryTask is called with argument 3.
                        override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                            mrecRetries += 1.0
                            if (mrecRetries < 3.0) {
                                val delayMillis = TimeUnit.SECONDS.toMillis(
                                    2.0.pow(Math.min(6.0, mrecRetries)).toLong()
                                )
                                Handler().postDelayed(
                                    RetryTask(context, 3),
                                    delayMillis
                                )
                            } else {
                                mrecRetries = 0.0
                            }
                            Log.e(
                                "MainActivity", StringBuilder()
                                    .append("MREC ad failed to load with code ")
                                    .append(error?.getCode()).append(':')
                                    .append(error?.getMessage()).toString()
                            )
                        }

                        override fun onAdDisplayed(ad: MaxAd) {
                            Log.e("MainActivity", "MREC ad impression.")
                        }

                        override fun onAdHidden(ad: MaxAd) {
                        }

                        override fun onAdClicked(ad: MaxAd) {
                            Log.e("MainActivity", "MREC ad clicked.")
                        }

                        override fun onAdExpanded(ad: MaxAd) {
                        }

                        override fun onAdCollapsed(ad: MaxAd) {
                        }

                        override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                        }
                    })
                    // Revenue is reported as AdType.BANNER here as well, so in the metrics MRECs
                    // and banners share one ad type.
                    setRevenueListener(object : MaxAdRevenueListener {
                        override fun onAdRevenuePaid(ad: MaxAd) {
                            val impressionRevenue = ad.getRevenue()
                            val countryCode =
                                AppLovinSdk.getInstance(context).getConfiguration().getCountryCode()
                            val networkName = ad.getNetworkName()
                            val adUnitId = ad.getAdUnitId()
                            val adFormat = ad.getFormat()
                            val placement = ad.getPlacement()
                            val adNetworkPlacement = ad.getNetworkPlacement()
                            val revenuePrecision = ad.getRevenuePrecision()
                            YandexMetrica.reportAdRevenue(
                                AdRevenue.newBuilder(
                                    impressionRevenue,
                                    Currency.getInstance("USD")
                                )
                                    .withAdNetwork(networkName)
                                    .withAdType(AdType.BANNER)
                                    .withAdUnitId(adUnitId).build()
                            )
                        }
                    })
                    // dpToPx turns the 300x250 dp size into pixels for this screen, giving for
                    // example 600x500 px at a density factor of 2.0.
                    val widthPx = AppLovinSdkUtils.dpToPx(context, 300)
                    val heightPx = AppLovinSdkUtils.dpToPx(context, 250)
                    setLayoutParams(FrameLayout.LayoutParams(widthPx, heightPx))
                    setBackgroundColor(
                        ComposeUtils.toArgb(IconPainterFactory.backgroundColor)
                    )
                    setExtraParameter(
                        "allow_pause_auto_refresh_immediately",
                        "true"
                    )
                    // As with the MAX banner, auto refresh is stopped before the first load, so
                    // each new MREC comes from a loadMrec call.
                    stopAutoRefresh()
                    loadAd()
                }
            maxMrec = mrecAd
        }
        if (maxMode == "admob") {
            destroyMrec()
            val adView = AdView(context).apply {
                setAdUnitId(AppConfig.mrecAdUnitId)
                setAdSize(AdSize.MEDIUM_RECTANGLE)
                setAdListener(object : AdListener() {
                    override fun onAdLoaded() {
                        mrecRetries = 0.0
                        AppConfig.mrecLoadedState.value = true
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        mrecRetries += 1.0
                        if (mrecRetries < 3.0) {
                            val delayMillis = TimeUnit.SECONDS.toMillis(
                                2.0.pow(Math.min(6.0, mrecRetries)).toLong()
                            )
                            // RetryRunnable with argument 1, on the 2000 ms and then 4000 ms
                            // schedule.
                            Handler().postDelayed(
                                RetryRunnable(context, 1),
                                delayMillis
                            )
                        } else {
                            mrecRetries = 0.0
                        }
                    }

                    override fun onAdOpened() {
                    }

                    override fun onAdClicked() {
                    }

                    override fun onAdClosed() {
                    }

                    override fun onAdImpression() {
                    }
                })
                setOnPaidEventListener(InterstitialPaidListener(2))
                loadAd(AdRequest.Builder().build())
            }
            admobMrec = adView
        }
        // mrecRetries 0 picks unit 1, 1 picks unit 2, and any other value picks unit 3.
        if (maxMode == "admob_multi") {
            // Each failed attempt moves on to the next ad unit.
            val adId =
                if (mrecRetries == 0.0) AppConfig.multiMrecAdUnitId1
                else if (mrecRetries == 1.0) AppConfig.multiMrecAdUnitId2 else AppConfig.multiMrecAdUnitId3
            destroyMrec()
            val adView = AdView(context).apply {
                setAdUnitId(adId)
                setAdSize(AdSize.MEDIUM_RECTANGLE)
                setAdListener(object : AdListener() {
                    override fun onAdLoaded() {
                        mrecRetries = 0.0
                        AppConfig.mrecLoadedState.value = true
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        mrecRetries += 1.0
                        if (mrecRetries < 3.0) {
                            // An immediate retry on the next unit, as in the admob_multi banner
                            // branch. destroyMrec inside loadMrec releases the failed view first.
                            loadMrec(context)
                        } else {
                            mrecRetries = 0.0
                        }
                    }

                    override fun onAdOpened() {
                    }

                    override fun onAdClicked() {
                    }

                    override fun onAdClosed() {
                    }

                    override fun onAdImpression() {
                    }
                })
                setOnPaidEventListener(InterstitialPaidListener(2))
                loadAd(AdRequest.Builder().build())
            }
            admobMrec = adView
        }
        if (maxMode == "ya") {
            destroyMrec()
            val mrecAd = BannerAdView(context).apply {
                val bannerAdEventListener = object : BannerAdEventListener {
                    override fun onAdLoaded() {
                        mrecRetries = 0.0
                        AppConfig.mrecLoadedState.value = true
                        Log.e("MainActivity", "MREC ad loaded.")
                    }

                    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                        mrecRetries += 1.0
                        if (mrecRetries < 3.0) {
                            val delayMillis = TimeUnit.SECONDS.toMillis(
                                2.0.pow(Math.min(6.0, mrecRetries)).toLong()
                            )
                            // RetryAction with argument 4, on the same schedule as the other MREC
                            // retries.
                            Handler().postDelayed(
                                RetryAction(context, 4),
                                delayMillis
                            )
                        } else {
                            mrecRetries = 0.0
                        }
                        Log.e(
                            "MainActivity", "MREC ad failed to load with code "
                                    + adRequestError.getCode() + ":"
                                    + adRequestError.getDescription()
                        )
                    }

                    override fun onAdClicked() {
                        Log.e("MainActivity", "MREC ad clicked.")
                    }

                    override fun onLeftApplication() {
                        Log.e("MainActivity", "MREC ad left application.")
                    }

                    override fun onReturnedToApplication() {
                        Log.e("MainActivity", "MREC ad returned to application.")
                    }

                    override fun onImpression(impressionData: ImpressionData?) {
                        Log.e("MainActivity", "MREC ad impression.")
                    }
                }
                setAdUnitId(AppConfig.yandexMrecAdUnitId)
                // Apart from the unit id, this size is the only setup difference from the Yandex
                // banner.
                setAdSize(com.yandex.mobile.ads.banner.AdSize.flexibleSize(300, 250))
                setBannerAdEventListener(bannerAdEventListener)
                loadAd(com.yandex.mobile.ads.common.AdRequest.Builder().build())
            }
            yandexMrec = mrecAd
        }
    }

    /**
     * When no ready ad exists, this clears the field (MAX keeps an ad that is still loading, so it
     * can show once loaded), resets the loading state and sets adDismissedState to true. Callers
     * therefore always get a dismissal signal, whether or not an ad appears. Any maxLabel other
     * than the four modes does nothing.
     */
    @JvmStatic
    fun showInterstitial(context: Context) {
        val maxMode = AppConfig.maxLabel

        // The host Activity is looked up for every mode but used only by the Google branches.
        // Their show call force-unwraps it, so there the context must resolve to an Activity.
        val activity = ScreenHelper.findHostActivity(context)
        if (maxMode == "max") {
            val interstitialAd = maxInterstitial
            // isReady() tells a loaded MAX ad from one that is still loading, which also takes the
            // else path below.
            if (interstitialAd != null && interstitialAd.isReady()) {
                interstitialAd.showAd()
            } else {
                AppConfig.interstitialLoadedState.value = false
                AppConfig.adDismissedState.value = true
                Log.d("MainActivity", "The interstitial ad wasn't ready yet.")
            }
        }
        if (maxMode == "admob") {
            val interstitialAd = admobInterstitial
            if (interstitialAd != null) {
                // Google interstitials are shown against the host Activity found above.
                interstitialAd.show(activity!!)
            } else {
                admobInterstitial = null
                AppConfig.interstitialLoadedState.value = false
                AppConfig.adDismissedState.value = true
                Log.d("MainActivity", "The interstitial ad wasn't ready yet.")
            }
        }
        if (maxMode == "admob_multi") {
            val interstitialAd = admobInterstitial
            if (interstitialAd != null) {
                interstitialAd.show(activity!!)
            } else {
                admobInterstitial = null
                AppConfig.interstitialLoadedState.value = false
                AppConfig.adDismissedState.value = true
                Log.d("MainActivity", "The interstitial ad wasn't ready yet.")
            }
        }
        if (maxMode == "ya") {
            val interstitialAd = yandexInterstitial
            if (interstitialAd != null) {
                // This branch is gated by a non-null field alone. The Yandex field is set when the
                // ad is created and cleared on failure or once shown.
                interstitialAd.show()
            } else {
                yandexInterstitial = null
                AppConfig.interstitialLoadedState.value = false
                AppConfig.adDismissedState.value = true
                Log.d("MainActivity", "The interstitial ad wasn't ready yet.")
            }
        }
    }

    /**
     * This sets bannerLoadedState to false before any destroy, so the flag stays false until a new
     * banner reports onAdLoaded. Only the view for the current mode is destroyed; views stored for
     * other modes are left as they are.
     */
    fun destroyBanner() {
        AppConfig.bannerLoadedState.value = false
        // Both Google modes share admobBanner, so either label destroys it.
        if (AppConfig.maxLabel == "admob" || AppConfig.maxLabel == "admob_multi") {
            admobBanner?.destroy()
        }
        if (AppConfig.maxLabel == "max") {
            maxBanner?.destroy()
        }
        if (AppConfig.maxLabel == "ya") {
            yandexBanner?.destroy()
        }
    }

    /**
     * Same pattern for MREC. mrecLoadedState goes false first and only the current mode's view is
     * destroyed.
     */
    fun destroyMrec() {
        AppConfig.mrecLoadedState.value = false
        if (AppConfig.maxLabel == "admob" || AppConfig.maxLabel == "admob_multi") {
            admobMrec?.destroy()
        }
        if (AppConfig.maxLabel == "max") {
            maxMrec?.destroy()
        }
        if (AppConfig.maxLabel == "ya") {
            yandexMrec?.destroy()
        }
    }

    /**
     * Answers from the stored field for the current mode: non-null for the Google and Yandex
     * fields, and isReady() for MAX, whose field exists while it loads. An unknown label gives
     * false. interstitialLoadedState is not consulted.
     */
    fun isInterstitialReady(): Boolean {
        val maxMode = AppConfig.maxLabel
        if (maxMode == "admob") {
            return admobInterstitial != null
        }
        if (maxMode == "admob_multi") {
            return admobInterstitial != null
        }
        if (maxMode == "max") {
            // A null maxInterstitial, after a failed load or a shown ad or before any load, maps
            // to false through the elvis.
            return maxInterstitial?.isReady() ?: false
        }
        if (maxMode == "ya") {
            return yandexInterstitial != null
        }
        return false
    }
}
