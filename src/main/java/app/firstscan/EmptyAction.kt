/*
 * A singleton no-argument callback whose invocation does nothing and returns Unit.
 */
package app.firstscan

object EmptyAction : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
