package app.firstscan

import android.content.Context
import android.view.View
import android.widget.Space
import ads.AdManager
import ads.AppConfig

fun AdViewFactory(context: Context): View {

    // Picks the medium-rectangle view for the configured ad label, and "admob_multi" reuses the
    // admob view. A null view or unknown label gives an empty Space, so the slot still renders.
    // The view is taken from the screen that showed it last.
    val adView: View = when (AppConfig.maxLabel) {
        "max" -> {
            try { AdManager.maxMrec!! } catch (e: NullPointerException) {
                Space(context)
            }
        }
        "admob" -> {
            try { AdManager.admobMrec!! } catch (e: NullPointerException) {
                Space(context)
            }
        }
        "admob_multi" -> {
            try { AdManager.admobMrec!! } catch (e: NullPointerException) {
                Space(context)
            }
        }
        "ya" -> {
            try { AdManager.yandexMrec!! } catch (e: NullPointerException) {
                Space(context)
            }
        }
        else -> {
            Space(context)
        }
    }
    return ads.detached(adView)
}
