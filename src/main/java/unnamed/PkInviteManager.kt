/*
 * Shows incoming PK invites on two reusable cards in a container and queues extra invites until a
 * card frees up. addPkMessage either queues an invite or sends it to PkInviteHandler as a
 * msgQueueNext message. A one-second timer feeds a countdown observer; it is started on demand and
 * stopped by doGetModelFromQueue once nothing is queued or showing. Closing a card slides it out,
 * then a delayed runnable clears its state and signals the handler. stateMap, shared with the
 * callbacks and runnables, records which invite each card holds.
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
import com.renranex.roar.entity.Message
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.RoundImageView
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class PkInviteManager(mContext: Context, var container: LinearLayout) {
    val msgShowCard = 1
    val msgQueueNext = 2
    /**
     * Invites waiting while both cards are busy. poll returns null when the queue is empty.
     */
    var queue = LinkedBlockingQueue<Message.PkInvited>()
    /**
     * The what code that CloseCardRunnable sends to the handler after removing a card.
     */
    var msgWhat = 0

    private val intervalSeconds: Long = 1
    internal val context = mContext

    /**
     * Only two cards are created, in init, so at most two invites show at once.
     */
    val cards = mutableListOf<ViewGroup>()
    var mDisposable: Disposable? = null

    /**
     * Per-card state: isShow marks the card as occupied, data is the invite it shows, and waitTime
     * is the number shown on its ignore button.
     */
    inner class PkCardState {
        var isShow: Boolean = false
        var data: Message.PkInvited? = null
        var waitTime: Int = 0
        var inviteId: String? = null
    }

