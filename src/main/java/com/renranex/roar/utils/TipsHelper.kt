package com.renranex.roar.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * Warns when the app leaves the screen during sign-in, so that a page drawn over it by another
 * app is not mistaken for this one.
 */
object TipsHelper {

    @JvmStatic
    fun showBackgroudTips(activity: Activity?, context: Context?) {
        val ctx = context ?: activity ?: return
        if (activity?.isFinishing == true) return
        if (!isAppInForeground(ctx)) {
            ToastUtils.showLongToast("应用已切换到后台运行，请注意账号安全")
        }
    }

    private fun isAppInForeground(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return true
        val pid = Process.myPid()
        val info = am.runningAppProcesses?.firstOrNull { it.pid == pid } ?: return true
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }
}
