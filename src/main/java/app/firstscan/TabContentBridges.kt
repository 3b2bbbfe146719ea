/*
 * Lets the Function3 destination classes call the app.storage tab composables with an explicitly
 * passed Composer. Each bridge ignores its changed argument and goes through call, which casts a
 * parameterless composable lambda to (Composer, Int) -> Unit and runs it.
 * HomeTabDestination.content() does the same for the home tab and captures its receiver. The
 * ProtectTab bridge casts its navigator, so a NavController that is not a NavHostController throws
 * there, while null passes through.
 */
package app.firstscan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController

/** The tab composables as the compiled-form *TabContent classes call them, with the composer by hand. */
fun BoostTab(navController: NavController?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    call(composer) { app.storage.BoostTab(navController) }

fun BatteryTab(navController: NavController?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    call(composer) { app.storage.BatteryTab(navController) }

/** The navigator handed to the tabs is the outer NavHost's NavHostController. */
fun ProtectTab(navController: NavController?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    call(composer) { app.storage.ProtectTab(navController as NavHostController?) }

fun StorageTab(navController: NavController?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    call(composer) { app.storage.StorageTab(navController) }

/**
 * HomeTabDestination as a composable lambda's block must be, a Function3 taking the composer by hand: its
 * invoke is a source-form @Composable, which composableLambdaInstance cannot call.
 */
fun HomeTabDestination.content(): (NavBackStackEntry, Composer, Int) -> Unit =
    { entry, composer, _ -> call(composer) { this(entry) } }

/**
 * The flags argument is always 0, so the wrapped tab gets no change information from its caller.
 */
private fun call(composer: Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}
