/*
 * Once the IM message is fetched, merges a hasClicked flag into its JSON extra, keeping any
 * existing keys, and writes the result back under the dialog's message id.
 */
package com.renranex.roar.ui.dialog

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

import org.json.JSONObject

/**
 * 标记消息已点击回调
 */
class HasClickedMessageCallback(internal val dialog: PrivateChatGiftDialog) : RongIMClient.ResultCallback<Message>() {
    override fun onSuccess(message: Message) {
        try {
            // 获取原有的扩展信息，如果存在的话
            val existingExtra = message.extra
            // A null or empty extra starts a fresh object; malformed JSON or a null messageId ends
            // in the catch, which only prints the trace.
            val extraJson = if (existingExtra != null && existingExtra.isNotEmpty()) {
                JSONObject(existingExtra)
            } else {
                JSONObject()
            }
            
            // 标记该消息已被点击
            extraJson.put("hasClicked", true)
            
            // 更新消息的扩展信息
            RongIMClient.getInstance().setMessageExtra(dialog.messageId!!, extraJson.toString(), DelayedRefreshCallback(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        // 不处理错误
    }
}
