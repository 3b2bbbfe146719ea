package app.storage

import androidx.navigation.NavOptionsBuilder

/**
 * Hands the builder to e3.a0_2.a, which is the same call in all five objects.
 */
object NavigateOptionsOne : (NavOptionsBuilder) -> Unit {
            override fun invoke(builder: NavOptionsBuilder) {
                builder.popUpTo(0)
            }
        }
