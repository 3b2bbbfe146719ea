/*
 * Walks the main loop under Robolectric in l mode with two installed apps. It covers the start
 * sequence down to home, the exit flow, bottom-bar and card navigation, and the top-bar menu. Ad
 * revenue reports are cleared before each test, so the ad assertions see only that test's
 * impressions.
 */
package com.lanrolor

import ads.AppConfig
import ads.PreferenceStore
import androidx.test.core.app.ApplicationProvider
import app.R
import com.yandex.metrica.AdType
import com.yandex.metrica.YandexMetrica
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The main loop: first scan process, main screen and its tabs, home cards, exit. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainLoopTest {
    @After
    fun close() = Ui.close()

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun reset() {
        AppConfig.startRoute = "l"
        AppConfig.maxLabel = "max"
        Ui.install("com.example.one")
        Ui.install("com.example.two")
        YandexMetrica.clearReportedAdRevenues()
    }

    @Test
    fun firstScanCountsTheAppsAndOpensHomeWithItsCards() {
        val activity = Ui.startToHome()
        // apps_total counts the two packages installed in reset.
        assertEquals("2", PreferenceStore.getPreference(app, "apps_total", ""))
        Ui.waitForText(activity, app.getString(R.string.storage_card_title))
        // The health title is matched by prefix because more text follows it on the card.
        assertTrue(Ui.texts(activity).any { it.startsWith(app.getString(R.string.home_health_title)) })
        Ui.screenshot(activity, "home.png")
        // the start's interstitial and the home banner report their impressions to AppMetrica
        val reports = YandexMetrica.getReportedAdRevenues()
        // The first interstitial may come from either the regular or the splash interstitial unit;
        // the first banner must come from the banner unit.
        assertTrue(reports.first { it.adType == AdType.INTERSTITIAL }.adUnitId in setOf(AppConfig.maxInterstitialAdUnitId, AppConfig.maxSplashInterstitialAdUnitId))
        assertEquals(AppConfig.maxBannerAdUnitId, reports.first { it.adType == AdType.BANNER }.adUnitId)
        assertTrue(reports.all { it.adNetwork == "stand-in" })
    }

    @Test
    fun backAsksThenExitCleansAndFinishes() {
        val activity = Ui.startToHome()
        Ui.back(activity)
        // Pressing back on home asks before leaving. Choosing clean runs a cleanup whose
        // completion screen offers the exit button, and that button finishes the activity.
        Ui.waitForText(activity, app.getString(R.string.exit_question))
        Ui.click(activity, app.getString(R.string.clean))
        Ui.waitForText(activity, app.getString(R.string.exit_complete_label), 30_000)
        Ui.click(activity, app.getString(R.string.exit_button))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bottomBarAndCardsOpenTheirTabs() {
        val activity = Ui.startToHome()
        // home, storage, protect, antihack in "l" mode
        Ui.clickInBand(activity, 0.85f, 1f, 2)
        Ui.waitForText(activity, app.getString(R.string.protect_title))
        // Each pair is a home card and a text its tab shows; the loop returns home through bar
        // index 0 before tapping each card.
        val cards = listOf(R.string.storage_card_title to app.getString(R.string.clean).uppercase(),
            R.string.protect_card_title to app.getString(R.string.protect_title), R.string.antihack_title to app.getString(R.string.antihack_ok_button))
        for ((card, tab) in cards) {
            Ui.settle()
            Ui.clickInBand(activity, 0.85f, 1f, 0)
            Ui.waitForText(activity, app.getString(card))
            Ui.click(activity, app.getString(card))
            Ui.waitForText(activity, tab)
        }
    }

    @Test
    fun topBarOpensTheMenu() {
        val activity = Ui.startToHome()
        // The top band at index 0 opens the menu, whose scan_files entry is awaited first and
        // about_me checked after settling.
        Ui.clickInBand(activity, 0f, 0.15f, 0)
        Ui.waitForText(activity, app.getString(R.string.scan_files))
        Ui.settle()
        assertTrue(Ui.texts(activity).contains(app.getString(R.string.about_me)))
    }
}
