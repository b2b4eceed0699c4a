/*
 * Drives one floating red-envelope widget, shown through EasyFloat under the tag
 * "red_envelope_float", from the current room's packet list in RoomStateHolder.mResult. A change
 * message first reloads room info; otherwise checkData runs directly. checkData splits packets
 * into claimable and waiting lists and creates or re-shows the float, and fillData chooses what it
 * displays. Claimable packets take priority; otherwise it shows a countdown for the waiting packet
 * with the least time left, ticked by a one-second Rx interval. delayId keeps the float up for a
 * just-ended packet until a refresh task posted for one minute later. release clears everything.
 */
package com.renranex.roar.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.entity.RedEnvelopeBean
import com.draridex.hwpeiyuyin.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import unnamed.MainThreadSchedulerProvider
import unnamed.Schedulers

/**
 * 红包悬浮窗
 */
@SuppressLint("StaticFieldLeak")
object RedEnvelopeFloat {
    /**
     * Null until the float is created, and again after release; checkData uses this to choose
     * between creating the float and re-showing it.
     */
    private var floatView: View? = null

    /**
     * This and statusText are looked up lazily from floatView and reused.
     */
    private var redEnvelopeImage: ImageView? = null

    private var statusText: TextView? = null
    //是否有可领红包
    internal var hasCanDraw: Boolean = false
    /**
     * Packets that are RUNNING and not yet taken by the user; rebuilt on every checkData.
     */
    internal var canDrawList: MutableList<RedEnvelopeBean>? = null
    internal var waitList: List<RedEnvelopeBean>? = null

    /**
     * startTimer only starts a new interval while this is null, and closeTimer disposes it and
     * clears it.
     */
    private var disposable: Disposable? = null

    // The same state.
    internal var mFloatView: View?
        get() = floatView
        set(value) { floatView = value }
    internal var tvStatus: TextView?
        get() = statusText
        set(value) { statusText = value }
    internal var ivRedEnvelopes: ImageView?
        get() = redEnvelopeImage
        set(value) { redEnvelopeImage = value }
    internal var mDisposable: Disposable?
        get() = disposable
        set(value) { disposable = value }

    //延时处理中的红包id，不为空时不隐藏悬浮窗
    internal var delayId: String? = null

    /**
     * With a change, room info is reloaded first; with null, the current room data is checked as
     * is.
     */
    fun showRedEnvelopersFloat(context: Activity, change: Message.RedEnvelopesChange?) {
        if (change != null) {
            val currRoomNum = RoomStateHolder.currRoomID.toString()
            RoomInfoLoader.getCurrentRoomInfo(currRoomNum, RoomStateHolder.roomPass, FansItemClickListener(context, change))
        } else {
            checkData(context, null)
        }
    }

    /**
     * Passes an empty change so the reload branch runs.
     */
    fun handleGetSuccessEvent(context: Activity) {
        showRedEnvelopersFloat(context, Message.RedEnvelopesChange())
    }

