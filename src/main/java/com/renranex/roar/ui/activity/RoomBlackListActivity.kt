/*
 * Shows three RoomBlackListFragment pages in a ViewPager with a matching tab strip, and shows a CP
 * request notice when the observer center sends one. initData fills mFragments in order 0, 1, 2
 * before it sets the pager adapter, so pager positions, tabTitles entries and each fragment's
 * first index line up. RoomBlackListPageListener copies each selected page to the tab strip, and
 * tab taps go to RoomBlackListTabListener. The activity registers with ObserverCenter in initData
 * and unregisters in onDestroy.
 */
package com.renranex.roar.ui.activity

import android.graphics.Color
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.OnTabSelectListener
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.fragment.RoomBlackListFragment
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.RoomBlackListViewModule
import com.renranex.roar.utils.CpHelper
import com.draridex.hwpeiyuyin.R

import kotlinx.android.synthetic.main.activity_room_black.*

import unnamed.ActivityFlag

@ActivityFlag(false)
class RoomBlackListActivity : KotlinBaseViewModelActivity<RoomBlackListViewModule>(), DataObserver {

    /**
     * Tab labels by page position; the length, 3, must equal the size of mFragments because
     * getPageTitle indexes this array directly.
     */
    private val tabTitles = arrayOf("禁止发言", "禁止上麦", "请出房间")
    /**
     * The tab index should be 0 to 2, the positions of the fragments added in initData.
     */
    fun gotoTab(tab : Int){
        viewpager?.setCurrentItem(tab)
    }

    /**
     * Backs the pager adapter; getCount returns its size, so the pager has no pages until initData
     * adds them.
     */
    private val mFragments: ArrayList<androidx.fragment.app.Fragment> = ArrayList()

    /**
     * Lazy, so each page fragment is built once, on first access in initData. Its first argument
     * equals its position in mFragments.
     */
    private val shutupFragment by lazy {
        RoomBlackListFragment.getInstance(0,RoomBlackListFragment.SHUTUP_PEOPLE)
    }
    private val kickMicFragment by lazy {
        RoomBlackListFragment.getInstance(1,RoomBlackListFragment.KICK_PEOPLE_TYPE)
    }
    private val kickoutFragment by lazy {
        RoomBlackListFragment.getInstance(2,RoomBlackListFragment.FUCK_OFF_PEOPLE_TYPE)
    }

    /**
     * Inner, so it reads the activity's mFragments and tabTitles; both must be filled or set
     * before the pager asks for pages or titles.
     */
    private inner class RoomBlackListPagerAdapter(fm: androidx.fragment.app.FragmentManager) : androidx.fragment.app.FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getItem(position: Int): androidx.fragment.app.Fragment {
            return mFragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles[position]
        }

    }

    override fun initData() {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
        mFragments.add(shutupFragment)
        mFragments.add(kickMicFragment)
        mFragments.add(kickoutFragment)
        viewpager?.adapter = RoomBlackListPagerAdapter(supportFragmentManager)
        tablayout?.setTabData(tabTitles)
        tablayout?.setTextSelectColor(Color.parseColor("#403C11"))
        tablayout?.setTextUnselectColor(Color.parseColor("#9297A2"))
        tablayout?.setOnTabSelectListener(RoomBlackListTabListener(this))
        viewpager?.addOnPageChangeListener(RoomBlackListPageListener(this))
        // With three pages, a limit of 3 covers every page that is not shown, so no page's view is
        // torn down when switching tabs.
        viewpager.offscreenPageLimit = 3
        viewpager?.currentItem = 0
    }


    override fun initView() {
        mBackBtn.setOnClickListener(RoomBlackListCloseListener(this))
        activityTitle.text = resources.getString(R.string.room_black_list)
    }

    override fun providerVMClass(): Class<RoomBlackListViewModule>? {
        return RoomBlackListViewModule::class.java
    }

    /**
     * `as?` turns a value of any other type into null before it reaches CpHelper.
     */
    override fun onDataChanged(key: IssueKey?, value: Any?) {
        when (key) {
            IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY -> {
                CpHelper.showCPRequestTop(value as? Message.UserCPRequest, this)
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addObserver call in initData so the center drops this activity after
        // destroy.
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun getLayoutId(): Int {
    return R.layout.activity_room_black
    }

}

/**
 * Keeps the tab strip in step with swipes: each newly selected page index becomes the current tab.
 */
class RoomBlackListPageListener(val acitivity: RoomBlackListActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        acitivity.tablayout?.currentTab = position
    }
}

