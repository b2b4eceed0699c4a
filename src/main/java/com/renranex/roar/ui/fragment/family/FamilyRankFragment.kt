/*
 * Builds a two-page ranking screen: a CommonNavigator tab bar bound to a ViewPager whose pages are
 * FamilyWeekRankFragment instances, one per entry in tabTitles. initView wires the navigator, the
 * pager adapter and their binding once the view exists. pageReady is set in onActivityCreated and
 * cleared in onDetach, so setUserVisibleHint sends the GrowingIO tracking event only while the
 * fragment is attached and set up.
 */
package com.renranex.roar.ui.fragment.family

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.ui.jchat.fragment.BaseFragment
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.family_rank_fragment.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class FamilyRankFragment : BaseFragment() {
    /**
     * The list size sets the page count and supplies each page title, but getItem gives type 0
     * only to position 0, so any added entry also gets type 1.
     */
    val tabTitles = mutableListOf("周声望","周活跃")

    private var pageReady=false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.family_rank_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView(){
        // getInt yields 0 when the "pageIndex" key is missing, and the tag is null only when there
        // are no arguments.
        view?.tag = arguments?.getInt("pageIndex")

        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = FamilyRankTabAdapter(this)

        indicator.navigator = commonNavigator
        viewPager?.let {
            viewPager.adapter = RankPagerAdapter(childFragmentManager)
        }
        // Called after both the navigator and the pager adapter are set, so the indicator follows
        // page selection and scrolling.
        ViewPagerHelper.bind(indicator, viewPager)
    }

    override fun onDetach() {
        super.onDetach()
        pageReady=false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        pageReady = true
    }

    fun refresh() {

    }

    // GIO圈人数据上报
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The pager can change the visibility hint before onActivityCreated has run, and the
        // pageReady check skips tracking in that case.
        if (isVisibleToUser && pageReady) {
            AbstractGrowingIO.getInstance().track("M_RankingListPage")
        }
    }

    inner class RankPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return tabTitles.size
        }

        override fun getItem(position: Int): Fragment {
            val fragment = FamilyWeekRankFragment()
            val args = Bundle()
            // For example, position 0 gives type 0, and positions 1, 2 and so on all give type 1.
            if(position==0){
                args.putInt("type",0)
            }else{
                args.putInt("type",1)
            }
            // Falls back to 0 when there is no user info or no homeGroupInfo.
            args.putInt("familyId",UserHelper.getUserInfo()?.homeGroupInfo?.id ?: 0)
            fragment.arguments=args
            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles[position]
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
