/*
 * Fills the room topic dialog when the topic request succeeds. Topic groups are stored in the
 * dialog's map by type, and the last title goes into the room name field. The last used topic is
 * remembered and moved to the front of its group if it would fall past the first page. The type
 * list is then drawn, and the topics of the last used type, or else of the first type, are shown.
 */
package com.renranex.roar.ui.dialog

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.renranex.roar.R
import com.renranex.roar.result.RoomTopicsResult
import com.renranex.roar.widget.FlowLayout
import com.renranex.roar.widget.roundview.RoundTextView
import unnamed.RoarCallback

class RoomTopicsCallback(private val dialog: RoomTopicDialog) : RoarCallback<RoomTopicsResult>() {

    override fun onSuccess(result: RoomTopicsResult) {
        super.onSuccess(result)
        // Cleared first so that types from an earlier result do not remain.
        dialog.map.clear()
        val lastTopicId = result.room_last_topic_id
        if (!TextUtils.isEmpty(result.room_last_title)) {
            dialog.findViewById<EditText>(R.id.editRoomName).setText(result.room_last_title)
        }
        if (result.list != null && result.list.isNotEmpty()) {
            result.list.forEach { topics ->
                dialog.map[topics.type] = topics.list
                var idx = 0
                // idx ends as the 1-based position of the last used topic
                val lastTopic: RoomTopicsResult.TopicData? = topics.list.firstOrNull {
                    idx++
                    it.id == lastTopicId
                }
                if (lastTopic != null) {
                    dialog.lastRoomTopic.id = lastTopic.id
                    dialog.lastRoomTopic.topic = lastTopic.topic
                    dialog.lastRoomTopic.type = lastTopic.type
                    // With a page size of 6, a last topic at position 8 is moved to index 0 so
                    // that it shows on the first page.
                    if (idx > dialog.pageSize) {
                        topics.list.remove(lastTopic)
                        topics.list.add(0, lastTopic)
                    }
                }
            }
        }
        val list = dialog.map.keys.toList()
        if (list.isNotEmpty()) {
            dialog.overflowTopics = null
            dialog.findViewById<RoundTextView>(R.id.changeTopic).visibility = View.GONE
            // lastRoomTopic is not reset here, so its type may come from an earlier call if no
            // topic matched this time.
            val type = dialog.lastRoomTopic.type
            if (type != null) {
                dialog.fillTypeContent(dialog.findViewById<FlowLayout>(R.id.typeList), list)
                dialog.dispTopicWithType(type)
            } else {
                dialog.fillTypeContent(dialog.findViewById<FlowLayout>(R.id.typeList), list)
                dialog.dispTopicWithType(list[0])
            }
        }
    }

}
