/*
 * ViewPager holding the gift panel's pages, with one NestedGiftPage per category list. fillData
 * clears the pages and synchronously appends categories 1, 2, 5, 6 and 7 from the cached gift
 * list. It then requests the bag (category 3); the bag callback appends the bag pages and installs
 * the adapter. categoryPageCounts holds each category's gift count; getCategoryPageNum reads it
 * and the bag refresh updates it. The per-category first gift ids let setLastSeleftedId fall back
 * to a default selection.
 */
package com.renranex.roar.widget.gift

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.renranex.roar.network.repository.RoomRepository
import com.renranex.roar.result.GiftListResult
import com.renranex.roar.utils.GiftUtil
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.widget.FaceMsgPagerAdapter
import com.renranex.roar.widget.NestedGiftPage
import com.draridex.hwpeiyuyin.R

class GiftViewPager(mContext: Context, attrs: AttributeSet) : ViewPager(mContext, attrs) {

    internal var giftAdapter: FaceMsgPagerAdapter<NestedGiftPage>? = null
    internal var firstBagGiftId: Int = 0
    internal var firstSelectedId: Int = 0
    private var magicGiftId = 0
    private var intimacyGiftId: Int = 0
    private var koiGiftId: Int = 0
    private var nobilityGiftId: Int = 0
    internal var listener: GiftSwitchListener? = null
    private val context: Context
    internal var currentPage = 0
    /**
     * fillToPager overwrites this with the size of each non-empty list it fills, so after fillData
     * it holds the last such list's size; the bag refresh chunks by it.
     */
    internal var pageSize: Int = 8 // 每页个数

    internal var pages: MutableList<NestedGiftPage> = ArrayList()
    /**
     * 存放 分类礼物数，key为分类id，value 为礼物个数
     */
    private val categoryPageCounts = HashMap<Long, Int>()

    /**
     * Index in pages of the koi (category 7) page, whether real or an empty placeholder;
     * updateKoiFishData refreshes that page.
     */
    private var koiFishPageIndex: Int = 0

    init {
        this.context = mContext
        try {
            this.addOnPageChangeListener(GiftPageChangeListener(this))
            // Lets the pager retain up to six pages on each side of the current one.
            offscreenPageLimit = 6
        } catch (e: Exception) {
        }
    }

    /**
     * Clears the selection on every page except the one showing, so only that page keeps a
     * selected gift.
     */
    fun clearPageSelectGift() {
        for (i in 0 until pages.size) {
            if (currentItem != i) {
                pages[i].clearSelectGift()
            }
        }
    }

    /**
     * The adapter is detached before pages is cleared and stays null here; BagGiftListCallback
     * installs one when the bag request completes. The order of the init calls below is the page
     * order.
     */
    fun fillData() {
        this@GiftViewPager.adapter = null
        pages.clear()
        initGifListData()
        initIntimacyListData()
        initMagicListData()
        initNobilityListData()
        initKoiListData()
        initBagListData()
    }

    fun getCategoryPageNum(categoryId: Long): Int {
        // fillToPager puts a non-empty category on a single page. A missing or zero count gives 0
        // pages.
        return if ((categoryPageCounts[categoryId] ?: 0) > 0) 1 else 0
    }

    val pageCount: Int
        get() = pages.size

    /**
     * Returns null for an index at or past the end of pages.
     */
    fun getPageView(index: Int): NestedGiftPage? = if (pages.size > index) {
        pages[index]
    } else {
        null
    }

    /**
     * This and selectedGiftView give null when there are no pages or currentItem is out of range.
     */
    val selectedGift: GiftListResult.Gift?
        get() = if (pages.size > 0 && currentItem in 0 until pages.size) {
            pages[currentItem].selectedGift
        } else {
            null
        }

    val selectedGiftView: View?
        get() = if (pages.size > 0 && currentItem in 0 until pages.size) {
            pages[currentItem].getSelectedView()
        } else {
            null
        }

    public fun initBagListData() {
        RoomRepository.instance.getBagGiftList().enqueue(BagGiftListCallback(this))
    }

