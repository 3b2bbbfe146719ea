/*
 * Test helpers that find every Compose root on screen: the activity's own and, through
 * WindowManagerGlobal, those of dialogs and popups. They flatten the roots' unmerged semantics
 * trees and act on nodes by text, content description, role, position or editable field. Time
 * moves only when a helper steps the paused Choreographer and the main looper, then lays out the
 * current activity's roots. launch must come first, since it sets current and controller. close
 * must run after each test, so the next launch meets neither a live activity nor a stuck Compose
 * dispatcher.
 */
package com.lanrolor

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.R
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** Reads and taps what an activity's Compose tree shows, as a user would; drives the clock by hand. */
object Ui {
    /**
     * Searches depth-first from the decor view; the first Compose root found wins.
     */
    fun root(activity: Activity): RootForTest? = find(activity.window.decorView)

    private fun find(v: View): RootForTest? {
        if (v is RootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /** Every window's Compose root: the activity's, then dialogs' and popups' above it. */
    private fun roots(activity: Activity): List<RootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        // mViews is WindowManagerGlobal's list of the root views of every window the process has
        // added; distinct drops the decor view when that list holds it as well.
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        return (listOf(activity.window.decorView) + views.filterIsInstance<View>()).distinct().mapNotNull { find(it) }
    }

    /**
     * Unmerged, so a button and the text inside it stay separate nodes, and text searches reach
     * the text node itself.
     */
    private fun all(activity: Activity) = roots(activity).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * A node's Text parts are joined, then any editable text is appended; a node with neither
     * gives an empty string, which texts drops.
     */
    private fun textOf(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString("") { it.text } +
        (n.config.getOrNull(SemanticsProperties.EditableText)?.text ?: "")

    fun texts(activity: Activity): List<String> = all(activity).map { textOf(it) }.filter { it.isNotEmpty() }

    /**
     * Until [cond] holds or [maxMs] of real time pass: advances the main looper's clock (frames,
     * animations) in 50 ms steps, while the app's coroutine delays and background work run in real time.
     */
    private var current: Activity? = null

    /** Compose measures and lays out in its draw pass, which Robolectric never runs: do it as a frame would. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun layout() {
        // Does nothing before launch or after close, while current is null; the roots of dialogs
        // are laid out too.
        current?.let { a -> roots(a).forEach { it.measureAndLayoutForTest() } }
    }
    /**
     * Returns whether cond held, checking once more at the deadline. Each pass advances 50 ms of
     * looper time but takes at least 10 ms of real time, so a maxMs of 10_000 can advance the
     * looper by up to about 50 s.
     */
    fun advanceUntil(maxMs: Long = 30_000, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + maxMs
        while (System.currentTimeMillis() < end) {
            if (cond()) return true
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            layout()
            Thread.sleep(10)
        }
        return cond()
    }

    /** Lets [ms] of animation time pass (a screen change's cross-fade). */
    fun settle(ms: Long = 1_000) {
        // Steps are whole 50 ms units: 1_000 gives 20 steps, and anything under 50 gives none.
        repeat((ms / 50).toInt()) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); layout() }
    }

    fun waitForText(activity: Activity, text: String, maxMs: Long = 30_000) {
        if (!advanceUntil(maxMs) { texts(activity).any { it.contains(text) } }) {
            // Saved before failing, to record what was on screen.
            screenshot(activity, "failed.png")
            fail("\"$text\" not shown: ${texts(activity)}")
        }
    }

    /** Taps the nearest clickable node around the first node whose text contains [text]. */
    fun click(activity: Activity, text: String) {
        // An exact text match is preferred over a substring match: with "Scan" and "Scan again"
        // both shown, asking for "Scan" taps the first. fail throws, so the return never
        // completes.
        var n: SemanticsNode? = all(activity).let { all -> all.firstOrNull { textOf(it) == text } ?: all.firstOrNull { textOf(it).contains(text) } }
            ?: return fail("no \"$text\" to tap: ${texts(activity)}")
        // Walks up from the matched node, itself included, to the first node with a click action,
        // such as a button around its label.
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: fail("\"$text\" is not clickable")
        ShadowLooper.idleMainLooper()
        // Lays out after the tap, so the next read sees the new screen.
        layout()
    }

    /** Taps the node whose content description is [desc]. */
    fun clickDesc(activity: Activity, desc: String) {
        // ContentDescription holds a list, so contains needs one whole description equal to desc,
        // not a substring.
        var n: SemanticsNode? = all(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(desc) == true }
            ?: return fail("no \"$desc\" to tap")
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: fail("\"$desc\" is not clickable")
        ShadowLooper.idleMainLooper()
    }

