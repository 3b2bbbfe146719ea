package app.storage

import android.content.Context
import androidx.compose.runtime.MutableState
import ads.PreferenceStore

class BoostTutorialDismisser(
    val context: Context,
    val shownState: MutableState<Boolean>
) : () -> Unit {
    /**
     * The flag is persisted before the state changes, so the hide always follows a stored "1".
     */
    override fun invoke() {
        // Remember that the boost tutorial has been shown, then hide it
        PreferenceStore.savePreference(context, "boost_tutorial_shown", "1")
        shownState.value = false
    }
}
