/*
 * Builds the main tabbed screen. MainScreen owns a separate NavController for the tabs, takes the
 * current route from that controller's back stack, and chooses the tab list from
 * AppConfig.startRoute. It passes these into a Scaffold whose bottom bar is built by
 * HomeScreenLambda and whose body comes from TabScreenLambda, which calls TabScreen.
 * ProcessStatusSection uses PreferenceStore values and isDue to mark the tabs that need attention.
 * The outer controller serves only the menu button and the exit dialog's actions.
 */
package app.firstscan

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.BottomAppBar
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import ads.AppConfig
import ads.PreferenceStore
import ads.TabItem
import app.R
import app.files.ui.DefaultIconContents
import kotlin.jvm.internal.Ref

/**
 * `main_screen/{tab}`: the tabs' own NavHost above the bottom bar, the menu in the top bar. Back
 * asks whether to clean up and leave.
 */
@Composable
fun MainScreen(navController: NavHostController, tab: String) {
    val context = LocalContext.current
    // The controller is remembered, so the tab back stack survives recomposition. It is separate
    // from navController, so switching tabs never changes the outer stack.
    val tabNavController = rememberNavController()
    val entry by tabNavController.currentBackStackEntryAsState()
    // Until the tab host has a current entry, route falls back to the tab argument, so the bottom
    // bar highlights the requested tab on the first pass.
    val route = entry?.destination?.route ?: tab
    // Only the exact value "f" selects the five-tab list with boost and battery; any other value
    // gives the four-tab list ending with antihack.
    val tabs = if (AppConfig.startRoute == "f") {
        listOf(TabItem.HomeTab, TabItem.BoostTab, TabItem.StorageTab, TabItem.ProtectTab, TabItem.BatteryTab)
    } else {
        listOf(TabItem.HomeTab, TabItem.StorageTab, TabItem.ProtectTab, TabItem.AntihackTab)
    }
    // The remembered flag is shared with DismissExitDialogLambda and ExitProcessAction; true shows
    // the dialog.
    val exitDialog = remember { mutableStateOf(false) }
    // Back never leaves from here directly. It only sets the flag, and the dialog's buttons decide
    // what happens next.
    BackHandler { exitDialog.value = true }
    Scaffold(
        backgroundColor = Color(0xFF212329),
        topBar = {
            TopAppBar(title = {}, backgroundColor = Color(0xFF212329), actions = {
                IconButton(onClick = { navController.navigate("menu_screen") }, content = DefaultIconContents.content)
            })
        },
        bottomBar = { (HomeScreenLambda(tabNavController, tabs, route, 0) as @Composable () -> Unit)() }
    ) { padding ->
        Box(Modifier.padding(padding)) {
            (TabScreenLambda(tabNavController, navController, tab, 0) as @Composable () -> Unit)()
        }
    }
    // The dialog is composed only while the flag is true, so clearing it removes the dialog on the
    // next recomposition.
    if (exitDialog.value) {
        // The clean button's action receives the context, the flag and the outer controller, while
        // the exit button's action receives only the context.
        AlertDialog(
            onDismissRequest = DismissExitDialogLambda(exitDialog),
            text = { Text(stringResource(R.string.exit_question)) },
            confirmButton = { TextButton(ExitProcessAction(context, exitDialog, navController)) { Text(stringResource(R.string.clean)) } },
            dismissButton = { TextButton(ResetAndFinishAction(context)) { Text(stringResource(R.string.exit_button)) } }
        )
    }
}

/** The tabs' NavHost, starting at [route]. */
fun TabScreen(navController: NavHostController, navigator: NavController, route: String, composer: Composer, changed: Int) {
    // NavHost receives the tab controller, the start route, and a graph builder from NavHostGraph
    // that was given both controllers.
    val content: @Composable () -> Unit = { NavHost(navController, route, builder = NavHostGraph(navigator, navController)) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/** The bottom bar: a badge on each tab whose process is due again. */
fun ProcessStatusSection(navController: NavHostController, items: List<TabItem>, route: String, composer: Composer, changed: Int) {
    // Every value is read again on each composition, and the selected route goes into a new
    // ObjectRef shared by the bar's icons and click handlers. Missing keys default to "0", so a
    // process that has never run is always due; a stored value that is not a number makes toInt or
    // toLong throw. Worked case: a boost run stored 660,000 ms ago exceeds 600,000, so the boost
    // badge shows, while storage waits for 1,200,000 ms. Protect is also due whenever the two
    // threat totals add up to more than zero.
    val content: @Composable () -> Unit = {
        val context = LocalContext.current
        val selected = Ref.ObjectRef<String>().apply { element = route }
        val threats = PreferenceStore.getPreference(context, "threats_apps_total", "0")!!.toInt() +
            PreferenceStore.getPreference(context, "threats_features_total", "0")!!.toInt()
        BottomAppBar(backgroundColor = Color(0xFF2B2E36)) {
            (HomeBottomBarContent(
                selected, navController,
                isDue(context, "boost_process_timestamp", 600_000L),
                isDue(context, "storage_process_timestamp", 1_200_000L),
                threats > 0 || isDue(context, "protect_process_timestamp", 600_000L),
                isDue(context, "battery_process_timestamp", 600_000L),
                isDue(context, "antihack_process_timestamp", 600_000L)
            ) as @Composable RowScope.() -> Unit)(this)
        }
    }
    // This runs the lambda with the caller's composer through its (Composer, Int) runtime shape;
    // changed is not forwarded and 0 is passed.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/** As on the home tab: a process is due when its last run is older than [limitMs]. */
fun isDue(context: Context, timestampKey: String, limitMs: Long): Boolean =
    System.currentTimeMillis() - PreferenceStore.getPreference(context, timestampKey, "0")!!.toLong() > limitMs
