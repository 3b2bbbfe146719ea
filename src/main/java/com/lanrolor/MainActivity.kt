package com.lanrolor

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import ads.AdManager
import ads.ComposableLambdas

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The splash waits for this first interstitial (AppConfig.adLoadingState).
        AdManager.loadInterstitial(this)
        setContent(content = ComposableLambdas.scannerLabelContent)
    }
}
