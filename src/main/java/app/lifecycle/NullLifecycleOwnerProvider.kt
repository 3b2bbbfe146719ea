/*
 * Supplies null as the default value for the local lifecycle owner.
 */
package app.lifecycle

import androidx.lifecycle.l0_2

object NullLifecycleOwnerProvider : () -> l0_2? {
    override fun invoke(): l0_2? {
        return null
    }
}
