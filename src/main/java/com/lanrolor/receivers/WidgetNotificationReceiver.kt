package com.lanrolor.receivers

import ads.PreferenceStore
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.hardware.camera2.CameraManager
import android.os.Build
import android.util.Log

class WidgetNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action

        val checkFlash = PreferenceStore.getPreference(context, "is_flash_on", "0")

        if(action == "flashlight"){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    val mCameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                    val mCameraId = mCameraManager.cameraIdList[0]

                    if (checkFlash == "1") {
                        mCameraManager.setTorchMode(mCameraId, false)
                        PreferenceStore.savePreference(context, "is_flash_on", "0")
                    } else {
                        mCameraManager.setTorchMode(mCameraId, true)
                        PreferenceStore.savePreference(context, "is_flash_on", "1")
                    }

                }catch (ex: Exception){
                    Log.e(ContentValues.TAG, ex.toString())
                }
            }else{
                val camera = Camera.open()
                val p = camera.parameters
                if(checkFlash == "1"){
                    p.flashMode = Camera.Parameters.FLASH_MODE_OFF
                    camera.parameters = p
                    camera.stopPreview();
                    PreferenceStore.savePreference(context, "is_flash_on", "0")
                }else{
                    p.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                    camera.parameters = p
                    camera.startPreview();
                    PreferenceStore.savePreference(context, "is_flash_on", "1")
                }
            }
        }
    }
}
