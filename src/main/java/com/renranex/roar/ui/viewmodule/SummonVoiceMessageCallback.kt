/*
 * Fills one summon user's voice fields from the RongIM messages handed to onSuccess. A first pass
 * keeps only VoiceMessage entries whose JSON extra holds a non-empty call_id equal to
 * user.call_id. A second pass parses each kept extra again and copies a non-empty summon_content,
 * then the local file path and duration of the voice message. Each matching message calls the
 * setters in list order. A null message list and any IM error leave the user unchanged.
 */
package com.renranex.roar.ui.viewmodule

import android.text.TextUtils
import com.renranex.roar.result.SummonMsgListResult
import com.renranex.roar.utils.LogUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.VoiceMessage
import org.json.JSONException
import org.json.JSONObject

class SummonVoiceMessageCallback(private val user: SummonMsgListResult.SummonMsgUser) :
    RongIMClient.ResultCallback<List<Message>?>() {
    override fun onSuccess(messages: List<Message>?) {
        if (messages != null) {
            val voiceMessages: MutableList<Message> = ArrayList()
            for (message in messages) {
                if (message.content is VoiceMessage) {
                    val voiceMessage = message.content as VoiceMessage
                    var isHas = false
                    if (!TextUtils.isEmpty(voiceMessage.extra)) {
                        // A malformed extra becomes an empty object with no call_id, so the
                        // message is dropped instead of throwing.
                        val oldExtra = try { JSONObject(voiceMessage.extra) } catch (e: JSONException) { JSONObject() }
                        if (oldExtra.has("call_id")) {
                            val call_id = oldExtra.getString("call_id")
                            if (!TextUtils.isEmpty(call_id)) {
                                // A null user.call_id never equals this non-empty string, so such
                                // a user keeps no messages.
                                isHas = user.call_id == call_id
                            }
                        }
                    }
                    if (isHas) {
                        voiceMessages.add(message)
                    }
                }
            }
            // The type and call_id checks below repeat the first pass on the same data, so every
            // kept message reaches the voice setters.
            for (message in voiceMessages) {
                if (message.content is VoiceMessage) {
                    val voiceMessage = message.content as VoiceMessage
                    try {
                        if (!TextUtils.isEmpty(voiceMessage.extra)) {
                            val oldExtra = JSONObject(voiceMessage.extra)
                            LogUtils.i("xxxx", oldExtra.toString())
                            if (oldExtra.has("summon_content")) {
                                val summon_content = oldExtra.getString("summon_content")
                                if (!TextUtils.isEmpty(summon_content)) {
                                    user.setSummonContent(summon_content)
                                }
                            }
                            if (oldExtra.has("call_id")) {
                                val call_id = oldExtra.getString("call_id")
                                if (!TextUtils.isEmpty(call_id)) {
                                    if (user.call_id == call_id) {
                                        user.setLocalVoicePath(voiceMessage.uri.path)
                                        user.setmVoiceDuration(voiceMessage.duration)
                                    }
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {}
}
