/*
 * Runs a three-wheel slot-machine lottery dialog: it fills each wheel from the award list, spins
 * the wheels to the drawn award, then plays a shrink-and-fly animation and closes. Each wheel's
 * award order lives in slot1Items to slot3Items, and target1 to target3 hold the drawn award's
 * index in each of those lists. playSlotAni must run after initAllWheels or setToJXWheels has
 * filled those lists, because it searches them for the drawn award. The wheel-3 scroll listener
 * ends a spin and starts the closing animations. Countdown values that arrive through
 * ObserverCenter enable or disable the go button while the dialog is registered.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.AwardData
import com.renranex.roar.entity.DrawLotteryResult
import com.renranex.roar.result.SlotAwardResult
import com.renranex.roar.ui.activity.LotteryJXActivity
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.widget.jinliwheel.WheelScrollListener
import com.renranex.roar.widget.jinliwheel.WheelView
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.lottery_dlg_layout.*
import unnamed.ActivityTracker
import unnamed.BaseDialog
import unnamed.ObservableAdapter

class LotteryDialog(context: Context) : BaseDialog(true, context, R.layout.lottery_dlg_layout),
    DataObserver {

    /**
     * Index of the drawn award in slot1Items, set by playSlotAni; target2 and target3 do the same
     * for the other two wheels.
     */
    internal var target1: Int = 0
    internal var target2: Int = 0
    internal var target3: Int = 0

    /**
     * Award order shown by each wheel; initWheel copies these lists, so clearing them later does
     * not change an adapter already set.
     */
    private val slot1Items: MutableList<AwardData> = ArrayList()
    private val slot2Items: MutableList<AwardData> = ArrayList()
    private val slot3Items: MutableList<AwardData> = ArrayList()

    internal var awardResult: SlotAwardResult? = null
    internal var drawResult: DrawLotteryResult? = null
    /**
     * While true, the next scroll event from slot3 is treated as the end of a spin.
     */
    internal var spinning: Boolean = false

    /**
     * Stored in init because the class declares its own context property next to the base dialog's
     * getContext().
     */
    private val context: Context
    /**
     * Last countdown value received in onDataChanged, in seconds; 0 when the value was not an Int.
     */
    private var countdown: Int = 0

    /**
     * Assigned at the end of init and attached to slot3 by playSlotAni.
     */
    internal var scrolledListener: WheelScrollListener

    init {
        if (getWindow() != null) {
            window!!.decorView.setPadding(0, 0, 0, 0)
        }
        setCanceledOnTouchOutside(false)
        this.context = context
        // show() registers this observer again, so a dialog that was dismissed and then shown
        // again still gets countdown updates.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_LOTTERY_COUNTDOWN, this)
        setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(dialog: DialogInterface) {
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_SlotMachinePop())
                LotteryDialogShowListener(this@LotteryDialog).onShow(dialog)
            }
        })
        setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface) {
                // Clears the shared companion flag, so the next dialog starts by asking for
                // confirmation on close.
                setDownTimeComplete(false)
                ObserverCenter.getInstance().removeObserver(IssueKey.ISSUE_KEY_LOTTERY_COUNTDOWN, this@LotteryDialog)
            }
        })
        mClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The flag lives in the companion object, so every instance shares it: when it is
                // set, close skips the confirmation and dismisses at once.
                if (LotteryDialog.getDownTimeComplete()) {
                    dismiss()
                } else {
                    val dlg = ConfirmDialog(getContext())
                    dlg.setContentText("关注主播每天可免费抽奖，确定不要抽奖机会吗！")
                    dlg.setPositiveButtonText("关注奖励")
                    dlg.setNegativeButtonText("忍痛放弃")
                    dlg.setPositiveButtonClickListener {
                        dlg.dismiss()
                        AbstractGrowingIO.getInstance()
                            .track(AnalyticsEvents.getB_SlotMachinePopFollow())
                        // The positive choice posts value 2 under the room-index key and then
                        // closes this dialog as well as the confirmation.
                        ObserverCenter.getInstance()
                            .notifyDataChanged(IssueKey.ISSUE_KEY_GOTO_ROOM_INDEX, 2)
                        dismiss()
                    }
                    dlg.setNegativeButtonClickListener {
                        dlg.dismiss()
                        AbstractGrowingIO.getInstance()
                            .track(AnalyticsEvents.getB_SlotMachinePopClose())
                        dismiss()
                    }
                    dlg.show()
                }
            }
        })
        goBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getB_SlotMachinePlay())
                LotteryGoClickListener(this@LotteryDialog).onClick(v)
            }
        })
        scrolledListener = object : WheelScrollListener {
            override fun onScrolled(wheelView: WheelView) {
                // Only wheel slot3 ends a spin, and only while spinning is set, so scroll events
                // at other times are ignored.
                if (wheelView.getId() == R.id.slot3 && spinning) {
                    val viewAdapter = wheelView.getViewAdapter()
                    // Removing the listener here makes it fire once per spin; playSlotAni adds it
                    // again for the next one.
                    wheelView.removeScrollingListener(this)
                    if (viewAdapter is SlotAdapter) {
                        (viewAdapter as SlotAdapter).setClickable(false)

                        playRingAni()
                        playWholeAni()
                        spinning = false
                    }
                }
            }
        }

    }

    /**
     * Picks a placeholder drawable from the award type and description, falling back to
     * lottery_head_frame. For example, type "BALANCE" with a description containing "iphone" gives
     * lottery_iphone11, while a "GIFT" whose description matches neither keyword keeps the
     * fallback.
     */
    private fun getDefaultImg(type: String, desc: String): Int {
        var ret = R.drawable.lottery_head_frame
        when (type) {
            "JIAOXING" -> ret = R.drawable.lottery_jiaoxing
            "CAR" -> ret = R.drawable.lottery_airplane
            "GIFT" -> {
                if (desc.contains("热水")) {
                    ret = R.drawable.lottery_hot_water
                } else if (desc.contains("爆音券")) {
                    ret = R.drawable.lottery_baoying
                }
            }
            "FRAME" -> ret = R.drawable.lottery_head_frame
            "BALANCE" -> {
                if (desc.contains("人民币")) {
                    ret = R.drawable.lottery_money
                } else if (desc.contains("分贝")) {
                    ret = R.drawable.lottery_100b
                } else if (desc.contains("iphone")) {
                    ret = R.drawable.lottery_iphone11
                }
            }
            else -> ret = R.drawable.lottery_head_frame
        }

        return ret
    }

    /**
     * Starts LotteryJXActivity only while the dialog's context maps to a live activity that is not
     * finishing; the dialog is dismissed in every case.
     */
    fun gotoH5JX() {
        val activity = ActivityTracker.scanForActivity(getContext())
        if (activity != null && !activity.isFinishing) {
            getContext().startActivity(Intent(getContext(), LotteryJXActivity::class.java))
        }
        dismiss()
    }

    /**
     * Needs at least three awards with isDisplay set. Wheel i gets the whole dataList in its
     * comparator's order, and then the i-th displayable award is swapped to position 0. For
     * example, with slot1 sorted as [A, B, C, D] and C as the first displayable award, index is 2
     * and the wheel becomes [C, B, A, D]. When the chosen award already sits at 0, the swap
     * changes nothing.
     */
    internal fun initAllWheels() {
        val tList = awardResult?.dataList?.filter { it -> it.isDisplay }?.toMutableList()
        if (null == tList || tList.size < 3) {
            dismiss()
            ToastUtils.showToast("奖品有误")
            return
        }
        
        try {
            slot1Items.clear()
            slot2Items.clear()
            slot3Items.clear()
            
            slot1Items.addAll(awardResult!!.dataList!!.sortedWith(AwardIdComparator()).toMutableList())
            slot2Items.addAll(awardResult!!.dataList!!.sortedWith(LotterySecondWheelComparator()).toMutableList())
            slot3Items.addAll(awardResult!!.dataList!!.sortedWith(LotteryThirdWheelComparator()).toMutableList())
            
            // Move the chosen default award to the first position of each wheel
            var tmpbean = slot1Items[0]
            var index = slot1Items.indexOf(tList[0])
            slot1Items[0] = tList[0]
            slot1Items[index] = tmpbean
            initWheel(slot1, slot1Items)

            tmpbean = slot2Items[0]
            index = slot2Items.indexOf(tList[1])
            slot2Items[0] = tList[1]
            slot2Items[index] = tmpbean
            initWheel(slot2, slot2Items)

            tmpbean = slot3Items[0]
            index = slot3Items.indexOf(tList[2])
            slot3Items[0] = tList[2]
            slot3Items[index] = tmpbean
            initWheel(slot3, slot3Items)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gives the wheel its own copy of items, shows three rows, wraps cyclically, and turns the
     * wheel off so that only code scrolls it.
     */
    private fun initWheel(wheel1: WheelView, items: MutableList<AwardData>) {
        val tmp = mutableListOf<AwardData>()
        tmp.addAll(items.toList())
        val awardAdapter = SlotAdapter(tmp)
        wheel1.setViewAdapter(awardAdapter)
        wheel1.setVisibleItems(3)
        wheel1.setCyclic(true)
        wheel1.isEnabled = false
        wheel1.setDrawShadows(false)
        wheel1.setVisibility(View.GONE)
        wheel1.setVisibility(View.VISIBLE)
    }

    internal fun playRingAni() {
        ringIv.setVisibility(View.VISIBLE)
        // The cast requires lottery_ring_ani to load as an AlphaAnimation; any other root type
        // throws a ClassCastException here.
        val ani = android.view.animation.AnimationUtils.loadAnimation(getContext(), R.anim.lottery_ring_ani) as AlphaAnimation
        ringIv.startAnimation(ani)
    }

    /**
     * Finds where the drawn award sits on each wheel. For example, if its award_id is at index 4
     * in slot1Items, target1 becomes 4. When the id is missing from any wheel, indexOfFirst
     * returns -1 and the dialog closes with a toast.
     */
    internal fun playSlotAni() {
        if (awardResult?.dataList.isNullOrEmpty() || drawResult == null) {
            ToastUtils.showToast("没有中奖！")
            dismiss()
            return
        }
        val k = awardResult?.dataList!!.size
        target1 = slot1Items.indexOfFirst { it.award_id == drawResult?.award?.award_id }
        target2 = slot2Items.indexOfFirst { it.award_id == drawResult?.award?.award_id }
        target3 = slot3Items.indexOfFirst { it.award_id == drawResult?.award?.award_id }
        if (target1 < 0 || target2 < 0 || target3 < 0) {
            ToastUtils.showToast("没有中奖！")
            this@LotteryDialog.dismiss()
            return
        }
        // The spin starts 200 ms later and gets k, the total award count. The slot3 listener is
        // attached right after this call, within the same main-thread pass, so it is in place
        // before the posted runnable runs.
        Handler().postDelayed(WheelSpinRunnable(this@LotteryDialog, k), 200)

        slot3.addScrollingListener(scrolledListener)
    }

    /**
     * Hides the dialog's content, removes the dim, and flies animGift onto animGift2's position;
     * DismissRunnable fires at 320 ms, just after the 300 ms animation.
     */
    internal fun playWholeAni() {
        rootV.setVisibility(View.GONE)
        window?.setDimAmount(0.0f)
        Handler().postDelayed(DismissRunnable(this), 320)
        animGift.visibility = View.VISIBLE
        val location = IntArray(2)
        // The same array is refilled by the next call, so the start coordinates are copied out
        // first.
        animGift.getLocationInWindow(location)
        val fromX = location[0].toFloat()
        val fromY = location[1].toFloat()
        animGift2.getLocationInWindow(location)
        val toX = location[0].toFloat()
        val toY = location[1].toFloat()
        // The deltas are window-coordinate differences. For example, animGift at (100, 500) and
        // animGift2 at (300, 80) give a horizontal move of 200 and a vertical move of -420.
        val lt = TranslateAnimation(0f, toX - fromX, 0f, 0f)
        val at = TranslateAnimation(0f, 0f, 0f, toY - fromY)
        lt.interpolator = LinearInterpolator()
        lt.repeatCount = 0
        // The horizontal move is linear and the vertical move accelerates, so together they trace
        // a curved path instead of a straight line.
        at.interpolator = AccelerateInterpolator()
        at.repeatCount = 0
        // Shrinks to 20% around the absolute pivot point (1, 1) px, which is near the view's
        // top-left corner.
        val smallAninmation = ScaleAnimation(1f, 0.2f, 1f, 0.2f, 1f,1f)
        smallAninmation.duration = 300
        // false lets each child animation keep its own interpolator instead of sharing one.
        val animationSet = AnimationSet(false)
        animationSet.fillAfter = false
        animationSet.addAnimation(smallAninmation)
        animationSet.addAnimation(lt)
        animationSet.addAnimation(at)
        animationSet.setAnimationListener(object : android.view.animation.Animation.AnimationListener {
            override fun onAnimationStart(animation: android.view.animation.Animation?) {
            }

            override fun onAnimationEnd(animation: android.view.animation.Animation?) {
            }

            override fun onAnimationRepeat(animation: android.view.animation.Animation?) {
            }
        })
        animationSet.duration = 300
        animGift.startAnimation(animationSet)
    }

    internal fun scrollWheel(wheel: WheelView, target: Int, duration: Int, withoutPullAndTouch: Boolean) {
        wheel.scroll(target, duration, withoutPullAndTouch)
    }

    /**
     * Works like initAllWheels, but places the first "JIAOXING" award at position 0 on all three
     * wheels, so it needs only one such award.
     */
    internal fun setToJXWheels() {
        try {
            val tList = awardResult?.dataList?.filter { it -> "JIAOXING" == it.type }?.toMutableList()

            if (tList.isNullOrEmpty()) {
                dismiss()
                ToastUtils.showToast("奖品有误")
                return
            }

            slot1Items.clear()
            slot2Items.clear()
            slot3Items.clear()

            slot1Items.addAll(awardResult!!.dataList!!.sortedWith(LotteryJxFirstWheelComparator()).toMutableList())
            slot2Items.addAll(awardResult!!.dataList!!.sortedWith(LotteryJxSecondWheelComparator()).toMutableList())
            slot3Items.addAll(awardResult!!.dataList!!.sortedWith(LotteryJxThirdWheelComparator()).toMutableList())

            // Move the first JIAOXING award to the first position of each wheel
            var tmpbean = slot1Items[0]
            var index = slot1Items.indexOf(tList[0])
            slot1Items[0] = tList[0]
            slot1Items[index] = tmpbean
            initWheel(slot1, slot1Items)

            tmpbean = slot2Items[0]
            index = slot2Items.indexOf(tList[0])
            slot2Items[0] = tList[0]
            slot2Items[index] = tmpbean
            initWheel(slot2, slot2Items)

            tmpbean = slot3Items[0]
            index = slot3Items.indexOf(tList[0])
            slot3Items[0] = tList[0]
            slot3Items[index] = tmpbean
            initWheel(slot3, slot3Items)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adapter for one wheel: it holds the copied award list and builds one row per award.
     */
    private inner class SlotAdapter (datas: List<AwardData>) : ObservableAdapter() {
        private val items: List<AwardData>
        private var clickable = true

        /** Rows made after this take the flag; a spun-out wheel stops taking taps. */
        fun setClickable(clickable: Boolean) {
            this.clickable = clickable
        }

        init {
            this.items = datas
        }

        override fun getItemsCount(): Int {
            return items.size
        }

        /**
         * Reuses convertView when one is given, otherwise inflates a new row. The image loads at
         * 80 by 76 dp, and getDefaultImg supplies the placeholder.
         */
        override fun getItem(i: Int, convertView: View?, parent: ViewGroup?): View {
            var v :View? = convertView
            if (null == v) {
                v = View.inflate(getContext(), R.layout.slot_content_item, null)
            }

            val item = items[i]
            if (item != null) {
                ImageRequestUtils.requestImage(v?.findViewById(R.id.slotIv), item.pic_url, ScreenUtil.dp2px(80), ScreenUtil.dp2px(76),
                    getDefaultImg(item.type, item.desc))
            }
            v!!.isClickable = clickable
            return v
        }
    }

    /** Shows a hidden view and hides a shown one. */
    private fun toggleView(viewId: Int) {
        findViewById<View>(viewId)?.let {
            it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    /**
     * The positive choice swaps the visibility of page1 and page2 but leaves the confirmation
     * open. The negative choice closes both dialogs.
     */
    private fun showConfirmWakeDlg() {
        val dlg = ConfirmDialog(getContext())
        dlg.setContentText("确认放弃叫醒券")
        dlg.setViceContentText("放弃免费使用叫醒券的权利，放弃后无法找回哦～")
        dlg.setPositiveButtonText("继续设置")
        dlg.setNegativeButtonText("狠心放弃")
        dlg.setPositiveButtonClickListener {
            toggleView(R.id.page1)
            toggleView(R.id.page2)
        }
        dlg.setNegativeButtonClickListener {
            dlg.dismiss()
            dismiss()
        }
        dlg.show()
    }

    /**
     * A countdown of 0 or below enables the go button and hides the counter. A positive value, for
     * example 5, disables the button and puts the seconds into countTv's text. A value that is not
     * an Int counts as 0.
     */
    override fun onDataChanged(key: IssueKey?, value: Any?) {
        countdown = if (value is Int) value else 0
        if (countdown <= 0) {  //该dialog是否可用
            goBtn?.setEnabled(true)
            goBtn?.setBackgroundResource(R.drawable.lottery_gobtn_press_selector)
            wholeBg?.setImageResource(R.drawable.lottery_bg_no_count)
            countTv?.setVisibility(View.GONE)
        } else if (countdown > 0) {
            goBtn?.setEnabled(false)
            goBtn?.setBackgroundResource(R.drawable.lottery_gobtn_enable_selector)
            wholeBg?.setImageResource(R.drawable.lottery_bg_with_count)
            countTv?.setVisibility(View.VISIBLE)
            countTv?.setText("${countdown}秒后免费抽奖")
        }
    }

    /**
     * Registers again because dismissing removes this observer.
     */
    override fun show() {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_LOTTERY_COUNTDOWN, this)
        super.show()
    }

    companion object {
        val isDebug = false
        /**
         * Shared by every instance and reset to false each time a dialog is dismissed.
         */
        private var downTimeComplete = false

        @JvmStatic
        fun getDownTimeComplete(): Boolean = downTimeComplete

        @JvmStatic
        fun setDownTimeComplete(isFinish: Boolean) {
            downTimeComplete = isFinish
        }
    }
}
