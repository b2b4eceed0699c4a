/*
 * On a tap of a spot's image, marks the meet page as the source, opens the spot owner's user page,
 * and tracks an image-tap analytics event.
 */
package com.renranex.roar.ui.adapter

import android.app.Activity
import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.entity.Spot
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.SourceManager
import com.renranex.roar.utils.UserHelper

class SpotImageClickListener(
    private val holder: SpotAdapter.SpotViewHolder,
    private val spot: Spot
) : View.OnClickListener {

    override fun onClick(v: View?) {
        SourceManager.setMeetSource()
        // The image view's context is cast to Activity without a check, and an empty source label
        // is passed.
        UserHelper.enterUserPage(holder.image.context as Activity, spot.userid, "")

        AbstractGrowingIO.getInstance().track(AnalyticsEvents.e_Meet_Image)
    }

}
