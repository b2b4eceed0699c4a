/*
 * Updates the existing bag pages in place after a gift is sent, without rebuilding the pager. It
 * fetches the bag again and keeps only the gifts with a positive count. It then rewrites the page
 * views starting at pageIndex. It keeps giftId selected if that gift is still in the bag, and
 * otherwise falls back to the first gift. Unlike BagGiftListCallback it never adds pages: it only
 * rewrites existing pages or removes one surplus page.
 */
package com.renranex.roar.widget.gift

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.GiftListResult
import com.renranex.roar.utils.LogUtils
import unnamed.RoarCallback

class BagGiftRefreshCallback(private val pager: GiftViewPager,
                             private val pageIndex:Int ,
                             private val giftId: Int)
    : RoarCallback<GiftListResult>() {

    override fun onSuccess(result: GiftListResult) {
        super.onSuccess(result)
        val allGiftList = result.giftList
        val bagList = ArrayList<GiftListResult.Gift>().apply {
            allGiftList.forEach {
                if (it.count > 0) {
                    add(it)
                }
            }
        }

        // 背包只有一页时，直接刷新该页
        if (pager.getCategoryPageNum(3L) ==1) {

            // getCategoryPageNum gives 1 whenever the stored bag count is positive, so this branch
            // runs when the bag held gifts at the last fill or refresh; a stored 0 leads to the
            // paging branch. If pageIndex is past the end of pages, getPageView gives null and
            // nothing is refreshed.
            pager.getPageView(pageIndex)?.run {

                if (bagList.isEmpty()) {
                    // Storing 0 makes the next refresh take the paging branch.
                    pager.updateCateGoryPageMap(3L, 0)

                    setData(null, true)
                } else {
                    var isContains = false
                    bagList.forEach {
                        it.isBag = true
                        if (it.id == giftId) {
                            isContains = true
                        }
                    }

                    pager.updateCateGoryPageMap(3L, bagList.size)

                    // When the sent gift still has stock, its selection is kept; otherwise the
                    // first bag gift is selected.
                    if (isContains) {
                        setData(bagList, false)
                        setSelectGiftV2ForBag(giftId)
                    } else {
                        setData(bagList, true)
                        setSelectGift(bagList[0].id)
                    }
                }

            }

            // 否则，则需要分页，
        } else {
            pager.updateCateGoryPageMap(3L, bagList.size)
            val currentItem = pager.currentItem
            // If giftId appears more than once, the last match is kept.
            var sendgift: GiftListResult.Gift? = null
            bagList.forEach {
                if (it.id == giftId) {
                    sendgift = it
                }
            }
            LogUtils.d("gift_bag", "发送的礼物还存在吗？ ${sendgift != null}")
            //刷新分页后背包数据

            var currentPageIndex = 0
            var dataForPage: ArrayList<GiftListResult.Gift>? = null
            bagList.forEach {
                it.isBag = true
                if (dataForPage == null) {
                    dataForPage = ArrayList()
                }
                dataForPage?.add(it)
                // Gifts are chunked by pager.pageSize, which fillToPager last set to the size of
                // the list it filled. Example: pageSize 8 and 19 gifts give chunks of 8, 8 and 3,
                // written to pages pageIndex, pageIndex+1 and pageIndex+2.
                if (dataForPage?.size?:0 >= pager.pageSize) {
                    LogUtils.d("gift_bag", "刷新第 ${currentPageIndex} 页的背包数据")


                    pager.getPageView(pageIndex+currentPageIndex)?.let {
                        // Only the page the user is on gets a selection; currentItem was read
                        // before any page could be removed.
                        if (currentItem == pageIndex+currentPageIndex) {
                            if (sendgift != null) {
                                it.setData(dataForPage, false)
                                it.setSelectGift(giftId)
                            } else {
                                it.setData(dataForPage, true)
                                it.setSelectGift(dataForPage!![0].id)
                            }
                        } else {
                            it.setData(dataForPage, true)
                        }
                        it.setCategoryId(3L)
                        it.offsetOfPage = currentPageIndex
                    }

                    currentPageIndex++
                    dataForPage = null
                }
            }
            // The leftover partial chunk goes to the next page view, if that page exists.
            if (dataForPage != null && !dataForPage!!.isEmpty()) {
                LogUtils.d("gift_bag", "刷新第 ${currentPageIndex} 页的背包数据")
                pager.getPageView(pageIndex + currentPageIndex)?.let {
                    if (currentItem == (pageIndex+currentPageIndex)) {
                        if (sendgift != null) {
                            it.setData(dataForPage, false)
                            it.setSelectGift(giftId)
                        } else {
                            it.setData(dataForPage, true)
                            it.setSelectGift(dataForPage!![0].id)
                        }
                    } else {
                        it.setData(dataForPage, false)
                    }
                    it.setCategoryId(3L)
                    it.offsetOfPage = currentPageIndex
                }
            } else {
                //删除多余的背包数据页
                pager.getPageView(pageIndex + currentPageIndex)?.let {
                    LogUtils.d("gift_bag", "删除第 ${currentPageIndex} 页")
                    // This is reached when the bag divides evenly into pages or is empty. If a
                    // page exists right after the last one written, that single page is dropped,
                    // the indicator is notified and the adapter is told to refresh.
                    pager.pages.remove(it)
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_UPDATE_GIFT_DLG_INDICATOR)
                    pager.adapter?.apply {
                        notifyDataSetChanged()
                    }
                }

            }
        }
    }

}