    /**
     * Ticks once per second on io and delivers each tick on the main thread to RedEnvelopeCountdownObserver.
     * It is only started while disposable is null.
     */
    private fun startTimer() {
        if (disposable == null) {
            closeTimer()
            Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulerProvider.mainThread()).subscribe(RedEnvelopeCountdownObserver())
        }
    }

    /**
     * Does nothing when no subscription is stored.
     */
    fun closeTimer() {
        if (disposable != null) {
            disposable?.dispose()
            disposable = null
        }
    }

    /**
     * Reports true when nothing is stored, so "never started" and "disposed" read the same.
     */
    fun isDisposed(): Boolean {
        return if (disposable == null) true else disposable!!.isDisposed
    }

    /**
     * Synchronized on the object together with fillData, so list rebuilding and view updates don't
     * interleave.
     */
    @Synchronized
    fun checkData(context: Activity, change: Message.RedEnvelopesChange?) {
        //判断显示逻辑
        val result = RoomStateHolder.mResult
        // E.g. [RUNNING not got, RUNNING got, WAIT] gives one claimable and one waiting. If the
        // result or its list is null, both lists become null; the "isEmpty() == true" checks then
        // fail, so neither early hide runs, and fillData ends up hiding.
        canDrawList = result?.redPacketList?.filterTo(mutableListOf()) { it.status == RedEnvelopeBean.RedEnvelopeStatus.RUNNING && !it.get }
        waitList = RoomStateHolder.mResult?.redPacketList?.filterTo(mutableListOf()) { it.status == RedEnvelopeBean.RedEnvelopeStatus.WAIT }
        //悬浮窗已经显示了 并且 无可领 且 无待领 且 红包结束通知 则更新状态为可领
        floatView?.run {
            // Special case: the float exists, nothing is claimable or waiting, the change is an
            // "END" event, and no delay is pending.
            if (canDrawList?.isEmpty() == true && waitList?.isEmpty() == true && change?.getmData()?.event == "END" && delayId == null) {
                //更新状态
                val roomResult = RoomStateHolder.mResult?.redPacketList
                if (roomResult != null) {
                    //刷新后查找
                    val matchBean = roomResult.firstOrNull { change?.getmData()?.id == it.id && !it.get }
                    matchBean?.run {
                        if (redEnvelopeImage == null) {
                            redEnvelopeImage = findViewById(R.id.ivRedEnvelopes)
                        }
                        redEnvelopeImage?.setImageResource(R.drawable.icon_red_envelopes_can_draw)
                        if (statusText == null) {
                            statusText = findViewById(R.id.tvStatus)
                        }
                        statusText?.text = "可领取"
                        hasCanDraw = true
                        //自定义点击事件
                        setOnClickListener(RedEnvelopeClickListener(matchBean))
                        // Records this packet's id, which blocks the hide paths until it is
                        // cleared.
                        delayId = id
                        //一分钟后执行延时刷新
                        postDelayed(RedPacketRefreshTask, 60 * 1000L)
                        EasyFloat.show(tag = "red_envelope_float")
                        visibility = View.VISIBLE
                        // Returns early so the hide and the normal refresh below don't undo this
                        // state.
                        return
                    }
                }
            }
        }
        //悬浮窗显示了 无可领 且 无待领 且 无延时 即隐藏
        if (canDrawList?.isEmpty() == true && waitList?.isEmpty() == true && delayId == null) {
            hide()
            return
        }
        // First display: a draggable float that snaps to the nearer side, limited to the current
        // activity, placed 6dp and 99dp from the start and top edges.
        if (null == floatView) {
            EasyFloat.with(context)
                .setDragEnable(true)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                .setGravity(Gravity.START, ScreenUtil.dp2px(6), ScreenUtil.dp2px(99))
                .setLayout(R.layout.red_envelopes_float_layout, RedEnvelopeFloatViewInvoker(change))
                .setTag("red_envelope_float").show()
        } else {
            EasyFloat.show(tag = "red_envelope_float")
            floatView?.visibility = View.VISIBLE
            // An existing float is reused and refreshed in place.
            fillData(change)
        }
    }

    @Synchronized
    fun fillData(change: Message.RedEnvelopesChange?) {
        // Reset here; only the claimable branch sets it back to true.
        hasCanDraw = false
        //优先可领取的
        if (canDrawList?.isNotEmpty() == true) {
            if (redEnvelopeImage == null || statusText == null) {
                redEnvelopeImage = floatView?.findViewById(R.id.ivRedEnvelopes)
                statusText = floatView?.findViewById(R.id.tvStatus)
            }
            redEnvelopeImage?.setImageResource(R.drawable.icon_red_envelopes_can_draw)
            statusText?.text = "可领取"
            hasCanDraw = true
            delayId = null
            // The `!!` holds because isNotEmpty() was just true.
            floatView?.setOnClickListener(OkClickListener(canDrawList!!))
        } else {
            //其实waitList不为空
            if (waitList?.isNotEmpty() == true) {
                // Linear scan for the smallest leftTime; ties keep the earlier packet. E.g. 30000,
                // 12000 and 45000 pick 12000.
                var resultWaitBean = waitList?.get(0)
                for (bean in waitList!!) {
                    if (bean.leftTime < resultWaitBean!!.leftTime) {
                        resultWaitBean = bean
                    }
                }
                //记录倒计时最短的红包
                floatView?.tag = resultWaitBean
                if (redEnvelopeImage == null || statusText == null) {
                    redEnvelopeImage = floatView?.findViewById(R.id.ivRedEnvelopes)
                    statusText = floatView?.findViewById(R.id.tvStatus)
                }
                redEnvelopeImage?.setImageResource(R.drawable.icon_red_envelopers_downtime)
                // leftTime is in milliseconds and integer division drops the remainder, so 12500
                // shows as 12 seconds.
                statusText?.text = TimeUtils.formatSecondV4((resultWaitBean!!.leftTime / 1000).toInt())
                delayId = null
                floatView?.setOnClickListener(RedEnvelopeCountdownAction(Ref.ObjectRef<RedEnvelopeBean?>().also { it.element = resultWaitBean }))
                // Starts ticking only if no countdown subscription is already stored.
                startTimer()
            } else {
                //已经无待领，且无延时
                if (delayId == null) {
                    hasCanDraw = false
                    hide()
                    closeTimer()
                }
            }
        }
    }

    fun hide() {
        // Only hides; the view and cached fields stay, so a later checkData re-shows the same
        // float.
        EasyFloat.hide(tag = "red_envelope_float")
        floatView?.visibility = View.GONE
    }

    /**
     * Stops the timer, removes the float, then drops all cached views and state so the next
     * checkData builds a new float.
     */
    fun release() {
        closeTimer()
        EasyFloat.dismiss(tag = "red_envelope_float")
        floatView = null
        redEnvelopeImage = null
        statusText = null
        delayId = null
        hasCanDraw = false
    }

    fun onClick(redEnvelopeBean: RedEnvelopeBean) {
        // Broadcasts the clicked packet to observers under the red-envelope click key.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_RED_ENVELOPES_ONCLICK_EVENT, redEnvelopeBean)
    }
}
