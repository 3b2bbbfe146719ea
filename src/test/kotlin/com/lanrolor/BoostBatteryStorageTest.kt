/*
 * Checks the boost, battery and storage screens under Robolectric with native graphics. Each test
 * starts from a seeded device: 1536 MB of 6 GB memory free, the battery at 80 percent with a
 * temperature extra, and two process steps. Tests reach the screens through the bottom tab band
 * and assert on visible text and stored preferences.
 */
package com.lanrolor

import ads.AppConfig
import ads.PreferenceStore
import android.app.ActivityManager
import android.content.Intent
import android.os.BatteryManager
import androidx.test.core.app.ApplicationProvider
import app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Boost, battery and storage, in the "f" mode that shows the boost and battery tabs. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BoostBatteryStorageTest {
    @After
    fun close() = Ui.close()

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun seed() {
        AppConfig.startRoute = "f"
        // Two steps, so the step label reads 1 of 2 and then 2 of 2; the battery test lowers this
        // to 1.
        AppConfig.totalSteps = "2"
        val am = app.getSystemService(ActivityManager::class.java)
        // 1536 shl 20 bytes is 1536 MB and 6 shl 30 bytes is 6 GB, the pair the boost tab prints
        // as 1536 MB / 6.0 GB.
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 1536L shl 20; totalMem = 6L shl 30 })
        // The broadcast is sticky, so a later registration for ACTION_BATTERY_CHANGED with a null
        // receiver still returns this intent and its temperature extra.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 367))
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
    }

    // Tabs in "f" mode, left to right: home, boost, storage, protect, battery
    private fun tab(activity: android.app.Activity, index: Int) = Ui.clickInBand(activity, 0.85f, 1f, index)

    @Test
    fun boostTabShowsMemoryAppsTemperatureAndItsTutorialOnce() {
        val activity = Ui.startToHome()
        tab(activity, 1)
        Ui.waitForText(activity, "1536 MB / 6.0 GB")
        Ui.waitForText(activity, "39°C")
        Ui.waitForText(activity, app.getString(R.string.boost_tutorial))
        Ui.click(activity, app.getString(R.string.boost_tutorial))
        // Tapping the tutorial text records it as shown, so it appears only once.
        assertEquals("1", PreferenceStore.getPreference(app, "boost_tutorial_shown", "0"))
    }

    @Test
    fun boostRunsItsStepsThenReturnsHome() {
        // Marks the tutorial as already shown so that it does not cover the boost button.
        PreferenceStore.savePreference(app, "boost_tutorial_shown", "1")
        val activity = Ui.startToHome()
        tab(activity, 1)
        Ui.waitForText(activity, app.getString(R.string.boost_button_label).uppercase())
        Ui.click(activity, app.getString(R.string.boost_button_label).uppercase())
        // Builds the step line: for n = 1 it is the step label, a colon, 1, the "of" word and 2.
        val stepOf = { n: Int -> "${app.getString(R.string.complete_step_label)}: $n ${app.getString(R.string.complete_step_of)} 2" }
        Ui.waitForText(activity, stepOf(1), 30_000)
        Ui.click(activity, app.getString(R.string.complete_next_step))
        Ui.waitForText(activity, stepOf(2), 30_000)
        // By the time step 2 shows, the boost process has stored a positive timestamp.
        assertTrue(PreferenceStore.getPreference(app, "boost_process_timestamp", "0")!!.toLong() > 0)
        Ui.click(activity, app.getString(R.string.ok))
        Ui.waitForText(activity, app.getString(R.string.home_health_title))
        // with no user app counted, the battery card reads the charge level
        Ui.waitForText(activity, "80 ${app.getString(R.string.battery_tutorial_battery_percentage)}")
    }

    @Test
    fun batteryModeChangeRunsTheBatteryProcess() {
        AppConfig.totalSteps = "1"
        val activity = Ui.startToHome()
        tab(activity, 4)
        Ui.waitForText(activity, "80 %")
        Ui.click(activity, app.getString(R.string.optimal_mode))
        Ui.waitForText(activity, app.getString(R.string.battery_complete_optimized), 30_000)
        assertEquals("1", PreferenceStore.getPreference(app, "battery_mode", "0"))
    }

    @Test
    fun storageCleanEmptiesTheCaches() {
        // A real file in cacheDir that the clean must delete.
        val junk = File(app.cacheDir, "junk.tmp").apply { writeText("junk") }
        val activity = Ui.startToHome()
        // Saved after reaching home and before the storage tab opens; the tab is expected to show
        // it as 780 MB.
        PreferenceStore.savePreference(app, "junk_total", "780")
        tab(activity, 2)
        Ui.waitForText(activity, "780 MB")
        Ui.click(activity, app.getString(R.string.clean).uppercase())
        Ui.waitForText(activity, app.getString(R.string.complete_step_label), 30_000)
        assertFalse(junk.exists())
    }

    @Test
    fun lightModeHasNoBoostOrBatteryTab() {
        // Overrides the seeded f mode, so tab index 1 lands on storage rather than boost.
        AppConfig.startRoute = "l"
        val activity = Ui.startToHome()
        // home, storage, protect, antihack: the second tab is storage
        tab(activity, 1)
        Ui.waitForText(activity, app.getString(R.string.storage_card_needed))
    }
}
