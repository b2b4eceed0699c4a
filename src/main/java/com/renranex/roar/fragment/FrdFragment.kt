/*
 * Hosts two child pages, follow and fans, in a view pager paired with a tab layout, and keeps the
 * two in step through separate listeners. onParentVisible sets the user-visible hint, and the
 * overridden setter pushes the same flag down to both children. initData fills the fragments list
 * that the inner pager adapter reads by position, so it has to run before the pager asks for
 * pages. Titles come from tabTitles by the same index.
 */
package com.renranex.roar.fragment

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.FrdViewModule
import com.renranex.roar.utils.ParentVisibleListener
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.frd_layout.*

class FrdFragment : BaseViewModelFragment<FrdViewModule>(), ParentVisibleListener {
    override fun providerVMClass(): Class<FrdViewModule>? = FrdViewModule::class.java

    // The order here must match the order in which initData adds the children, because both are
    // read by the same page position.
    private val tabTitles = arrayOf("关注", "粉丝")

    override fun onParentVisible(isVisibleToUser: Boolean) {
        userVisibleHint = isVisibleToUser
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reading these lazy properties creates the child fragments if they do not exist yet, so
        // the flag reaches both children even before initData has run.
        flFragment.onParentVisible(isVisibleToUser)
        fansFragment.onParentVisible(isVisibleToUser)
    }

    // PAGE_INDEX is the argument key that getInstance writes and initView reads back.
    companion object {
        //自动加载该key传入的整型数据
        @JvmStatic
        var PAGE_INDEX = "PAGE_INDEX"
        @JvmStatic
        fun getInstance(index: Int): FrdFragment {
            val frdFragment = FrdFragment()
            val bundle = Bundle()
            bundle.putInt(PAGE_INDEX, index)
            frdFragment.arguments = bundle
            return frdFragment
        }
    }

    private val fragments = ArrayList<Fragment>()
    private val flFragment: FollowFragment by lazy {
        FollowFragment()
    }
    private val fansFragment: FansFragment by lazy {
        FansFragment()

    }

    override fun getLayoutId(): Int {
        return R.layout.frd_layout
    }

    override fun initData() {
        // The adding order fixes the page positions: 0 is follow and 1 is fans, matching
        // tabTitles.
        fragments.add(flFragment)
        fragments.add(fansFragment)
        viewpager?.adapter = FrdPagerAdapter(childFragmentManager)
        tablayout?.setTabData(tabTitles)
        tablayout?.setTextSelectColor(Color.parseColor("#403C11"))
        tablayout?.setTextUnselectColor(Color.parseColor("#9297A2"))
        tablayout?.setOnTabSelectListener(FrdTabSelectListener(this))
        viewpager?.addOnPageChangeListener(FrdFragmentPageListener(this))
        viewpager?.currentItem = 0
    }

    fun gotoTab(index: Int) {
        viewpager?.currentItem = index
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private inner class FrdPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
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

    override fun initView() {
        // Tags the root view with the page index from the arguments, using 0 when there are no
        // arguments or no value under the key.
        view?.tag = arguments?.getInt(PAGE_INDEX, 0) ?: 0
    }
}
