/*
 * Logs a master-apprentice analytics event with source 个人主页, then opens the profile of the
 * result's user_id from the current activity.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.renranex.roar.growingBena.GrowingIOShitu
import com.renranex.roar.growingBena.GrowingUtils
import com.renranex.roar.result.MasterApprenticeRelationshipResult
import com.renranex.roar.utils.UserHelper
import unnamed.ActivityTracker

class MasterApprenticeClickListener(private val result: MasterApprenticeRelationshipResult?) : View.OnClickListener {

    override fun onClick(v: View?) {
        GrowingUtils.track(GrowingIOShitu("个人主页"))
        val applicationTracker = ActivityTracker.instance()
        // When result is null, a null user id is passed on.
        UserHelper.enterUserPage(applicationTracker.currentActivity, result?.user_id?.toInt(), "个人主页-师徒关系")
    }

}
