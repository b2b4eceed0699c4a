/*
 * Runs the clear action chosen when the confirm dialog was built: with clearCache true it deletes
 * the app cache and toasts; otherwise it shows a wait dialog and asks RongIM to clear all private
 * conversations, leaving ClearChatHistoryCallback to dismiss that dialog.
 */
package com.renranex.roar.ui.jchat

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.CacheUtils
import com.renranex.roar.utils.ToastUtils
import com.draridex.hwpeiyuyin.R
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation

internal class ClearCacheClickListener(
    private val dialog: ClearMoreDialog,
    private val clearCache: Boolean
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)

        if (clearCache) {
            try {
                CacheUtils.clearAllCache(dialog.hostContext)
                ToastUtils.showToast("清除缓存成功")
            } catch (e: Exception) {
                // Cache errors are only printed; no failure toast is shown.
                e.printStackTrace()
            }

        } else {
            try {
                ToastUtils.showProgressDialog(dialog.hostContext, dialog.hostContext.getString(R.string.waiting))
                RongIM.getInstance()
                    .clearConversations(ClearChatHistoryCallback(), Conversation.ConversationType.PRIVATE)
            } catch (e: Exception) {
                // If the clear call throws, the wait dialog is dismissed here, since otherwise
                // only ClearChatHistoryCallback dismisses it.
                e.printStackTrace()
                ToastUtils.dismissProgressDialog()
            }

        }

    }
}
