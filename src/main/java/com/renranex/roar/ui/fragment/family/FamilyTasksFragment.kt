/*
 * Shows a family's popularity figures and three task lists (daily, weekly, bounty), each in its
 * own RecyclerView with its own adapter and child-click listener. initView wires the views and
 * listeners. initData binds observers for task info and claim results, then makes the first
 * request. Later requests come from pull-to-refresh, refresh() or the page becoming visible.
 * setData fills the header and lists from a loaded result and publishes whether any daily or
 * weekly task has status 1. The rule button opens a bottom web popup that dims the activity.
 */
package com.renranex.roar.ui.fragment.family

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.DailyTask
import com.renranex.roar.entity.FamilyTaskResult
import com.renranex.roar.ui.adapter.FamilyTasksAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.FamilyTaskViewModule
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.StringUtils2
import com.renranex.roar.utils.SvgaParserHolder
import com.renranex.roar.widget.WebPopupWindow
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.layout_family_tasks_fragment.*
import unnamed.SpHelper

/**
 * 任务页
 */
class FamilyTasksFragment : BaseViewModelFragment<FamilyTaskViewModule>() {

    override fun getLayoutId() = R.layout.layout_family_tasks_fragment

    /**任务列表适配器*/
    private var dailyTaskAdapter : FamilyTasksAdapter?= null
    /**
     * Each adapter is created in initView and is null until then, so every use goes through safe
     * calls.
     */
    private var weekTaskAdapter : FamilyTasksAdapter?= null
    private var bountyTaskAdapter: FamilyTasksAdapter? = null
    /**
     * Built on the first showHybridWindow call with a non-empty URL and reused on every later
     * call.
     */
    private var hybridWindow: WebPopupWindow? = null


    override fun providerVMClass(): Class<FamilyTaskViewModule>?  = FamilyTaskViewModule::class.java

    override fun initView() {
        // Tags the root view with the pageIndex argument; a missing key gives 0, and missing
        // arguments give null.
        view?.tag = arguments?.getInt("pageIndex")
        rvDailyTasks?.layoutManager = LinearLayoutManager(context)
        rvWeeklyTasks?.layoutManager = LinearLayoutManager(context)
        rvBountyTasks?.layoutManager = LinearLayoutManager(context)
        // The type set on each adapter selects its task kind; the three lists differ only in this
        // type and in their click listener.
        dailyTaskAdapter = FamilyTasksAdapter().apply { type = FamilyTasksAdapter.Type.TASK_TYPE_OF_DAILY }
        weekTaskAdapter = FamilyTasksAdapter().apply { type = FamilyTasksAdapter.Type.TASK_TYPE_OF_WEEK }
        bountyTaskAdapter = FamilyTasksAdapter().apply { type = FamilyTasksAdapter.Type.TASK_TYPE_OF_BOUNTY }

        // Daily, weekly and bounty lists each get a different child-click listener; the weekly one
        // claims rewards through drawWeekTaskAward.
        dailyTaskAdapter?.onItemChildClickListener = FamilyTaskChildClickListener(this)

        rvDailyTasks?.adapter = dailyTaskAdapter
        weekTaskAdapter?.onItemChildClickListener = TaskChildClickListener(this)
        rvWeeklyTasks?.adapter = weekTaskAdapter

        bountyTaskAdapter?.onItemChildClickListener = BountyTaskChildClickListener(this)
        rvBountyTasks?.adapter = bountyTaskAdapter

        btnRuleDesc?.setOnClickListener(RuleDescClickListener(this))

        context?.let { srfRefresh?.setColorSchemeColors(ContextCompat.getColor(it, android.R.color.darker_gray)) }
        srfRefresh?.setOnRefreshListener (TaskRefreshListener(this))

        // The flag defaults to true and is written false at once, so the button and its animation
        // show only on the first setup; every later setup hides the button.
        if (SpHelper.getBoolean("first_show_family_page", true)) {
            btnWinFenBei?.visibility = View.VISIBLE
            SpHelper.edit().putBoolean("first_show_family_page", false).apply()
            SvgaParserHolder.getParser().decodeFromAssets("svga/svga_win_fenbei.svga", WinFenBeiAnimCallback(this))
        } else {
            btnWinFenBei?.visibility = View.GONE
        }
        btnWinFenBei?.setOnClickListener (WinFenBeiHideClickListener(this))
    }


