/*
 * Makes the clicked topic the only checked view in the flow layout, then copies its id, topic and
 * type into the activity's lastRoomTopic.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.CheckedTextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.result.RoomTopicsResult
import com.renranex.roar.widget.FlowLayout
import kotlin.jvm.internal.Ref

internal class RoomTopicIdClickListener(private val activity: RoomTopicActivity, private val selected: Ref.BooleanRef,
                                        private val layout: FlowLayout) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        var i = 0
        val n = layout.childCount
        // Each child is cast to CheckedTextView, so the layout must hold only views of that type.
        while (i < n) {
            (layout.getChildAt(i) as CheckedTextView).isChecked = false
            ++i
        }
        (v as CheckedTextView).isChecked = true
        val tt = v.tag
        val temp = tt as? RoomTopicsResult.TopicData
        // If the tag is not TopicData, the view still becomes checked but lastRoomTopic keeps its
        // old values.
        if (temp != null) {
            activity.lastRoomTopic.id = temp.id
            activity.lastRoomTopic.topic = temp.topic
            activity.lastRoomTopic.type = temp.type
        }
    }
}
