package app.firstscan

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import ads.PreferenceStore
import com.lanrolor.MainActivity
import app.R

/**
 * Runs dispose() to publish the launcher shortcut at most once; any failure is swallowed, so it never
 * reaches the caller.
 */
class MainShortcutTask(@JvmField val context: Context) : androidx.compose.runtime.DisposableEffectResult {

    override fun dispose() {
        try {
            // The shortcut is published only once; the preference remembers it
            if (PreferenceStore.getPreference(context, "main_shortcut_added", "0") == "0") {
                // Launcher shortcut intents must carry an action, so ACTION_MAIN is set.
                val shortcutIntent = Intent(context, MainActivity::class.java).setAction(Intent.ACTION_MAIN)
                val builder = i2.b_2()
                builder.a = context
                builder.b = "main-shortcut"
                builder.c = arrayOf(shortcutIntent)
                builder.d = context.getString(R.string.app_name)
                builder.f = androidx.core.graphics.drawable.IconCompat.createWithResource(context, 2131165496)
                if (TextUtils.isEmpty(builder.d)) {
                    throw IllegalArgumentException("Shortcut must have a non-empty label")
                }
                val intents = builder.c
                if (intents == null || intents.isEmpty()) {
                    throw IllegalArgumentException("Shortcut must have an intent")
                }
                // The flag is saved only after this call returns, so a throw leaves "0" and the
                // next run tries again.
                i2.j_2.e(context, builder)
                PreferenceStore.savePreference(context, "main_shortcut_added", "1")
            }
        } catch (_: Exception) {}
    }
}