   /**
    * Does nothing for a null result; otherwise loads the 44dp avatar, shows the four popularity
    * and activity values, and replaces all three task lists.
    */
   internal fun setData(result: FamilyTaskResult?) {
        result?.apply {
            ImageLoadHelper.imageUrlImageView(
                result.avatar,
                ivFamilyCover,
                R.drawable.default_user_bg,
                ScreenUtil.dp2px(44),
                ScreenUtil.dp2px(44)
            )
            tvTotalPopularity?.text = result.total_prestige_val
            tvWeekPopularity?.text = result.week_prestige_val
            tvTodayPopularity?.text = result.today_prestige_val
            tvWeekActiveCount?.text = result.week_active_val
            dailyTaskAdapter?.setNewData(result.daily_task)
            weekTaskAdapter?.setNewData(result.week_task)
            bountyTaskAdapter?.setNewData(result.reward_task)

            // Any daily or weekly task with status 1 publishes true for the task count tip,
            // otherwise false; bounty tasks are not checked, and a null list counts as having
            // none.
            if (result?.daily_task?.find { dailyTask: DailyTask -> dailyTask.status == 1  } != null
                || result?.week_task?.find { dailyTask: DailyTask -> dailyTask.status == 1  } != null) {
                ObserverCenter.getInstance()
                    .notifyDataChanged(IssueKey.ISSUE_KEY_FAMILY_TASK_COUNT_TIP_STATUS, true)
            } else {
                ObserverCenter.getInstance()
                    .notifyDataChanged(IssueKey.ISSUE_KEY_FAMILY_TASK_COUNT_TIP_STATUS, false)
            }
        }
    }

    /**
     * Public way to reload, making the same request as pull-to-refresh.
     */
    fun refresh() {
        viewModel.getTaskInfo()
    }

    /**
     * Used as the popup's bottom offset so the popup sits above the navigation bar.
     */
    private fun getBottomMargin(): Int {
        return ScreenUtil.getNavigationBarHeight2(activity)
    }
    /**
     * 显示小窗口
     */
    internal fun showHybridWindow(url: String?) {
        // Any exception while building or showing the popup is printed and swallowed.
        try {
            if (!StringUtils2.isEmpty(url)) {
                if (hybridWindow == null) {
                    // Only the URL from the first call builds the window; later calls reuse it
                    // with whatever page it already holds.
                    hybridWindow = WebPopupWindow(context, url)
                }
                val width = ScreenUtil.getWidthPixels()
                // The popup spans the full screen width at a fixed 345dp height over a transparent
                // background.
                val mHeight = ScreenUtil.dp2px(345)
                hybridWindow?.run {
                    this.setTransparentWeb()
                    this.height = mHeight
                    this.width = width
                    this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }


                hybridWindow?.let {
                    val bottomMargin = getBottomMargin()
                    val popup = it
                    val view : View?  = srfRefresh
                    val gravity = Gravity.BOTTOM
                    val x :Int = 0
                    val y:Int  = bottomMargin
                    // Anchored at the bottom of the refresh layout's window and raised by the
                    // navigation bar height; the same arguments are then passed to VdsAgent.
                    popup.showAtLocation(view, gravity, x, y)
                   VdsAgent.showAtLocation(popup, view, gravity, x, y);

                }


                // Dims the activity to 60% opacity while the popup is open; the dismiss listener
                // is attached only after the popup is shown.
                activity?.let { bgAlpha(it, 0.6f) }
                hybridWindow?.setOnDismissListener(TasksPopupDismissListener(this))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Reads the window attributes, changes alpha and assigns them back; the assignment is what
     * makes the window apply the new value.
     */
    internal fun bgAlpha(context: Activity, bgAlpha: Float) {
        val lp = context.window
            .attributes
        lp.alpha = bgAlpha
        context.window.attributes = lp
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Reloads and tracks a page event each time the page becomes visible, but only once the
        // activity is created, so hints that arrive before setup are skipped.
        if (isVisibleToUser&&isActivityCreated) {
            viewModel.getTaskInfo()
            AbstractGrowingIO.getInstance().track("M_TaskPage")

        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initData() {

        // Both observers are bound to this fragment's lifecycle before the first request is made.
        viewModel.familyTaskInfo.observe(this,FamilyTaskResultObserver(this))
        viewModel.drawAwardSuccess.observe(this,FamilyTaskClaimObserver(this))
        viewModel.getTaskInfo()
    }

}
