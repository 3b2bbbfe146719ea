/*
 * Declares one callback that screens use to set status-bar appearance from a flag.
 */
package app.ui.window

/**
 * The status-bar style handed to every screen; StatusBarController applies it to the window.
 */
interface StatusBarStyle {
    fun setLightStatusBars(lightContentEnabled: Boolean)
}
