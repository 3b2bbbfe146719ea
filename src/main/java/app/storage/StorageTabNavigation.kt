package app.storage

import kotlin.jvm.internal.Lambda

/**
 * Same body as ProtectProcessNavigation; passed by OpenStorageTabAlt for "storage_tab".
 */
object StorageTabNavigation : Lambda<Unit>(1), Function1<e3.a0_2, Unit> {
    override fun invoke(builder: e3.a0_2) {
        builder.popUpTo(0)
    }
}
