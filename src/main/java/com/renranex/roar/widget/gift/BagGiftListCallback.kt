/*
 * Rebuilds the bag category (id 3) of a GiftViewPager from a fetched gift list. On both success
 * and failure it first removes the existing bag pages. It then appends either a page of the gifts
 * whose count is positive or an empty placeholder page. Finally it installs a fresh adapter over
 * pager.pages and returns to the page recorded in currentPage.
 */
package com.renranex.roar.widget.gift

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.GiftListResult
import com.renranex.roar.widget.FaceMsgPagerAdapter
import unnamed.RoarCallback
import unnamed.SpHelper

class BagGiftListCallback(private val pager: GiftViewPager) : RoarCallback<GiftListResult>() {

    override fun onSuccess(result: GiftListResult) {
        super.onSuccess(result)
        pager.removeBag()
        val allGiftList = result.giftList
        val bagList = ArrayList<GiftListResult.Gift>().apply {
            allGiftList.forEach {

                if (it.count > 0) {
                    add(it)
                }
            }
        }

        if (bagList.isNullOrEmpty()) {
            pager.firstBagGiftId = 0
            pager.fillToEmptyBagView(3L)

        } else {
            bagList.forEach {
                it.isBag = true
            }
            pager.firstBagGiftId = bagList[0].id
            pager.fillToPager(bagList, 3L)
            // This runs only while the stored flag is false. It sets the flag and publishes a
            // gift-panel page-select event carrying category 3.
            if (!SpHelper.getBoolean("user_launcher_beibao", false)) {
                SpHelper.edit().putBoolean("user_launcher_beibao", true).commit()
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_GIFT_PANEL_SELECT_PAGE, 3L)
            }

        }
        // Replacing the adapter makes the pager read the changed page list again. currentItem is
        // restored from currentPage, which GiftPageChangeListener keeps up to date.
        pager.giftAdapter = FaceMsgPagerAdapter(pager.pages)
        pager.adapter = pager.giftAdapter
        pager.currentItem = pager.currentPage
    }

    override fun onFail(code: Int) {
        pager.removeBag()
        pager.fillToEmptyBagView(3L)
        pager.giftAdapter = FaceMsgPagerAdapter(pager.pages)
        pager.adapter = pager.giftAdapter
        pager.currentItem = pager.currentPage
    }
}