    /**
     * Walks from pages.size down to 0, so removing a bag page never shifts an index still to be
     * visited; the first index, pages.size, just yields null. Any exception is swallowed.
     */
    fun removeBag() {
        try {
            for (i in pages.size downTo 0) {
                val initGiftGridVIew = getPageView(i)
                if (initGiftGridVIew != null && 3L == initGiftGridVIew.getCategoryId()) {
                    pages.remove(initGiftGridVIew)
                    adapter?.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
        }

    }

    fun setDefaultSelectedGift() {
        if (pages.size > 0 && currentItem in 0 until pages.size) {
            pages[currentItem].setSelectGift(firstSelectedId)
        }
    }

    fun setFirstSelectedId(firstSelectedId: Int) {
        this.firstSelectedId = firstSelectedId
    }

    /**
     * isBag is a category id. For 3, 2, 1 and 5, an id of 0 is replaced by that category's first
     * gift id; other categories keep 0. Example: isBag 3, lastSelectedId 0 and firstBagGiftId 42
     * select 42. The selection is applied only when lastViewIndex is the page on screen.
     */
    fun setLastSeleftedId(lastSelectedId: Int, isBag: Long, lastViewIndex: Int) {
        var realId = lastSelectedId
        if (isBag == 3L) {
            if (lastSelectedId == 0) {
                realId = firstBagGiftId
            }
        } else if (isBag == 2L) {
            if (lastSelectedId == 0) {
                realId = intimacyGiftId
            }
        } else if (isBag == 1L) {
            if (lastSelectedId == 0) {
                realId = firstSelectedId
            }
        } else if (isBag == 5L) {
            if (lastSelectedId == 0) {
                realId = magicGiftId
            }
        }
        if (pages.size > 0 && currentItem in 0 until pages.size && lastViewIndex == currentItem) {
            LogUtils.d("giftselected", "setSelectGift!!!!  isBag = $isBag,realI d= $realId,lastViewIndex = $lastViewIndex")
            pages[currentItem].setSelectGift(realId)
        }
    }

    /**
     * Records a count of 0 so getCategoryPageNum gives 0, then appends one page with no data;
     * categories 2 and 7 also get their own empty text.
     */
    internal fun fillToEmptyBagView(categoryId: Long) {
        categoryPageCounts[categoryId] = 0
        val initGiftGridVIew = View.inflate(context, R.layout.nested_gift_page, null) as NestedGiftPage
        initGiftGridVIew.setData(null, true)
        initGiftGridVIew.setCategoryId(categoryId)
        if (categoryId == 2L || categoryId == 7L) {
            initGiftGridVIew.findViewById<TextView>(R.id.tvEmpty)?.text = "暂无礼物~ ~"
        }
        pages.add(initGiftGridVIew)

    }

    /**
     * pageSize is set to the list's size when the list is non-empty, so the loop always yields
     * exactly one page holding the whole list, with offsetOfPage 0. Example: 12 gifts set pageSize
     * to 12 and add one page. An empty list adds no page but still records a count of 0.
     */
    internal fun fillToPager(pageData: List<GiftListResult.Gift>, categoryId: Long) {
        if (categoryId == 7L) {
            // Recorded before appending, so it is the index the koi page will take.
            koiFishPageIndex = pages.size
        }
        if (pageData.isNotEmpty())
            pageSize = pageData.size
        categoryPageCounts[categoryId] = pageData.size
        var dataForPage: ArrayList<GiftListResult.Gift>? = null
        var num = 0
        for (data in pageData) {
            if (dataForPage == null) {
                dataForPage = ArrayList()
            }
            // Each gift is stamped with the category it is shown under.
            data.category = categoryId
            dataForPage.add(data)
            if (dataForPage.size >= pageSize) {
                val initGiftGridVIew = View.inflate(context, R.layout.nested_gift_page, null) as NestedGiftPage
                initGiftGridVIew.setData(dataForPage, true)
                initGiftGridVIew.setCategoryId(categoryId)
                initGiftGridVIew.offsetOfPage = num
                pages.add(initGiftGridVIew)
                dataForPage = null
                num++
            }
        }
        if (dataForPage != null && dataForPage.isNotEmpty()) {
            val initGiftGridVIew = View.inflate(context, R.layout.nested_gift_page, null) as NestedGiftPage
            initGiftGridVIew.setData(dataForPage, true)
            initGiftGridVIew.setCategoryId(categoryId)
            initGiftGridVIew.offsetOfPage = num
            pages.add(initGiftGridVIew)
        }
    }

    /**
     * Category 1 takes DEFAULT gifts and adds no page when there are none; its first gift becomes
     * firstSelectedId.
     */
    private fun initGifListData() {
        val allGiftList = GiftUtil.getGiftListFromCache()?.giftList
        val giftList = allGiftList?.let {
            ArrayList<GiftListResult.Gift>().apply {
                it.forEach {
                    if ("DEFAULT" == it.showType) {
                        add(it)
                    }
                }
            }
        }
        if (giftList != null && giftList.isNotEmpty()) {
            firstSelectedId = giftList[0].id
            fillToPager(giftList, 1)
        }
    }

    private fun initIntimacyListData() {
        val allGiftList = GiftUtil.getGiftListFromCache()?.giftList
        val giftList = allGiftList?.let {
            ArrayList<GiftListResult.Gift>().apply {
                it.forEach {
                    if ("RELATION" == it.showType) {
                        add(it)
                    }
                }
            }
        }
        // RELATION gifts form category 2; with none, intimacyGiftId is reset to 0 and an empty
        // page is added.
        if (giftList != null && giftList.isNotEmpty()) {
            intimacyGiftId = giftList[0].id
            fillToPager(giftList, 2)
        } else {
            intimacyGiftId = 0
            fillToEmptyBagView(2L)
        }
    }

    /**
     * JIN_LI gifts form category 7; with none, koiFishPageIndex still points at the empty page
     * added next.
     */
    private fun initKoiListData() {
        val allGiftList = GiftUtil.getGiftListFromCache()?.giftList
        val giftList = allGiftList?.let {
            ArrayList<GiftListResult.Gift>().apply {
                it.forEach {
                    if ("JIN_LI" == it.showType) {
                        add(it)
                    }
                }
            }
        }
        if (giftList != null && giftList.isNotEmpty()) {
            koiGiftId = giftList[0].id
            fillToPager(giftList, 7L)
        } else {
            koiGiftId = 0
            koiFishPageIndex = pages.size
            fillToEmptyBagView(7L)
        }
    }

    /**
     * MAGIC gifts form category 5, and no page is added when there are none.
     */
    private fun initMagicListData() {
        val allGiftList = GiftUtil.getGiftListFromCache()?.giftList
        val giftList = allGiftList?.let {
            ArrayList<GiftListResult.Gift>().apply {
                it.forEach {
                    if ("MAGIC" == it.showType) {
                        add(it)
                    }
                }
            }
        }
        if (giftList != null && giftList.isNotEmpty()) {
            magicGiftId = giftList[0].id
            fillToPager(giftList, 5L)
        }
    }

    /**
     * NOBILITY gifts form category 6, and no page is added when there are none.
     */
    private fun initNobilityListData() {
        val allGiftList = GiftUtil.getGiftListFromCache()?.giftList
        val giftList = allGiftList?.let {
            ArrayList<GiftListResult.Gift>().apply {
                it.forEach {
                    if ("NOBILITY" == it.showType) {
                        add(it)
                    }
                }
            }
        }
        if (giftList != null && giftList.isNotEmpty()) {
            nobilityGiftId = giftList[0].id
            fillToPager(giftList, 6L)
        }
    }


    fun setOnGiftTypeSwitched(switchListener: GiftSwitchListener) {
        listener = switchListener

    }

    /**
     * 赠送礼物后更新背包礼物
     * @page_offset 相对于全局bag页面第一页的偏移量
     */
    fun updateBagGiftViewAfterSent(giftId: Int,page_offset:Int) {
        // page_offset is the index in pages of the first bag page, where the refresh starts
        // writing.
        RoomRepository.instance.getBagGiftList().enqueue(BagGiftRefreshCallback(this,page_offset,giftId))
    }

    /**
     * The bag refresh writes here so getCategoryPageNum(3L) reflects the new count.
     */
    fun updateCateGoryPageMap(categoryId: Long, num: Int) {
        categoryPageCounts[categoryId] = num
    }

    /**
     * 刷新当前页的礼物数据
     */
    fun updateGifData() {
        // An empty pages list or an out-of-range currentItem throws, and the exception is printed
        // and ignored.
        try{
            (pages[currentItem] as NestedGiftPage).updateGiftAdapter()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * 刷新锦鲤礼物页的数据
     */
    fun updateKoiFishData() {
        // An out-of-range index is printed and ignored.
        try{
            (pages[koiFishPageIndex] as NestedGiftPage).updateGiftAdapter()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }


    companion object {
        var COLUMN = 4
            private set
    }

}
