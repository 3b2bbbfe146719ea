package app.files.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * A Function0, so it can be passed straight as an onClick handler. The row stays: the application
 * manager drops it when it resumes and finds the app gone, so a cancelled prompt keeps it.
 */
class UninstallAction(
    private val app: ItemData,
    private val context: Context,
) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_DELETE).apply {
            // subtitle holds the package name, giving a "package:<name>" URI.
            data = Uri.parse("package:${app.subtitle}")
        }
        context.startActivity(intent)
    }
}
