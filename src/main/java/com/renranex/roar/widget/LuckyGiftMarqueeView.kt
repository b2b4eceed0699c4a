/*
 * Shows lucky-gift messages one at a time as a banner that slides in and then scrolls. Messages
 * arrive from ObserverCenter under MESSAGE_TEMPLATE, and those whose type and source match are
 * queued in waitList. startMarquee takes the next one only while this view is not VISIBLE, shows
 * the view, plays a 500 ms entrance animation and then hands the message to the child
 * SuperMarqueeLayout, which gets the item view through onChildViewBuild. When that layout reports
 * the scroll completed, the view hides itself and calls startMarquee again, so visibility acts as
 * the busy flag and the queue drains one entry per cycle.
 */
package com.renranex.roar.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout

import com.renranex.roar.R.id
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.MessageTemplate
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.utils.TweenAnimationUtils
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.SpyGameManager
import com.draridex.hwpeiyuyin.R

import java.util.LinkedList

/**
 * 幸运礼物跑马灯
 */
public class LuckyGiftMarqueeView(val mContext: Context, attrs: AttributeSet) : LinearLayout(mContext, attrs), DataObserver, SuperMarqueeLayout.BuildChildViewListener {

    /**
     * addWaitList drops entries only when the size exceeds this value, so at Int.MAX_VALUE the
     * queue is in practice unbounded.
     */
    private val mQueueMaxLength: Int by lazy { Int.MAX_VALUE }//队列等待最大消息数
    /**
     * Screen width in pixels, read once on first use and passed as the first distance argument of
     * the entrance animation in startMarquee.
     */
    internal val mMarqueeWidth: Float by lazy { ScreenUtil.getWidthPixels().toFloat() }//跑马灯展示的宽度

    /**
     * Together with source, this is the filter that onDataChanged and buildMarqueeView apply;
     * templates with any other type or source are ignored.
     */
    private val type = "PD"
    private val source = "LUCKY_GIFT"
    /**
     * FIFO of messages waiting for the banner; the head is shown next.
     */
    private val waitList = LinkedList<WaitEntry>()//等待队列

    override fun onFinishInflate() {
        super<LinearLayout>.onFinishInflate()
        // SuperMarqueeLayout asks this view, through onChildViewBuild, for the view of each item
        // it scrolls.
        findViewById<SuperMarqueeLayout>(R.id.marquee)!!.setBuildChildViewListener(this)
        findViewById<SuperMarqueeLayout>(R.id.marquee)!!.setOnScrollCompletedListener(object : SuperMarqueeLayout.OnScrollCompletedListener {
            override fun onScrollCompleted() {
                // 滚动结束后隐藏，再播放下一条
                visibility = View.GONE
                // The view must be GONE first, because startMarquee returns early while it is
                // VISIBLE.
                startMarquee()
            }
        })
    }


    override fun onChildViewBuild(t: Any, view: View): View? {
        return buildMarqueeView(t, view)
    }

    private fun buildMarqueeView(t: Any, view: View?): View? {
        var resultView = view
        // Objects that do not match are returned as the passed view unchanged, which may be null.
        if (t is MessageTemplate && type == t.type && source == t.source) {
            // A view supplied by the layout is reused as is, without inflating again or attaching
            // a new click listener.
            if (resultView == null) {
                resultView = View.inflate(context, R.layout.layout_super_mobile_marquee_lucky_gift_item, null)
                handlePKPD(resultView, t)
            }
        }
        return resultView
    }

    /**
     * Attaches a RoomLinkClickListener carrying this view and the message to the goLook button;
     * values that are not MessageTemplate are ignored.
     */
    private fun handlePKPD(resultView: View, t: Any) {
        if (t is MessageTemplate) {
            findViewById<ImageView>(R.id.goLook)!!.setOnClickListener(RoomLinkClickListener(this, t))
        }
    }

    override fun onAttachedToWindow() {
        super<LinearLayout>.onAttachedToWindow()
        // Clearing before subscribing means only messages received during this attachment are
        // shown.
        clearWaitList()
        ObserverCenter.getInstance().addObserver(IssueKey.MESSAGE_TEMPLATE, this)
    }

