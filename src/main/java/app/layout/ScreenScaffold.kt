/*
 * Lays a tab out in a full-height column whose content Box takes the height left over, through
 * weight(1f). BannerView is added only when observed(AppConfig.bannerLoadedState) is exactly true,
 * so null or false gives the content the full height. The placement parameter is not read here.
 */
package app.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ads.AppConfig
import ads.BannerView
import ads.observed

/** A tab's frame: its content above the banner slot, which shows once a banner has loaded. */
@Composable
fun ScreenScaffold(placement: String, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize()) {
        Box(Modifier.weight(1f).fillMaxWidth()) { content() }
        if (observed(AppConfig.bannerLoadedState) == true) BannerView()
    }
}
