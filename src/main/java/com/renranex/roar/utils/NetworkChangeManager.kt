package com.renranex.roar.utils

import android.app.Activity
import android.content.Context

import com.blankj.utilcode.util.NetworkUtils
import com.renranex.roar.ui.dialog.CommandDialog

import unnamed.ActivityTracker

object NetworkChangeManager {

    /** Some screens reach this manager through this name; it is the manager itself. */
    @JvmStatic
    val NetworkChangeDialogHelper: NetworkChangeManager
        get() = this
    private val networkListener = NetworkStatusListener()

    fun register(){
        // The check keeps the listener from being registered twice.
        if (!NetworkUtils.isRegisteredNetworkStatusChangedListener(networkListener)) {
            NetworkUtils.registerNetworkStatusChangedListener(networkListener)
        }
    }

    fun showNetworkChangeDlg(context: Context?) {
        // Shown only when the context is the current activity. The cast requires an Activity.
        if (context != null && ActivityTracker.instance().isCurrentActivity(context as Activity)) {
            val dialog = CommandDialog(context, true)
            dialog.setTitleText("网络异常")
            dialog.setSubTitleText("请检查您的网络环境和设置 \n" +
                    "1.是否开启 WIFI 或 移动网络 \n" +
                    "2.是否开启了“星河互动”的网络权限 \n" +
                    "3.当前是否断开了互联网\n")
            dialog.setPositiveButtonText("打开设置")
            dialog.setNegativeButtonClickListener(NetworkChangeCancelClickListener(dialog))
            // The positive button goes to WifiSettingsClickListener, and the negative button just
            // closes the dialog.
            dialog.setPositiveButtonClickListener(WifiSettingsClickListener(dialog, context))
            dialog.show()
        }
    }

    fun unregister(){
        // Unregisters only if registered, so an extra call does nothing.
        if (NetworkUtils.isRegisteredNetworkStatusChangedListener(networkListener)){
            NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)
        }
    }
}
