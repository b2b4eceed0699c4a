/*
 * Hosts the family centre screen: a tab strip over a ViewPager whose pages depend on whose family
 * is shown and on the viewer's role. The launch intent carries a family id. initView chooses the
 * page fragments and titles, builds the inner pager adapter over them, binds the tab layout and
 * then registers with the observer centre. Observer callbacks close the screen when the user quits
 * the family, or toggle a dot on the task tab, and onDestroy unregisters.
 */
package com.renranex.roar.ui.activity.family

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.gyf.immersionbar.ImmersionBar
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.base.activity.BaseActivity
import com.renranex.roar.ui.fragment.family.FamilyApplyListFragment
import com.renranex.roar.ui.fragment.family.FamilyGamesFragment
import com.renranex.roar.ui.fragment.family.FamilyHomepage
import com.renranex.roar.ui.fragment.family.FamilyRankFragment
import com.renranex.roar.ui.fragment.family.FamilyTasksFragment
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

import kotlinx.android.synthetic.main.activity_family_center.*

import kotlin.collections.emptyList
import kotlin.collections.listOf

/**
 * 家族主页
 */
class FamilyCenterActivity : BaseActivity(), DataObserver {

    companion object Launcher{
        /**
         * Builds the launch intent. A null or 0 familyId opens the viewer's own family; any other
         * id opens that family as a single-page view.
         */
        fun getIntent(context: Context, familyId:Int?): Intent {
            val intent = Intent(context, FamilyCenterActivity::class.java)
            intent.putExtra("familyId", familyId)
            return intent
        }
    }

