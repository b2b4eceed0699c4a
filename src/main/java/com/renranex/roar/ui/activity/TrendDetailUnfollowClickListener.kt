/*
 * On click, reports to GrowingIO. If the bound item is a TrendData, it calls addFollowUser with
 * false for that item's user.
 */
package com.renranex.roar.ui.activity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.entity.TrendData

class TrendDetailUnfollowClickListener(private val parent: TrendDetailItemClickListener,
                            private val data: Any) : View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // Anything other than a TrendData is ignored, so the click then does nothing.
        val trendChildItem = data as? TrendData
        trendChildItem?.let {
            // The view model is reached through the parent listener's activity, and the user id
            // comes from the item.
            parent.activity.viewModel.addFollowUser(false, it.userId)
        }
    }
}
