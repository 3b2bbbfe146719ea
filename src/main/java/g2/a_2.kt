package g2

import android.app.Activity
import androidx.core.app.ActivityCompat

/** ActivityCompat */
object a_2 {
    /** requestPermissions */
    fun a(activity: Activity, permissions: Array<String>, requestCode: Int) =
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
}
