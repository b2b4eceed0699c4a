/*
 * Drives the gift dialog's tabs from the target-user selector: TAB_GIFT shows the gift page,
 * TAB_HUDONG shows the interaction page, and any other index does nothing. Each branch swaps page
 * visibility, stores the tab in tabIndex, and relabels and restyles the send button. The gift
 * branch republishes the pager's selected gift. The interaction branch drops all-mic mode, hides
 * the tips and may report an analytics event.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.VoicePlayerManager
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.widget.RoomHudongNestedGiftPage
import com.renranex.roar.widget.RoomSelectTargetUserView
import com.renranex.roar.widget.gift.GiftViewPager
import com.renranex.roar.widget.roundview.RoundRelativeLayout
import org.json.JSONException
import org.json.JSONObject

class GiftTabSelectListener(private val dialog: GiftDialog) : RoomSelectTargetUserView.OnTabSelectListener {
    /**
     * The nested interaction menu is refreshed before setAllMicNum. The refresh is skipped if
     * either hudongPage or the nested page is absent.
     */
    override fun onAllMicBtnSelect(isOpen: Boolean) {
        dialog.findViewById<LinearLayout>(R.id.hudongPage)
            ?.findViewById<RoomHudongNestedGiftPage>(com.draridex.hwpeiyuyin.R.id.roomHudongNestedGiftPage)
            ?.refreshMenuListViews()
        dialog.setAllMicNum(isOpen)
    }

    override fun onTabSelect(index: Int) {
        if (index == RoomSelectTargetUserView.TAB_GIFT) {//礼物Tab
            // These lookups use no null check, so both giftPage and hudongPage must exist in the
            // dialog layout.
            dialog.findViewById<LinearLayout>(R.id.giftPage).visibility = View.VISIBLE
            dialog.findViewById<LinearLayout>(R.id.hudongPage).visibility = View.GONE
            dialog.tabIndex = RoomSelectTargetUserView.TAB_GIFT
            dialog.findViewById<LinearLayout>(R.id.allMicNumLayout)?.visibility = View.GONE
            dialog.findViewById<RoundRelativeLayout>(R.id.numV)?.visibility = View.VISIBLE
            dialog.findViewById<TextView>(R.id.sendBtn)?.text = "赠送"
            dialog.findViewById<TextView>(R.id.sendBtn)?.setBackgroundResource(com.draridex.hwpeiyuyin.R.drawable.select_btn_bg_1_24dp)
            VoicePlayerManager.getInstance().stop()
            dialog.updateSelectedState(1)
            // Observers of the CP gift select key receive the pager's selected gift, or null when
            // no viewpager is found.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_REACH_CP_GIFT_SELECT, dialog.findViewById<GiftViewPager>(R.id.viewpager)?.selectedGift)
        } else if (index == RoomSelectTargetUserView.TAB_HUDONG) {//互动Tab
            dialog.findViewById<LinearLayout>(R.id.hudongPage).visibility = View.VISIBLE
            dialog.findViewById<LinearLayout>(R.id.giftPage).visibility = View.GONE
            dialog.findViewById<RoundRelativeLayout>(R.id.numV)?.visibility = View.GONE
            dialog.tabIndex = RoomSelectTargetUserView.TAB_HUDONG
            dialog.findViewById<TextView>(R.id.sendBtn)?.text = "发起"
            dialog.findViewById<TextView>(R.id.sendBtn)?.setBackgroundResource(com.draridex.hwpeiyuyin.R.drawable.select_btn_bg_4dp)
            // The shared all-mic flag is cleared before the selector switches to single-mic, so
            // the following menu refresh runs with the flag already false.
            RoomStateHolder.isAllMicFlag = false
            dialog.findViewById<RoomSelectTargetUserView>(R.id.selectUserV).showSingleMicState()
            dialog.findViewById<LinearLayout>(R.id.hudongPage)
                ?.findViewById<RoomHudongNestedGiftPage>(com.draridex.hwpeiyuyin.R.id.roomHudongNestedGiftPage)
                ?.refreshMenuListViews()
            dialog.showXiaoHuoMiaoTips(false)
            dialog.showCpTip(View.GONE, null)
            dialog.showNobilityTip(View.GONE, null)

            // 300毫秒内重复切换不重复上报
            if (System.currentTimeMillis() - dialog.tabSwitchTime > 300) {
                // tabSwitchTime moves only when an event is reported. For example, interaction-tab
                // switches at 0, 200 and 400 ms report at 0 and 400 ms. Switching to the gift tab
                // never reports.
                dialog.tabSwitchTime = System.currentTimeMillis()
                var jsonData = JSONObject()
                try {
                    jsonData.put("InteractDashboardSource", "礼物面板切换")
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_Interact_ShowDashboard(), jsonData)
                } catch ( e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
