package app.files.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * A Function0, so it can be passed straight as an onClick handler.
 */
class UninstallAction(
    private val app: ItemData,
    private val context: Context,
    private val apps: SnapshotStateList<ItemData>,
) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_DELETE).apply {
            // subtitle holds the package name, giving a "package:<name>" URI.
            data = Uri.parse("package:${app.subtitle}")
        }
        context.startActivity(intent)
        // Not reached if startActivity throws, so the row then stays.
        apps.remove(app)
    }
}
