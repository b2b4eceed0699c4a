/*
 * On each click, opens a new SummonRuleNoticePopup anchored to the btnRule view of the summon edit
 * screen.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import unnamed.SummonRuleNoticePopup

class RuleClickListener constructor(val activity: SummonEditActivity) : View.OnClickListener{

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // The anchor is looked up by id rather than taken from v, and 2, 4 and true are passed to
        // showOnAnchor as they stand.
        SummonRuleNoticePopup(activity).showOnAnchor(activity.findViewById<TextView>(R.id.btnRule), 2, 4, true)
    }

}
