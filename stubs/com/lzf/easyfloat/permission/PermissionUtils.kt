// Stand-in for EasyFloat 1.x: checks the overlay ("draw over other apps") permission and asks for it
// through the system settings screen, answering when the asking activity comes back.
package com.lzf.easyfloat.permission

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import com.lzf.easyfloat.interfaces.OnPermissionResult

object PermissionUtils {
    private const val TAG = "EasyFloat"

    @JvmStatic
    fun checkPermission(context: Context?): Boolean {
        if (context == null) return false
        // Below API 23 this stub always answers true, whereas EasyFloat there checks the overlay
        // permission in vendor-specific ways on several device makers' systems and answers true
        // only on the rest.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
    }

    @JvmStatic
    fun requestPermission(activity: Activity?, onPermissionResult: OnPermissionResult) {
        if (activity == null) {
            onPermissionResult.permissionResult(false)
            return
        }
        if (checkPermission(activity)) {
            onPermissionResult.permissionResult(true)
            return
        }
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        try {
            activity.startActivity(intent)
        } catch (e: RuntimeException) {
            Log.w(TAG, "no overlay permission screen: $e")
            onPermissionResult.permissionResult(false)
            return
        }
        // The answer is known when the asking activity is shown again.
        val application = activity.application
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            private var paused = false
            override fun onActivityPaused(a: Activity) {
                if (a === activity) paused = true
            }

            override fun onActivityResumed(a: Activity) {
                if (a === activity && paused) {
                    application.unregisterActivityLifecycleCallbacks(this)
                    onPermissionResult.permissionResult(checkPermission(activity))
                }
            }

            override fun onActivityDestroyed(a: Activity) {
                if (a === activity) {
                    application.unregisterActivityLifecycleCallbacks(this)
                    onPermissionResult.permissionResult(checkPermission(a.applicationContext))
                }
            }

            override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
        })
    }
}
