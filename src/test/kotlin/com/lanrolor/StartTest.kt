/*
 * Launches MainActivity with a faked storage volume and waits, under the hand-driven clock, until
 * the first scan shows its figures with the splash gone. It then saves a screenshot and checks the
 * used percentage and the free space. close ends the activity after each test, so that it does not
 * run on into the next one.
 */
package com.lanrolor

import ads.AppConfig
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowStatFs

/** The start: MainActivity → splash → first scan, which shows the storage used % and free GB. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @After
    fun close() = Ui.close()

    @Test
    fun splashMovesOnToTheFirstScan() {
        AppConfig.startRoute = "l"
        val app = ApplicationProvider.getApplicationContext<Context>()
        // 16e6 blocks of 4096 bytes, a quarter of them free: 75% used, 16.4 GB free
        ShadowStatFs.registerStats(app.getExternalFilesDirs(null)[0], 16_000_000, 4_000_000, 4_000_000)
        val activity = Ui.launch()
        Ui.waitForText(activity, "GB")
        // until the splash has faded out
        Ui.advanceUntil(10_000) { Ui.texts(activity).contains("75%") && Ui.texts(activity).none { it.contains("SECURITY") } }
        val texts = Ui.texts(activity)
        println("Shown: $texts")
        // Written to target/screenshots/start.png, so the screen can be looked at whether or not
        // the assertion passes.
        Ui.screenshot(activity, "start.png")
        assertTrue(texts.toString(), texts.containsAll(listOf("75%", "16.4 GB")))
    }
}
