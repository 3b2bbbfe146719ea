package g5

import app.ui.window.StatusBarStyle

/** The status-bar style (callers add `import g5.*` for its member). */
typealias b_2 = StatusBarStyle
typealias b = StatusBarStyle

/** setLightStatusBars */
fun StatusBarStyle.a(lightContentEnabled: Boolean) = setLightStatusBars(lightContentEnabled)
