/*
 * Loads the bag gifts (category 3) into the pager. On failure it adds an empty bag page and
 * rebuilds the adapter. On success, gifts with a positive count are marked as bag gifts, the first
 * one's id is recorded and the list is laid out through fillToPager.
 */
package com.renranex.roar.widget.prichatgift

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.GiftListResult
import com.renranex.roar.widget.FaceMsgPagerAdapter

import unnamed.RoarCallback
import unnamed.SpHelper

internal class BagGiftListCallback(private val pager: PriChatGiftViewPager) : RoarCallback<GiftListResult>() {
    override fun onFail(code: Int) {
        pager.fillToEmptyBagView(3L)

        // Only the failure path rebuilds the adapter from mViews and restores currentPageIndex;
        // the success path leaves the adapter alone.
        pager.pageAdapter = FaceMsgPagerAdapter(pager.mViews!!)
        pager.adapter = pager.pageAdapter
        pager.currentItem = pager.currentPageIndex
    }

    override fun onSuccess(result: GiftListResult) {
        super.onSuccess(result)
        val list = result.giftList
        // Gifts with a count of 0 or less are dropped, so a bag holding only used-up gifts is
        // handled as empty.
        val giftList = list.mapNotNullTo(ArrayList())
        { if (it.count > 0) it else null }
        if (giftList.isEmpty()) {
            pager.firstBagGiftId = 0
            pager.fillToEmptyBagView(3L)
        } else {
            for (gift in giftList) {
                gift.isBag = true
            }

            pager.firstBagGiftId = giftList[0].id
            pager.fillToPager(giftList, 3L)

            //只在首次有背包礼物时通知礼物面板选中背包页
            if (!SpHelper.getBoolean("user_launcher_beibao", false)) {
                // The flag is never cleared here, so every later load that finds bag gifts skips
                // the page-selection notice.
                SpHelper.edit().putBoolean("user_launcher_beibao", true).commit()
                ObserverCenter.getInstance().notifyDataChanged(
                    IssueKey.ISSUE_KEY_GIFT_PANEL_SELECT_PAGE,
                    3L
                )
            }
        }
    }
}
