package screens

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.files.ui.ApplicationManager
import app.files.ui.BrowserScreen
import app.files.ui.HighRiskApps
import app.files.ui.HighRiskFeatures
import app.files.ui.ToolboxScreen
import app.firstscan.CompleteScreen
import app.firstscan.FirstscanScreen
import app.firstscan.MainScreen
import app.firstscan.MenuScreen
import app.policy.SplashScreen
import app.ui.processes.AntihackProcess
import app.ui.processes.BatteryProcess
import app.ui.processes.BoostProcess
import app.ui.processes.DeleteProcess
import app.ui.processes.ExitProcess
import app.ui.processes.FirstscanProcess
import app.ui.processes.ProtectProcess
import app.ui.processes.SecureBrowserProcess
import app.ui.processes.StorageProcess
import app.ui.window.StatusBarController

/** The app's outer NavHost. A notification hands its process route in the intent's "route". */
@Composable
fun AppContent() {
    val navController = rememberNavController()
    val view = LocalView.current
    val statusBarStyle = remember(view) { StatusBarController(view) }
    val route = (LocalContext.current as? Activity)?.intent?.getStringExtra("route") ?: ""
    NavHost(navController, "splash_screen") {
        composable("splash_screen") { SplashScreen(navController, statusBarStyle, route) }
        composable("firstscan_screen") { FirstscanScreen(navController, statusBarStyle) }
        composable("firstscan_process") { FirstscanProcess(navController, statusBarStyle) }
        composable("main_screen/{tab}") { MainScreen(navController, it.arguments?.getString("tab") ?: "home_tab") }
        composable("menu_screen") { MenuScreen(navController, statusBarStyle) }
        composable("exit_process") { ExitProcess(navController, statusBarStyle) }
        composable(
            "complete_screen?process={process}&step={step}&totalSteps={totalSteps}",
            listOf(optional("process"), optional("step", "1"), optional("totalSteps", "1"))
        ) {
            val args = it.arguments
            CompleteScreen(navController, statusBarStyle, args?.getString("process") ?: "", args?.getString("step"), args?.getString("totalSteps"))
        }
        composable("boost_process?step={step}&totalSteps={totalSteps}", listOf(optional("step"), optional("totalSteps"))) {
            BoostProcess(navController, statusBarStyle, it.arguments?.getString("step") ?: "1", it.arguments?.getString("totalSteps") ?: "1")
        }
        composable(
            "battery_process?step={step}&totalSteps={totalSteps}&batteryMode={batteryMode}",
            listOf(optional("step"), optional("totalSteps"), optional("batteryMode"))
        ) {
            val args = it.arguments
            BatteryProcess(navController, statusBarStyle, args?.getString("step") ?: "1", args?.getString("totalSteps") ?: "1", args?.getString("batteryMode"))
        }
        composable("storage_process?step={step}&totalSteps={totalSteps}", listOf(optional("step"), optional("totalSteps"))) {
            StorageProcess(navController, statusBarStyle, it.arguments?.getString("step") ?: "1", it.arguments?.getString("totalSteps") ?: "1")
        }
        composable("protect_process?step={step}&totalSteps={totalSteps}", listOf(optional("step"), optional("totalSteps"))) {
            ProtectProcess(navController, statusBarStyle)
        }
        composable("highrisk_apps") { HighRiskApps(navController, statusBarStyle) }
        composable("highrisk_features") { HighRiskFeatures(navController, statusBarStyle) }
        composable("delete_process") { DeleteProcess(navController, statusBarStyle) }
        composable("antihack_process?email={email}", listOf(optional("email"))) {
            AntihackProcess(navController, it.arguments?.getString("email"))
        }
        composable("application_manager") { ApplicationManager(navController, statusBarStyle) }
        composable("secure_browser") { BrowserScreen(navController, statusBarStyle, null) }
        composable("secure_browser_process") { SecureBrowserProcess(navController, statusBarStyle) }
        composable("about_device") { ToolboxScreen(navController, statusBarStyle) }
    }
}

/** A query argument that a route may leave out: a process that has one step says no step. */
fun optional(name: String, default: String? = null) =
    navArgument(name) { type = NavType.StringType; nullable = true; defaultValue = default }
