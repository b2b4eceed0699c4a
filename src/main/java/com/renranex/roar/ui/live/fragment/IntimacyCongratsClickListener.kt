/*
 * Handles a tap on the intimacy-congratulation control: it broadcasts the fragment's current
 * relation invite to observers, hides the fragment's main controls, and, when a relation type is
 * present, records an analytics event for it.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.AnalyticsEvents
import org.json.JSONObject

/**
 * 亲密关系祝贺点击：通知祝贺事件、隐藏主界面控件并上报亲密关系类型
 */
internal class IntimacyCongratsClickListener internal constructor(val fragment: LiveReachCpFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        ObserverCenter.getInstance()
            .notifyDataChanged(IssueKey.ISSUE_INTIMACY_CONGRATULATION, fragment.relationInvite)
        fragment.toogleMainView(false)

        fragment.relationInvite?.data?.relationType?.let {
            // Only the exact value "CP" is reported as is; any other non-null type, such as "BFF",
            // is reported as 密友.
            val type = when (it) {
                "CP" -> "CP"
                else -> "密友"
            }

            val jsonObject = JSONObject()
            jsonObject.put("IntimacyType", type)

            AbstractGrowingIO.getInstance()
                .track(AnalyticsEvents.getD_ShowUnlockIntimacy_Congratulation(), jsonObject)
        }

    }
}
