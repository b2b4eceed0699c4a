/*
 * Single-choice handler for topic chips in a RoomTopicDialog: a click unchecks every chip in the
 * FlowLayout, checks the clicked one, and copies its topic's id, topic and type into the dialog's
 * lastRoomTopic.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.CheckedTextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.result.RoomTopicsResult
import com.renranex.roar.widget.FlowLayout
import kotlin.jvm.internal.Ref

internal class TopicChipClickListener(
    private val dialog: RoomTopicDialog,
    private val selected: Ref.BooleanRef,
    private val flowLayout: FlowLayout
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // Every child of the FlowLayout must be a CheckedTextView for these casts to succeed.
        for (i in 0 until flowLayout.childCount) {
            val check = flowLayout.getChildAt(i) as CheckedTextView
            check.isChecked = false
        }
        val txtCurrentSelect = v as CheckedTextView
        txtCurrentSelect.isChecked = true
        // A chip with no TopicData tag stays checked but leaves lastRoomTopic unchanged.
        val topic = txtCurrentSelect.tag as? RoomTopicsResult.TopicData
        topic?.let { newTopic ->
            dialog.lastRoomTopic.id = newTopic.id
            dialog.lastRoomTopic.topic = newTopic.topic
            dialog.lastRoomTopic.type = newTopic.type
        }
    }
}
