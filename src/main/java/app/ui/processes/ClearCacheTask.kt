/*
 * Walks every installed application's data directory and tries to delete its cache folder,
 * ignoring any failure per package. It does blocking file work, so StorageProcess calls it on the
 * IO dispatcher.
 */
package app.ui.processes

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import java.io.File

object ClearCacheTask {
    // Deletes the cache directory of every installed application it can reach
    fun clear(context: Context) {
        val pm = context.packageManager
        val packages: List<ApplicationInfo> = pm.getInstalledApplications(PackageManager.GET_META_DATA)
        for (packageInfo in packages) {
            try {
                File(packageInfo.dataDir + "/cache").deleteRecursively()
            } catch (ignored: Exception) {
            }
        }
    }
}
