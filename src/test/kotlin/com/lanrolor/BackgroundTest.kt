/*
 * Drives the app's background parts directly under Robolectric. The notification worker runs with
 * hand-built WorkerParameters and a shifted default time zone, and the boot and widget receivers
 * and the service are invoked as the system would invoke them. Results are read back from the
 * shadowed notification manager, the started-service queue and the preference store. Each test
 * first resets the start route and sets the default zone to UTC.
 */
package com.lanrolor

import ads.AppConfig
import ads.PreferenceStore
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.R
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.lanrolor.notifications.NotificationWorker
import com.lanrolor.receivers.BootReceiver
import com.lanrolor.receivers.MainReceiver
import com.lanrolor.receivers.WidgetNotificationReceiver
import com.lanrolor.services.MainService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.coroutines.EmptyCoroutineContext

/** Notifications, receivers, the service and the worker, as the system runs them. */
@RunWith(RobolectricTestRunner::class)
class BackgroundTest {
    @After
    fun close() = Ui.close()

    private val app = ApplicationProvider.getApplicationContext<Context>()
    /**
     * This is a getter, so each read takes a fresh shadow of the notification service and sees
     * every notification posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun reset() {
        AppConfig.startRoute = "l"
        // runWorkerAt changes the default zone, so resetting it here keeps one test's clock from
        // leaking into the next.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    }

    /** Runs the worker as WorkManager would, with the device clock showing [hour]. */
    private fun runWorkerAt(hour: Int) {
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC"))[Calendar.HOUR_OF_DAY]
        // Offsets the default zone so that local time shows hour. At 22:00 UTC, hour 10 gives (10
        // - 22) * 3,600,000 = -43,200,000 ms, which is UTC-12, and the local clock reads 10.
        TimeZone.setDefault(SimpleTimeZone((hour - utcHour) * 3_600_000, "test"))
        val executor = Executors.newSingleThreadExecutor()
        // The parameters carry no input data, no tags and a first attempt. One single-thread
        // executor backs both executors, and the progress and foreground updaters throw, so the
        // test fails if the worker uses either.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            EmptyCoroutineContext, WorkManagerTaskExecutor(executor),
            object : WorkerFactory() { override fun createWorker(c: Context, n: String, p: WorkerParameters) = null },
            { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() }
        )
        NotificationWorker(app, params).doWork()
    }

    @Test
    fun workerRemindsInTheDayOnceThePolicyIsAccepted() {
        PreferenceStore.savePreference(app, "policy_accepted", "1")
        runWorkerAt(3)
        // Hour 3 posts nothing even with the policy accepted; single() below then fails unless the
        // hour-10 run posts exactly one notification.
        assertEquals(0, notifications.allNotifications.size)
        runWorkerAt(10)
        val posted = notifications.allNotifications.single()
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        val route = opens.getStringExtra("route")
        // Each of the two routes has its own on-screen label, which is awaited after the content
        // intent is launched.
        assertTrue(route, route in listOf("protect_process", "storage_process"))
        // The tap opens the app, whose splash then opens that process
        val activity = Ui.launch(opens)
        val label = app.getString(if (route == "protect_process") R.string.scanning_apps else R.string.suggestion_scaned_media)
        Ui.waitForText(activity, label)
    }

    @Test
    fun workerStaysSilentUntilThePolicyIsAccepted() {
        PreferenceStore.savePreference(app, "policy_accepted", "0")
        runWorkerAt(10)
        assertEquals(0, notifications.allNotifications.size)
    }

    @Test
    fun bootStartsTheServiceWhichListensForPackages() {
        // The boot receiver only has to request the service start; idling the main looper runs
        // anything it posted before the started-service queue is read.
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        ShadowLooper.idleMainLooper()
        val restart = shadowOf(app as android.app.Application).nextStartedService
        assertEquals(MainService::class.java.name, restart.component!!.className)

        val service = Robolectric.buildService(MainService::class.java).create().get()
        val added = Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.new"))
        // Once the service has been created, a PACKAGE_ADDED intent with a package: URI must reach
        // a MainReceiver.
        val receivers = shadowOf(app as android.app.Application).getReceiversForIntent(added)
        assertTrue(receivers.any { it is MainReceiver })
        app.sendBroadcast(added)
        ShadowLooper.idleMainLooper()
        val posted = notifications.allNotifications
        assertTrue(posted.any { shadowOf(it.contentIntent).savedIntent.getStringExtra("route") == "protect_process" })
        service.onDestroy()
    }

    @Test
    fun flashlightTogglesTheTorch() {
        val camera = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // A single shadow camera with default characteristics gives the receiver a camera id on
        // which to switch the torch.
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        PreferenceStore.savePreference(app, "is_flash_on", "0")
        WidgetNotificationReceiver().onReceive(app, Intent("flashlight"))
        // Each flashlight intent flips is_flash_on, from 0 to 1 and then back to 0.
        assertEquals("1", PreferenceStore.getPreference(app, "is_flash_on", "0"))
        WidgetNotificationReceiver().onReceive(app, Intent("flashlight"))
        assertEquals("0", PreferenceStore.getPreference(app, "is_flash_on", "0"))
    }
}
