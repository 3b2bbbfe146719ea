package com.lanrolor

import ads.AppConfig
import ads.PreferenceStore
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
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
import org.robolectric.Shadows.shadowOf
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
        for (name in listOf("com.example.cleaner", "com.example.notes")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply { packageName = name; dataDir = app.filesDir.path; sourceDir = app.packageCodePath }
            })
        }
    }

    // Tabs in "l" mode: home, storage, protect, antihack
    private fun tab(activity: android.app.Activity, index: Int) = Ui.clickInBand(activity, 0.85f, 1f, index)

    @Test
    fun firstVisitShowsTheProtectTutorialOnce() {
        PreferenceStore.savePreference(app, "protect_tutorial_shown", "0")
        val activity = Ui.startToHome()
        tab(activity, 2)
        Ui.waitForText(activity, app.getString(R.string.protect_tutorial_text))
        Ui.click(activity, app.getString(R.string.protect_tutorial_text))
        assertEquals("1", PreferenceStore.getPreference(app, "protect_tutorial_shown", "0"))
    }

}
