/*
 * run reloads through AdManager with the stored context; a kind other than 0 or 1 makes it do
 * nothing.
 */
package ads

import android.content.Context

/** Loads an ad again after a failed load: 0 the banner, 1 the MREC. */
class RetryRunnable(val context: Context, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> AdManager.loadBanner(context)
            1 -> AdManager.loadMrec(context)
        }
    }
}
