/*
 * Shows day, week and month ranking pages in a view pager driven by a tab layout. initData fills
 * the fragments list that the inner adapter reads by position, and page titles come from tabTitles
 * at the same index. onParentVisible sets the user-visible hint, and the overridden setter passes
 * that flag on to all three child fragments. With an offscreen limit of 3 and only three pages,
 * every page stays alive once it has been created.
 */
package com.renranex.roar.fragment

import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.RankViewModule
import com.renranex.roar.utils.ParentVisibleListener
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.send_layout.*

class GetFragment : BaseViewModelFragment<RankViewModule>(), ParentVisibleListener {
    override fun providerVMClass(): Class<RankViewModule>? = RankViewModule::class.java
    private val tabTitles = arrayOf("日榜", "周榜", "月榜")

    private val fragments = ArrayList<Fragment>()

    private val gotDayFragment: GotDayFragment by lazy { GotDayFragment() }
    private val gotWeekFragment: GotWeekFragment by lazy { GotWeekFragment() }
    private val gotMonthFragment: GotMonthFragment by lazy { GotMonthFragment() }
    override fun getLayoutId(): Int {
        return R.layout.send_layout
    }

    override fun initView() {
    }

    // The adding order makes positions 0, 1 and 2 the day, week and month pages, matching the
    // order of tabTitles.
    override fun initData() {
        fragments.add(gotDayFragment)
        fragments.add(gotWeekFragment)
        fragments.add(gotMonthFragment)
        viewpager?.adapter = GetPagerAdapter(childFragmentManager)
        tabLayout?.setTabData(tabTitles)
        tabLayout?.setOnTabSelectListener(FragmentTabListener(this))
        viewpager?.addOnPageChangeListener(GetFragmentPageChangeListener(this))
        viewpager?.offscreenPageLimit = 3
        viewpager?.currentItem = 0
        setSelectTextColor()
    }

    override fun onParentVisible(isVisibleToUser: Boolean) {
        userVisibleHint = isVisibleToUser
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private inner class GetPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabTitles[position]
        }
    }

    // Only the selected-tab text color is set; the unselected color is left unchanged here.
    fun setSelectTextColor() {
        tabLayout?.setTextSelectColor(Color.parseColor("#7086F7"))
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each lazy child is created on first access, so this works even before initData has added
        // the children to the pager.
        gotDayFragment.onParentVisible(isVisibleToUser)
        gotWeekFragment.onParentVisible(isVisibleToUser)
        gotMonthFragment.onParentVisible(isVisibleToUser)
    }
}
