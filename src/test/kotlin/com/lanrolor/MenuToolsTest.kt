package com.lanrolor

import ads.AppConfig
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The menu's tools: application manager, secure browser, about device. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MenuToolsTest {
    @After
    fun close() = Ui.close()

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun seed() {
        AppConfig.startRoute = "l"
        for ((name, label) in listOf("com.example.one" to "Example One", "com.example.two" to "Example Two")) {
            val apk = File(app.filesDir, "$name.apk").apply { writeBytes(ByteArray(2 shl 20)) }
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                versionName = "1.0"
                applicationInfo = ApplicationInfo().apply {
                    packageName = name; nonLocalizedLabel = label; sourceDir = apk.path; publicSourceDir = apk.path; dataDir = app.filesDir.path
                }
            })
        }
    }

    private fun openMenuTool(label: Int): android.app.Activity {
        val activity = Ui.startToHome()
        Ui.clickInBand(activity, 0f, 0.15f, 0)
        Ui.waitForText(activity, app.getString(label))
        Ui.settle()
        Ui.click(activity, app.getString(label))
        return activity
    }

    @Test
    fun aboutDeviceShowsTheAndroidVersion() {
        val activity = openMenuTool(R.string.about_me)
        Ui.waitForText(activity, "Android ${android.os.Build.VERSION.RELEASE}")
    }
}
