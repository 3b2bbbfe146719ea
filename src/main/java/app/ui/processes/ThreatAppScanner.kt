/*
 * Flags installed third-party packages by name and records developer mode and ADB as threat flags
 * in preferences. run walks the installed applications and skips system apps and the host package.
 * It appends any package whose name contains a keyword, unless the name contains "gram" or is
 * exactly whitelisted. Duplicates from multiple keyword hits are dropped before the total is
 * stored. Each enabled setting not marked as ignored adds one to threatCount, while the
 * unknown-sources flag is stored as "0" on every run.
 */
package app.ui.processes

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.provider.Settings
import ads.PreferenceStore
import ads.AppConfig
import androidx.compose.runtime.MutableState
import java.util.LinkedHashSet
import d0.*

/**
 * keywords are substrings to flag; whitelist holds exact package names exempt from flagging.
 */
internal class ThreatAppScanner(

    private val context: Context,

    private val keywords: Array<String>,

    private val whitelist: Array<String>,

    private val threatCount: MutableState<Int>

) {

    // Blocks while it queries the package manager and settings, which is why the caller runs it on
    // the IO dispatcher. It appends to whatever AppConfig.highRiskApps already holds, so the
    // caller clears that array first.
    fun run() {

        // 1. Escanear apps instaladas

        val apps = context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)

        for (appInfo in apps) {

            // An app is treated as third-party when the FLAG_SYSTEM bit is absent. The host
            // package is never flagged.
            if ((appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM && appInfo.packageName != context.packageName) {

                // A name hitting several keywords, for example one containing both "clean" and
                // "boost", is appended once per hit.
                for (keyword in keywords) {

                    if (appInfo.packageName.contains(keyword)) {

                        // whitelist is the exemption list. Names
                        // containing "gram" are also skipped.
                        if (!appInfo.packageName.contains("gram") && !whitelist.contains(appInfo.packageName)) {

                            AppConfig.highRiskApps = AppConfig.highRiskApps + appInfo.packageName

                        }

                    }

                }

            }

        }

        // LinkedHashSet removes repeats while keeping first-seen order, so [a, b, a] becomes [a,
        // b].
        val set = LinkedHashSet<String>(AppConfig.highRiskApps.toList())
        AppConfig.highRiskApps = set.toTypedArray()

        PreferenceStore.savePreference(context, "threats_apps_total", AppConfig.highRiskApps.size.toString())

        // 2. Detección de modo desarrollador y ADB

        val isDevMode = Settings.Global.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0

        val isAdbEnabled = Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) != 0

        // The ignore key defaults to "0". Any other stored value suppresses this threat and stores
        // "0" for the flag.
        if (isDevMode && PreferenceStore.getPreference(context, "ignore_dev_mode_threat", "0") == "0") {

            PreferenceStore.savePreference(context, "threat_dev_mode", "1")

            threatCount.value = threatCount.value + 1

        } else {

            PreferenceStore.savePreference(context, "threat_dev_mode", "0")

        }

        if (isAdbEnabled && PreferenceStore.getPreference(context, "ignore_adb_threat", "0") == "0") {

            PreferenceStore.savePreference(context, "threat_adb", "1")

            threatCount.value = threatCount.value + 1

        } else {

            PreferenceStore.savePreference(context, "threat_adb", "0")

        }

        PreferenceStore.savePreference(context, "threat_unknown_sources", "0")

        // The total is the starting threatCount plus up to two, so from ProtectProcess's initial 0
        // it is 0, 1 or 2.
        PreferenceStore.savePreference(context, "threats_features_total", threatCount.value.toString())

    }

}
