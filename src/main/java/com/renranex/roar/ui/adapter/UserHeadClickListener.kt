/*
 * Opens the tapped spot's user page from its avatar, marking the meet source first and tracking a
 * head-tap event afterwards.
 */
package com.renranex.roar.ui.adapter

import android.app.Activity
import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.entity.Spot
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.SourceManager
import com.renranex.roar.utils.UserHelper

class UserHeadClickListener(private val holder: SpotAdapter.SpotViewHolder, private val spot: Spot) : View.OnClickListener {

    override fun onClick(v: View?) {
        SourceManager.setMeetSource()
        // The avatar's context must be an Activity, or this cast throws.
        UserHelper.enterUserPage(holder.pic.context as Activity, spot.userid, "")
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.E_Meet_Head)
    }
}
