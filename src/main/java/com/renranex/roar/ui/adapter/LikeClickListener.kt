/*
 * Handles a tap on a spot card's unlike layout by notifying observers, setting an analytics flag
 * and tracking a change event for that spot's user.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Spot
import com.renranex.roar.utils.AnalyticsEvents
import org.json.JSONObject

class LikeClickListener(private val spot: Spot) : View.OnClickListener {
    override fun onClick(v: View?) {
        // False is the not-liked outcome; SeeHiClickListener posts true under the same key.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_RD_MEETING_LIKE, false)
        val jsonObject = JSONObject()
        AnalyticsEvents.meetNotLikeBtn = true
        jsonObject.put("MeetUserID", spot.userid.toString())
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.E_Meet_Change, jsonObject)
    }
}
