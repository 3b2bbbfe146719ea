/*
 * Declares DatabaseHelper as both an l3.c_2 and a Delegate, with a nested DatabaseHandle typed as
 * l3.b_2. Its getDelegate returns null, so it reports no further l3.c_2.
 */
package app.database

import java.io.IOException

class DatabaseHelper : l3.c_2, Delegate {

    class DatabaseHandle : l3.b_2 {

        @Throws(IOException::class)
        override fun close() {
            throw NullPointerException()
        }

    }

    override fun close() {
        throw NullPointerException()
    }

    override fun getDatabaseName(): String {
        throw NullPointerException()
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        throw NullPointerException()
    }

    override fun getWritableDatabase(): l3.b_2 {
        throw NullPointerException()
    }

    override fun getDelegate(): l3.c_2? = null

}