    override fun onDataChanged(key: IssueKey, t: Any) {
        if (context == null)
            return;

        // While the marquee switch is off, incoming messages are dropped, not queued for later.
        if (RoomStateHolder.isShowMarqueeEffectSwitch().not()) //关闭跑马灯
            return;

        if (IssueKey.MESSAGE_TEMPLATE == key) {
            // Throws ClassCastException if a payload of another type is delivered under
            // MESSAGE_TEMPLATE.
            val template = t as MessageTemplate
            if (type == template.type && source == template.source) {
                addWaitList(t)
                // If a banner is already showing, this call does nothing and the message waits for
                // the scroll-completed callback.
                startMarquee()
            }
        }
    }

    @Synchronized
    private fun addWaitList(t: Any) {
        waitList.add(WaitEntry(t))
        if (waitList.size > mQueueMaxLength)
            // Drops the oldest entry so the newest message is kept.
            waitList.removeAt(0)
    }

    @Synchronized
    private fun getWaitObject(): Any? {
        if (!waitList.isEmpty())
            // Returns null on an empty queue, which makes startMarquee stop.
            return waitList.removeAt(0).mObject
        return null
    }

    override fun onDetachedFromWindow() {
        super<LinearLayout>.onDetachedFromWindow()
        // Unsubscribes and empties the queue, so queued messages are not kept for a later
        // attachment.
        ObserverCenter.getInstance().removeObserver(this)
        clearWaitList()
    }

    private fun clearWaitList() {
        waitList.clear()
    }

    internal fun startMarquee() {
        if (visibility != View.VISIBLE) {
            // Throws ClassCastException if the queue ever holds an object that is not a
            // MessageTemplate.
            val t = getWaitObject() as MessageTemplate?
            if (t != null) {
                val animation = TweenAnimationUtils.buildTranslateAnimation(mMarqueeWidth, 0f, 0f, 0f, 500)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {

                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // 进场动画结束后开始滚动
                        val marquee = findViewById<SuperMarqueeLayout>(R.id.marquee)
                        // Content is added only after the entrance finishes; its scroll completion
                        // re-enters startMarquee through the listener set in onFinishInflate.
                        marquee?.requestAddContent(t)
                    }

                    override fun onAnimationStart(animation: Animation?) {

                    }
                })

                // Set before the animation starts, so calls to startMarquee made while the banner
                // enters or scrolls return early.
                visibility = View.VISIBLE

                startAnimation(animation)
            }
        }
    }

    /**
     * Wraps each queued object; getWaitObject unwraps it.
     */
    private inner class WaitEntry(val mObject: Any) {

    }

    // 取最后一个 # 之后的数字，解析失败时为 0
    internal fun getSharpNumber(href: String?): Int {
        // Example: "room#25" gives 25; "42" has no #, so start is 0 and the whole string parses to
        // 42; "abc" fails to parse and gives 0.
        var count = 0
        if (!TextUtils.isEmpty(href)) {
            try {
                val start = href!!.lastIndexOf("#") + 1
                count = Integer.valueOf(href.substring(start))
            } catch (e: Exception) {
                count = 0
            }
        }
        return count
    }


    internal fun showSecConfigure(openRoomSource: Int, openRoomId: String) {
        // A player still alive in a spy game gets a warning dialog: the positive button enters the
        // room through EnterRoomDismissClickListener, and the negative one goes to
        // LuckyGiftContinueGameClickListener.
        if (SpyGameManager.isCurGamePlayerNotDie()) {
            val wxDialog = ConfirmDialog(context)
            wxDialog.setContentText(R.string.gaming)
            wxDialog.setViceContentText(R.string.gaming_flee_tips)
            wxDialog.setPositiveButtonText(R.string.flee_configure)
            wxDialog.setNegativeButtonText(R.string.game_continue)
            wxDialog.setPositiveButtonClickListener(EnterRoomDismissClickListener(this, openRoomSource, openRoomId, wxDialog))
            wxDialog.setNegativeButtonClickListener(LuckyGiftContinueGameClickListener(wxDialog))
            wxDialog.show()
            // Returning here keeps the plain confirmation below from also being shown.
            return
        }

        // Plain confirmation: the positive button enters the room through EnterRoomClickListener,
        // and the negative one closes the dialog.
        val wxDialog = ConfirmDialog(mContext)
        wxDialog.setContentText("确认要去对方房间看看？")
        wxDialog.setPositiveButtonText("确认")
        wxDialog.setNegativeButtonText("取消")
        wxDialog.setPositiveButtonClickListener(EnterRoomClickListener(this, openRoomSource, openRoomId))
        wxDialog.setNegativeButtonClickListener(DialogCloseClickListener(wxDialog))
        wxDialog.show()
    }


}
