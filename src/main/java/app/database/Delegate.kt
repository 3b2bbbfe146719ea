/*
 * Declares a single accessor that yields an l3.c_2, or null.
 */
package app.database

interface Delegate {

    fun getDelegate(): l3.c_2?

}
