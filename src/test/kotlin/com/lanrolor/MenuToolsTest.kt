/*
 * Opens each menu tool from home under Robolectric in l mode, with two apps installed under
 * readable labels. Each test goes through openMenuTool and then checks that tool's screen: the app
 * list and its uninstall prompt, a WebView loading a typed file URL, or the device's Android
 * version.
 */
package com.lanrolor

import ads.AppConfig
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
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
        Ui.install("com.example.one", "Example One")
        Ui.install("com.example.two", "Example Two")
    }

    /**
     * label is a string resource id. The entry is tapped only once it is visible, and the returned
     * activity is left showing that tool.
     */
    private fun openMenuTool(label: Int): android.app.Activity {
        val activity = Ui.startToHome()
        Ui.clickInBand(activity, 0f, 0.15f, 0)
        Ui.waitForText(activity, app.getString(label))
        Ui.settle()
        Ui.click(activity, app.getString(label))
        return activity
    }

    @Test
    fun applicationManagerListsTheAppsAndUninstallsOne() {
        val activity = openMenuTool(R.string.scan_files)
        Ui.waitForText(activity, "Example One")
        Ui.waitForText(activity, "Example Two")
        Ui.settle()
        // Tapping to the right of the row label must start an uninstall prompt for that package.
        Ui.clickRightOf(activity, "Example Two")
        val prompt = Ui.started(Intent.ACTION_DELETE)
        assertEquals(Intent.ACTION_DELETE, prompt.action)
        assertEquals("package:com.example.two", prompt.dataString)
        // Cancelled: the app is still installed, and its row stays.
        Ui.returnToApp()
        Ui.advanceUntil(1_000) { false }
        assertTrue(Ui.texts(activity).contains("Example Two"))
        // The package is removed as if the uninstall had been confirmed; after returning to the
        // app, the row must be gone.
        shadowOf(app.packageManager).removePackage("com.example.two")
        Ui.returnToApp()
        Ui.advanceUntil(1_000) { false }
        assertFalse(Ui.texts(activity).contains("Example Two"))
    }

    @Test
    fun browserLoadsWhatIsTypedAndBackRunsItsProcess() {
        // A local page in filesDir, so loading it needs no network.
        val page = File(app.filesDir, "page.html").apply { writeText("<html><body>local</body></html>") }
        val activity = openMenuTool(R.string.scan_apps)
        Ui.type(activity, "file://${page.path}")
        Ui.imeAction(activity)
        // The predicate is met once the WebView in the window has last loaded the typed URL.
        Ui.advanceUntil(2_000) { shadowOf(webView(activity.window.decorView)).lastLoadedUrl == "file://${page.path}" }
        assertEquals("file://${page.path}", shadowOf(webView(activity.window.decorView)).lastLoadedUrl)
        Ui.back(activity)
        Ui.waitForText(activity, app.getString(R.string.complete_successfully_cleaned), 30_000)
    }

    @Test
    fun aboutDeviceShowsTheAndroidVersion() {
        val activity = openMenuTool(R.string.about_me)
        Ui.waitForText(activity, "Android ${android.os.Build.VERSION.RELEASE}")
        Ui.back(activity)
        Ui.waitForText(activity, app.getString(R.string.home_health_title))
    }

    /**
     * Depth-first search of the view tree; it returns the first WebView reached, or null when
     * there is none.
     */
    private fun webView(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { webView(v.getChildAt(it)) }
        else -> null
    }
}
