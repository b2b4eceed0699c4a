/*
 * Result callback for a message history query. It finds the first gift notification among the
 * returned messages and plays its effect in EscortVoiceDetailActivity, unless that message was the
 * last one shown. The last shown id is read from JSON in the extra field of the cached user info
 * for userId. Query errors are ignored, and any exception during parsing or display is caught and
 * printed.
 */
package com.renranex.roar.ui.escortvoice

import com.renranex.roar.utils.GiftEffectManager
import io.rong.imkit.RongContext
import io.rong.imkit.message.RCGiftNotifyMsg
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import org.json.JSONObject

/** 存在未显示的礼物 */
class EscortGiftHistoryCallback internal constructor(private val activity: EscortVoiceDetailActivity, private val userId: Int) : RongIMClient.ResultCallback<List<Message>>() {
    override fun onError(errorCode: RongIMClient.ErrorCode) {

    }

    override fun onSuccess(list: List<Message>?) {
        try {
            list?.takeIf { it.isNotEmpty() }?.let { messages ->
                val info = RongContext.getInstance().getUserInfoFromCache(userId.toString())
                // A return inside this inline lambda exits onSuccess, so only the first
                // RCGiftNotifyMsg in the list is examined and later ones are ignored.
                messages.forEachIndexed { _, message ->
                    if (message.content is RCGiftNotifyMsg) {
                        if (info == null) return
                        val extra = info.extra.takeIf { it.isNullOrEmpty().not() }
                        val json = if (extra == null) JSONObject() else JSONObject(extra)
                        // A missing key gives -1. For example, a stored 42 and a messageId of 42
                        // return without showing anything.
                        val lastId = if (json.has("lashShowGiftMessageId")) json.getInt("lashShowGiftMessageId") else -1
                        if (lastId == message.messageId) return
                        val giftNotify = (message.content as RCGiftNotifyMsg).giftNotify
                        val id = userId
                        // The effect plays only if userId is the gift's sender or receiver. The
                        // messageId is copied onto the notify object before it is shown.
                        if (id == giftNotify.from.id || id == giftNotify.to.id) {
                            giftNotify.messageId = message.messageId
                            GiftEffectManager.showEffect(activity, giftNotify)
                        }
                        return
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
