/*
 * Handles the choice made in the entry server-type dialog. The clicked index becomes the
 * connection type, and if it differs from the last saved type, the cache is cleared and the user
 * is logged out.
 */
package com.renranex.roar.ui.viewmodule

import android.content.DialogInterface
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.config.CacheConfig
import com.renranex.roar.utils.UserHelper
import unnamed.SpHelper

/**
 * 入口模式监听
 *
 */
class EntryServerTypeDialogListener constructor(private val entryViewModule: EntryViewModule) : DialogInterface.OnClickListener {
    @Instrumented
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        VdsAgent.onClick(this, dialogInterface, i)
        //保存连接的服务器类型，类型变化时清除缓存并退出登录
        CacheConfig.setConnectServerType(i)
        // With a default of 1, picking index 1 when nothing was saved yet counts as unchanged.
        if (i != SpHelper.getInt("last_connect_server_type_key", 1)) {
            entryViewModule.clearCache()
            UserHelper.ChatPageRouter.logout(false)
        }
        SpHelper.edit().putInt("last_connect_server_type_key", i).commit()
        entryViewModule.dismissDialog(dialogInterface, true)
        entryViewModule.isSelectedMode.value = true
    }
}
