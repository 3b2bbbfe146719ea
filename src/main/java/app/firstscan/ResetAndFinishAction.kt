/*
 * Saves "0" under four process timestamp keys through PreferenceStore, then finishes the host
 * activity that ScreenHelper finds for the given context.
 */
package app.firstscan

import android.content.Context
import ads.PreferenceStore
import ads.ScreenHelper

class ResetAndFinishAction(private val activityContext: Context) : () -> Unit {
    override fun invoke() {
        PreferenceStore.savePreference(this.activityContext, "boost_process_timestamp", "0")
        PreferenceStore.savePreference(this.activityContext, "storage_process_timestamp", "0")
        PreferenceStore.savePreference(this.activityContext, "protect_process_timestamp", "0")
        PreferenceStore.savePreference(this.activityContext, "battery_process_timestamp", "0")
        // When findHostActivity returns null, nothing is finished, but the four values saved above
        // stay written.
        ScreenHelper.findHostActivity(this.activityContext)?.finish()
    }
}
