/*
 * Zero-argument callback that navigates to "storage_tab" with the options set by
 * StorageTabNavigation.
 */
package app.storage

import kotlin.jvm.internal.Lambda

class OpenStorageTabAlt(val navController: androidx.navigation.NavHostController?) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // A null controller makes the call a no-op.
        if (navController != null) {
            navController.navigate("storage_tab", StorageTabNavigation)
        }
    }
}
