/*
 * On click, reads the tvTopic3 label and passes it to refreshUi with 2 as the second argument. It
 * then tracks the shortcut-input analytics event.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.widget.roundview.RoundTextView

class SummonShortcutClickListener(private val activity: SummonEditActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // Falls back to an empty string when the view or its text is missing, so refreshUi always
        // gets a non-null label.
        val label = activity.findViewById<RoundTextView?>(R.id.tvTopic3)?.text?.toString() ?: ""
        activity.refreshUi(label, 2)
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getE_Calling_ShortcutInput())
    }

}
