/*
 * Makes the clicked tag the only checked view in the flow layout, then asks the activity to
 * display topics for the tag's string.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.CheckedTextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.widget.FlowLayout
import kotlin.jvm.internal.Ref

internal class RoomTopicTagClickListener(private val activity: RoomTopicActivity, var selected: Ref.BooleanRef, private val layout: FlowLayout) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        var i = 0
        val n = layout.childCount
        while (i < n) {
            (layout.getChildAt(i) as CheckedTextView).isChecked = false
            ++i
        }
        (v as CheckedTextView).isChecked = true
        val temp = v.tag as? String
        // A tag that is not a String is still checked, but the shown topics are not changed.
        if (temp != null) {
            activity.dispTopicWithType(temp)
        }
    }
}
