/*
 * Single-choice handler for topic-type chips: it unchecks every chip in the FlowLayout, checks the
 * clicked one, and passes the chip's String tag to the dialog's dispTopicWithType.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.CheckedTextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.widget.FlowLayout
import kotlin.jvm.internal.Ref

internal class TopicTypeClickListener(
    private val dialog: RoomTopicDialog,
    private val selected: Ref.BooleanRef,
    private val flowLayout: FlowLayout
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        for (i in 0 until flowLayout.childCount) {
            val check = flowLayout.getChildAt(i) as CheckedTextView
            check.isChecked = false
        }
        val txtCurrentSelect = v as CheckedTextView
        txtCurrentSelect.isChecked = true
        // If the tag is missing or is not a String, the chip is still checked but
        // dispTopicWithType is not called.
        val topic = txtCurrentSelect.tag as? String
        topic?.let { selectedTopic ->
            dialog.dispTopicWithType(selectedTopic)
        }
    }
}
