/*
 * Shows day, week and month rankings for one category and room as three ViewPager pages with a
 * matching segmented tab bar. getInstance puts the category and room id into the arguments, and
 * initView reads them back to build the three CurrentRoomRankFragment pages. The tab and page
 * listeners both receive this fragment, which keeps the tab bar and the pager in step. The first
 * page shown comes from RoomRankDlg's saved page when there is one. fresh relies on the page index
 * matching the order of the fragments list.
 */
package com.renranex.roar.fragment

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SegmentTabLayout
import com.renranex.roar.R as RoarR
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.dialog.RoomRankDlg
import com.renranex.roar.ui.live.fragment.CurrentRoomRankFragment
import com.renranex.roar.ui.viewmodule.RankViewModule
import com.draridex.hwpeiyuyin.R
import com.renranex.roar.utils.ParentVisibleListener

class RankFragment : BaseViewModelFragment<RankViewModule>(), ParentVisibleListener {
    /**
     * Only forwards to super. onParentVisible routes the parent's visibility through here.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }
    /**榜单数据页面*/
    private var dayFragment: CurrentRoomRankFragment? = null
    private var weekFragment: CurrentRoomRankFragment? = null
    private var monthFragment: CurrentRoomRankFragment? = null

    var checkoutViewPagerCurrentItem = 0

    /**Tab页标题*/
    private val tabTitles: Array<String> = arrayOf(
        "日榜",
        "周榜",
        "月榜"
    )
    /**
     * Filled in initView in the order day, week, month, so list index 0, 1 and 2 is also the pager
     * page index and the tab index.
     */
    private val fragments = ArrayList<Fragment>()

    private var category: String? = null
    private var roomId: Int = 0

    companion object {
        /**
         * The bundle keys must match the ones initView reads. A missing room id reads back as 0.
         */
        fun getInstance(category: String?, roomId: Int): RankFragment {
            val fragment = RankFragment()
            fragment.arguments = Bundle().apply {
                putString("category_rank", category)
                putInt("room_id", roomId)
            }
            return fragment
        }
    }

    /**
     * Refreshes only the visible page. With no view or no pager, currentItem is null and no branch
     * runs.
     */
    fun fresh() {
        val viewPager = view?.findViewById<ViewPager>(RoarR.id.viewpager)
        when (viewPager?.currentItem) {
            0 -> dayFragment?.fresh()
            1 -> weekFragment?.fresh()
            2 -> monthFragment?.fresh()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.rank_fragment_layout
    }

    override fun initView() {
        // Without arguments, none of the setup below runs, so the pager gets no adapter and the
        // tabs get no titles.
        arguments?.apply {
            category = getString("category_rank")
            roomId = getInt("room_id")
            dayFragment = CurrentRoomRankFragment.getInstance("day", category, roomId)
            weekFragment = CurrentRoomRankFragment.getInstance("week", category, roomId)
            monthFragment = CurrentRoomRankFragment.getInstance("month", category, roomId)
            // The non-null assertions hold because each field was assigned on the lines just
            // above.
            fragments.add(dayFragment!!)
            fragments.add(weekFragment!!)
            fragments.add(monthFragment!!)
            // 创建ViewPager适配器
            view?.findViewById<ViewPager>(RoarR.id.viewpager)?.adapter = RankPagerAdapter(childFragmentManager)
            view?.findViewById<SegmentTabLayout>(RoarR.id.tabLayout)?.setTabData(tabTitles)
            view?.findViewById<SegmentTabLayout>(RoarR.id.tabLayout)?.setOnTabSelectListener(RankTabSelectListener(this@RankFragment))
            view?.findViewById<ViewPager>(RoarR.id.viewpager)?.addOnPageChangeListener(RankPageChangeListener(this@RankFragment))
            // A limit of 3 is more than the two neighbours of any page, so all three pages stay
            // alive while switching.
            view?.findViewById<ViewPager>(RoarR.id.viewpager)?.offscreenPageLimit = 3

            // 如有保存的页面则显示该页，否则显示第一页
            view?.findViewById<ViewPager>(RoarR.id.viewpager)?.apply {
                // The saved item is used as a page index, so it must fall in 0 to 2.
                if (RoomRankDlg.hasSavedPage) {
                    currentItem = RoomRankDlg.savedRankItem
                } else {
                    currentItem = 0
                }
            }
        }
    }

    override fun onParentVisible(isVisible: Boolean) {
        setUserVisibleHint(isVisible)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**设置Tab选中文字颜色*/
    fun setSelectTextColor() {
        view?.findViewById<SegmentTabLayout>(RoarR.id.tabLayout)?.setTextSelectColor(Color.parseColor("#EC265F"))
    }

    override fun initData() {

    }

    override fun providerVMClass(): Class<RankViewModule>? = RankViewModule::class.java

    /**
     * Declared inner so it reads the outer fragments and tabTitles lists. Count and titles both
     * come from those lists, which have the same order.
     */
    private inner class RankPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(i: Int): Fragment {
            return fragments[i]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles[position]
        }
    }
}
