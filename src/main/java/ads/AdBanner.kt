/*
 * Places ad views in Compose. AdBanner reads two LiveData flags through observed, so it recomposes
 * when either changes, and it shows the MREC in preference to the banner. Ad views come from
 * AdViewFactory or AdViewProvider.instance and can still sit in a previous parent, so BannerView
 * passes them through detached first.
 */
package ads

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.firstscan.AdViewFactory
import app.firstscan.AdViewProvider

/**
 * A screen's ad slot: the MREC once one has loaded (AppConfig.mrecLoadedState), else the banner once
 * one has loaded (AppConfig.bannerLoadedState), else nothing. The placement names the screen.
 */
@Composable
fun AdBanner(placement: String) {
    // == true turns a null or not-yet-set flag into false, so nothing is shown before a load is
    // reported.
    val mrecLoaded = observed(AppConfig.mrecLoadedState) == true
    val bannerLoaded = observed(AppConfig.bannerLoadedState) == true
    if (mrecLoaded) {
        AndroidView(factory = { AdViewFactory(it) }, modifier = Modifier.size(300.dp, 250.dp))
    } else if (bannerLoaded) {
        BannerView()
    }
}

/** The loaded banner across the screen; the tabs' scaffold shows it too. */
@Composable
fun BannerView() {
    // factory runs once per AndroidView; Android throws when a view that still has a parent is
    // added again, hence the removal in detached.
    AndroidView(factory = { detached(AdViewProvider.instance(it)) }, modifier = Modifier.fillMaxWidth().height(50.dp))
}

/** An ad view is kept by AdManager across screens: take it from the screen that showed it last. */
internal fun <T : android.view.View> detached(view: T): T {
    (view.parent as? ViewGroup)?.removeView(view)
    return view
}

/** The flag's value, kept current while the caller is composed. */
@Composable
fun <T> observed(flag: LiveData<T>): T? {
    val owner = LocalLifecycleOwner.current
    // Keyed on flag, the state starts from the flag's current value, so the first frame does not
    // wait for a callback.
    val state = remember(flag) { mutableStateOf(flag.value) }
    // Keyed on flag and owner, the observer is replaced when either changes and removed when the
    // caller leaves composition; LiveData delivers values only while owner is at least started.
    DisposableEffect(flag, owner) {
        val observer = Observer<T> { state.value = it }
        flag.observe(owner, observer)
        onDispose { flag.removeObserver(observer) }
    }
    return state.value
}
