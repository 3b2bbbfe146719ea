/*
 * Four no-argument click actions, each holding a nullable controller and navigating to a fixed tab
 * route with EmptyNavigationAlt as the options. A card's row action and button action share one
 * route, so either tap lands on the same tab; with a null controller the safe call skips
 * navigation and the tap does nothing.
 */
package app.storage

import kotlin.jvm.internal.Lambda

/** The boost card's row: opens the boost tab. */
class PanelRowClickAction(val navController: androidx.navigation.NavHostController?) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        navController?.navigate("boost_tab", EmptyNavigationAlt)
    }
}

/** The boost card's button: opens the boost tab. */
class BoostButtonClickAction(val navController: androidx.navigation.NavHostController?) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        navController?.navigate("boost_tab", EmptyNavigationAlt)
    }
}

/** The protect card's row: opens the protect tab. */
class ProtectRowClickAction(val navController: androidx.navigation.NavHostController?) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        navController?.navigate("protect_tab", EmptyNavigationAlt)
    }
}

/** The protect card's button: opens the protect tab. */
class ProtectButtonClickAction(val navController: androidx.navigation.NavHostController?) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        navController?.navigate("protect_tab", EmptyNavigationAlt)
    }
}
