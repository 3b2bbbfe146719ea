package i2

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat

/** ShortcutInfoCompat, filled field by field: context, id, intents, label, icon. */
class b_2 {
    @JvmField var a: Context? = null
    @JvmField var b: String? = null
    @JvmField var c: Array<Intent>? = null
    @JvmField var d: CharSequence? = null
    @JvmField var f: androidx.core.graphics.drawable.IconCompat? = null
}

object j_2 {
    /** ShortcutManagerCompat.pushDynamicShortcut(context, shortcut) */
    fun e(context: Context, shortcut: b_2) = ShortcutManagerCompat.pushDynamicShortcut(
        context,
        ShortcutInfoCompat.Builder(shortcut.a!!, shortcut.b!!).setIntents(shortcut.c!!).setShortLabel(shortcut.d!!)
            .setIcon(shortcut.f).build()
    )
}
