/*
 * Click handler for a follow label in a game-result user view: unless the label already shows the
 * followed text, it asks the dialog to follow this user, passes the label so it can be updated,
 * and records an analytics event.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R.id
import com.renranex.roar.result.GameUser
import com.renranex.roar.utils.AnalyticsEvents
import com.draridex.hwpeiyuyin.R

/**
 * 点击关注监听器
 */
class FollowClickListener(private val userView: View?,
                          private val context: Context,
                          private val followHandler: UndercoverWinDialog,
                          private val user: GameUser,
                          private val selected: Boolean,
                          private val layout: LinearLayout?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The displayed text serves as the follow state, so taps after a successful follow do
        // nothing.
        if (userView?.findViewById<TextView>(id.tvFollow)?.text?.toString() != context.getString(R.string.already_add_follow)) {
            followHandler.addFollowUser(false, user.id, userView!!.findViewById<TextView>(id.tvFollow))
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_UndercoverWin_Follow())
        }
    }
}
