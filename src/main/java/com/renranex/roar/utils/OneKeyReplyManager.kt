/*
 * Shows one summon card at the top of the current screen and moves it from the invitation, through
 * the reply and recording state, to a final status. Both show methods inflate the same layout,
 * fill in the sender's details, hand the view to the application's showView and keep it in
 * popupView. isShowView uses popupView to allow only one card at a time. The out-of-room path runs
 * a countdown and an animator set that slides the card in, holds it and slides it out. The in-room
 * path goes straight to the reply state and only slides in. Click, touch and network callbacks
 * call back into the style methods here, and close or hideOneKeyReplayIfNeed hide the card and
 * reset the shared fields through releaseViews.
 */
package com.renranex.roar.utils

import com.renranex.roar.utils.ScreenUtil.dp2px
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.entity.Message
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.ui.jchat.DipUtils
import com.renranex.roar.widget.RoundImageView
import com.renranex.roar.widget.roundview.RoundRelativeLayout
import com.draridex.hwpeiyuyin.R

import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage

import java.lang.ref.SoftReference

import unnamed.ActivityTracker
import unnamed.AgoraEngineManager

/**
 * As a singleton object, every field lives for the whole process and carries over between popups
 * until releaseViews resets it.
 */
object OneKeyReplyManager {
    /**
     * A non-null value means a card is on screen, and isShowView checks only this.
     */
    private var popupView: View? = null
    /**
     * Set by the in-room show path, and cleared again by graspOrderReply and releaseViews.
     */
    var responses_id = ""
    internal var sndFlag = false
    internal var recordTime = 0L
    val TIMER_UPDATE = 0x100
    /**
     * Set in showReplyStatus to 40 times the whole-number density, and reset to 0 by releaseViews.
     */
    internal var mOffsetLimit = 0
    /**
     * Touch-tracking state that releaseViews puts back to zero or false for each new card.
     */
    internal var mUpDirection = false
    internal var mLastTouchY = 0f
    internal var mLastTouchX = 0f

    /**
     * Created lazily by initHandler and kept across popups: releaseViews leaves it alone, and
     * hideOneKeyReplayIfNeed only empties its queue.
     */
    internal var mHandler: Handler? = null
    private var downTimer: CountDownTimer? = null
    /**
     * Remembers which activity the card belongs to, so that a show request from a different
     * activity class first closes the old card.
     */
    private var activity: Activity? = null
    internal var replyFail = false
    internal var clickTime = 0L
    var softTimer: SoftReference<TextView>? = null

    /**
     * Bound to the main looper, so any messages posted to it run on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private class RecordTimerHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: android.os.Message) {
        }
    }

    /**
     * Does nothing when no card is shown; otherwise it hides the view, clears the analytics dialog
     * flag, then resets all state.
     */
    fun close() {
        popupView?.let {
            RoarBaseApplication.getApplication().hideView(it)
            AnalyticsEvents.setSummonDialogShow(false)
            releaseViews()
        }
    }

    fun isShowView() = popupView != null

