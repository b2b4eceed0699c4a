/*
 * Hosts a ViewPager of activity cards inside the inflated charge_slot_layout: a daily-task page, a
 * novice recharge countdown page built from a NoviceRechargeGiftPackageResult, and a lottery-count
 * page. addDailyTask, addChargeView and addSlotView each rebuild the shared pageViews list, give
 * the pager a new PageAdapter over that same list, reset it to item 0, reattach the page listener
 * and redraw the dot row. addDailyTask has to run first, because the other two only fill the list
 * when it already holds a page. While attached, the view also observes lottery events through
 * ObserverCenter, rebuilding the recharge pages or opening the lottery dialog.
 */
package com.renranex.roar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.renranex.roar.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.result.NoviceRechargeGiftPackageResult
import com.renranex.roar.ui.dialog.LotteryDialog
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R as AppR

/**
 * 活动控件(每日任务、新手充值礼包、抽奖次数)
 */
class CompoundImageView constructor(private val mContext: Context, set: AttributeSet? = null) : FrameLayout(mContext, set), DataObserver {
    /**
     * Guards that make each add* call a no-op once its page is in the list; every reset path
     * clears all three together.
     */
    private var chargeAdded = false
    private var slotAdded = false
    private var dailyTaskAdded = false
    private var pagerAdapter: PageAdapter? = null
    private var fragmentManager: FragmentManager? = null
    /**
     * Last result passed to getChargeView; onDataChanged reuses it to rebuild the recharge pages,
     * and addSlotView adds a recharge page only while it is non-null.
     */
    var mNoviceRechargeGiftPackageResult: NoviceRechargeGiftPackageResult? = null
    /**
     * Item the page listener snaps back to when pageViews is empty.
     */
    private val defaultPage = 1
    /**
     * Index last passed to addSlotView, kept so removeRecharge can rebuild the lottery page with
     * it.
     */
    internal var slotIndex = 0
    /**
     * Created on first request and kept for the view's lifetime, so a later request can see it is
     * already showing.
     */
    private var lotteryDialog: LotteryDialog? = null
    private var slotCount = 3
    fun setFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
    }

    private fun addViewPageListener() {
        // Each rebuild adds it again: one listener only, or the next one sees lastPosition moved on and snaps back.
        findViewById<ViewPager>(R.id.viewPager).clearOnPageChangeListeners()
        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Moves within the first size - 2 pages are recorded in lastPosition, reaching the
            // last two pages jumps to the final page, and selecting a page at or before
            // lastPosition snaps back to item 0. Example with four pages and lastPosition 0:
            // selecting 1 sets lastPosition to 1; selecting 2 jumps to 3 without moving
            // lastPosition; selecting 0 from 1 snaps to item 0. lastPosition is not reset when the
            // pager is rebuilt.
            override fun onPageSelected(position: Int) {
                if (position >= pageViews.size - 2) {
                    if (pageViews.size - 1 > lastPosition) {
                        findViewById<ViewPager>(R.id.viewPager).currentItem = pageViews.size - 1
                        findViewById<ViewPager>(R.id.viewPager).setCurrentItem(pageViews.size - 1, true)
                    }
                } else if (position <= lastPosition) {
                    // With an empty list the target is defaultPage; the smooth scroll is skipped
                    // when the selected page is lastPosition itself.
                    findViewById<ViewPager>(R.id.viewPager).currentItem = if (pageViews.isEmpty()) defaultPage else 0
                    if (position != lastPosition) findViewById<ViewPager>(R.id.viewPager).setCurrentItem(if (pageViews.isEmpty()) defaultPage else 0, true)
                } else {
                    lastPosition = position
                }
                // The highlighted dot follows lastPosition rather than the selected item, so it
                // stays put during the jumps above.
                for (i in 0 until findViewById<LinearLayout>(R.id.mLlDot).childCount) {
                    findViewById<LinearLayout>(R.id.mLlDot).getChildAt(i).findViewById<View>(AppR.id.v_dot).setBackgroundResource(AppR.drawable.dot_normal)
                    if (i == lastPosition) {
                        findViewById<LinearLayout>(R.id.mLlDot).getChildAt(i).findViewById<View>(AppR.id.v_dot).setBackgroundResource(AppR.drawable.dot_selected)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Each call builds a new countdown view and starts its timer from remain_time; addChargeView
     * calls it twice, so both recharge pages run their own timer.
     */
    private fun getChargeView(i: NoviceRechargeGiftPackageResult): View {
        mNoviceRechargeGiftPackageResult = i
        val chargeView = getNoviceRechargeView()
        (chargeView as NewUserPackageDownTimerView).run {
            setResult(i)
            startTimer(i.remain_time)
        }
        LogUtils.i("xxxx", "getChargeView()")
        return chargeView
    }

    private fun getDailyTaskView(): View {
        return DailyTaskView(context)
    }

    private fun getNoviceRechargeView(): View? {
        return NewUserPackageDownTimerView(context)
    }

    /**
     * A new LotteryCountView showing index i; addSlotView calls it twice because one view instance
     * cannot sit in two pager slots.
     */
    private fun getSlotView(i: Int): View {
        LotteryCountView(context).run {
            updateView(i)
            return this
        }
    }

    /**
     * Requests the slot heartbeat asynchronously; CompoundCountdownCallback receives this view to
     * act on the response.
     */
    private fun sendHeartBeat() {
        AppApiRepository.getSlotHeartbeat().apply {
            enqueue(CompoundCountdownCallback(this@CompoundImageView))
        }
    }

    /**
     * One dot per page except the trailing copy, so four pages give three dots; with zero or one
     * page the row is hidden instead.
     */
    private fun setDotLayout() {
        if (pageViews.isEmpty()) {
            findViewById<LinearLayout>(R.id.mLlDot).visibility = View.GONE
            return
        }
        findViewById<LinearLayout>(R.id.mLlDot).removeAllViews()
        if (pageViews.size == 1) {
            findViewById<LinearLayout>(R.id.mLlDot).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.mLlDot).visibility = View.VISIBLE
            for (i in 0 until pageViews.size - 1) {
                var v: View? = null
                v = LayoutInflater.from(context).inflate(AppR.layout.vp_dot, null)
                findViewById<LinearLayout>(R.id.mLlDot).addView(v)
                val layoutParams = v.layoutParams as LinearLayout.LayoutParams
                // Only the first dot has no left margin, which spaces the dots 2 dp apart.
                if (i == 0) {
                    layoutParams.leftMargin = 0
                } else {
                    layoutParams.leftMargin = ScreenUtil.dp2px(2)
                }
                v.layoutParams = layoutParams
            }
            // Rebuilds always start on item 0, so the first dot starts selected.
            val v = findViewById<LinearLayout>(R.id.mLlDot).getChildAt(0).findViewById<View>(AppR.id.v_dot)
            v.setBackgroundResource(AppR.drawable.dot_selected)
        }
    }

    private fun showLotteryDlg() {
        // Does nothing unless the user is in a live audio room; a request while the dialog is
        // already showing is ignored.
        if (LiveAudioRoomActivity.isEnterRoom) {
            if (lotteryDialog == null) {
                lotteryDialog = LotteryDialog(context)
            }
            lotteryDialog?.let {
                if (it.isShowing) return
            }
            lotteryDialog?.show()
        }
    }

    /**
     * Registered only while attached; onDetachedFromWindow removes it again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ObserverCenter.getInstance().run {
            addObserver(IssueKey.ISSUE_KEY_LOTTERY_SUCCESS, this@CompoundImageView)
            addObserver(IssueKey.ISSUE_KEY_SHOW_LOTTERY_DLG, this@CompoundImageView)
        }
    }

    /**
     * After a lottery win all guards are cleared and, if a recharge result is known, one charge
     * page is added first so addChargeView sees a non-empty list and rebuilds it as [charge, daily
     * task, charge], dropping any lottery page.
     */
    override fun onDataChanged(key: IssueKey?, any: Any?) {
        if (key === IssueKey.ISSUE_KEY_LOTTERY_SUCCESS) {
            chargeAdded = false
            slotAdded = false
            dailyTaskAdded = false
            mNoviceRechargeGiftPackageResult?.let {
                pageViews.add(getChargeView(it))
                addChargeView(it)
            }
        } else if (key == IssueKey.ISSUE_KEY_SHOW_LOTTERY_DLG) {
            showLotteryDlg()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ObserverCenter.getInstance().removeObserver(this)
        slotCount = 3
    }

    /**
     * Empties the list the adapter reads and notifies the pager; the dots, visibility and
     * mNoviceRechargeGiftPackageResult are left as they were.
     */
    fun removeAll() {
        pageViews.clear()
        slotAdded = false
        chargeAdded = false
        dailyTaskAdded = false
        pagerAdapter?.notifyDataSetChanged()
    }

    /**
     * Acts only when both the lottery and recharge pages are present; forgetting the recharge
     * result means the rebuild through addDailyTask then addSlotView(slotIndex) gives [slot, daily
     * task, slot].
     */
    fun removeRecharge() {
        if (slotAdded && chargeAdded) {
            pageViews.clear()
            chargeAdded = false
            slotAdded = false
            dailyTaskAdded = false
            mNoviceRechargeGiftPackageResult = null
            addDailyTask()
            addSlotView(slotIndex)
        }
    }

    init {
        View.inflate(context, AppR.layout.charge_slot_layout, this)
    }

    /**
     * Reads the same list object as pageViews, so later edits to pageViews show through; after
     * such an edit the pager needs notifyDataSetChanged or a new adapter.
     */
    private inner class PageAdapter internal constructor(private val views: List<View>) : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            views.let {
                if (position >= 0 && position < it.size) {
                    container.removeView(views[position])
                }
            }
        }

        override fun getCount(): Int {
            return if (views != null) views.size else 0
        }

        /**
         * Attaches the stored view itself; a view can have only one parent, which is why the
         * duplicated pages are separate instances.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            if (views == null) {
                throw NullPointerException()
            } else {
                container.addView(views[position])
            }
            return views[position]
        }

        /**
         * Pages are matched by identity with the view returned from instantiateItem.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    /**
     * Highest page recorded by the page listener; it also decides which dot is highlighted.
     */
    internal var lastPosition = 0
    val pageViews: MutableList<View> = ArrayList()
    /**
     * With a non-empty list this builds [charge, daily task, charge]; with an empty one it
     * installs an adapter over no pages, still shows the view and leaves chargeAdded false.
     */
    fun addChargeView(result: NoviceRechargeGiftPackageResult) {
        if (chargeAdded) return
        if (pageViews.size >= 1) {
            pageViews.clear()
            pageViews.add(getDailyTaskView())
            dailyTaskAdded = true
            pageViews.add(getChargeView(result))
            chargeAdded = true
            pageViews.add(0, getChargeView(result))
        }
        pagerAdapter = PageAdapter(pageViews)
        findViewById<ViewPager>(R.id.viewPager).adapter = pagerAdapter
        findViewById<ViewPager>(R.id.viewPager).currentItem = 0
        // The lists built by these methods hold at most four pages, so this limit keeps every page
        // attached.
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 6
        addViewPageListener()
        setDotLayout()
        visibility = View.VISIBLE
    }

    /**
     * Always leaves a single daily-task page, which hides the dot row; it clears any pages already
     * present without resetting their flags.
     */
    fun addDailyTask() {
        if (dailyTaskAdded) return
        pageViews.clear()
        pageViews.add(getDailyTaskView())
        dailyTaskAdded = true
        pagerAdapter = PageAdapter(pageViews)
        findViewById<ViewPager>(R.id.viewPager).adapter = pagerAdapter
        findViewById<ViewPager>(R.id.viewPager).currentItem = 0
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 6
        addViewPageListener()
        setDotLayout()
        visibility = View.VISIBLE
    }

    /**
     * Stores slotIndex even when the list is empty; otherwise builds [slot, daily task, charge if
     * a result is known, slot] and marks the recharge page as added along with it.
     */
    fun addSlotView(slotIndex: Int) {
        if (slotAdded) return
        this.slotIndex = slotIndex
        if (pageViews.size >= 1) {
            pageViews.clear()
            pageViews.add(getDailyTaskView())
            mNoviceRechargeGiftPackageResult?.let {
                chargeAdded = true
                pageViews.add(getChargeView(it))
            }
            slotAdded = true
            pageViews.add(getSlotView(this.slotIndex))
            pageViews.add(0, getSlotView(this.slotIndex))
        }
        pagerAdapter = PageAdapter(pageViews)
        findViewById<ViewPager>(R.id.viewPager).adapter = pagerAdapter
        findViewById<ViewPager>(R.id.viewPager).currentItem = 0
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 6
        addViewPageListener()
        setDotLayout()
        visibility = View.VISIBLE
    }
}
