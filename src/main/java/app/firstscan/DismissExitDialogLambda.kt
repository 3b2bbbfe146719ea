/*
 * Dismiss callback for the exit dialog: it clears the shared MutableState that MainScreen reads to
 * decide whether the dialog is shown.
 */
package app.firstscan

class DismissExitDialogLambda(
    @JvmField val exitDialogState: androidx.compose.runtime.MutableState<Boolean>
) : kotlin.jvm.internal.Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Only ever writes false; nothing here turns it back on.
        exitDialogState.value = false
    }
}
