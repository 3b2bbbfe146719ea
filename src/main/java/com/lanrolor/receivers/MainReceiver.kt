package com.lanrolor.receivers

import ads.AppConfig
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import notification.NotificationHelper
import app.R
import java.util.Locale

class MainReceiver : BroadcastReceiver()  {

    private var lastEventTime = 0L

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action ?: ""
        val scheme = intent.scheme

        // Ignore events arriving within a second of the previous one
        if(System.currentTimeMillis() - lastEventTime > 1000){

            val mNotificationHelper = NotificationHelper(context)

            if(scheme != null && scheme.startsWith(prefix = "package")){
                if(action.contains("REMOVE")) {
                    mNotificationHelper.send(
                        context.getString(R.string.app_name) + "-notification", context.getString(R.string.t_packege_rem),
                        context.getString(R.string.d_packege_rem),
                        context.getString(R.string.clean).uppercase(Locale.ROOT), "storage_process"
                    )
                }

                if(action == "android.intent.action.PACKAGE_ADDED"){
                    mNotificationHelper.send(
                        context.getString(R.string.app_name) + "-notification", context.getString(R.string.t_packge_add),
                        context.getString(R.string.d_packge_add),
                        context.getString(R.string.scan).uppercase(Locale.ROOT), "protect_process"
                    )
                }
            }

            if(AppConfig.startRoute == "f"){
                if(action.startsWith(prefix = "android.intent.action.ACTION_POWER_CONNECTED")) {
                    mNotificationHelper.send(
                        context.getString(R.string.app_name) + "-notification", context.getString(R.string.t_internet),
                        context.getString(R.string.d_live),
                        context.getString(R.string.fix).uppercase(Locale.ROOT), "battery_process"
                    )
                }

                if(action.startsWith(prefix = "android.intent.action.ACTION_POWER_DISCONNECTED")) {
                    mNotificationHelper.send(
                        context.getString(R.string.app_name) + "-notification", context.getString(R.string.t_internet),
                        context.getString(R.string.d_ram),
                        context.getString(R.string.fix).uppercase(Locale.ROOT), "boost_process"
                    )
                }
            }

            lastEventTime = System.currentTimeMillis()
        }
    }
}
