package app.files.ui

import e3.a0_2

/**
 * Navigation options block that passes its receiver to a0_2.a.
 */
val ClearStackNavigate: a0_2.() -> Unit =
        { popUpTo(0) }
