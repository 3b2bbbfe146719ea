package com.lanrolor

import ads.AppConfig
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The start: MainActivity → splash → first scan, which shows the storage used % and free GB. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Test
    fun splashMovesOnToTheFirstScan() {
        AppConfig.startRoute = "l"
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Ui.waitForText(activity, "GB")
        Ui.advanceUntil(3_000) { Ui.texts(activity).any { it.endsWith("%") && it != "0%" } }
        val texts = Ui.texts(activity)
        println("Shown: $texts")
        Ui.screenshot(activity, "start.png")
        assertTrue(texts.toString(), texts.any { it.matches(Regex("\\d+%")) })
        assertTrue(texts.toString(), texts.any { it.matches(Regex("[\\d.]+ GB")) })
    }
}
