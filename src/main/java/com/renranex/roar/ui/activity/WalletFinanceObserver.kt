/*
 * Fills the wallet screen from the view model's finance data once a load reports success, and a
 * false result leaves the screen untouched. A missing finance object only hides the weekly
 * section. Otherwise, the balances and today's and this month's income are shown, and income is
 * also converted to yuan with the activity's exchange rate. A private chat block is shown or
 * hidden depending on whether the current user is an escort.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R
import com.renranex.roar.utils.StringUtils2
import com.renranex.roar.utils.UserHelper

/**
 * 钱包页 - 用户财务信息观察者
 *
 * 当用户财务信息获取成功时，更新UI
 */
internal class WalletFinanceObserver(
    private val activity: MyWalletActivity
) : Observer<Boolean> {
    override fun onChanged(result: Boolean) {
        if (result) {
            // Without finance data none of the amounts below can be filled, so only the weekly
            // view is hidden.
            if (activity.viewModel.finance == null) {
                val weeklyV = activity.findViewById<RelativeLayout>(R.id.weeklyV)
                weeklyV.visibility = View.GONE
                // VdsAgent is told of each visibility change right after it is applied to the
                // view.
                VdsAgent.onSetViewVisibility(weeklyV, View.GONE)
            } else {
                val zerBalanceTv = activity.findViewById<TextView>(R.id.zhenaiRemainTv)
                // finance is re-read through safe calls each time, and 0 stands in for any missing
                // amount.
                val zerBalance = activity.viewModel.finance?.income ?: 0L
                zerBalanceTv.text = StringUtils2.formatString2(zerBalance).toString()

                val gemBalanceTv = activity.findViewById<TextView>(R.id.gemRemainTv)
                val gemBalance = activity.viewModel.finance?.gem ?: 0L
                gemBalanceTv.text = StringUtils2.formatString2(gemBalance).toString()

                activity.findViewById<TextView>(R.id.todayZhenaiTv).text = StringUtils2.formatString2(activity.viewModel.finance?.today_income ?: 0L).toString()
                activity.findViewById<TextView>(R.id.monthZhenaiTv).text = StringUtils2.formatString2(activity.viewModel.finance?.this_month_income ?: 0L).toString()
                val exchangeRate = activity.exchangeRate
                // The yuan figure is the rate times the raw income before formatting; for example,
                // a rate of 0.1 and income of 250 gives 25.
                activity.findViewById<TextView>(R.id.todayRmbTv).text = "${StringUtils2.formatString4(exchangeRate.toDouble() * (activity.viewModel.finance?.today_income ?: 0L))}元"
                activity.findViewById<TextView>(R.id.monthRmbTv).text = "${StringUtils2.formatString4(exchangeRate.toDouble() * (activity.viewModel.finance?.this_month_income ?: 0L))}元"
                val userInfo = UserHelper.getUserInfo()
                // Only escort users see the private chat block, and a null user info counts as not
                // an escort.
                if (userInfo?.isEscort == true) {
                    val privChatProfile = activity.findViewById<LinearLayout>(R.id.privChatProfile)
                    privChatProfile.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(privChatProfile, View.VISIBLE)
                    activity.findViewById<TextView>(R.id.todayPrivChatTv).text = StringUtils2.formatString2(activity.viewModel.finance?.today_escort_income ?: 0L).toString()
                    activity.findViewById<TextView>(R.id.todayPrivChatRmbTv).text = "${StringUtils2.formatString4(exchangeRate.toDouble() * (activity.viewModel.finance?.today_escort_income ?: 0L))}元"
                    activity.findViewById<TextView>(R.id.monthPrivChatTv).text = StringUtils2.formatString2(activity.viewModel.finance?.week_escort_income ?: 0L).toString()
                    activity.findViewById<TextView>(R.id.monthPrivChatRmbTv).text = "${StringUtils2.formatString4(exchangeRate.toDouble() * (activity.viewModel.finance?.week_escort_income ?: 0L))}元"
                } else {
                    val privChatProfile = activity.findViewById<LinearLayout>(R.id.privChatProfile)
                    privChatProfile.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(privChatProfile, View.GONE)
                }
                // Even with finance present, the weekly view is hidden when ffInfo is null; when
                // ffInfo exists, its visibility is left as it was.
                if (activity.viewModel.finance?.ffInfo == null) {
                    val weeklyV = activity.findViewById<RelativeLayout>(R.id.weeklyV)
                    weeklyV.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(weeklyV, View.GONE)
                }
            }
        }
    }
}
