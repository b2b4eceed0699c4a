/*
 * Shows the room area as a ViewPager of list pages with a SlidingTabLayout on top, and rebuilds
 * those pages whenever young mode changes. In normal mode the pager holds a FavFragment and a
 * RecommandFragment titled from mTitles, and opens on index 1. In young mode it holds only a
 * RecommandFragment titled from mYoungTitles, and the closeYoungTv button is shown. initView wires
 * the click listener and view model observers and registers with ObserverCenter. onDataChanged
 * rebuilds the pages on the young-mode key, and onDestroy unregisters. Each time the fragment
 * becomes visible, it records the entry source and an analytics event for the selected page.
 */
package com.renranex.roar.fragment

import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R.id
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.MainRoomViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.utils.YoungModeManager
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R

/**
 * 房间的主界面Fragment
 */
class MainRoomFragment : BaseViewModelFragment<MainRoomViewModule>(), DataObserver {

    companion object {
        @JvmStatic
        var sHeadlines = 0
    }

    private var mTitles = arrayOf("我的", "推荐")
    private val mYoungTitles = arrayOf("推荐")
    override fun getLayoutId(): Int = R.layout.main_room_layout

    @JvmField
    var tabIndex = 0
    /**
     * After building the pages, normal mode selects index 1; young mode has a single page, so the
     * default index 0 stays.
     */
    override fun initData() {
        retryDispViews()

        if (!YoungModeManager.isCurYoungMode()) {
            setTabIndex(1)
        }
    }

    override fun initView() {
        view?.findViewById<TextView>(R.id.closeYoungTv)?.setOnClickListener(YoungModeClickListener(this@MainRoomFragment))
        viewModel.listDataLiveData.observe(this, MainRoomOpenRoomListObserver(this@MainRoomFragment))
        viewModel.openSuccess.observe(this, RoomOpenObserver(this@MainRoomFragment))

        // The fragment is registered under three keys, but onDataChanged reacts only to
        // ISSUE_KEY_OPEN_YOUNG_MODE; removeObserver in onDestroy drops all of them.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_OPEN_YOUNG_MODE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.INPUT_CLOSE_ROOM_FROM_FLOAT, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_MAINACTIVITY_RESUME, this)

    }

    /**
     * Rebuilds the pages, then selects index 1 in normal mode or 0 in young mode, where only one
     * page exists. Only after that does it broadcast ISSUE_KEY_CLOSE_YOUNG_MODE.
     */
    override fun onDataChanged(key: IssueKey?, data: Any?) {
        if (key == IssueKey.ISSUE_KEY_OPEN_YOUNG_MODE) {
            retryDispViews()
            if (!YoungModeManager.isCurYoungMode()) {
                setTabIndex(1)
            } else {
                setTabIndex(0)
            }
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_CLOSE_YOUNG_MODE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun providerVMClass(): Class<MainRoomViewModule>? = MainRoomViewModule::class.java

    /**
     * Every call creates new page fragments and a new adapter. The list ends up with 2 pages in
     * normal mode and 1 in young mode, and getPageTitle indexes the title arrays by the same
     * positions, so each list must be no longer than its title array.
     */
    fun retryDispViews() {
        val fragmentList = ArrayList<Fragment>()
        val isCurYoungMode = YoungModeManager.isCurYoungMode()
        if (!isCurYoungMode) {
            fragmentList.add(FavFragment())
            fragmentList.add(RecommandFragment.getInstance(0))
            UserHelper.getUserInfo()?.let {
                if (it.isHiddenDefaultRoom()) {
                    mTitles = arrayOf("我的", "推荐")
                }
            }
        } else {
            fragmentList.add(RecommandFragment.getInstance(0))
        }
        view?.findViewById<ViewPager>(R.id.mViewPager)?.setAdapter(MainPagerAdapter(childFragmentManager, fragmentList))

        // The limit, 3 or 2, exceeds the page count, so every page stays alive while off screen.
        if (!isCurYoungMode) {
            view?.findViewById<ViewPager>(R.id.mViewPager)?.setOffscreenPageLimit(3)
        } else {
            view?.findViewById<ViewPager>(R.id.mViewPager)?.setOffscreenPageLimit(2)

        }


        // The tabs are bound after the new adapter is set, so they read the new page count and
        // titles.
        view?.findViewById<SlidingTabLayout>(R.id.mTabLayout)?.setViewPager(view?.findViewById<ViewPager>(R.id.mViewPager))
        if (YoungModeManager.isCurYoungMode()) {
            // requireView throws if the view does not exist, unlike the null-tolerant view?. calls
            // above.
            requireView().findViewById<TextView>(R.id.closeYoungTv).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.closeYoungTv).visibility = View.GONE
        }

    }

    /**
     * Does nothing when the view is absent; ViewPager clamps an index past the last page.
     */
    fun setTabIndex(int: Int) {
        view?.findViewById<ViewPager>(R.id.mViewPager)?.setCurrentItem(int)
    }

    private inner class MainPagerAdapter(private val fragmentManager: FragmentManager, private val fragments: List<Fragment>) : androidx.fragment.app.FragmentPagerAdapter(fragmentManager) {
        override fun getCount(): Int = fragments.size
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        /**
         * Each new fragment instance gets its own id. FragmentPagerAdapter looks up existing
         * fragments by item id, so after a rebuild it attaches the new instances instead of
         * reusing old ones.
         */
        override fun getItemId(position: Int): Long {
            return System.identityHashCode(fragments[position]).toLong()
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Picks the title array by the mode at call time, not the mode in force when the
            // adapter was built.
            return if (YoungModeManager.isCurYoungMode()) mYoungTitles[position] else mTitles[position]
        }

        override fun getItemPosition(`object`: Any): Int {
            val hashCode = (`object` as View).tag as Int
            return hashCode
        }
    }

    /**
     * Index 0 also asks observers to check the new-user page point. A null view or any other index
     * matches no branch.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            when (view?.findViewById<ViewPager>(R.id.mViewPager)?.currentItem) {
                0 -> {
                    AnalyticsEvents.enterRoomSource = "推荐页面"
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.B_RecommendPage)
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_CHECK_NEW_USER_PAGE_POINT)
                }
                1 -> {
                    AnalyticsEvents.enterRoomSource = "多人派对"
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.B_PartyPage)
                }
                2 -> {
                    AnalyticsEvents.enterRoomSource = "个人直播"
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.B_LivePage)
                }
                3 -> {
                    AnalyticsEvents.enterRoomSource = "连麦交友"
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.B_FriendsPage)
                }
            }
        }
    }

    /**
     * Loads the avatar only when user info exists, falling back to default_user_bg.
     */
    fun showTopView() {
        UserHelper.getUserInfo()?.let {
            ImageRequestUtils.requestImage(view?.findViewById<RoundImageView>(R.id.mIconAvatar), it.avatar, R.drawable.default_user_bg)
        }
    }

}
