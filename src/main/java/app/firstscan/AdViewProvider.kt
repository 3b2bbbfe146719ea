/*
 * Maps the configured AppConfig.maxLabel to one of AdManager's banner views and returns it. An
 * unmapped label, or a mapped banner that is still null, makes the !! throw, and the catch returns
 * an empty Space built from the given context instead.
 */
package app.firstscan

import ads.AdManager
import ads.AppConfig
import android.content.Context
import android.view.View
import android.widget.Space
import kotlin.jvm.internal.Lambda

class AdViewProvider : Lambda<View>(1), Function1<Context, View> {
    override fun invoke(context: Context): View {
        val adView: View? = when (AppConfig.maxLabel) {
            "admob_multi", "admob" -> AdManager.admobBanner
            "max" -> AdManager.maxBanner
            "ya" -> AdManager.yandexBanner
            else -> null
        }
        return try {
            adView!!
        } catch (e: NullPointerException) {
            Space(context)
        }
    }

    companion object {
        val instance = AdViewProvider()
    }
}
