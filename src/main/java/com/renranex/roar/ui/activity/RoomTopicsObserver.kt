/*
 * Fills the topic screen from a server RoomTopicsResult. Each topic group's list is stored in
 * activity.map by type, the room's last topic is found and recorded in lastRoomTopic, and then the
 * type list and that type's topics are displayed.
 */
package com.renranex.roar.ui.activity

import android.view.View
import androidx.lifecycle.Observer
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R
import com.renranex.roar.result.RoomTopicsResult
import com.renranex.roar.widget.FlowLayout
import com.renranex.roar.widget.roundview.RoundTextView

internal class RoomTopicsObserver<T>(private val activity: RoomTopicActivity) : Observer<RoomTopicsResult> {
    override fun onChanged(result: RoomTopicsResult) {
        val roomLastTopicId = result.room_last_topic_id
        if (result.list != null && !result.list.isNullOrEmpty()) { // If server response has topic list, use  it
            for (topic in result.list!!) {
                // The map keeps the same list object, so reordering topic.list below also changes
                // what the map holds.
                activity.map[topic.type] = topic.list
                loop@for ((index,topicData) in topic!!.list.withIndex()) // If server response
                    // says current topic has selected, use it as selected topic.
                if (topicData.id == roomLastTopicId) {
                    val selectTopic = topicData
                        if (selectTopic != null) {
                            activity.lastRoomTopic.id = selectTopic.id
                            activity.lastRoomTopic.topic = selectTopic.topic
                            activity.lastRoomTopic.type = selectTopic.type
                            // Position counted from one
                            if (index + 1 > activity.pageSize){
                                topic.list.remove(selectTopic)
                                topic.list.add(0,selectTopic)
                            }
                        }
                    // Only the first match in each group is used.
                    break@loop
                }
            }
        }
        // Keys come from whatever activity.map holds, including entries from earlier calls, since
        // nothing here clears it.
        val keys = activity.map.keys
        val typeList = keys.toList()
        if (typeList.isNotEmpty()) { // If roomTopics not empty, replace default roomTopics.
            activity.moreTopics = null
            val view = activity.findViewById<RoundTextView>(R.id.changeTopic)
            view.visibility = View.GONE
            VdsAgent.onSetViewVisibility(view, View.GONE)
            // When lastRoomTopic has no type, the first key's topics are shown instead.
            val type = activity.lastRoomTopic.type
            if (type != null) {
                activity.fillTypeContent(activity.findViewById<FlowLayout>(R.id.typeList), typeList)
                activity.dispTopicWithType(type)
            } else {
                activity.fillTypeContent(activity.findViewById<FlowLayout>(R.id.typeList), typeList)
                activity.dispTopicWithType(typeList[0])
            }
        }
    }

}
