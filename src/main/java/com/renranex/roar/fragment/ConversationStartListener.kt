/*
 * Opening a chat records an analytics event with the message list as its source. Unread count
 * changes are forwarded to MessageCountRunnable after a short delay.
 */
package com.renranex.roar.fragment

import android.os.Handler
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.utils.AnalyticsEvents
import io.rong.imkit.fragment.ConversationListFragment
import org.json.JSONObject

class ConversationStartListener : ConversationListFragment.OnConversationStart {

    override fun onStart() {
        val jsonObject = JSONObject()
        jsonObject.put("ChatSource", "消息列表")
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.f_Chat, jsonObject)
    }

    override fun unReadMessageCount(value: Int) {
        val handler = Handler()
        // Handler() binds to the calling thread's Looper, so this method must run on a thread that
        // has one.
        handler.postDelayed(MessageCountRunnable(value), 100)
    }
}
