package screens

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.firstscan.FirstscanScreen
import app.policy.SplashScreen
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
    }
}
