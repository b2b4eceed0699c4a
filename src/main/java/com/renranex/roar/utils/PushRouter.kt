/*
 * Routes a tapped push notification to a screen based on its jump_type. execute first requires a
 * message with a jump_type, and either no floating window in MainActivity or an explicit
 * skipOverlap. A logged-out user is sent to EntryActivity instead. For a logged-in user it
 * connects the socket first. Most jump types then hand the whole PushMessage to MainActivity
 * inside a Bundle, leaving MainActivity to open the target. CHAT opens a RongIM private
 * conversation directly, and the red packet and family types are published through ObserverCenter
 * without starting any screen. A separate string buffer collects push log lines for later reading.
 */
package com.renranex.roar.utils

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.PushMessage
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.ui.launch.EntryActivity
import com.renranex.roar.ui.main.MainActivity
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import unnamed.SocketManager

/**
 * 推送跳转分发
 */
class PushRouter {


    companion object {
        /**
         * Accumulated push log text, held in the companion so it is shared by every caller until
         * clearPushLog resets it.
         */
        private var pushLog  = ""
        /**
         * Tag built from the companion object's toString(); in this class it is only returned by
         * getTAG, and the log call in execute uses its own literal tag.
         */
        private val logTag = Companion.toString()


        @JvmStatic
        fun execute(message: PushMessage?, skipOverlap:Boolean = false) {
            Log.e("message===", "PushMessage msg:" + message)

            // Routing happens only when message and jump_type are non-null and either
            // MainActivity.isFloatShow is false or skipOverlap is true. Example: with isFloatShow
            // true and skipOverlap false, a valid ROOM push falls to the else branch and only
            // opens MainActivity.
            if (message != null && message.jump_type != null && (!MainActivity.isFloatShow || skipOverlap)) {

                // A logged-out user goes to EntryActivity and the push payload is dropped.
                // NEW_TASK is required because the Application context, not an Activity, starts
                // the screen.
                if (!UserHelper.isAlreadyLogin()) {
                    val intent = Intent()
                    intent.setClass(RoarBaseApplication.getApplication(), EntryActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    RoarBaseApplication.getApplication().startActivity(intent)
                    return
                }
                // Runs for every logged-in route. For a jump_type that matches no branch below,
                // this connect is the only effect.
                SocketManager.getInstance().connectGSWSocket()

                // ROOM and ten other types (URL, MESSAGE_LIST, EXTRACT_CASH_LIST, CP_HOMEPAGE,
                // MEET_LIST, USER_CALL, USER_HOMEPAGE, MEET_RECEIVE_SAY_HI_LIST,
                // DYNAMIC_INFO_INTERACT_LIST, ESCORT_VOICE_CALL) build an identical intent. The
                // serialized PushMessage goes under key "message" in a Bundle stored as extra
                // "push_message", so the receiver must unwrap both keys to see the jump type.
                if (message.jump_type == "ROOM") {

                    val intent = Intent(RoarBaseApplication.getApplication(), MainActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("message", message)
                    intent.putExtra("push_message", bundle)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    RoarBaseApplication.getApplication().startActivity(intent)


                } else if (message.jump_type == "URL") {
                    val intent = Intent(RoarBaseApplication.getApplication(), MainActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("message", message)
                    intent.putExtra("push_message", bundle)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    RoarBaseApplication.getApplication().startActivity(intent)

                } else if (message.jump_type == "GO_APP") {

                    // GO_APP opens EntryActivity with no payload at all.
                    val intent = Intent(RoarBaseApplication.getApplication(), EntryActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    RoarBaseApplication.getApplication().startActivity(intent)

                } else if (message.jump_type == "MESSAGE_LIST") {
                    val intent = Intent(RoarBaseApplication.getApplication(), MainActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("message", message)
                    intent.putExtra("push_message", bundle)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    RoarBaseApplication.getApplication().startActivity(intent)

                } else if (message.jump_type == "EXTRACT_CASH_LIST") {

                    val intent = Intent(RoarBaseApplication.getApplication(), MainActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("message", message)
                    intent.putExtra("push_message", bundle)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    RoarBaseApplication.getApplication().startActivity(intent)

                } else if (message.jump_type == "CHAT") {
                    // CHAT bypasses MainActivity: RongIM opens a private conversation with the
                    // message's target id, using nickname as the conversation title.
                    RongIM.getInstance().startConversation(RoarBaseApplication.getApplication(), Conversation.ConversationType.PRIVATE, message.getmTargetId(), message.nickname)

                } else if (message.jump_type == "HOMEPAGE") {

                    // HOMEPAGE opens MainActivity without the push Bundle, so no message data
                    // travels with it.
                    val intent = Intent(RoarBaseApplication.getApplication(), MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    RoarBaseApplication.getApplication().startActivity(intent)

                } else if (message.jump_type == "CP_HOMEPAGE") {
                    val intent = Intent(RoarBaseApplication.getApplication(), MainActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("message", message)
                    intent.putExtra("push_message", bundle)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    RoarBaseApplication.getApplication().startActivity(intent)


                } else if (message.jump_type == "MEET_LIST") {
                    val intent = Intent(RoarBaseApplication.getApplication(), MainActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("message", message)
                    intent.putExtra("push_message", bundle)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    RoarBaseApplication.getApplication().startActivity(intent)


                } else if (message.jump_type == "USER_CALL") {
                    val intent = Intent(RoarBaseApplication.getApplication(), MainActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("message", message)
                    intent.putExtra("push_message", bundle)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    RoarBaseApplication.getApplication().startActivity(intent)


                } else if (message.jump_type == "USER_HOMEPAGE") {

                    val intent = Intent(RoarBaseApplication.getApplication(), MainActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("message", message)
                    intent.putExtra("push_message", bundle)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    RoarBaseApplication.getApplication().startActivity(intent)


                } else if (message.jump_type == "MEET_RECEIVE_SAY_HI_LIST") {
                    val intent = Intent(RoarBaseApplication.getApplication(), MainActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("message", message)
                    intent.putExtra("push_message", bundle)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    RoarBaseApplication.getApplication().startActivity(intent)


                } else if (message.jump_type == "DYNAMIC_INFO_INTERACT_LIST") {
                    val intent = Intent(RoarBaseApplication.getApplication(), MainActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("message", message)
                    intent.putExtra("push_message", bundle)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    RoarBaseApplication.getApplication().startActivity(intent)


                } else if (message.jump_type == "ESCORT_VOICE_CALL") {
                    val intent = Intent(RoarBaseApplication.getApplication(), MainActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("message", message)
                    intent.putExtra("push_message", bundle)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    RoarBaseApplication.getApplication().startActivity(intent)


                }else if(message.jump_type == "RED_PACKET_GET_DETAIL")//房间红包领取详情
                {
                    // Starts no activity. It publishes jump_value as the red packet id under
                    // ISSUE_KEY_ROOM_RED_PACKET_SHOW_DETAIL, so it only has an effect if an
                    // ObserverCenter listener is registered for that key.
                    val redPacketId=message.jump_value
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_RED_PACKET_SHOW_DETAIL, redPacketId)
                }
                else if (message.jump_type=="HOME_GROUP") {//家族详情
                    // Same pattern as the red packet branch: jump_value is published as the family
                    // id under ISSUE_KEY_FAMILY_DETAIL_INFO instead of opening a screen.
                    val homeId=message.jump_value
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_FAMILY_DETAIL_INFO, homeId)
                }
            } else {
                // Fallback when the message or jump_type is null, or when the floating-window
                // check blocks routing. It just opens MainActivity with no payload.
                val intent = Intent(RoarBaseApplication.getApplication(), MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                RoarBaseApplication.getApplication().startActivity(intent)
            }
        }

        fun getTAG(): String {
            return logTag
        }

        @JvmStatic
        fun clearPushLog(){
            // Empties the buffer, so the next getPushLog returns only lines added after this call.
            pushLog = ""
        }

        @JvmStatic
        fun addPushLog(log:String){
            // Each entry is followed by CRLF. For example, addPushLog("a") then addPushLog("b")
            // leaves the buffer as "a\r\nb\r\n".
            pushLog+=log
            pushLog+="\r\n"
        }

        @JvmStatic
        fun getPushLog():String{
            return pushLog
        }
    }


}
