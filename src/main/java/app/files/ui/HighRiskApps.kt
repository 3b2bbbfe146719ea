/*
 * Lists the packages named in AppConfig.highRiskApps and lets the user choose which to remove and
 * which to keep. A coroutine on the IO dispatcher looks each package up in the PackageManager and
 * appends an ItemData to a state list, and a spinner shows until the first item arrives. Each
 * loaded package also starts out in selectedApps, and the list rows receive both the selected and
 * unselected lists. The delete button whitelists unselectedApps and hands selectedApps on through
 * AppConfig, while the continue button whitelists every listed package. Both buttons clear
 * AppConfig.highRiskApps before navigating, and addToWhitelist merges names into a JSON array kept
 * in PreferenceStore.
 */
package app.files.ui

import app.R
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import androidx.navigation.NavHostController
import ads.AppConfig
import ads.ScreenHelper.DisplayText as AppText
import ads.PreferenceStore
import app.ui.window.StatusBarStyle
import app.files.ui.ItemListContent
import org.json.JSONArray
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun HighRiskApps(
    navController: NavHostController?,
    statusBarStyle: StatusBarStyle?
) {
    val configuration = LocalConfiguration.current
    val context: Context = LocalContext.current
    // The system back key and the arrow button only set this flag; the check further down reads it
    // during composition, resets it and then navigates.
    val backRequested = remember { mutableStateOf(false) }
    // The state holds the whole list, so a load must assign a new list to be seen; it starts
    // empty, and that empty list is what keeps the spinner on screen.
    val appList = remember { mutableStateOf(arrayListOf<ItemData>()) }
    // Snapshot lists of package names, so a change to either recomposes the delete button and its
    // count.
    val selectedApps = remember { mutableStateListOf<String>() }
    val unselectedApps = remember { mutableStateListOf<String>() }
    // Read with a default of "0"; toInt throws if the stored text is not an integer, and
    // featureCount is used only by the continue button.
    val features = PreferenceStore.getPreference(context, "threats_features_total", "0")
    val featureCount = features?.toInt()
    val pManager: PackageManager = context.packageManager

    // Runs on every recomposition; a null statusBarStyle leaves the status bar as it is.
    statusBarStyle?.setLightStatusBars(true)

    // Set on every composition, so a back press always targets the home tab route; the button
    // handlers overwrite it just before they navigate.
    AppConfig.currentRoute = "main_screen/home_tab"
    // Loads label, path and icon of every flagged package
    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit, the block runs once while the screen stays composed and is cancelled when
        // it leaves; the PackageManager lookups and icon loading block, so they run on IO.
        withContext(Dispatchers.IO) {
            // A package that is no longer installed is skipped; the remaining ids still load.
            for (packageName in AppConfig.highRiskApps) {
                val app = try { pManager.getApplicationInfo(
                    packageName,
                    PackageManager.GET_META_DATA
                ) } catch (e: PackageManager.NameNotFoundException) { continue }
                val item = ItemData()
                item.title = pManager.getApplicationLabel(app).toString()
                item.subtitle = packageName
                item.summary = app.sourceDir
                // The drawable is rasterised with toBitmap at its intrinsic size and wrapped as an
                // ImageBitmap for Compose.
                item.icon = app.loadIcon(pManager).toBitmap().asImageBitmap()
                // A new list, so that the screen sees the change and leaves its spinner.
                appList.value = ArrayList(appList.value + item)
                // Every loaded package starts selected, so the delete button appears with the
                // first item; for example, three ids with one of them uninstalled give two rows
                // and two selected ids.
                selectedApps.add(item.subtitle)
            }
        }
    }

    // Enabled unconditionally, so the system back key never pops this screen directly and always
    // goes through backRequested.
    BackHandler(true) {
        backRequested.value = true
    }
    // Back was requested: leave for the current route
    if (backRequested.value) {
        // Reset before navigating, so the recomposition caused by the reset does not navigate a
        // second time.
        backRequested.value = false
        // NavigateLambda pops "main_screen/home_tab" inclusively, and the navigation then pushes
        // the same route again as a fresh entry.
        navController?.navigate(AppConfig.currentRoute, NavigateLambda)
    }

    Column(modifier = Modifier
        .background(Color(0xFF212329))
        .fillMaxSize()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 10.dp)
                .height(60.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = { backRequested.value = true },
                modifier = Modifier.padding(horizontal = 10.dp)
            ) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null,
                    tint = Color.White
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // The count comes from highRiskApps, not appList, so ids skipped as uninstalled still
            // count; with four ids and one missing, the title shows 4 but the list has three rows.
            AppText(
                text = stringResource(id = R.string.title_apps) + " (" + AppConfig.highRiskApps.size + ")",
                fontSize = 22.sp,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
            // The free width is split 1 to 1.5 between the two spacers, so the title sits somewhat
            // left of the row's centre.
            Spacer(modifier = Modifier.weight(1.5f))
        }
        // The spinner stays while nothing is loaded; with an empty highRiskApps nothing is ever
        // added, so it never goes away.
        if (appList.value.isEmpty()) {
            Column(
                modifier = Modifier.fillMaxSize(),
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
            // Summary of the flagged apps
            Column(modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF31343D))) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp, vertical = 15.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = buildAnnotatedString {
                                append(stringResource(id = R.string.text_total) + " ")
                                withStyle(SpanStyle(color = Color.Red, fontWeight = FontWeight.Bold)) {
                                    // The red span holds the same highRiskApps count followed by a
                                    // resource string, and the surrounding text stays white.
                                    append(AppConfig.highRiskApps.size.toString() + " " + stringResource(id = 2131820875))
                                }
                                append(" " + stringResource(id = 2131821130))
                            },
                            color = Color.White,
                            fontSize = 16.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3
                        )
                        Text(
                            text = stringResource(id = R.string.tip_scanned),
                            modifier = Modifier.padding(top = 10.dp),
                            color = Color.White,
                            fontSize = 16.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3
                        )
                    }
                    Icon(
                        imageVector = Icons.Filled.Warning,
                        contentDescription = null,
                        modifier = Modifier
                            .size(70.dp)
                            .padding(horizontal = 5.dp),
                        tint = Color.Yellow
                    )
                }
            }

            // The weight gives the list all the height left over, so the buttons below stay pinned
            // to the bottom of the column.
            LazyColumn(modifier = Modifier
                .weight(1f)
                .padding(top = 10.dp)) {
                // LazyColumn requires unique keys, so highRiskApps must not list the same package
                // twice.
                items(appList.value.size, { appList.value[it].subtitle }, itemContent = ItemListContent(appList.value, selectedApps, unselectedApps) as @Composable LazyItemScope.(Int) -> Unit)
            }

            Column(modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp)) {
                // Shown only while at least one package is selected; once the rows have moved
                // every package to unselectedApps, only the continue button is left.
                if (selectedApps.size > 0) {
                    // The order matters here: the whitelist is written first, selectedApps is
                    // copied to an array before highRiskApps is cleared, and the route is set
                    // before navigating.
                    Button(
                        onClick = {
                            // Whitelist the unselected apps and hand the selected ones to the delete process
                            addToWhitelist(context, unselectedApps)
                            AppConfig.appsToDelete = selectedApps.toTypedArray()
                            AppConfig.highRiskApps = arrayOf()
                            val remaining = if (AppConfig.appsToDelete.size < 0) {
                                AppConfig.highRiskApps.size - AppConfig.appsToDelete.size
                            } else {
                                0
                            }
                            PreferenceStore.savePreference(context, "threats_apps_total", remaining.toString())
                            AppConfig.currentRoute = "delete_process"
                            navController?.navigate("delete_process") {
                                popUpTo(0)
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(0xFF40C4FF),
                            contentColor = Color.White
                        )
                    ) {
                        // The label embeds the live selectedApps count, so it changes as rows are
                        // toggled.
                        Text(
                            text = stringResource(id = R.string.scanned_now) + " (" + selectedApps.size + ") " + stringResource(id = 2131820673),
                            modifier = Modifier.padding(5.dp),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }

                // Always shown once items have loaded, and it does not depend on the selection.
                Button(
                    onClick = {
                        AppConfig.highRiskApps = arrayOf()
                        // Every listed app is kept and whitelisted
                        val list = (unselectedApps + selectedApps).distinct()
                        addToWhitelist(context, list)
                        PreferenceStore.savePreference(context, "threats_apps_total", "0")
                        if (featureCount!! > 0) {
                            // featureCount comes from the preference read at composition; a stored
                            // "3" leads here, while "0" leads to the completion screen with
                            // process=protect_process.
                            AppConfig.currentRoute = "highrisk_features"
                        } else {
                            AppConfig.currentRoute = "complete_screen?process=protect_process"
                        }
                        navController?.navigate(AppConfig.currentRoute) {
                            popUpTo(0)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 15.dp),
                    shape = RoundedCornerShape(8.dp),
                    border = BorderStroke(1.dp, SolidColor(Color.White)),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(0xFF212329),
                        contentColor = Color.White
                    )
                ) {
                    Text(text = stringResource(id = R.string.the_continue))
                }
            }
        }
    }
}

// Adds the given packages to the saved whitelist, keeping the entries already there
fun addToWhitelist(context: Context, packageList: List<String>) {
    // The default "[]" makes the first call parse an empty array; stored text that is not a JSON
    // array makes the JSONArray constructor throw a JSONException.
    val json = PreferenceStore.getPreference(context, "packages_white_list", "[]")
    val jsonArray = JSONArray(json)
    val packagesList = mutableListOf<String>()

    // Each entry is taken through toString, so a non-string value in the saved array is kept as
    // its text form.
    for (i in 0 until jsonArray.length()) {
        packagesList.add(jsonArray.get(i).toString())
    }

    for (packageName in packageList) {
        // The check runs against the growing list, so duplicates inside packageList are dropped as
        // well; for example, a saved ["a"] with input ["a","b","b"] becomes ["a","b"], keeping the
        // old entries first.
        if (!packagesList.contains(packageName)) {
            packagesList.add(packageName)
        }
    }

    val jsonArrayToSave = JSONArray(packagesList)
    // The whole preference value is replaced by the merged array rather than appended to.
    PreferenceStore.savePreference(context, "packages_white_list", jsonArrayToSave.toString())
}
