/*
 * Handles the hi tap on a spot card: a flagged current user only triggers an observer notice,
 * while others send a hi message and post the like issue as true.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Spot
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.UserHelper

class SeeHiClickListener(private val spot: Spot) : View.OnClickListener {
    override fun onClick(v: View?) {
        val userInfo = UserHelper.getUserInfo()
        userInfo?.apply {
            if (this.isAdSuspiciousUser) {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_IS_ADSUSPICIOUS_USER)
                // apply is inline, so this return leaves onClick and nothing is sent; a null user
                // info skips the check entirely.
                return
            }
        }
        CpHelper.seeHiTextMsg(spot.userid.toString())
        AnalyticsEvents.meetHiBtn = true
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_RD_MEETING_LIKE, true)
    }
}
