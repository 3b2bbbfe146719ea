package app.storage

import kotlin.jvm.internal.Lambda

/**
 * Does nothing when navController is null; otherwise routes to "storage_tab" with
 * EmptyNavigation.
 */
class OpenStorageTab(val navController: androidx.navigation.NavHostController?) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        if (navController != null) {
            navController.navigate("storage_tab", EmptyNavigation)
        }
    }
}
