/*
 * Pairs a string key with a long value that may be null.
 */
package work.store

data class Preference(
    @JvmField val
    key: String,
    @JvmField val
    value: Long?
)
