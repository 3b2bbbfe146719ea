/*
 * Reads and writes strings in one private SharedPreferences file, named by the package-like string
 * with its dots turned into underscores. Each call opens the file again by that name.
 */
package ads

import android.content.Context

object PreferenceStore {
    // Shared preferences name
    val PREFS_NAME: String = "com.lanrolor".replace(".", "_", false)

    @JvmStatic
    fun getPreference(
        context: Context,
        key: String?,
        defValue: String?
    ): String? {
        val prefs =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getString(key, defValue)
    }

    @JvmStatic
    fun savePreference(
        context: Context,
        key: String?,
        value: String?
    ) {
        val prefs =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString(key, value)
        // commit writes synchronously before it returns, unlike apply.
        editor.commit()
    }



}
