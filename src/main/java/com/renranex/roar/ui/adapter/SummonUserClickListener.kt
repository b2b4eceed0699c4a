/*
 * Opens the profile page of the user behind a summon message when the view is tapped, using the
 * SummonMsgListAdapter's context.
 */
package com.renranex.roar.ui.adapter

import android.app.Activity
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.result.SummonMsgListResult
import com.renranex.roar.utils.UserHelper

internal class SummonUserClickListener(private val adapter: SummonMsgListAdapter, private val user: SummonMsgListResult.SummonMsgUser?) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        val context = adapter.mContext
        // The safe cast gives null if the adapter's context is not an Activity. A null user or
        // nested user passes a null id. Both values go to UserHelper unchecked.
        UserHelper.enterUserPage((context as? Activity), user?.user?.id, "召唤")
    }
}
