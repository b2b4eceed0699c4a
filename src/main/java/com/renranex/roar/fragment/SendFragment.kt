/*
 * Shows three child fragments in a pager under a tab strip and passes visibility changes down to
 * every child. initData fills the fragment list before it attaches the adapter. The adapter reads
 * pages and titles by the same index, so the two must stay in the same order.
 */
package com.renranex.roar.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.RankViewModule
import com.renranex.roar.utils.ParentVisibleListener
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.send_layout.*

class SendFragment:BaseViewModelFragment<RankViewModule>(), ParentVisibleListener{

    // The title at index i labels fragments[i], so this order must match the order of the adds in
    // initData.
    private val tabTitles = arrayOf("日榜", "周榜", "月榜")
    private val fragments = ArrayList<Fragment>()

    // Each child is built lazily on first use, which may come from setUserVisibleHint before
    // initData has run.
    private val sendDayFragment by lazy { SendDayFragment() }
    private val sendWeekFragment by lazy { SendWeekFragment() }
    private val sendMonthFragment by lazy { SendMonthFragment() }

    override fun getLayoutId(): Int = R.layout.send_layout

    override fun initView() {

    }

    override fun initData() {
        fragments.add(sendDayFragment)
        fragments.add(sendWeekFragment)
        fragments.add(sendMonthFragment)

        // The adapter reads fragments, so the list must be filled before this line.
        viewpager?.adapter = SendPagerAdapter(childFragmentManager)
        tabLayout?.setTabData(tabTitles)
        tabLayout?.setOnTabSelectListener(SendTabSelectListener(this))
        viewpager?.addOnPageChangeListener(SendTabPageListener(this))
        // With three pages, a limit of 3 keeps every page attached when the user switches.
        viewpager?.offscreenPageLimit = 3
        viewpager?.currentItem = 0
    }

    private inner class SendPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Returns the stored instances rather than building new ones.
         */
        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles[position]
        }
    }

    // Routes through setUserVisibleHint so the children are told as well.
    override fun onParentVisible(visible: Boolean) {
        setUserVisibleHint(visible)
    }

    override fun providerVMClass(): Class<RankViewModule>? {
        return RankViewModule::class.java
    }

    /** 设置选中tab字体颜色 */
    fun setSelectTextColor(){
        tabLayout?.setTextSelectColor(resources.getColor(R.color.color_11dAdB))
    }

    // Forwards the same flag to all three children, even those not on screen.
    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        sendDayFragment.onParentVisible(visible)
        sendWeekFragment.onParentVisible(visible)
        sendMonthFragment.onParentVisible(visible)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
