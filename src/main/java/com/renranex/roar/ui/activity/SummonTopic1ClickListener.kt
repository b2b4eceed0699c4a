/*
 * Shortcut topic handler in the summon editor. It takes the text of tvTopic1, or an empty string
 * when the view or its text is missing, passes it to refreshUi and tracks a shortcut-input
 * analytics event.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.widget.roundview.RoundTextView

internal class SummonTopic1ClickListener(private val activity: SummonEditActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val text = activity.findViewById<RoundTextView?>(R.id.tvTopic1)?.text?.toString() ?: ""
        // Index 0 marks the first shortcut topic; the matching handler for tvTopic2 passes 1.
        activity.refreshUi(text, 0)
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.e_Calling_ShortcutInput)
    }
}
