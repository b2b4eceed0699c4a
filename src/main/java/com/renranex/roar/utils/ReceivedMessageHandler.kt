/*
 * Processes one received IM message: it logs it, passes it to UserHelper.handleWelcomeID,
 * broadcasts it under the receive key, then applies handlers chosen by content type. A voice
 * message is examined twice, once for summon data and once for call data, and
 * GuideWaitingManager.checkOnWaiting runs for every message regardless of type. JSON errors in a
 * voice message's extra are printed and swallowed, so the later steps still run.
 */
package com.renranex.roar.utils

import android.text.TextUtils
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.rongyun.message.RCRPacketReceiveOkMsg
import io.rong.imkit.RongIM
import io.rong.imkit.message.RCGiftNotifyMsg
import io.rong.imkit.message.RCRPacketEscortNoMoneyMsg
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage
import org.json.JSONObject

class ReceivedMessageHandler(private val message: Message) : Runnable {

    override fun run() {
        LogUtils.i("xxxxx Message =", message.toString())
        UserHelper.handleWelcomeID(message)
        LogUtils.i("xxxxx receive content =", "userid = " + message.content?.userInfo?.userId + ", nickname=" + message.content?.userInfo?.name)

        // The broadcast comes before any type check, so observers of this key see every type,
        // including those that also get their own notification below.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_RC_MESSAGE_RECEIVE, message)

        //处理红包消息接收回执通知消息
        if (message.content is RCRPacketReceiveOkMsg) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_CHAT_RED_PACKET_RECEIVE_OK)
        }

        //语音消息 extra 带有召唤内容时，插入一条已读的文本消息
        if (message.content is VoiceMessage) {
            val voiceMessage = message.content as VoiceMessage
            val extra = voiceMessage.extra
            if (extra != null && extra.isNotEmpty()) {
                try {
                    val jsonObject = JSONObject(extra)
                    if (jsonObject.has("summon_content") && jsonObject.has("summon_time")) {
                        val content = jsonObject.getString("summon_content")
                        val textMessage = TextMessage(content)
                        val sendTime = jsonObject.getLong("summon_time")
                        // The inserted text is an outgoing message marked read in the private
                        // conversation with the message's target, timestamped with summon_time
                        // instead of the current time.
                        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, message.targetId,
                                Message.SentStatus.READ, textMessage, sendTime, EmptyResultCallback())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        //处理守护余额不足消息
        if (message.content is RCRPacketEscortNoMoneyMsg) {
            UserHelper.checkNoMoney(message)
        }

        val messageContent = message.content
        // A missing sender id becomes an empty string, which is still passed to the waiting queue
        // and to checkOnWaiting.
        val targetId = message.senderUserId ?: ""

        // 语音消息 extra 含 call_id 和 user_id 时加入等待队列
        if (messageContent is VoiceMessage) {
            val extra = messageContent.extra
            if (extra != null && !TextUtils.isEmpty(extra)) {
                try {
                    val e = JSONObject(extra)
                    if (e.has("call_id") && e.has("user_id")) {
                        val task = GuideWaitingManager.WaitingTask()
                        task.startTime = System.currentTimeMillis()
                        task.welComeUserId = targetId
                        GuideWaitingManager.addTaskToWatchQueue(task, targetId)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        GuideWaitingManager.checkOnWaiting(targetId)

        // 礼物通知
        if(messageContent is RCGiftNotifyMsg) {
            val giftNotify = messageContent.giftNotify
            // Stamps the received message id onto the gift notice before broadcasting it, so the
            // notice observers get carries the id of its message.
            giftNotify.messageId = message.messageId
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_PRIVATE_CHAT_GIFT_NOTIFY, giftNotify)
        }
    }
}
