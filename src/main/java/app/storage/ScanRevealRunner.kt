/*
 * Reveals the home tab's cards one after another by setting the MutableState flags HomeTab passes
 * in, then sets the flag that starts the score bar. run blocks with Thread.sleep, so HomeTab calls
 * it on Dispatchers.Default.
 */
package app.storage

import ads.AppConfig
import androidx.compose.runtime.MutableState

class ScanRevealRunner (
    private val boostState: MutableState<Boolean>,
    private val storageState: MutableState<Boolean>,
    private val protectState: MutableState<Boolean>,
    private val batteryState: MutableState<Boolean>,
    private val antihackState: MutableState<Boolean>,
    private val progressState: MutableState<Boolean>
) {
    fun run() {
        Thread.sleep(1000L)
        val isRouteF = AppConfig.startRoute == "f"
        if (isRouteF) {
            boostState.value = true
            Thread.sleep(300L)
            storageState.value = true
            Thread.sleep(300L)
            protectState.value = true
            Thread.sleep(300L)
            batteryState.value = true
        } else {
            storageState.value = true
            Thread.sleep(300L)
            protectState.value = true
            Thread.sleep(300L)
            antihackState.value = true
        }
        // The progress flag comes 300 ms after the last card. That is about 2200 ms after start on
        // route "f" and 1900 ms otherwise.
        Thread.sleep(300L)
        progressState.value = true
    }
}
