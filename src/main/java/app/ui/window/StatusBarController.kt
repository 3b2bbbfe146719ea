/*
 * Adjusts the system bars of the window that hosts a view. At construction it finds the Activity's
 * window by unwrapping the view's context and obtains a WindowInsetsControllerCompat, which every
 * method then uses. setLightStatusBars shows or hides inset type 1 and then type 2 through
 * setLightNavigationBars. setStatusBarColor sets the light-appearance flag and writes a color to
 * the window.
 */
package app.ui.window

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import t0.q_2

class StatusBarController(val view: View) : StatusBarStyle {
    val window: Window?
    val insetsController: WindowInsetsControllerCompat

    init {
        // Walk the context wrappers up to the hosting activity, if any
        var context: Context = view.context
        var activityWindow: Window? = null
        // If no Activity appears in the wrapper chain, window stays null and setStatusBarColor
        // leaves the bar color unchanged.
        while (context is ContextWrapper) {
            if (context is Activity) {
                activityWindow = context.window
                break
            }
            context = context.baseContext
        }
        window = activityWindow

        var controller: WindowInsetsControllerCompat? = null
        // Below API R the controller is built from the Activity window found by a second identical
        // walk; from R on, it comes from ViewCompat.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            var current: Context = view.context
            while (current is ContextWrapper) {
                if (current is Activity) {
                    val currentWindow: Window? = current.window
                    if (currentWindow != null) {
                        controller = WindowInsetsControllerCompat(currentWindow, view)
                    }
                    break
                }
                current = current.baseContext
            }
        } else {
            controller = ViewCompat.getWindowInsetsController(view)
        }
        // The !! throws NullPointerException when no controller was found, for example below R
        // with no Activity in the context chain.
        insetsController = controller!!
    }

    override fun setLightStatusBars(lightContentEnabled: Boolean) {
        if (lightContentEnabled) {
            insetsController.show(1)
        } else {
            insetsController.hide(1)
        }

        setLightNavigationBars(lightContentEnabled)

    }

    fun setStatusBarColor(color: Long, lightContent: Boolean, transformColorForLightContent: (q_2) -> q_2) {
        insetsController.isAppearanceLightStatusBars = lightContent

        // The transform is applied only when lightContent is true but the controller still reports
        // isAppearanceLightStatusBars as false right after it was set; otherwise color is used as
        // given.
        window?.statusBarColor = Color((
            if (lightContent && !insetsController.isAppearanceLightStatusBars) {
                transformColorForLightContent(q_2(color)).a
            } else {
                color
            }
        ).toULong()).toArgb()
    }

    fun setLightNavigationBars(lightContentEnabled: Boolean) {
        if (lightContentEnabled) {
            insetsController.show(2)
        } else {
            insetsController.hide(2)
        }
    }

}
