/*
 * Exercises the protect tab's scan and threat screens and the antihack address check under
 * Robolectric in l mode. Seeding marks the protect tutorial as shown and installs two apps, so the
 * scan has one app it flags and one it passes over. Results are read from visible text, the
 * recorded delete intent and stored preferences.
 */
package com.lanrolor

import ads.AppConfig
import ads.PreferenceStore
import android.content.Intent
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The protect tab's scan and its high-risk screens; the antihack check. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProtectAntihackTest {
    @After
    fun close() = Ui.close()

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun seed() {
        AppConfig.startRoute = "l"
        PreferenceStore.savePreference(app, "protect_tutorial_shown", "1")
        Ui.install("com.example.cleaner")
        Ui.install("com.example.notes")
    }

    // Tabs in "l" mode: home, storage, protect, antihack
    private fun tab(activity: android.app.Activity, index: Int) = Ui.clickInBand(activity, 0.85f, 1f, index)

    @Test
    fun scanFlagsAnAppDeletesItThenShowsTheFeaturesAndCompletes() {
        // Switching USB debugging on gives the scan a device feature to report after the apps.
        Settings.Global.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 1)
        val activity = Ui.startToHome()
        // Tab index 2 is protect in l mode.
        tab(activity, 2)
        Ui.waitForText(activity, app.getString(R.string.protect_scan_button))
        Ui.click(activity, app.getString(R.string.protect_scan_button))
        Ui.waitForText(activity, app.getString(R.string.title_apps), 30_000)
        Ui.waitForText(activity, "com.example.cleaner")
        // com.example.notes is installed as well but must not appear among the flagged apps.
        assertTrue(Ui.texts(activity).none { it.contains("com.example.notes") })

        // Acting on the flagged app starts a delete prompt for com.example.cleaner.
        Ui.click(activity, app.getString(R.string.scanned_now))
        Ui.waitForText(activity, app.getString(R.string.cleaning_finished), 10_000)
        val prompt = Ui.started(Intent.ACTION_DELETE)
        assertEquals(Intent.ACTION_DELETE, prompt.action)
        assertEquals("package:com.example.cleaner", prompt.dataString)

        Ui.click(activity, "Continue")
        Ui.waitForText(activity, app.getString(R.string.feature_usb_debugging), 10_000)
        // Choosing not to scan again stores ignore_adb_threat as 1 and leads to the completion
        // screen.
        Ui.click(activity, app.getString(R.string.app_dont_scan_again))
        Ui.waitForText(activity, app.getString(R.string.protect_complete_label), 10_000)
        assertEquals("1", PreferenceStore.getPreference(app, "ignore_adb_threat", "0"))
    }

    @Test
    fun firstVisitShowsTheProtectTutorialOnce() {
        // Overrides the seeded 1 so that the tutorial shows on this visit.
        PreferenceStore.savePreference(app, "protect_tutorial_shown", "0")
        val activity = Ui.startToHome()
        tab(activity, 2)
        Ui.waitForText(activity, app.getString(R.string.protect_tutorial_text))
        Ui.click(activity, app.getString(R.string.protect_tutorial_text))
        assertEquals("1", PreferenceStore.getPreference(app, "protect_tutorial_shown", "0"))
    }

    @Test
    fun antihackRejectsABadAddressAndChecksAGoodOne() {
        val activity = Ui.startToHome()
        // Tab index 3 is antihack in l mode.
        tab(activity, 3)
        Ui.waitForText(activity, app.getString(R.string.antihack_ok_button))
        Ui.type(activity, "abc")
        Ui.click(activity, app.getString(R.string.antihack_ok_button))
        Ui.waitForText(activity, app.getString(R.string.antihack_invalid_email))

        Ui.type(activity, "user@example.com")
        Ui.click(activity, app.getString(R.string.antihack_ok_button))
        Ui.waitForText(activity, "user@example.com")
        Ui.waitForText(activity, app.getString(R.string.antihack_complete_label), 30_000)
        // Completing the check stores a positive timestamp.
        assertTrue(PreferenceStore.getPreference(app, "antihack_process_timestamp", "0")!!.toLong() > 0)
        Ui.click(activity, app.getString(R.string.complete_done_button))
        // the home score now counts the antihack check: 0.2 + 0.3
        Ui.waitForText(activity, "${app.getString(R.string.home_health_title)}: 50%", 10_000)
    }
}
