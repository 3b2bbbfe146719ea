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
import app.firstscan.CompleteScreen
import app.firstscan.FirstscanScreen
import app.firstscan.MainScreen
import app.firstscan.MenuScreen
import app.policy.SplashScreen
import app.ui.processes.ExitProcess
import app.ui.processes.FirstscanProcess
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
            listOf(optional("process"), optional("step"), optional("totalSteps"))
        ) {
            val args = it.arguments
            CompleteScreen(navController, statusBarStyle, args?.getString("process") ?: "", args?.getString("step"), args?.getString("totalSteps"))
        }
    }
}

/** A query argument that a route may leave out. */
fun optional(name: String) = navArgument(name) { type = NavType.StringType; nullable = true; defaultValue = null }
