/*
 * Checks, under Robolectric, the rules the app's background jobs rely on. Each test drives the
 * real classes and reads back shared state: AdManager's fields, AppConfig, saved preferences, the
 * shadowed notification manager and YandexMetrica's record of revenue reports. That state outlives
 * a test, so reset first restores the start route, the ad label and the flagged apps and empties
 * the revenue record. Each test then sets any other field it depends on.
 */
package com.lanrolor

import ads.AdManager
import ads.AppConfig
import ads.InterstitialPaidListener
import ads.PreferenceStore
import ads.RetryRunnable
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.ui.processes.ThreatAppScanner
import app.ui.processes.ThreatCheckObserver
import com.google.android.gms.ads.AdValue
import com.lanrolor.receivers.MainReceiver
import com.yandex.metrica.AdType
import com.yandex.metrica.YandexMetrica
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import tasks.RetryAction
import tasks.RetryTask

/** The rules the jobs rest on: the ad layer's modes and retries, the threat scan, the receiver's events. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun reset() {
        // Route "l" is the mode in which power events post no notification; a test that needs
        // another route or ad label sets it itself.
        AppConfig.startRoute = "l"
        AppConfig.maxLabel = "max"
        AppConfig.highRiskApps = arrayOf()
        YandexMetrica.clearReportedAdRevenues()
    }

    @Test
    fun eachRetryLoadsTheFormatItsCallerNumbers() {
        AppConfig.maxLabel = "admob"
        // Clearing the fields means each assert passes only if the retry just before it loaded
        // that format; the same number 1 gives a banner through RetryTask but an MREC through
        // RetryRunnable.
        AdManager.admobBanner = null; AdManager.admobMrec = null; AdManager.admobInterstitial = null
        RetryTask(app, 1).run()
        assertNotNull(AdManager.admobBanner)
        RetryRunnable(app, 1).run()
        assertNotNull(AdManager.admobMrec)
        RetryAction(app, 2).run()
        // Readiness is checked only after the main looper has run what the load posted there.
        ShadowLooper.idleMainLooper()
        assertTrue(AdManager.isInterstitialReady())
    }

    @Test
    fun showingWithNoReadyAdStillSignalsTheDismissal() {
        // These are the modes that have an interstitial: even with nothing loaded, showing must
        // set adDismissedState, so nothing that waits on the dismissal hangs.
        for (label in listOf("max", "admob", "admob_multi", "ya")) {
            AppConfig.maxLabel = label
            AdManager.maxInterstitial = null; AdManager.admobInterstitial = null; AdManager.yandexInterstitial = null
            AppConfig.adDismissedState.value = false
            assertFalse(label, AdManager.isInterstitialReady())
            AdManager.showInterstitial(app)
            assertEquals(label, true, AppConfig.adDismissedState.value)
        }
        // A MAX ad still loading is kept: it shows once it has loaded.
        AppConfig.maxLabel = "max"
        AdManager.loadInterstitial(app)
        // Show is asked for before the looper runs the posted load, so the ad is not ready yet;
        // after idling it must still be held and ready.
        AdManager.showInterstitial(app)
        ShadowLooper.idleMainLooper()
        assertTrue(AdManager.isInterstitialReady())
        // A label outside the four leaves adDismissedState false.
        AppConfig.maxLabel = "none"
        AppConfig.adDismissedState.value = false
        AdManager.showInterstitial(app)
        assertEquals(false, AppConfig.adDismissedState.value)
    }

    @Test
    fun reloadingAnAdMobMultiBannerOrMrecDestroysTheOldView() {
        AppConfig.maxLabel = "admob_multi"
        AdManager.loadBanner(app); AdManager.loadMrec(app)
        val banner = AdManager.admobBanner!!; val mrec = AdManager.admobMrec!!
        AdManager.loadBanner(app); AdManager.loadMrec(app)
        // An emptied view, with no children, is taken as the sign that it was destroyed.
        assertEquals(0, banner.childCount)
        assertEquals(0, mrec.childCount)
    }

    @Test
    fun paidAdMobImpressionsReachAppMetricaByFormat() {
        AppConfig.maxLabel = "admob"
        AdManager.loadBanner(app)
        // AdValue is in micro-units: 1_500_000 reaches AppMetrica as 1.5; listener number 1
        // reports a BANNER and number 2 an MREC.
        InterstitialPaidListener(1).onPaidEvent(AdValue(1_500_000, "USD"))
        InterstitialPaidListener(2).onPaidEvent(AdValue(250_000, "EUR"))
        val reports = YandexMetrica.getReportedAdRevenues()
        assertEquals(listOf(AdType.BANNER, AdType.MREC), reports.map { it.adType })
        assertEquals(1.5, reports[0].adRevenue.toDouble(), 1e-9)
        assertEquals(AdManager.admobBanner!!.adUnitId, reports[0].adUnitId)
        assertEquals("EUR", reports[1].currency.currencyCode)
    }

    private fun install(name: String, system: Boolean = false) =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name; if (system) flags = ApplicationInfo.FLAG_SYSTEM }
        })

    @Test
    fun threatScanFlagsKeywordAppsAndRiskySettings() {
        // Keyword trace: "fastcleaner" holds "clean"; "instagram.booster" holds "boost" and,
        // inside "instagram", "ram"; "ramboost" holds "ram" and "boost"; "notes" holds none.
        install("com.example.fastcleaner"); install("com.example.instagram.booster"); install("com.example.notes")
        install("com.example.ramboost"); install("com.android.cachesystem", system = true)
        Settings.Global.putInt(app.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        Settings.Global.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 1)
        PreferenceStore.savePreference(app, "ignore_adb_threat", "1")
        val features = mutableStateOf(0)
        // The arguments are the keywords, the whitelisted package names, and the state that the
        // scan sets to its count of risky settings.
        ThreatAppScanner(app, arrayOf("clean", "boost", "ram"), arrayOf("com.example.ramboost"), features).run()
        // "gram" exempts, the whitelist exempts, system apps are skipped, two keywords flag once
        assertEquals(listOf("com.example.fastcleaner"), AppConfig.highRiskApps.toList())
        assertEquals("1", PreferenceStore.getPreference(app, "threats_apps_total", ""))
        // developer mode counts, the ignored ADB setting does not
        assertEquals(1, features.value)
        assertEquals("1", PreferenceStore.getPreference(app, "threat_dev_mode", ""))
        assertEquals("0", PreferenceStore.getPreference(app, "threat_adb", ""))
    }

    @Test
    fun afterTheScanTheAdDismissalPicksTheNextScreen() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        // A flagged app leads to highrisk_apps; no app but 2 risky settings leads to
        // highrisk_features; neither leads to the completion screen of protect_process.
        val cases = listOf(Triple(arrayOf("com.example.cleaner"), 0, "highrisk_apps"), Triple(arrayOf(), 2, "highrisk_features"),
            Triple(arrayOf(), 0, "complete_screen?process=protect_process"))
        for ((apps, features, route) in cases) {
            AppConfig.highRiskApps = apps
            ThreatCheckObserver(owner, app, null, mutableStateOf(features), 0).onChanged(true)
            assertEquals(route, AppConfig.currentRoute)
        }
    }

    @Test
    fun receiverNotifiesPackageEventsAndPowerOnlyInTheFullMode() {
        // The shadow keeps every notification posted during the test, so the counts below only
        // grow.
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager)
        // Under route "l" from reset, a power event posts nothing, but a package removal does.
        MainReceiver().onReceive(app, Intent(Intent.ACTION_POWER_CONNECTED))
        assertEquals(0, notifications.allNotifications.size)
        MainReceiver().onReceive(app, Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")))
        assertEquals("storage_process", shadowOf(notifications.allNotifications.single().contentIntent).savedIntent.getStringExtra("route"))
        AppConfig.startRoute = "f"
        MainReceiver().onReceive(app, Intent(Intent.ACTION_POWER_CONNECTED))
        assertTrue(notifications.allNotifications.any { shadowOf(it.contentIntent).savedIntent.getStringExtra("route") == "battery_process" })
        // a receiver ignores a second event within a second
        val receiver = MainReceiver()
        // This time one receiver takes both events; each earlier event used a fresh MainReceiver,
        // so the one-second gap never held them back.
        receiver.onReceive(app, Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:a")))
        val count = notifications.allNotifications.size
        receiver.onReceive(app, Intent(Intent.ACTION_POWER_DISCONNECTED))
        assertEquals(count, notifications.allNotifications.size)
    }
}