    /** Taps the [index]th button (left to right) whose top lies in the band [from]..[to] of the screen height. */
    fun clickInBand(activity: Activity, from: Float, to: Float, index: Int) {
        val height = activity.window.decorView.height
        // Only the activity's own root is searched. With a height of 2_000 px, a from of 0.8 and a
        // to of 1.0 keep the buttons whose top lies from 1_600 to 2_000 px; an index past the last
        // button throws.
        val nodes = nodes(root(activity)!!.semanticsOwner.unmergedRootSemanticsNode).filter {
            it.config.getOrNull(SemanticsProperties.Role) == androidx.compose.ui.semantics.Role.Button &&
                it.boundsInRoot.top >= from * height && it.boundsInRoot.top <= to * height
        }.sortedBy { it.boundsInRoot.left }
        nodes[index].config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** Starts MainActivity, with frames at a display's 60 Hz that run as the clock is advanced by hand. */
    fun launch(intent: android.content.Intent? = null): Activity {
        // Paused: a frame runs only when the test advances the clock, so infinite animations cannot spin
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        // Every launch resets the ad label to "max", whatever the test set before.
        ads.AppConfig.maxLabel = "max"
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
        unstick()
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return controller!!.get().also { current = it; layout() }
    }

    /**
     * Compose's main dispatcher outlives a test: a dispatch that it scheduled on the looper that
     * the last test dropped would keep it waiting for ever. Its queued tasks run on the next post.
     */
    private fun unstick() {
        // Takes the main thread's dispatcher; clearing both flags lets its next post schedule a
        // new dispatch.
        val dispatcher = androidx.compose.ui.platform.AndroidUiDispatcher.CurrentThread[kotlin.coroutines.ContinuationInterceptor]!!
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch"))
            dispatcher.javaClass.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
    }

    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    /**
     * Ends the test's activity, so that its screens stop composing and running, then runs what it
     * left on the main looper: Compose's main dispatcher posts one message at a time and would wait
     * for ever on one that the next test's fresh looper drops.
     */
    fun close() {
        // runCatching keeps a failing teardown from failing the test; an activity that is already
        // finishing skips pause and stop but is still destroyed.
        controller?.let { c -> runCatching { if (!c.get().isFinishing) c.pause().stop(); c.destroy() } }
        controller = null
        current = null
        // Five 50 ms steps give 250 ms of looper time for what the activity left behind.
        repeat(5) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
    }

    /** MainActivity from the launcher: splash, first scan, tap, first scan process, home tab. */
    fun startToHome(): Activity {
        val activity = launch()
        val app = activity.applicationContext
        waitForText(activity, app.getString(R.string.device_is_healthy))
        click(activity, app.getString(R.string.device_is_healthy))
        waitForText(activity, app.getString(R.string.home_health_title), 60_000)
        settle()
        return activity
    }

    /** Installs [name] as a user app with a 2 MB APK in the app's files. */
    fun install(name: String, label: String? = null) {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        // 2 shl 20 is 2_097_152 bytes; sourceDir points at this file, so the package has an APK of
        // that size on disk.
        val apk = File(app.filesDir, "$name.apk").apply { writeBytes(ByteArray(2 shl 20)) }
        org.robolectric.Shadows.shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = name
            versionName = "1.0"
            applicationInfo = android.content.pm.ApplicationInfo().apply {
                packageName = name; nonLocalizedLabel = label; sourceDir = apk.path; publicSourceDir = apk.path; dataDir = app.filesDir.path
            }
        })
    }

    /** The app comes back to the front, as when a system screen that it opened closes. */
    fun returnToApp() {
        controller!!.pause().resume()
        ShadowLooper.idleMainLooper()
    }

    fun back(activity: Activity) {
        (activity as MainActivity).onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
    }

    /** Types [text] into the first editable field, as the keyboard would. */
    fun type(activity: Activity, text: String) {
        // Waits up to 10 s for a field to appear; SetText replaces the field's whole text rather
        // than appending to it.
        advanceUntil(10_000) { all(activity).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        val field = all(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }

    /** Presses the keyboard's action key (Done, Send) on the first editable field. */
    fun imeAction(activity: Activity) {
        // There is no wait here: if no field offers an IME action, first throws.
        val field = all(activity).first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
        field.config[SemanticsActions.OnImeAction].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** Taps the clickable node to the right of the text [text], on its row (a row's icon button). */
    fun clickRightOf(activity: Activity, text: String) {
        val label = all(activity).first { textOf(it).contains(text) }.boundsInRoot
        // A node counts if its left edge is at or past the label's right edge and the two overlap
        // vertically; the first such node in tree order is taken, not the nearest.
        val button = nodes(root(activity)!!.semanticsOwner.unmergedRootSemanticsNode).first {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.left >= label.right &&
                it.boundsInRoot.top < label.bottom && it.boundsInRoot.bottom > label.top
        }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** The next activity the app started with [action] (the start also asks for permissions). */
    fun started(action: String): android.content.Intent {
        val app = org.robolectric.Shadows.shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
        val activity = current?.let { org.robolectric.Shadows.shadowOf(it) }
        // Pops started intents, from the activity first and then from the application, and
        // discards those with other actions; when both queues are empty the sequence ends and
        // first throws.
        return generateSequence { activity?.nextStartedActivity ?: app.nextStartedActivity }.first { it.action == action }
    }

    fun screenshot(activity: Activity, name: String): Bitmap {
        val view = activity.window.decorView
        // createBitmap rejects a zero width or height, so the decor view must already be laid out.
        val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        val f = File("target/screenshots/$name")
        f.parentFile.mkdirs()
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return bmp
    }
}
