/*
 * Hosts two feed pages, the HotDynamicFragment and the CurrentDynamicFragment, in a ViewPager with
 * a sliding tab strip and a publish button. initView fills the shared fragments list, and the
 * inner adapter reads pages from that list and tab labels from tabTitles by the same index.
 * dropDownRefresh uses the pager's current index to pick which page to refresh, so the list order
 * set in initView decides the routing.
 */
package com.renranex.roar.fragment

import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.renranex.roar.R
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.DynamicModule
import com.renranex.roar.utils.ParentVisibleListener

import java.util.ArrayList

class DynamicFragment : BaseViewModelFragment<DynamicModule>(), ParentVisibleListener {
    /**
     * Filled in initView with the hot page at index 0 and the latest page at index 1; the adapter
     * and dropDownRefresh both depend on this order.
     */
    private var fragments: MutableList<Fragment> = ArrayList()
    /**
     * Tab labels, indexed in step with fragments.
     */
    private val tabTitles: Array<String> = arrayOf("热门", "最新")

    private val hotDynamicFragment: HotDynamicFragment by lazy { HotDynamicFragment() }

    private val currentDynamicFragment: CurrentDynamicFragment by lazy { CurrentDynamicFragment() }

    override public fun getLayoutId(): Int {
        return com.draridex.hwpeiyuyin.R.layout.dynamic_fragment
    }

    override public fun providerVMClass(): Class<DynamicModule> {
        return DynamicModule::class.java
    }

    override public fun initData() {
    }

    override public fun initView() {
        this.fragments.add(this.hotDynamicFragment)
        this.fragments.add(this.currentDynamicFragment)
        // The adapter is set before the tab layout is attached below, because the tab layout
        // builds its tabs from the adapter's page titles.
        if (view?.findViewById<ViewPager>(R.id.viewPager) != null) {
            view?.findViewById<ViewPager>(R.id.viewPager)?.setAdapter(DynamicPagerAdapter(childFragmentManager))
        }
        if (view?.findViewById<ViewPager>(R.id.viewPager) != null) {
            // A limit of 2 covers both pages, so switching tabs keeps the other page alive rather
            // than recreating it.
            view?.findViewById<ViewPager>(R.id.viewPager)?.setOffscreenPageLimit(2)
        }
        if (view?.findViewById<SlidingTabLayout>(R.id.mTabLayout) != null) {
            view?.findViewById<SlidingTabLayout>(R.id.mTabLayout)?.setViewPager(view?.findViewById<ViewPager>(R.id.viewPager))
        }
        if (view?.findViewById<ViewPager>(R.id.viewPager) != null) {
            view?.findViewById<ViewPager>(R.id.viewPager)?.setCurrentItem(0)
        }
        if (view?.findViewById<ImageView>(R.id.publishBtn) != null) {
            view?.findViewById<ImageView>(R.id.publishBtn)?.setOnClickListener(PublishDynamicClickListener(this))
        }
    }

    override public fun onParentVisible(visible: Boolean) {
    }

    /**
     * Refreshes only the page now shown: item 0 goes to the hot page and item 1 to the latest
     * page. Any exception is swallowed, for example requireView throwing when there is no view, so
     * in that case the refresh does nothing.
     */
    public fun dropDownRefresh() {
        try {
            if (!this.fragments.isEmpty()) {
                when (requireView().findViewById<ViewPager>(R.id.viewPager).getCurrentItem()) {
                    0 -> {
                        val fragment: Fragment = this.fragments[0]
                        if (fragment != null && (fragment is HotDynamicFragment)) {
                            fragment.dropDownRefresh()
                        }
                    }
                    1 -> {
                        val fragment2 = this.fragments[1]
                        if (fragment2 != null && (fragment2 is CurrentDynamicFragment)) {
                            fragment2.dropDownRefresh()
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Serves pages straight from the outer fragments list, so getCount is 2 once initView has run.
     */
    private inner class DynamicPagerAdapter : FragmentPagerAdapter {
        constructor(fm: FragmentManager) : super(fm)

        public override fun getCount(): Int {
            return this@DynamicFragment.fragments.size
        }

        public override fun getItem(i: Int): Fragment {
            return this@DynamicFragment.fragments.get(i)
        }

        public override fun getItemPosition(obj: Any): Int {
            return (obj as View).getTag() as Int
        }

        public override fun getPageTitle(i: Int): CharSequence {
            return this@DynamicFragment.tabTitles.get(i)
        }
    }
}
