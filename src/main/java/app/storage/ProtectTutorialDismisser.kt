/*
 * A no-argument callback that records the protect tutorial as shown through PreferenceStore and
 * hides it by clearing tutorialShownState. It always returns Unit, typed as Any.
 */
package app.storage

import ads.PreferenceStore
import android.content.Context
import kotlin.jvm.internal.Lambda

class ProtectTutorialDismisser(
    val context: Context,
    val tutorialShownState: androidx.compose.runtime.MutableState<Boolean>
) : Lambda<Any>(0), Function0<Any> {


    override fun invoke(): Any {

        // The flag is stored as the string "1" before the shown state is cleared.
        PreferenceStore.savePreference(context, "protect_tutorial_shown", "1")

        tutorialShownState.value = false

        return Unit
    }
}
