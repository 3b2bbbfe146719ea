package app.files.ui

import e3.a0_2

/**
 * Same body as ClearStackNavigate, so both apply identical options.
 */
val SingleTopNavigate: a0_2.() -> Unit = { popUpTo(0) }