    /**
     * Puts every field back to its starting value so the next popup starts clean, and drops the
     * stored activity. It does not touch mHandler.
     */
    fun releaseViews() {
        popupView = null
        activity = null
        responses_id = ""
        sndFlag = false
        recordTime = 0
        mOffsetLimit = 0
        mUpDirection = false
        mLastTouchY = 0f
        mLastTouchX = 0f

        // The countdown is cancelled before its reference is dropped so it cannot keep ticking
        // against a removed card.
        downTimer?.cancel()
        downTimer = null
        // The play channel and local audio are turned back on only when the audio engine does not
        // report isResponse.
        if (!AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).isResponse){
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true)
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication())
                .enableLocalAudio(true)
        }
    }

    /**
     * 通过顶部view来展示
     */
    fun showOneKeyReplayTopView(msg: Message.SummonMsg) {
        // With no live activity there is nothing to inflate into, so the request is dropped.
        if (ActivityTracker.instance().currentActivity == null
            || ActivityTracker.instance().currentActivity.isFinishing
        ) {
            return
        }
        // Activities are compared by class, not by instance. At first activity is null, so this
        // always runs: close is a no-op without a card, and the current activity is then stored.
        if (activity?.javaClass != ActivityTracker.instance().currentActivity.javaClass) {
            close()
            activity = ActivityTracker.instance().currentActivity
        }
        // A card already shown for the same activity class wins, and the new summon is ignored.
        if (isShowView()) {
            return
        }
        AnalyticsEvents.setSummonDialogShow(true)
        initHandler()
        val currentActivity = ActivityTracker.instance().currentActivity
        val tipView = LayoutInflater.from(currentActivity).inflate(R.layout.onekey_hello_msg, null)

        val summonCardView = tipView.findViewById<CardView>(R.id.summonCardView)
        // The cast needs the card's parent in the layout to be a LinearLayout; the top margin
        // pushes the card below the status bar.
        val params: LinearLayout.LayoutParams = summonCardView.getLayoutParams() as LinearLayout.LayoutParams
        params.topMargin = DipUtils.getStatusBarHeight(currentActivity)
        summonCardView.layoutParams = params
        val msgTxt = msg.getmData().content
        setDownTimer(tipView)
        tipView.findViewById<TextView>(R.id.nickNameTv).text = msg.getmData().user.nickname
        LevelTagUtils.setUserLevel(
            tipView.findViewById<TextView>(R.id.levelIcon),
            msg.getmData().user?.level?.level ?: 0,
            dp2px(12)
        )
        ImageRequestUtils.requestImage(
            tipView.findViewById<RoundImageView>(R.id.headPic),
            msg.getmData().user.avatar.replace("\\", ""),
            dp2px(40),
            dp2px(40),
            R.drawable.default_user_bg
        )
        tipView.findViewById<TextView>(R.id.contentTv).text = msgTxt
        val hideTranslate =
            ObjectAnimator.ofFloat(tipView, "translationY", 0f, -dp2px(180).toFloat()).apply {
                duration = 500
            }
        val showTranslate =
            ObjectAnimator.ofFloat(tipView, "translationY", -dp2px(180).toFloat(), 0f).apply {
                duration = 500
            }
        val animSet = AnimatorSet().apply {
            // In this builder, hideTranslate starts only after showTranslate ends and after a 5000
            // ms delay from the set's start. The card slides in from 180 dp above during 0 to 500
            // ms, stays, then slides out during 5000 to 5500 ms, and the listener runs at the end.
            play(hideTranslate).after(showTranslate).after(5000)
            addListener(OneKeyReplayHideListener(tipView))
        }



        // The animator set is passed along so that grasping the order can pause the auto-hide.
        tipView.findViewById<View>(R.id.doReplyBtn).setOnClickListener(
            GraspOrderTrackClickListener(msg, tipView, animSet)
        )
        popupView = tipView
        RoarBaseApplication.getApplication().showView(tipView)
        animSet.start()
        // Style 2 shows the divider and the countdown with a stroked close area, which suits the
        // invitation state.
        showCloseStype(tipView, 2)
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getE_Calling_GetCallingPop())

    }

    /**
     * 在房间内通过顶部view来展示
     */
    fun showOneKeyReplayTopViewForRoom(msg: Message.SummonMsg, responsesIds: String? = null) {
        // Stored before the checks because close() below resets it through releaseViews, which is
        // why it is written again after close.
        responses_id = responsesIds ?: ""
        if (ActivityTracker.instance().currentActivity == null
            || ActivityTracker.instance().currentActivity.isFinishing
        ) {
            return
        }


        if (activity?.javaClass != ActivityTracker.instance().currentActivity.javaClass) {
            close()
            responses_id = responsesIds ?: ""
            activity = ActivityTracker.instance().currentActivity
        }
        if (isShowView()) {
            return
        }
        AnalyticsEvents.setSummonDialogShow(true)
        val currentActivity = ActivityTracker.instance().currentActivity
        val tipView = LayoutInflater.from(currentActivity).inflate(R.layout.onekey_hello_msg, null)
        initHandler()
        val msgTxt = msg.getmData().content
        val summonCardView = tipView.findViewById<CardView>(R.id.summonCardView)
        val params: LinearLayout.LayoutParams = summonCardView.getLayoutParams() as LinearLayout.LayoutParams
        params.topMargin = DipUtils.getStatusBarHeight(currentActivity)
        summonCardView.layoutParams = params

            tipView.findViewById<TextView>(R.id.nickNameTv).text = msg.getmData().user.nickname
            LevelTagUtils.setUserLevel(
                tipView.findViewById<TextView>(R.id.levelIcon),
               msg.getmData().user?.level?.level ?: 0
                , dp2px(12)
            )
            ImageRequestUtils.requestImage(
                tipView.findViewById<ImageView>(R.id.headPic),
                msg.getmData().user.avatar.replace("\\", ""),
                dp2px(40),
                dp2px(40),
                R.drawable.default_user_bg
            )
            tipView.findViewById<TextView>(R.id.contentTv).text = msgTxt
            // The in-room card skips the invitation state and opens directly in the reply and
            // recording state.
            doReply(msg, tipView)


        val hideTranslate =
            ObjectAnimator.ofFloat(tipView, "translationY", 0f, -dp2px(180).toFloat()).apply {
                duration = 500
            }
        val showTranslate =
            ObjectAnimator.ofFloat(tipView, "translationY", -dp2px(180).toFloat(), 0f).apply {
                duration = 500
            }
        // Left empty so the click listener still has a set to pause; in this path nothing hides
        // the card automatically.
        val animSet = AnimatorSet()

        tipView.findViewById<View>(R.id.doReplyBtn).setOnClickListener(
            GraspOrderClickListener(msg, tipView, animSet)
        )
        popupView = tipView
        RoarBaseApplication.getApplication().showView(tipView)
        showTranslate.start()
        showCloseStype(tipView, 1)

    }

    private fun initHandler(){
        if (mHandler == null) {
            mHandler = RecordTimerHandler()
        }
    }

    /**
     * Replaces any earlier timer reference; releaseViews is what cancels it.
     */
    private fun setDownTimer(view: View) {
        downTimer = CountDownTextTimer(view, 5100, 1000).apply {
            start()
        }
    }

    /**
     * Fire-and-forget request; its result is handled only inside ReplySummonCallback.
     */
    fun doReplyApi(summonId: String) {
        AppApiRepository.getReplySummon(summonId, UserHelper.getAccessToken())
            .enqueue(ReplySummonCallback())
    }
    /**
     * Sends content as a private text message to targetId, passing the same text again as the
     * second argument of sendMessage.
     */
    private fun sndMessage(targetId: String, content: String) {
        val textMessage = TextMessage(content)
        RongIM.getInstance().sendMessage(
            io.rong.imlib.model.Message.obtain(
                targetId,
                Conversation.ConversationType.PRIVATE,
                textMessage
            ), content, null, SendMessageCallback()
        )

    }

    /**
     * The order matters: style 1 first hides the divider and countdown, then the reply state lays
     * out the recording controls.
     */
    fun doReply(msg: Message.SummonMsg, contentView: View?) {
        showCloseStype(contentView,1)
        showReplyStatus(contentView,msg)
    }
    /**
     * 抢单
     */
    fun graspOrderReply(msg: Message.SummonMsg, contentView: View?, animSet: AnimatorSet){
        responses_id = ""
        val summonId =  msg.getmData().call_id
        // The request runs asynchronously and its callback gets the view, message and animator
        // set. Meanwhile the card switches to the reply state at once, without waiting for the
        // server.
        AppApiRepository.getResponsesSummon(summonId,UserHelper.getAccessToken())
            .enqueue(SummonReplyCallback(contentView,msg,animSet))
        contentView?.findViewById<TextView>(R.id.downTimer)?.visibility = View.GONE
        contentView?.findViewById<View>(R.id.dividerLine)?.visibility = View.GONE
        doReply(msg, contentView)
        // Pausing stops the scheduled slide-out, so the card stays visible while the user records.
        animSet.pause()
    }
    /**
     * Shows a confirm dialog if the user has not replied. The positive button only dismisses it,
     * and the negative one also gets the card view so the summon card can be closed too.
     */
    fun showSecConfigure(contentView: View?){
        contentView?.context?.let {
            val dialog = ConfirmDialog(it).apply {
                setViceContentText("多次响应不回复，会取消响应资格")
                setContentText("你还未回复对方")
                setNegativeButtonText("不回复")
                setPositiveButtonText("继续回复")
                // Both listeners read the dialog through a holder.
                val dialogRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>().also { ref -> ref.element = this }
                setPositiveButtonClickListener(DialogDismissClickListener(dialogRef))
                setNegativeButtonClickListener(DismissSummonDialogClickListener(dialogRef, contentView))
            }
            dialog.show()
        }

    }
    /**
     *  显示样式
     */
    private fun  showCloseStype(contentView: View?,styleType:Int) {
        val closeLayout = contentView?.findViewById<RoundRelativeLayout>(R.id.closeLayout)
        if (styleType == 1) {
            contentView?.findViewById<View>(R.id.dividerLine)?.visibility = View.GONE
            contentView?.findViewById<View>(R.id.downTimer)?.visibility = View.GONE
            closeLayout?.delegate?.strokeWidth = 0
        }else{
            contentView?.findViewById<View>(R.id.dividerLine)?.visibility = View.VISIBLE
            contentView?.findViewById<View>(R.id.downTimer)?.visibility = View.VISIBLE
           contentView?.findViewById<RoundRelativeLayout>(R.id.closeLayout)?.delegate?.strokeWidth = 1
        }
        contentView?.findViewById<ImageView>(R.id.closeBtnDlg)
            ?.setOnClickListener(SummonDialogClickListener(styleType, contentView))
    }
    /**
     * Style 1 gives the delete status the first colour and arrow pair; any other value gives it
     * the second pair. Nothing changes if the view or its context is missing.
     */
    fun showDelViewStyle(contentView: View?,styleType:Int) {
        val delStatus = contentView?.findViewById<TextView>(R.id.delStatus)
        delStatus?.context?.let {
            if (styleType == 1) {
                delStatus?.setTextColor(it.resources.getColor(R.color.color_151922_20p))
                val drawable = ContextCompat.getDrawable(
                    it,
                    R.drawable.summon_arrow_icon_1
                )
                delStatus?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            } else{
                delStatus?.setTextColor(it.resources.getColor(R.color.color_151922))
                val drawable = ContextCompat.getDrawable(
                    it,
                    R.drawable.summon_arrow_icon
                )
                delStatus?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
        }
    }
    /**
     * 显示被抢单后的样式
     */
    fun showOtherReplyStatus(contentView: View?) {
        // Final state when someone else took the order: recording controls and the close button
        // are hidden, and a notice with a warning icon is shown.
        contentView?.findViewById<View>(R.id.recordLayout)?.visibility = View.GONE
        contentView?.findViewById<TextView>(R.id.tips)?.visibility = View.VISIBLE
        contentView?.findViewById<TextView>(R.id.closeBtn)?.visibility = View.GONE
        val tips = contentView?.findViewById<TextView>(R.id.tips)
        tips?.text = "被别人抢先啦，下次请更快一些"
        contentView?.context?.let {
            val drawable = ContextCompat.getDrawable(
                it,
                R.drawable.gantanhao_icon
            )
            tips?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
    }
    /**
     * 回复成功样式
     */
    fun showRelySucessStatus(contentView: View?){
        // Final success state: recording is hidden, the close button is shown and wired to hide
        // the card, and any icon is cleared from the tips text.
        contentView?.findViewById<View>(R.id.recordLayout)?.visibility = View.GONE
        contentView?.findViewById<TextView>(R.id.tips)?.visibility = View.VISIBLE
        contentView?.findViewById<TextView>(R.id.closeBtn)?.visibility = View.VISIBLE
        val tips = contentView?.findViewById<TextView>(R.id.tips)
        tips?.text = "回复成功，等待用户发起私聊"
        contentView?.context?.let {
            tips?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
        contentView?.findViewById<TextView>(R.id.closeBtn)?.setOnClickListener(SummonHideClickListener(contentView))

    }

    private fun showReplyStatus(contentView: View?, msg: Message.SummonMsg) {
        showDelViewStyle(contentView, 1)
        contentView?.findViewById<View>(R.id.recordLayout)?.visibility = View.VISIBLE
        val tips = contentView?.findViewById<TextView>(R.id.tips)
        tips?.visibility = View.VISIBLE
        contentView?.findViewById<TextView>(R.id.doReplyBtn)?.visibility = View.GONE
        contentView?.findViewById<TextView>(R.id.closeBtn)?.visibility = View.GONE
        val micDbStatus = contentView?.findViewById<ImageView>(R.id.micDbStatus)
        val recordTips = contentView?.findViewById<TextView>(R.id.recordTips)
        // This id comes from the IM library's R class, not the app's, so time is null unless the
        // layout has a view with that id.
        val time = contentView?.findViewById<TextView>(io.rong.imkit.R.id.time)
        val recordStatus = contentView?.findViewById<TextView>(R.id.recordStatus)
        tips?.text = "响应成功，立即回复"
        contentView?.context?.let {
            val drawable = ContextCompat.getDrawable(
                it,
                R.drawable.checked_gou_icon
            )
            tips?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }

        // Density is cut to a whole number before scaling, so 2.75 gives 2 and a limit of 80 px. A
        // missing context gives 0.
        val density = contentView?.context?.resources?.displayMetrics?.density?.toInt()?: 0
        mOffsetLimit = 40 * density
        contentView?.findViewById<View>(R.id.recordBtn)?.setOnTouchListener(
            SummonTouchListener(
                contentView,
                micDbStatus,
                recordTips,
                time,
                msg,
                recordStatus
            )
        )
    }

    /**
     * Adds the summon text locally as an incoming private message. Target and sender are both the
     * summoning user's id, the sent time is summon_time and the received status is built from flag
     * 1.
     */
    fun insertLocalSummonMsg(msg: Message.SummonMsg) {
        val textMessage = TextMessage(msg.getmData().content)
        RongIM.getInstance().insertIncomingMessage(
            Conversation.ConversationType.PRIVATE,
            msg.getmData().user.id.toString(), msg.getmData().user.id.toString(),
            io.rong.imlib.model.Message.ReceivedStatus(1),
            textMessage, msg.getmData().summon_time, EmptyMessageCallback()
        )
    }

    /**
     * Hides the countdown and divider, the same two views that style 1 of showCloseStype hides.
     */
    fun resetInitStatus(contentView: View?) {
        contentView?.findViewById<TextView>(R.id.downTimer)?.visibility = View.GONE
        contentView?.findViewById<View>(R.id.dividerLine)?.visibility = View.GONE
    }

    /**
     * Exposed as a static method so that Java callers can invoke it without the INSTANCE
     * reference.
     */
    @JvmStatic
    fun hideOneKeyReplayIfNeed(){
        close()
        if (mHandler != null) {
            // After closing, all pending callbacks and messages on the shared handler are dropped,
            // but the handler itself is kept for later popups.
            mHandler!!.removeCallbacksAndMessages(null)
        }
    }

}
