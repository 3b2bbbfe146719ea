/*
 * Options lambda whose sole setting is popUpTo(0) on the passed builder.
 */
package app.storage

import androidx.navigation.NavOptionsBuilder

object NavigateOptionsFour : (NavOptionsBuilder) -> Unit {
            override fun invoke(builder: NavOptionsBuilder) {
                builder.popUpTo(0)
            }
        }
