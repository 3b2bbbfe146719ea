package app.storage

import androidx.navigation.NavOptionsBuilder

/**
 * Calls popUpTo(0) on the builder, which is the same call in all five objects.
 */
object NavigateOptionsOne : (NavOptionsBuilder) -> Unit {
            override fun invoke(builder: NavOptionsBuilder) {
                builder.popUpTo(0)
            }
        }
