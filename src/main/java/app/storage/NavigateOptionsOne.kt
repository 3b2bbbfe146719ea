package app.storage

import androidx.navigation.NavOptionsBuilder

/**
 * Hands the builder to NavOptionsBuilder.popUpTo(0), which is the same call in all five objects.
 */
object NavigateOptionsOne : (NavOptionsBuilder) -> Unit {
            override fun invoke(builder: NavOptionsBuilder) {
                builder.popUpTo(0)
            }
        }
