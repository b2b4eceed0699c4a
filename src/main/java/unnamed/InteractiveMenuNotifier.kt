/*
 * Shows notifications in two reusable card views inside a container and queues the rest until a
 * card frees up. addPkMessage either queues a notification or posts it to MenuHandler, which fills
 * the first hidden card and calls updateCard to slide it in. Closing slides a card out.
 * HideCardRunnable then clears its state and posts a poll, so doGetModelFromQueue shows the next
 * queued item or stops the timer. All view changes run on the handler, and stateMap records which
 * cards are free.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.entity.Message.InteractiveMenuNotify
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class InteractiveMenuNotifier(private val context: Context, internal var container: LinearLayout) {

    /**
     * What-code for polling pendingQueue; HideCardRunnable sends it after each card is removed.
     */
    internal var msgPollQueue: Int = 0
    internal var timerDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * MenuHandler matches msg.arg1 with card view ids to find the card to close.
     */
    internal val msgCloseCard = 1
    internal val msgShowQueued = 2
    internal var pendingQueue = LinkedBlockingQueue<InteractiveMenuNotify>()
    private val intervalSeconds = 1L
    internal val cards: MutableList<ViewGroup> = mutableListOf()
    /**
     * Wait time stamped on every notification in addPkMessage, whether it is queued or shown at
     * once.
     */
    private var defaultWaitTime = 16777215
    /**
     * Keyed by the views in cards; an entry whose isShow is false marks a card that MenuHandler
     * may fill.
     */
    internal var stateMap = ConcurrentHashMap<ViewGroup, CardState>()
    internal lateinit var handler: MenuHandler

    /**
     * Each card gets a generated id so close messages can find it by arg1, and a fresh CardState
     * so it starts hidden.
     */
    init {
        val card1 = LayoutInflater.from(context).inflate(R.layout.interactive_menu_notify, null) as ViewGroup
        cards.add(card1)
        val card2 = LayoutInflater.from(context).inflate(R.layout.interactive_menu_notify, null) as ViewGroup
        cards.add(card2)
        cards.forEach { card ->
            card.id = View.generateViewId()
            val btnKnow = card.findViewById<TextView>(R.id.iKnowBtn)
            btnKnow.tag = -1
            stateMap[card] = CardState()
        }
        handler = MenuHandler(this)
    }

    /**
     * The slide-out lasts 350 ms and removal is posted 360 ms later, so the view is detached only
     * after the animation ends.
     */
    @Synchronized
    internal fun closeDialog(card: ViewGroup) {
        endStripeAnimation(card)
        handler.postDelayed(HideCardRunnable(this, card), 360)
    }

    /**
     * Takes at most one queued notification per call; when the queue is empty and no card is
     * showing, the timer is stopped.
     */
    internal fun doGetModelFromQueue() {
        val notify = pendingQueue.poll()
        if (notify != null) {
            sendHandleMsg(msgShowQueued, notify, 1, 0, 0)
        } else if (this.getShowViewCount() == 0) {
            closeTimer()
        }
    }

    /**
     * Slides the card 188 dp to the right from its place over 350 ms, decelerating.
     */
    private fun endStripeAnimation(card: View) {
        val translateAnimation = TranslateAnimation(0f, ScreenUtil.dp2px(188).toFloat(), 0f, 0f)
        translateAnimation.interpolator = DecelerateInterpolator()
        translateAnimation.duration = 350L
        card.startAnimation(translateAnimation)
    }

    /**
     * Counts cards whose state has isShow set; addPkMessage compares it with cards.size to choose
     * between queueing and showing.
     */
    private fun getShowViewCount() =
        stateMap
            .filter { entry -> entry.value.isShow }
            .size

    /**
     * Packs the code, payload and two ints into a new Message, delivered on the handler's thread
     * after delayMillis.
     */
    internal fun sendHandleMsg(what: Int, obj: Any?, successNum: Int, errorNum: Int, delayMillis: Long) {
        val msg = android.os.Message()
        msg.obj = obj
        msg.what = what
        msg.arg1 = successNum
        msg.arg2 = errorNum
        handler.sendMessageDelayed(msg, delayMillis)
    }

    /**
     * Mirror of endStripeAnimation: the card enters from 188 dp to the right.
     */
    private fun startStripeAnimation(card: View) {
        val translateAnimation = TranslateAnimation(ScreenUtil.dp2px(188).toFloat(), 0f, 0f, 0f)
        translateAnimation.interpolator = DecelerateInterpolator()
        translateAnimation.duration = 350L
        card.startAnimation(translateAnimation)
    }

    private fun startTimer() {
        io.reactivex.Observable.interval(intervalSeconds, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(CountdownObserver(this))
    }

    /**
     * Does nothing when the card has no state or no alert text; otherwise wires the button to
     * close this card, marks it shown and slides it in.
     */
    internal fun updateCard(card: View) {
        stateMap[card]?.run {
            val content = alert ?: return
            val title = card.findViewById<TextView>(R.id.tvDesc)
            val button = card.findViewById<Button>(R.id.iKnowBtn)
            title?.text = content
            button?.setOnClickListener { _ ->
                closeDialog(card as ViewGroup)
            }
            // Removing first lets the card be re-added at the end, since addView throws for a
            // child that still has a parent.
            container.removeView(card)
            card.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(card, View.VISIBLE)
            isShow = true
            container.addView(card)
            startStripeAnimation(card)
        }
    }

    /**
     * Example: with both cards showing, the count equals cards.size (2), so the notification waits
     * in pendingQueue.
     */
    fun addPkMessage(model: InteractiveMenuNotify) {
        if (getShowViewCount() == cards.size) {
            model.getmData().waitTime = defaultWaitTime
            pendingQueue.offer(model)
        } else {
            model.getmData().waitTime = defaultWaitTime
            sendHandleMsg(msgShowQueued, model, 0, 0, 0)
        }
        // Starts the countdown only while no timer subscription is recorded.
        if (timerDisposable == null) {
            startTimer()
        }
    }

    /**
     * Clearing the field lets the next addPkMessage start a new timer.
     */
    fun closeTimer() {
        timerDisposable?.let {
            it.dispose()
            timerDisposable = null
        }
    }

    /**
     * The alert text to show, the remaining wait that CountdownTask lowers, and whether the card
     * counts as occupied.
     */
    inner class CardState(
        var alert: String? = null,
        var waitTime: Int = 0,
        var isShow: Boolean = false
    )
}
