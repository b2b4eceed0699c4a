/*
 * Shows two ranking lists, server-wide strength and server-wide charm, as SendFragment and
 * GetFragment pages in a ViewPager tied to a sliding tab layout. Setup runs through the
 * initImmersionBar, initView and initData overrides of the base class, and RankViewModule is
 * supplied as the view model class. While alive the activity is registered with ObserverCenter for
 * CP request notices, which it shows through CpHelper, and it removes itself in onDestroy. Tab
 * choices, page changes and page views are tracked as GrowingIO events, and the starting page
 * comes from the RANK_TYPE_INDEX intent extra.
 */
package com.renranex.roar.ui.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingScaleTabLayout
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.gyf.immersionbar.ImmersionBar
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.fragment.GetFragment
import com.renranex.roar.fragment.SendFragment
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.RankViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.CpHelper
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.rank_activity_layout.*

class RankActivity : KotlinBaseViewModelActivity<RankViewModule>(), DataObserver {

    // Tab titles in page order; getPageTitle indexes this array directly, so it must hold at least
    // as many entries as mFragments.
    private val titles = arrayOf("全服实力榜", "全服魅力榜")
    // Created lazily on first access, which in this class is initData adding it to mFragments.
    internal val sendFragment by lazy { SendFragment() }
    internal val getFragment by lazy { GetFragment() }
    // Filled in initData; MPagerAdapter reads it for count and items, so it must be filled before
    // the adapter is set.
    private val mFragments = ArrayList<Fragment>()



    // Applies the immersion bar with the given status bar color while the navigation bar stays on
    // the primary color; init() must come last to apply the settings.
    fun setImmersionColor(color: Int) {
        ImmersionBar.with(this).apply {
            statusBarColor(color)
            navigationBarColor(R.color.immersionBarColorPrimary)
            statusBarDarkFont(true, 0.2f)
            navigationBarDarkIcon(true, 0.2f)
            fitsSystemWindows(true)
            init()
        }
    }
    override fun initImmersionBar() {
        setImmersionColor(R.color.color_18D9DD)
    }

    override fun initView() {
        mBackBtn.setOnClickListener { finish() }
        // Registered here and removed in onDestroy, so onDataChanged receives CP request notices
        // only while the activity is alive.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
    }

    override fun initData() {
        // Insertion order fixes page positions: 0 is sendFragment and 1 is getFragment, matching
        // titles and the tracking branches below.
        mFragments.add(sendFragment)
        mFragments.add(getFragment)
        mViewPager?.adapter = MPagerAdapter(supportFragmentManager)
        // A limit of 2 keeps both pages retained as neighbours, so switching does not recreate
        // either fragment's view.
        mViewPager?.offscreenPageLimit = 2
        // The tab layout reads titles from the pager's adapter, so the adapter must be set first.
        mTabLayout?.setViewPager(mViewPager)
        mTabLayout?.setOnTabSelectListener(object : com.flyco.tablayout.listener.OnTabSelectListener {
            override fun onTabReselect(position: Int) {

            }

            // Tab 0 logs the strength display event and tab 1 the charm event; any other position
            // logs nothing.
            override fun onTabSelect(position: Int) {
                if (position == 0) {
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.getB_ClickDisplayStrength())
                } else if (position == 1) {
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.getB_ClickDisplayCharm())
                }
            }

        })
        mViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Logs the same events as onTabSelect, keyed on the page that becomes selected.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.getB_ClickDisplayStrength())
                } else if (position == 1) {
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.getB_ClickDisplayCharm())
                }
            }

        })
        // Starts on the page given by the RANK_TYPE_INDEX extra, or page 0 when the extra is
        // absent.
        mViewPager?.currentItem = intent.getIntExtra(RANK_TYPE_INDEX, 0)
    }

    override fun providerVMClass(): Class<RankViewModule>? = RankViewModule::class.java

    override fun getLayoutId(): Int = R.layout.rank_activity_layout

    // A FragmentPagerAdapter backed by mFragments and titles; every position it is given must be
    // valid in both.
    private inner class MPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {


        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

    // Only CP request notices are handled; the cast is a safe one, so a payload of another type
    // reaches CpHelper as null.
    override fun onDataChanged(issue: IssueKey, data: Any?) {
        if (issue == IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY) {
            CpHelper.showCPRequestTop(data as? Message.UserCPRequest, this)
        }
    }

    // Unregisters so ObserverCenter stops calling onDataChanged on a destroyed activity.
    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    // Holds the intent extra key; callers get it through getRANK_TYPE_INDEX to pass the starting
    // page index.
    companion object{
        private var RANK_TYPE_INDEX = "RANK_TYPE_INDEX"
        fun getRANK_TYPE_INDEX():String{
            return this.RANK_TYPE_INDEX
        }
    }

    // Logs the ranking page view on every resume, including a return from another screen.
    override fun onResume() {
        super.onResume()
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getB_RankingPage())
    }
}
