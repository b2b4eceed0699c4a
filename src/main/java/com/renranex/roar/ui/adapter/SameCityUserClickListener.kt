/*
 * Opens a same-city user's profile from the topmost activity, passing the user id and the source
 * label 同城在线. It then logs the b_SameCity_Users event to GrowingIO.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.entity.Item
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.UserHelper
import unnamed.ActivityTracker

/**
 * 点击进入用户主页
 *
 */
class SameCityUserClickListener(
    private val adapter: SameCityListAdapter,
    private val holder: BaseViewHolder,
    private val item: Item
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        UserHelper.enterUserPage(ActivityTracker.instance().topActivity, item.id, "同城在线")

        AbstractGrowingIO.getInstance().track(AnalyticsEvents.b_SameCity_Users)
    }
}