//    key 是面板视图，value 是对应当前的邀请数据
    var stateMap = ConcurrentHashMap<ViewGroup, PkCardState>()

    lateinit var handler: PkInviteHandler

    init {
        val card1 = LayoutInflater.from(context).inflate(R.layout.pk_invited_card, null) as ViewGroup
        val card2 = LayoutInflater.from(context).inflate(R.layout.pk_invited_card, null) as ViewGroup
        cards.add(card1)
        cards.add(card2)
        cards.forEach {
            it.id = View.generateViewId()
            it.findViewById<TextView>(R.id.btnIgnore).tag = -1
            stateMap[it] = PkCardState()
        }
        handler = PkInviteHandler(this)
    }

    /**
     * Binds a card's state to its views and slides the card in. It does nothing if the state, the
     * invite or the invite payload is null. Create actions show the minutes together with 实力 for
     * type "price" and 人气 for any other type; any other action shows the cancel-PK text.
     */
    fun updateCard(card: View) {
        val state = stateMap[card]
        state?.data?.let { data ->
            data.getmData()?.let {
                val userCover = card.findViewById<RoundImageView>(R.id.userCover)
                val tvUserNick = card.findViewById<TextView>(R.id.tvUserNick)
                val tvDesc = card.findViewById<TextView>(R.id.tvDesc)
                val btnAccept = card.findViewById<Button>(R.id.btnAccept)
                val btnIgnore = card.findViewById<RoundTextView>(R.id.btnIgnore)
                userCover?.let { cover ->
                    ImageRequestUtils.requestImage(
                        cover,
                        it.avatar,
                        R.drawable.icon_default_user_cover
                    )
                }
                tvUserNick?.text = it.nickname
                if (state.data?.action == "pk.invite.create") {
                    tvDesc?.text = context.getString(
                        R.string.invite_pk,
                        it.minutes,
                        if (it.type == "price") "实力" else "人气"
                    )
                    btnIgnore?.text = context.getString(R.string.refuse_tip, state.waitTime)
                } else {
                    tvDesc?.text = context.getString(R.string.cancel_pk)
                    btnIgnore?.text = context.getString(R.string.refuse_tip, state.waitTime)
                }
                btnAccept.tag = it.id
                btnAccept.setOnClickListener(AcceptInviteClickListener(this))
                btnIgnore?.setOnClickListener(PkInviteClickListener(this))
                // Removing the card before adding it avoids adding a view that already has a
                // parent, which throws. It also places the card last in the container.
                container.removeView(card)
                btnAccept.isEnabled = true
                btnIgnore?.isEnabled = true
                card.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(card, View.VISIBLE)
                state.isShow = true
                container.addView(card)
                startStripeAnimation(card)
            }
        }
    }

    /**
     * Slides the card in from 188dp to its right over 350ms, decelerating; endStripeAnimation
     * plays the reverse.
     */
    private fun startStripeAnimation(card: View) {
        val animation = TranslateAnimation(
            ScreenUtil.dp2px(188).toFloat(),
            0f,
            0f, 0f
        )
        animation.interpolator = DecelerateInterpolator()
        animation.duration = 350
        card.startAnimation(animation)
    }

    private fun endStripeAnimation(card: View) {
        val animation =
            TranslateAnimation(0f, ScreenUtil.dp2px(188).toFloat(), 0f, 0f)

        animation.interpolator = DecelerateInterpolator()
        animation.duration = 350
        card.startAnimation(animation)
    }

    /**
     * Every new invite gets a 30-second wait. With both cards showing the invite is queued; with 0
     * or 1 showing it goes straight to the handler with arg1 0.
     */
    fun addPkMessage(model: Message.PkInvited) {
        val showViewCount = getShowViewCount()
        if (showViewCount == 2) {
            model.getmData().waitTime = 30
            queue.offer(model)
        } else {
            model.getmData().waitTime = 30
            sendHandleMsg(msgQueueNext, model, 0, 0, 0)
        }
        // The timer starts only when no disposable is held; closeTimer clears it, so a later
        // invite starts it again.
        if (mDisposable == null) {
            startTimer()
        }
    }

    private fun getShowViewCount(): Int {
        return stateMap.filter { i ->
            i.value.isShow
        }.size
    }

    fun closeTimer() {
        mDisposable?.let {
            it.dispose()
            mDisposable = null
        }
    }

    /**
     * Emits every second, first after one second, on an io thread rather than the main thread.
     */
    private fun startTimer() {
        Observable.interval(intervalSeconds, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(PkInviteCountdownObserver(this))
    }

    /**
     * The runnable fires 360ms later, just after the 350ms exit animation ends, so the card is
     * removed once it is off screen.
     */
    @Synchronized
    fun closeDialog(card: ViewGroup) {
        endStripeAnimation(card)
        handler.postDelayed(CloseCardRunnable(this, card), 360)
    }

    /**
     * Sends the oldest queued invite with arg1 1, unlike addPkMessage's arg1 0. If the queue is
     * empty and no card is showing, the timer is stopped.
     */
    fun doGetModelFromQueue() {
        val model = queue.poll()
        if (model != null) {
            sendHandleMsg(msgQueueNext, model, 1, 0, 0)
        } else {
            if (getShowViewCount() == 0)
                closeTimer()
        }
    }

    fun rejectInvite(inviteId: String) {
        LiveRoomRepository.refusePkInvite(inviteId, UserHelper.getAccessToken())
            .enqueue(InviteResultSubscriber())
    }

    fun acceptInvite(inviteId: String) {
        LiveRoomRepository.acceptPkInvite(inviteId, UserHelper.getAccessToken())
            .enqueue(AcceptInviteCallback(this, inviteId))
    }

    /**
     * Retracts an invite by id. If a card shows it, that card's waitTime becomes 0 and the queue
     * is not searched. Otherwise the first queued invite with that id is removed, and an unknown
     * id changes nothing.
     */
    fun removeMessage(pkInvited: Message.PkInvited) {
        var isFind = false
        var state: Message.PkInvited?
        state = null
        stateMap.forEach {
            if (it.value.data?.getmData()?.id == pkInvited.getmData().id) {
                it.value.waitTime = 0
                isFind = true
            }
        }
        if (!isFind) {
            for (it in queue) {
                if (it.getmData().id == pkInvited.getmData().id) {
                    state = it
                    break
                }
            }
            state?.let {
                queue.remove(it)
            }
        }
    }

    /**
     * The fully qualified android.os.Message is needed because Message names the imported entity
     * class; delay is in milliseconds.
     */
    fun sendHandleMsg(what: Int, obj: Any?, arg1: Int, arg2: Int, delay: Long) {
        var m = android.os.Message()
        m.obj = obj
        m.what = what
        m.arg1 = arg1
        m.arg2 = arg2
        handler.sendMessageDelayed(m, delay)
    }

    fun rejectCancelPk(inviteId: String) {
        LiveRoomRepository.rejectCancelPk(inviteId, UserHelper.getAccessToken())
            .enqueue(CancelPkResultSubscriber())
    }

    fun acceptCancelPk(inviteId: String) {
        LiveRoomRepository.acceptCancelPk(inviteId, UserHelper.getAccessToken())
            .enqueue(AcceptCancelCallback())
    }
}
