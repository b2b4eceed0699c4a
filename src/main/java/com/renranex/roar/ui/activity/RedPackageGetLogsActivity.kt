/*
 * Shows red-package logs as two swipeable pages, sent first and received second, each a
 * RedPackageSndLogsragment created with its own mode constant. initView fills the parallel titles
 * and mFragments lists and hands them to a pager adapter. It also links the segment tabs and the
 * ViewPager in both directions, so either one moves the other. The activity registers with
 * ObserverCenter in initView and unregisters in onDestroy.
 */
package com.renranex.roar.ui.activity

import android.graphics.Color
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.renranex.roar.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.fragment.RedPackageSndLogsragment
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.MyWalletViewModule
import com.draridex.hwpeiyuyin.R as LayoutR
import unnamed.ActivityFlag

@ActivityFlag(false)
class RedPackageGetLogsActivity : KotlinBaseViewModelActivity<MyWalletViewModule>(), DataObserver {
    /**
     * Tab labels; the label at index i must match the fragment at mFragments[i], since the adapter
     * and the tab layout share positions.
     */
    private val titles = ArrayList<String>()

    private val mFragments = ArrayList<Fragment>()

    /**
     * Lazy, so each fragment is created on first use in initView; the received-logs page uses
     * GET_PACKAGE_LOGS.
     */
    private val redPackageRecvLogsFragment by lazy { RedPackageSndLogsragment.getInstance(RedPackageSndLogsragment.GET_PACKAGE_LOGS) }

    private val redPackageSndLogsFragment by lazy { RedPackageSndLogsragment.getInstance(RedPackageSndLogsragment.SND_PACKAGE_LOGS) }

    override fun providerVMClass(): Class<MyWalletViewModule> = MyWalletViewModule::class.java

    override fun getLayoutId() = LayoutR.layout.red_package_get_logs_activity

    override fun initData() {
    }

    override fun onDataChanged(issueKey: IssueKey?, t: Any?) {
    }

    override fun initView() {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
        findViewById<ImageView>(R.id.mBackBtn).setOnClickListener {
            finish()
        }

        // Titles and fragments are added in the same order: position 0 is sent, position 1 is
        // received.
        titles.add("发出的红包")
        titles.add("收到的红包")
        mFragments.add(redPackageSndLogsFragment)
        mFragments.add(redPackageRecvLogsFragment)

        // With two pages, a limit of 2 keeps both fragments alive while switching.
        findViewById<ViewPager>(R.id.viewpager)?.offscreenPageLimit = 2
        findViewById<ViewPager>(R.id.viewpager)?.adapter = LogsPagerAdapter(supportFragmentManager)
        // Tab data comes from titles, so titles must be filled before this call.
        findViewById<SegmentTabLayout>(R.id.tablayout)?.setTabData(titles.toTypedArray())
        findViewById<SegmentTabLayout>(R.id.tablayout)?.setTextSelectColor(Color.parseColor("#363636"))
        findViewById<SegmentTabLayout>(R.id.tablayout)?.setTextUnselectColor(Color.parseColor("#9297A2"))
        // Tapping tab n shows page n; onPageSelected below does the reverse, keeping both in step.
        findViewById<SegmentTabLayout>(R.id.tablayout)?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                findViewById<ViewPager>(R.id.viewpager).currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })
        findViewById<ViewPager>(R.id.viewpager)?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            override fun onPageSelected(p0: Int) {
                findViewById<SegmentTabLayout>(R.id.tablayout).currentTab = p0
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addObserver call in initView.
        ObserverCenter.getInstance().removeObserver(this)
    }

    /**
     * Serves fragments from mFragments by position. getCount uses mFragments.size, so titles needs
     * at least as many entries for getPageTitle.
     */
    private inner class LogsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getCount(): Int = mFragments.size
    }

}