    //tab标题数据源
    private var tabTitles = listOf("主页", "任务", "排行榜", "加入申请")
    /**
     * Page fragments in tab order. Its size must match tabTitles, because the adapter counts pages
     * from the titles but takes fragments from this list.
     */
    private var fragmentList:MutableList<Fragment> = mutableListOf()
    private var pagerAdapter:FamilyPagerAdapter? = null
    /**
     * Stays 0 until initView reads the intent. For the viewer's own family it is then replaced
     * with the id from the user's home group info.
     */
    private var familyId:Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_family_center)
        initImmersionBar()
        initView()
    }

    private fun initImmersionBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false,0.2f)
                    .navigationBarColor(R.color.color_161723)
                    .titleBar(titleBar)
                    .keyboardEnable(true)
                    .init()
        }
    }

    private fun initView() {
        // A missing extra falls back to 0, which stands for the viewer's own family.
        familyId = intent?.getIntExtra("familyId", 0) ?: 0
        mBackBtn?.setOnClickListener(FamilyCenterCloseListener(this))
        ibRightActionBtn?.setImageResource(R.drawable.more4)
        ibRightActionBtn?.setOnClickListener(FamilyCenterDialogClickListener(this))
        ibRightActionBtn?.visibility = View.VISIBLE
        // Records as an analytics event which of the two cases was opened.
        if(familyId == 0){
            AbstractGrowingIO.getInstance().track("M_FamilyHomePage_MyFamily")
        }else{
            AbstractGrowingIO.getInstance().track("M_FamilyHomePage_OtherFamily")
        }
        // Another family, or a user with no home group, gets only the homepage. The more button
        // and tab strip are hidden, and tabTitles shrinks to one entry, which showTaskRedTip
        // checks.
        if(familyId != 0 || UserHelper.getUserInfo()?.homeGroupInfo == null){
            fragmentList.add(FamilyHomepage())
            activityTitle?.text = "家族"
            tabTitles = listOf("主页")
            ibRightActionBtn?.visibility = View.GONE
            mTabLayout?.visibility = View.GONE
        }else {
            if (familyId == 0) {
                familyId = UserHelper.getUserInfo()?.homeGroupInfo?.id ?: 0
            }
            activityTitle?.text = "我的家族"
            // Members whose role is neither OWNER nor MANAGER get four pages. Owners and managers
            // also get the join-application list at position 3, making five. Each branch adds its
            // fragments in the same order as its titles.
            tabTitles =
                if (UserHelper.getUserInfo()?.homeGroupInfo?.role != "OWNER" && UserHelper.getUserInfo()?.homeGroupInfo?.role != "MANAGER") {
                    fragmentList.add(FamilyHomepage())
                    fragmentList.add(FamilyTasksFragment())
                    fragmentList.add(FamilyRankFragment())
                    fragmentList.add(FamilyGamesFragment())
                    listOf("主页", "任务", "排行榜","家族玩法")
                } else {
                    fragmentList.add(FamilyHomepage())
                    fragmentList.add(FamilyTasksFragment())
                    fragmentList.add(FamilyRankFragment())
                    fragmentList.add(FamilyApplyListFragment())
                    fragmentList.add(FamilyGamesFragment())
                    listOf("主页", "任务", "排行榜", "加入申请","家族玩法")
                }
            mTabLayout?.visibility = View.VISIBLE
        }
        // setData runs after the adapter is attached and before setViewPager, so the tab layout
        // reads the final count and titles. Until setData is called, the adapter reports 0 pages.
        pagerAdapter = FamilyPagerAdapter(supportFragmentManager)
        viewPager?.adapter = pagerAdapter
        // With the five-tab layout, a limit of 4 keeps every page alive, so switching tabs does
        // not rebuild them.
        viewPager?.offscreenPageLimit = 4
        pagerAdapter?.setData(tabTitles)
        mTabLayout?.setViewPager(viewPager)

        //退出家族成功通知
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_QUIT_FAMILY_SUCCESS, this)
        //任务数量提示状态改变
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_FAMILY_TASK_COUNT_TIP_STATUS, this)
    }

    /**
     * The quit notice closes the screen. The task tip value is applied only when it is a Boolean;
     * any other value is ignored.
     */
    override fun onDataChanged(key: IssueKey?, value: Any?) {
        when (key) {
            IssueKey.ISSUE_KEY_QUIT_FAMILY_SUCCESS -> {
                finish()
            }
            //任务数量提示状态改变
            IssueKey.ISSUE_KEY_FAMILY_TASK_COUNT_TIP_STATUS -> {
                if(value is Boolean){
                    showTaskRedTip(value)
                }
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the two addObserver calls in initView.
        ObserverCenter.getInstance().removeObserver(this)
    }

    /**
     * Serves fragments from fragmentList and titles from titles; the page count comes only from
     * the titles.
     */
    inner class FamilyPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
        private var titles: List<String> = emptyList()

        /**
         * Returns the stored fragment instead of creating a new one, after giving it the family id
         * and its page position as arguments.
         */
        override fun getItem(position: Int): Fragment {
            val fragment = fragmentList[position]
            val bundle = Bundle()
            bundle.putInt("familyId", familyId)
            bundle.putInt("pageIndex", position)
            fragment.arguments = bundle
            return fragment
        }

        override fun getCount() = titles.size

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        fun setData(data: List<String>) {
            this.titles = data
            notifyDataSetChanged()
        }

        /**
         * Called by the pager on notifyDataSetChanged. A fragment whose root view is tagged with
         * an Int keeps that tag as its position. If the tag is not negative, the fragment also
         * refreshes, except FamilyGamesFragment, which keeps its position without a refresh. A
         * fragment with no such tag returns POSITION_NONE and is dropped, then fetched again
         * through getItem. For example, tag 2 returns 2 and the page stays, while no tag returns
         * -2.
         */
        override fun getItemPosition(obj: Any): Int {
            var index = (obj as? Fragment)?.view?.tag as? Int ?: POSITION_NONE
            if(index >=0){
                when(obj){
                    is FamilyHomepage->{
                        obj.refresh()
                    }
                    is FamilyTasksFragment->{
                        obj.refresh()
                    }
                    is FamilyRankFragment->{
                        obj.refresh()
                    }
                    is FamilyApplyListFragment->{
                        obj.refresh()
                    }
                }
            }
            return index
        }
    }
    /**
     * 显示任务提示未读点
     * @param isShow
     */
    private fun showTaskRedTip(isShow: Boolean) {
        try {
            // Position 1 is the task tab only when more than one tab exists. With the single
            // homepage tab there is no task tab to mark.
            if (tabTitles.size <= 1) return
            if (isShow) {
                mTabLayout?.showDot(1);
            } else mTabLayout?.hideMsg(1);
        } catch (e: Exception) {
        }
    }
}
