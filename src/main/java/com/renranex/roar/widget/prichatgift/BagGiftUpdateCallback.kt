/*
 * Refreshes the bag pages in place after a gift is sent, reusing the NestedGiftPage views in
 * mViews from index pageBase onward rather than rebuilding the pager. Gifts with a positive count
 * are regrouped into chunks of pager.pageSize, and each chunk goes into the existing page at
 * pageBase plus the chunk number. The page on screen keeps selectedGiftId selected while that gift
 * is still in the list, and otherwise selects its first gift. A separate branch writes the whole
 * list into the single page at pageBase.
 */
package com.renranex.roar.widget.prichatgift

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.GiftListResult
import com.renranex.roar.utils.LogUtils

import unnamed.RoarCallback

/**
 * pageBase is the mViews index of the first bag page; selectedGiftId is the gift that was just
 * sent.
 */
internal class BagGiftUpdateCallback(
    private val pager: PriChatGiftViewPager,
    private val pageBase: Int,
    private val selectedGiftId: Int
) : RoarCallback<GiftListResult>() {

    override fun onSuccess(bagResult: GiftListResult) {
        super.onSuccess(bagResult)
        val list = bagResult.giftList

        val giftList = ArrayList<GiftListResult.Gift>().apply {
            list.mapNotNullTo(this) { if (it.count > 0) it else null }
        }

        // getCategoryPageNum returns 1 for any positive recorded count and 0 otherwise, so this
        // multi-page branch runs only when the bag's count is 0 or missing, for example after
        // fillToEmptyBagView.
        if(pager.getCategoryPageNum(3L) != 1){
            //更新类似"2/3"这样的页面指示器
            pager.updateCateGoryPageMap(3L, giftList.size)

            val curPageIndex = pager.currentItem
            val existSelectedGift = giftList.firstOrNull {
                it.id == selectedGiftId
            }
            val isSelectedExists = existSelectedGift != null
            LogUtils.d("zfn_bag","发送的礼物还存在吗？ $isSelectedExists")
            var pageGifts: MutableList<GiftListResult.Gift>? = null
            var pageNum = 0
            for (gift in giftList) {
                gift.isBag = true
                if (null == pageGifts) {
                    pageGifts = ArrayList()
                }
                pageGifts.add(gift)
                // pageSize holds the size of the last non-empty list given to fillToPager. For
                // example, pageSize 8 with 10 gifts fills the page at pageBase with 8 gifts and
                // leaves 2 for the tail step below.
                if (pageGifts.size >= pager.pageSize) {


                    LogUtils.d("zfn_bag","刷新第 $pageNum 页的背包数据")

                    // getPageView returns null past the end of mViews, so a chunk with no existing
                    // page is skipped and no new page is added.
                    val page = pager.getPageView(pageBase + pageNum)
                    if(page!=null){
                        //当前页正在显示
                        if(curPageIndex==(pageBase+pageNum)){
                            if(isSelectedExists){
                                page.setData(pageGifts,false)
                                page.setSelectGift(selectedGiftId)
                            }else{
                                page.setData(pageGifts,true)
                                // The sent gift is used up, so selection falls back to the first
                                // gift on this page.
                                page.setSelectGift(pageGifts[0].id)
                            }
                        }else{
                            page.setData(pageGifts,true)
                        }
                        page.setCategoryId(3L)
                        page.offsetOfPage = pageNum
                    }

                    pageGifts = null
                    pageNum++
                }
            }
            // This writes the leftover gifts that did not fill a whole chunk into the next page
            // index.
            if (pageGifts != null && !pageGifts.isEmpty()) {

                LogUtils.d("zfn_bag","刷新第 $pageNum 页的背包数据")

                val page = pager.getPageView(pageBase+pageNum)
                if(page!=null){
                    //当前页正在显示
                    if(curPageIndex==(pageBase+pageNum)){
                        if(isSelectedExists){
                            page.setData(pageGifts,false)
                            page.setSelectGift(selectedGiftId)
                        }else{
                            page.setData(pageGifts,true)
                            page.setSelectGift(pageGifts[0].id)
                        }
                    } else{
                        page.setData(pageGifts,false)
                    }

                    page.setCategoryId(3L)
                    page.offsetOfPage = pageNum
                }
            }else{
                //比原来小了
                val emptyOrRemain = pager.getPageView(pageBase+pageNum)

                if(emptyOrRemain!=null){
                    LogUtils.d("zfn_bag","删除第 $pageNum 页")

                    pager.mViews.remove(emptyOrRemain)
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_UPDATE_GIFT_DLG_INDICATOR)
                    pager.adapter?.notifyDataSetChanged()
                }
            }

        }else{
            // Here the bag has a positive recorded count, so the whole list goes into the one page
            // at pageBase with no chunking.
            val page = pager.getPageView(pageBase)

            if(page!=null){
                if(giftList.isEmpty()){
                    // Recording a count of 0 sends the next refresh down the multi-page branch.
                    pager.updateCateGoryPageMap(3L, 0)
                    page.setData(null,true)
                }else{

                    var isSelectedExists = false


                    for(giftBagGift in giftList){
                        giftBagGift.isBag = true
                        if(giftBagGift?.id == selectedGiftId){
                            isSelectedExists = true
                        }
                    }

                    // The stored count becomes the new list size and stays positive, so this
                    // single-page branch is taken again next time.
                    pager.updateCateGoryPageMap(3L, giftList.size)
                    if(isSelectedExists){
                        page.setData(giftList,false)
                        page.setSelectGiftV2ForBag(selectedGiftId)
                    }else{
                        page.setData(giftList,true)
                        val firstBagGift =  giftList[0]
                        page.setSelectGift(firstBagGift.id)
                    }
                }

            }

        }
    }
}
