/*
 * Key function that returns null for any item, ignoring its argument.
 */
package app.files.ui

object NullKeyFactory : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
