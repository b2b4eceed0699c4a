/*
 * Gift ViewPager in which each NestedGiftPage in mViews is one adapter page, grouped by category
 * id. fillData clears mViews, lets the caller add pages through fillToPager or fillToEmptyBagView,
 * then wraps mViews in a new FaceMsgPagerAdapter and restores currentPageIndex. The bag category 3
 * is loaded asynchronously by fillBagGift and refreshed in place by updateBagGiftViewAfterSent.
 * Both read and write the per-category counts in categoryPageCounts. The selection helpers act
 * only on the page at currentItem and fall back to a stored id per category when given gift id 0.
 */
package com.renranex.roar.widget.prichatgift

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.renranex.roar.network.repository.RoomRepository
import com.renranex.roar.result.GiftListResult
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.widget.FaceMsgPagerAdapter
import com.renranex.roar.widget.NestedGiftPage
import com.renranex.roar.widget.gift.GiftSwitchListener
import com.draridex.hwpeiyuyin.R

import unnamed.ParamFunction

class PriChatGiftViewPager constructor(private val mContext: Context, attrs: AttributeSet) : ViewPager(mContext, attrs) {

    /**
     * fillToPager overwrites this with the size of the last non-empty list. getCategoryPageNum
     * counts one page for every non-empty category.
     */
    internal var pageSize = 8
    /**
     * List order is the adapter's page order, so pageBase and currentItem index straight into this
     * list.
     */
    internal var mViews: MutableList<NestedGiftPage> = arrayListOf()
    /**
     * Maps each category id to its last recorded gift count; 0 means an empty page was laid out.
     */
    private var categoryPageCounts = HashMap<Long, Int>()
    /**
     * These three ids are the fallbacks setLastSeleftedId uses for categories 1, 2 and 5; only
     * firstSelectedId has a setter here.
     */
    private var firstSelectedId: Int = 0
    private var secondSelectedId: Int = 0
    private var thirdSelectedId = 0
    /**
     * Id of the first positive-count bag gift, or 0 for an empty bag; it is the category 3
     * fallback in setLastSeleftedId.
     */
    internal var firstBagGiftId: Int = 0
    internal var mListener: GiftSwitchListener? = null
    internal var pageAdapter: FaceMsgPagerAdapter<NestedGiftPage>? = null
    internal var currentPageIndex: Int = 0

    companion object {
        private var COLUMN = 4

        fun getCOLUMN(): Int {
            return COLUMN
        }
    }

    init {
        // Keeps currentPageIndex in step with swipes, so the position survives the adapter rebuild
        // in fillData.
        this.addOnPageChangeListener(PageChangeListener(this))

    }

    /**
     * Records a count of 0 and appends one empty page. The page only shows once the adapter is
     * rebuilt, as fillData does after its fill function runs.
     */
    internal fun fillToEmptyBagView(categoryRes: Long) {
        categoryPageCounts?.put(categoryRes, 0)

        val nestedGiftPage = View.inflate(context, R.layout.nested_gift_page, null) as NestedGiftPage
        nestedGiftPage.setData(null, true)
        nestedGiftPage.setCategoryId(categoryRes)


        //为空的page添加一行文字
        if (categoryRes == 2L || categoryRes == 1L) {
            val tv_empty_page = nestedGiftPage.findViewById<TextView>(R.id.tvEmpty)
            tv_empty_page?.text = "暂无礼物~ ~"
        }
        mViews!!.add(nestedGiftPage)
    }

    /**
     * Clears the selection on every page except the one shown, so only currentItem keeps a
     * selected gift.
     */
    fun clearPageSelectGift() {
        val pageSize = this.mViews!!.size
        for (i in 0 until pageSize) {
            if (this.currentItem == i) {
                continue
            }
            val nestedGiftLayout = this.mViews!![i]
            nestedGiftLayout.clearSelectGift()
        }
    }

    fun fillBagGift() {
        // The call returns before the list arrives; BagGiftListCallback appends the bag pages to
        // mViews later.
        RoomRepository.getBagGiftList()
                .enqueue(BagGiftListCallback(this))
    }


    fun fillData(fill: ParamFunction<PriChatGiftViewPager, Unit>) {
        if(mViews==null){
            return
        }
        // Detaching the adapter before mViews is cleared keeps the pager from showing pages from
        // the old list while it is refilled.
        adapter = null
        mViews?.clear()
        fill.invoke(this)
        pageAdapter = FaceMsgPagerAdapter(mViews!!)
        adapter = pageAdapter
        // ViewPager limits the position to the new page count, so a stale index past the end lands
        // on the last page.
        currentItem = currentPageIndex
    }

