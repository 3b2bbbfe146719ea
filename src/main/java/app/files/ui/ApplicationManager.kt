/*
 * Compose screen that lists the user-installed applications, each with its icon, label and version
 * name, plus a delete button that opens the system uninstall prompt. A LaunchedEffect fills a
 * snapshot list on the IO dispatcher and then sets a loaded flag, while a lifecycle observer
 * prunes rows on resume. Back presses, from the system or from the arrow button, set a flag that
 * the next composition acts on. That pass shows an interstitial when one is ready and otherwise
 * loads a banner and navigates to the home route with popUpTo(0). A spinner shows only while the
 * list is empty and loading has not finished.
 */
package app.files.ui

import app.R
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import ads.AdManager
import ads.AppConfig
import ads.ScreenHelper.DisplayText
import app.ui.window.StatusBarStyle
import app.ui.processes.StartupObserver
import androidx.navigation.NavController
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import t0.q_2
import u1.o_2

/**
 * Both parameters are nullable: a null navController makes the direct navigation do nothing, and a
 * null statusBarStyle skips the status bar call.
 */
@Composable
fun ApplicationManager(
    navController: NavController?,
    statusBarStyle: StatusBarStyle?,
) {

    val configuration = LocalConfiguration.current
    val context = LocalContext.current

    // Set by either back path and handled in the composable body below, so the back handling runs
    // during composition rather than inside the click callback.
    var backRequested by remember { mutableStateOf(false) }
    val apps = remember { mutableStateListOf<ItemData>() }
    // Becomes true only after the whole scan ends, and together with an empty list it decides
    // whether the spinner shows.
    var loaded by remember { mutableStateOf(false) }
    val packageManager = context.packageManager
    statusBarStyle?.setLightStatusBars(true)


    // Runs on every recomposition: the dismissed flag is cleared and currentRoute is reset to the
    // home tab, which the non-ad back path navigates to.
    AppConfig.adDismissedState.value = false
    AppConfig.currentRoute = "main_screen/home_tab"
    // Keyed on Unit, so the scan runs once while this screen stays in composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {

        withContext(Dispatchers.IO) {
            val installedApps =
                packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            for (app in installedApps) {

                // Keeps only packages other than this app whose FLAG_SYSTEM bit is clear; flags
                // with that bit set mask to exactly FLAG_SYSTEM and are skipped.
                if (((( app.flags and ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM)) && app.packageName != context.packageName) {
                    val appItem = ItemData()

                    // The label comes from a fresh ApplicationInfo lookup by package name, not
                    // from the entry being iterated.
                    appItem.title = packageManager.getApplicationLabel(
                        packageManager.getApplicationInfo(
                            app.packageName,
                            PackageManager.GET_META_DATA
                        )
                    ).toString()

                    // versionName can be null, and that becomes an empty caption.
                    appItem.caption = packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""

                    // subtitle holds the package name, which both the resume observer and
                    // UninstallAction read.
                    appItem.subtitle = app.packageName

                    appItem.summary = app.sourceDir
                    appItem.icon = app.loadIcon(packageManager).toBitmap().asImageBitmap()

                    // Size of the file at sourceDir in whole mebibytes, truncated by integer
                    // division: 5,500,000 bytes / 1,048,576 gives 5, and anything under 1 MiB
                    // gives 0.
                    appItem.lastModified = File(appItem.summary).length() / (1024 * 1024)
                    // Skips an item that ItemData's equality judges equal to one already in the
                    // list.
                    if (!apps.contains(appItem)) {
                        apps.add(appItem)
                    }

                }


            }
            // Items are added one at a time, so the list replaces the spinner as soon as the first
            // one arrives; with no matching apps, an empty list shows once this flag is set.
            loaded = true
        }
    }
    // The uninstall prompt is the system's: each time this screen resumes, the rows of apps that
    // are no longer installed go, so a cancelled prompt leaves its row.
    val screenOwner = LocalLifecycleOwner.current
    DisposableEffect(screenOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // getPackageInfo throws for a package that is no longer installed, and runCatching
                // turns that into a failure that marks the row for removal.
                apps.removeAll { runCatching { packageManager.getPackageInfo(it.subtitle, 0) }.isFailure }
            }
        }
        screenOwner.lifecycle.addObserver(observer)
        // Removing the observer when the effect leaves composition or the owner changes keeps it
        // from acting on a stale list.
        onDispose { screenOwner.lifecycle.removeObserver(observer) }
    }

    // Always enabled, so the system back gesture never leaves this screen directly; it only sets
    // the flag.
    BackHandler(true) {
        backRequested = true
    }

    if (backRequested) {
        // Cleared at once so that the handling below runs once per request and does not repeat on
        // the next recomposition.
        backRequested = false

        // With an interstitial ready, it is shown for any of the four listed maxLabel values, and
        // navigation is left to a StartupObserver that watches adDismissedState; with any other
        // label nothing is shown, but the observer is still registered.
        if (AdManager.isInterstitialReady()) {
            if (AppConfig.maxLabel == "admob") {
                AdManager.showInterstitial(context)
            }
            if (AppConfig.maxLabel == "admob_multi") {
                AdManager.showInterstitial(context)
            }
            if (AppConfig.maxLabel == "max") {
                AdManager.showInterstitial(context)
            }
            if (AppConfig.maxLabel == "ya") {
                AdManager.showInterstitial(context)
            }
            val lifecycleOwner = LocalLifecycleOwner.current
            AppConfig.adDismissedState.observe(
                lifecycleOwner,
                StartupObserver(lifecycleOwner, context, navController, 2)
            )
        } else {
            // With no interstitial ready, a banner is requested and navigation goes straight to
            // currentRoute, with ClearStackNavigate applying popUpTo(0).
            AdManager.loadBanner(context)
            navController?.navigate(AppConfig.currentRoute, ClearStackNavigate)
        }
    }

    Column(
        modifier = Modifier
            .background(Color(0xFF212329), RectangleShape)
            .fillMaxSize()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 10.dp)
                .height(60.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shares the back path with BackHandler by setting the same flag.
            IconButton(
                onClick = { backRequested = true },
                modifier = Modifier.padding(horizontal = 10.dp)
            ) {
                Icon(Icons.Default.ArrowBack, contentDescription = null)
            }
            // Spacers weighted 1 and 1.5 split the free width 40% before the title and 60% after
            // it, so the title sits left of the centre of that space.
            Spacer(Modifier.weight(1f, true))
            var appListLabel = stringResource(R.string.label_applications)
            if (appListLabel.isNotEmpty()) {   // avoid crash on empty string
                // Uppercases a lowercase first character using the default locale, so
                // "applications" becomes "Applications"; any other first character leaves the
                // label unchanged.
                appListLabel =
                    if (Character.isLowerCase(appListLabel[0])) {
                        appListLabel[0].titlecase(Locale.getDefault()) + appListLabel.substring(1)
                    }
                    else {
                        appListLabel[0].toString() + appListLabel.substring(1)
                    }
            }
            DisplayText(
                text = appListLabel,
                fontSize = 22.sp,
                color = Color(q_2.d.toULong()),
                fontWeight = o_2.g,
                maxLines = 1
            )
            Spacer(Modifier.weight(1.5f, true))
        }

        if (apps.isEmpty() && !loaded) {
            // Loading indicator while the installed applications are collected
            Column(
                modifier = Modifier.fillMaxSize(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(50.dp),
                    color = Color(0xFF40C4FF),
                    strokeWidth = 5.dp
                )
            }
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(1f)
                    .padding(top = 10.dp)
            ) {
                // ItemKeyFunction with NullKeyFactory yields null for every index, so all rows
                // share one content type.
                items(count = apps.size, contentType = ItemKeyFunction(apps, NullKeyFactory)) { index ->
                    val app = apps[index]
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            bitmap = app.icon!!,
                            contentDescription = null,
                            modifier = Modifier.size(40.dp)
                        )
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 10.dp)
                        ) {
                            Text(text = app.title)
                            Text(text = app.caption)
                        }
                        // Bound to this row's ItemData, whose subtitle supplies the package name
                        // for the uninstall prompt.
                        IconButton(onClick = UninstallAction(app, context)) {
                            Icon(Icons.Default.Delete, contentDescription = null)
                        }
                    }
                }
            }
        }
    }
}
