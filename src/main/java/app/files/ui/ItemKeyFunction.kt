/*
 * Maps a list index to the key function's result for that item.
 */
package app.files.ui

class ItemKeyFunction(private val items: List<Any?>, private val itemKey: (Any?) -> Any?) :
    Function1<Int, Any?> {
        override fun invoke(index: Int): Any? = itemKey(items[index])
    }
