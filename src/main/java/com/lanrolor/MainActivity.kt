package com.lanrolor

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import ads.AdManager
import ads.ComposableLambdas
import ads.ScreenHelper
import com.lanrolor.notifications.NotificationWorker
import com.lanrolor.receivers.RestartReceiver
import java.util.concurrent.TimeUnit

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The splash waits for this first interstitial (AppConfig.interstitialLoadedState).
        AdManager.loadInterstitial(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ScreenHelper.requestNotificationPermission(this)
        // MainService, through the receiver that also restarts it after a boot
        sendBroadcast(Intent(this, RestartReceiver::class.java).setAction("restartservice"))
        // androidx.startup initializes WorkManager at process start; a host that runs no providers gets it here
        if (!WorkManager.isInitialized()) WorkManager.initialize(this, Configuration.Builder().build())
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "notifications", ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(NotificationWorker::class.java, 1, TimeUnit.HOURS).build()
        )
        // Every screen is dark: text and icons with no colour of their own are drawn white.
        setContent {
            CompositionLocalProvider(LocalContentColor provides Color.White, content = ComposableLambdas.screenContent)
        }
    }
}
