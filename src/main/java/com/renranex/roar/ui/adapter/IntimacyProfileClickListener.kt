/*
 * Logs an analytics event, then opens a user's profile from the tracker's current activity with
 * the label 个人主页-亲密关系. relationType CP is reported as CP, and every other type as 密友.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.result.RelationUserItem
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.UserHelper
import org.json.JSONException
import org.json.JSONObject
import unnamed.ActivityTracker

class IntimacyProfileClickListener(private val item : RelationUserItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        var type = if(item.relationType=="CP") "CP" else "密友"
        try {
            val eventParam = JSONObject()
            eventParam.put("IntimacyType", type)
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.G_Home_Intimacy, eventParam)
            val activityTracker = ActivityTracker.instance()
            UserHelper.enterUserPage(activityTracker.currentActivity, item.user.id, "个人主页-亲密关系")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