    /**
     * 装被背包页面到pager中
     */
    fun fillToPager(gifList: List<GiftListResult.Gift>, categoryId: Long) {

        if (gifList.isEmpty()) {

            // An empty list adds an empty page counted under category 1 and returns without
            // changing pageSize or the count for categoryId.
            fillToEmptyBagView(1)
            return
        } else {
            // The whole list fits on one page. For example, 10 gifts set pageSize to 10 and give a
            // single page with offsetOfPage 0, so the tail step below never adds a page from this
            // method.
            pageSize =  gifList.size
        }
        categoryPageCounts?.put(categoryId, gifList.size)
        var pageGifs: MutableList<GiftListResult.Gift>? = null
        var pageNum = 0
        for (gift in gifList) {
            if (null == pageGifs) {
                pageGifs = ArrayList()
            }
            gift.category = categoryId //这里是方便获取礼物的时候区分礼物类别
            pageGifs.add(gift)
            if (pageGifs.size >= pageSize) {
                val nestedGiftPage = View.inflate(context, R.layout.nested_gift_page, null) as NestedGiftPage
                nestedGiftPage.setData(pageGifs, true)
                nestedGiftPage.setCategoryId(categoryId)
                nestedGiftPage.offsetOfPage = pageNum
                mViews.add(nestedGiftPage)
                pageGifs = null
                pageNum++
            }
        }
        if (pageGifs != null && !pageGifs.isEmpty()) {
            val nestedGiftPage = View.inflate(context, R.layout.nested_gift_page, null) as NestedGiftPage
            nestedGiftPage.setData(pageGifs, true)
            nestedGiftPage.setCategoryId(categoryId)
            nestedGiftPage.offsetOfPage = pageNum
            mViews.add(nestedGiftPage)
        }
    }

    /**
     * BagGiftUpdateCallback compares this result with 1 to choose between its single-page and
     * multi-page refresh.
     */
    fun getCategoryPageNum(categoryId: Long): Int {
        val count = categoryPageCounts?.get(categoryId) ?: 0
        // fillToPager puts a non-empty category on a single page. A count of 0 gives
        // 0.
        return if (count > 0) 1 else 0
    }

    fun getPageCount(): Int {
        return this?.mViews!!.size
    }

    fun getPageView(index: Int): NestedGiftPage? {
        // Any index at or past the end gives null instead of throwing.
        return if (mViews.size > index)
            mViews[index]
        else null
    }

    fun getSelectedGift(): GiftListResult.Gift? {
        // currentItem is bounds-checked against mViews, so this returns null while the list is
        // empty or being refilled.
        if (this.mViews!!.size > 0 && this.currentItem >= 0 && this.currentItem < this.mViews!!.size) {
            val page = this.mViews!![this.currentItem]
            if(page!=null)
                return page.selectedGift
        }
        return null
    }

    fun getSelectedGiftView(): View? {
        if (this.mViews!!.size > 0 && this.currentItem >= 0 && this.currentItem < this.mViews!!.size) {
            val page = this.mViews!![this.currentItem]
            if(page!=null)
                return page.getSelectedView()
        }
        return null
    }

    /**
     * Always uses firstSelectedId, whatever the shown page's category.
     */
    fun setDefaultSelectedGift() {
        if (this.mViews!!.size > 0 && this.currentItem >= 0 && this.currentItem < this.mViews!!.size){
            this.mViews!![this.currentItem]?.setSelectGift(firstSelectedId)
        }
    }

    fun setFirstSelectedId(d: Int) {
        this.firstSelectedId = d
    }

    //设置礼物选中 位置,别动
    fun setLastSeleftedId(defaultGiftId: Int, categeory: Long, lastViewIndex: Int) {

        // A defaultGiftId of 0 means none was given and is replaced by the category's fallback;
        // for example, category 3 with 0 selects firstBagGiftId. Other categories keep 0.
        var resetId = defaultGiftId

        if (categeory == 3L) {

            if (defaultGiftId == 0)
                resetId = this.firstBagGiftId
        } else if (categeory == 2L) {

            if (defaultGiftId == 0)
                resetId = this.secondSelectedId
        } else if (categeory == 1L) {


            if (defaultGiftId == 0)
                resetId = this.firstSelectedId
        } else if (categeory == 5L) {

            if (defaultGiftId == 0)
                resetId = this.thirdSelectedId

        }

        if (this.mViews!!.size > 0 && this.currentItem >= 0 && this.currentItem < this.mViews!!.size) {
            // The selection is applied only if the caller's page is still the one shown, so a late
            // call for a page the user has left does nothing.
            if (lastViewIndex == this.currentItem) {

                LogUtils.d("giftselected", "setSelectGift!!!!  isBag = $categeory,realI d= $resetId,lastViewIndex = $lastViewIndex")

                val currentPageView = this.mViews!![this.currentItem]
                currentPageView?.setSelectGift(resetId)
            }

        }


    }

    fun setOnGiftTypeSwitched(listener: GiftSwitchListener) {
        this.mListener = listener
    }

    /**
     * pageBase must be the mViews index of the first bag page; the pages change only when
     * BagGiftUpdateCallback gets the response.
     */
    fun updateBagGiftViewAfterSent(selectedGiftId: Int, pageBase: Int) {

        RoomRepository.getBagGiftList().enqueue(BagGiftUpdateCallback(this,pageBase,selectedGiftId))

    }

    fun updateCateGoryPageMap(category:Long,sizeWithAdded:Int){
        // Overwrites the stored count; any positive value makes getCategoryPageNum return 1.
        categoryPageCounts?.put(category,sizeWithAdded)
    }

}
