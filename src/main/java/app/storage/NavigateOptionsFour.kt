package app.storage

import androidx.navigation.NavOptionsBuilder

/**
 * Same body as the other options objects, forwarding the builder unchanged.
 */
object NavigateOptionsFour : (NavOptionsBuilder) -> Unit {
            override fun invoke(builder: NavOptionsBuilder) {
                e3.a0_2.a(builder)
            }
        }
