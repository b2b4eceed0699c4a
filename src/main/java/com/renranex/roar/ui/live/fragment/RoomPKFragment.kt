/*
 * Runs a live-room PK panel. It fetches the PK state for RoomStateHolder.currRoomID, lets
 * PkManager decide which side appears on the left, and shows names, avatars, scores, a progress
 * bar, a countdown, rank queries and win/lose animations. handlePkResult renders a fetched result:
 * some steps run once per PK, guarded by flags, while data, progress and PK type are redrawn on
 * every call. Observer events registered in initView start refetches or end-of-PK handling.
 * onSkipRoom clears the flags so the next result rebuilds the panel, and onDestroyView unregisters
 * the observer and cancels the countdown.
 */
package com.renranex.roar.ui.live.fragment

import android.app.Activity
import android.content.res.ColorStateList
import android.os.CountDownTimer
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.R
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.entity.GiftPanelBean
import com.renranex.roar.entity.Message
import com.renranex.roar.network.repository.RepositoryHolder
import com.renranex.roar.result.RoomPKInfoResult
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.ui.dialog.PkBestContributionDialog
import com.renranex.roar.ui.viewmodule.RoomPKViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.MediaRelayManager
import com.renranex.roar.utils.PkManager
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.SpyGameManager
import com.renranex.roar.utils.SvgaParserHolder
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.RoomSelectTargetUserView
import com.renranex.roar.widget.RoundImageView
import com.renranex.roar.widget.roundview.RoundRelativeLayout
import com.renranex.roar.widget.roundview.RoundTextView
import org.json.JSONObject
import com.draridex.hwpeiyuyin.R as AppR
import unnamed.PkHelpPopup

class RoomPKFragment : BaseViewModelFragment<RoomPKViewModule>(), DataObserver, View.OnClickListener {
    /**
     * The only active countdown. startTimer cancels and replaces it, and stopTimer cancels it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Becomes true once setVSViewStype has styled the sides for the current PK. stopTimer and
     * onSkipRoom clear it so the next result styles the sides again.
     */
    private var viewStyleSet = false
    /**
     * Stops repeated info updates from restarting the countdown. A decisive end message or
     * onSkipRoom clears it, so the following result can start the punishment countdown.
     */
    private var timerStarted = false
    /**
     * Read from the "key_room_id" argument. The network calls in this class use
     * RoomStateHolder.currRoomID instead.
     */
    private var roomId = 0
    /**
     * Becomes true once a win/lose animation has been handled for this PK, so playPkEndSvga does
     * not play it a second time. onHandlePkEndMsg sets it even on a tie, and onSkipRoom clears it.
     */
    private var pkEndHandled = false
    /**
     * Set together with clearing timerStarted when an end message has a winner.
     */
    private var pkEndPending = false
    /**
     * Asks the next handlePkResult call to run resetInitViews before drawing. That call clears it
     * again, even when the result is null.
     */
    private var needsReset = false

    companion object {}

    override fun initView() {
        // The info request is made only when arguments exist.
        arguments?.let {
            roomId = it.getInt("key_room_id")
            getRoomPkInfo()
        }

        // These five views all route to onClick, which tells them apart by comparing the clicked
        // view with fresh lookups.
        requireView().findViewById<RoundTextView>(R.id.leftSupport).setOnClickListener(this)
        requireView().findViewById<RoundTextView>(R.id.rightSupport).setOnClickListener(this)
        requireView().findViewById<View>(R.id.pkRuleLayout).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.mic_seat_left).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.mic_seat_right).setOnClickListener(this)

        // Wires the audio-toggle listeners, then hides the old result views and starts the divider
        // and VS start animations.
        setOpenAudioRightViews()
        resetInitViews()

        // Every key registered here is handled in onDataChanged, and onDestroyView calls
        // removeObserver(this).
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PK_END_NOTIFY, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PK_INFO_UPDATE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PK_MUTE_OPER_FROM_FORESERVICE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PK_SPEAKING_NOTIFY, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PK_AGORA_TOKEN, this)
        // Media relay state is also reset by onSkipRoom when the panel switches to another room.
        MediaRelayManager.instance.resetMediaRelay()
    }

    /**
     * Opens the best-contribution dialog only when there is a context and the current PK has an
     * id. It passes the chosen side flag and the cross-room flag, then logs the billboard event
     * with PKType set to the cross-room label when isCross is true and to the same-room label
     * otherwise.
     */
    private fun showPkListDialog(selectId: String) {
        context?.let { ctx ->
            RoomStateHolder.roomPKInfoResult?.id?.let {
                PkBestContributionDialog(ctx, RoomStateHolder.roomPKInfoResult?.id?:"", selectId, RoomStateHolder.roomPKInfoResult?.isCross?:false).show()
                val jsonObject = JSONObject().apply {
                    put("PKType", if(RoomStateHolder.roomPKInfoResult?.isCross == true) "跨房PK" else "同房PK")
                }
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.d_PKBillboard, jsonObject)
            }
        }
    }

    /**
     * Cancels any earlier timer first, so only one timer writes to the TextView. The time argument
     * is in seconds: time = 90 gives a run of 90,200 ms with a tick every 1,000 ms, and the extra
     * 200 ms is added on top of the whole seconds.
     */
    private fun startTimer(time: Long, timerTv: TextView?) {
        countDownTimer?.cancel()
        countDownTimer = FormattedCountdownTimer(timerTv, time, time * 1000 + 200, 1000)
        countDownTimer?.start()
    }

    /**
     * Besides cancelling, this clears viewStyleSet so the side colors are applied again on the
     * next result.
     */
    private fun stopTimer() {
        viewStyleSet = false
        countDownTimer?.cancel()
    }

    //更新PK排行
    private fun updatePKRankViews(isCross: Boolean?, selectFlag: String?) {
        // Nothing is requested while the current PK has no id. In a same-room PK both the "red"
        // and "blue" rankings are fetched, each with its own callback. In a cross-room PK the
        // right contribution list is hidden and only one ranking is fetched: "red" when selectFlag
        // is "red", otherwise "blue", which includes a null flag.
        RoomStateHolder.roomPKInfoResult?.id?.let { pkId ->
            if (isCross != true) {
                RepositoryHolder.getPkRank(RoomStateHolder.currRoomID, pkId, "red", 1, 3, UserHelper.getAccessToken())
                    .enqueue(PkRankRequestCallback(this, isCross, selectFlag))
                RepositoryHolder.getPkRank(RoomStateHolder.currRoomID, pkId, "blue", 1, 3, UserHelper.getAccessToken())
                    .enqueue(PkContributeRankCallback(this, isCross, selectFlag))
            }else{
                view?.findViewById<LinearLayout>(R.id.rightContributeLayout)?.visibility = View.GONE
                RepositoryHolder.getPkRank(RoomStateHolder.currRoomID, pkId, if(selectFlag != "red") "blue" else "red", 1, 3, UserHelper.getAccessToken())
                    .enqueue(PkRankCallback(this, isCross, selectFlag))
            }
        }
    }

    override fun getLayoutId() = AppR.layout.room_pk_fragment

    override fun providerVMClass(): Class<RoomPKViewModule>? = RoomPKViewModule::class.java

    override fun initData() {

    }

    /**
     * The timer is cancelled here, so it stops writing to the TextView it was given after the view
     * is destroyed. Both managers are released at the same time.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ObserverCenter.getInstance().removeObserver(this)
        SpyGameManager.instance.release()
        stopTimer()
        PkManager.instance.release()
    }

    /**
     * Data that does not match the type expected for its key is ignored by the safe casts.
     */
    override fun onDataChanged(key: IssueKey?, data: Any?) {
        when (key) {
            IssueKey.ISSUE_KEY_PK_INFO_UPDATE -> {
                getRoomPkInfo()
            }
            IssueKey.ISSUE_KEY_PK_END_NOTIFY -> {
                (data as? Message.RoomPKEndMsg)?.let { onHandlePkEndMsg(it) }
            }
            // A mute operation aimed at the current user is handled locally: "pk.mute.off"
            // restarts the channel media relay to the message's room. A mute operation aimed at
            // any other user triggers a refetch instead, so the right-side audio check state is
            // redrawn from the server.
            IssueKey.ISSUE_KEY_PK_MUTE_OPER_FROM_FORESERVICE -> {
                (data as? Message.RoomPKMuteOper)?.let {
                    if (it.getmData().user_id == UserHelper.getUserId()) {
                        if (it.action == "pk.mute.on") {
                        } else if (it.action == "pk.mute.off") {
                            MediaRelayManager.instance.startChannelMediaRelay(it.getmData().room_id.toString())
                        }
                    } else {
                        getRoomPkInfo()
                    }
                }
            }
            IssueKey.ISSUE_KEY_PK_SPEAKING_NOTIFY -> {
                (data as? Int)?.let {

                }
            }
            else -> {

            }
        }
    }

    /**
     * Builds a two-button quit confirmation. The positive button goes to
     * UndercoverQuitClickListener and the negative one to RoomPKContinueGameClickListener, and
     * each listener receives the dialog.
     */
    fun backGameSecConfigure() {
        val quitDialog = ConfirmDialog(activity)
        quitDialog.setContentText("退出游戏")
        quitDialog.setViceContentText("游戏马上就要开始了")
        quitDialog.setPositiveButtonText("退出游戏")
        quitDialog.setNegativeButtonText("继续游戏")
        quitDialog.setPositiveButtonClickListener(UndercoverQuitClickListener(quitDialog))
        quitDialog.setNegativeButtonClickListener(RoomPKContinueGameClickListener(quitDialog))
        quitDialog.show()
    }


    /**
     * The same switchFlag is sent to the server and handed to RoomPKAudioCallback, so the response
     * handler sees which direction was requested.
     */
    fun pkMuteRoom(userid: String, switchFlag: String) {
        RepositoryHolder.pkMuteRoomSwitch(RoomStateHolder.currRoomID.toString(), switchFlag, userid, UserHelper.getAccessToken()).enqueue(
            RoomPKAudioCallback(this, switchFlag)
        )
    }

    //获取PK信息
    fun getRoomPkInfo() {
        // Called at start-up, on info updates, when another user's mute changes, after a decisive
        // end message and on room skips. The response goes to RoomPKInfoCallback.
        RepositoryHolder.getRoomPkInfo(RoomStateHolder.currRoomID.toString(), UserHelper.getAccessToken()).enqueue(
            RoomPKInfoCallback(this)
        )
    }

    /**
     * Renders one PK info result and changes it in place. The timer branch picks the phase: with
     * time > 0 the PK countdown runs. With time = 0 and punish_time = 60, a 60 s punishment
     * countdown runs and the end animation plays unless pkEndHandled is already set. When both are
     * 0, timerStarted is still set and no timer runs.
     */
    fun handlePkResult(ret: RoomPKInfoResult?){
        ret?.apply {
            // The red top contributor gets the left data side's room id and the blue one gets the
            // right side's, before PkManager reorders them.
            redTop1?.apply {
                setRoomId(left.room_id)
            }
            blueTop1?.apply {
                setRoomId(right.room_id)
            }

            val vsLeftTop1 = PkManager.instance.getVSLeftTop1(redTop1, blueTop1)
            val vsRightTop1 = PkManager.instance.getVSRightTop1(redTop1, blueTop1)
            // From here on, redTop1 and blueTop1 hold the contributors for the displayed left and
            // right sides, not red and blue.
            redTop1 = vsLeftTop1
            blueTop1 = vsRightTop1

            if (needsReset) {
                resetInitViews()
            }

            if (!viewStyleSet) {
                setVSViewStype(this)
                viewStyleSet = true
            }
            if (!timerStarted) {
                if (time > 0) {
                    startTimer(time.toLong(), view?.findViewById<TextView>(R.id.timerTv))
                } else if(punish_time>0){
                    startTimer(punish_time.toLong(), view?.findViewById<TextView>(R.id.timerTv))
                    playPkEndSvga(this)
                }
                timerStarted = true
            }

            // These three steps run on every result, so scores, progress and PK type follow each
            // update.
            setVSDataViews(this)

            dispPkProgressViews(this)
            setPKType(this)
        }

        needsReset = false
    }
    
    /**
     * Applies the same contributor reordering as handlePkResult to the message, then compares the
     * displayed sides' scores, treating a null side as 0. With left 120 and right 80, the left
     * view gets the victory animation and the right view gets the failure one. pkEndHandled is set
     * first, so a later punishment-phase result does not replay the animation.
     */
    fun onHandlePkEndMsg(msg: Message.RoomPKEndMsg) {
        msg.getmData().redTop1?.apply { setRoomId(msg.getmData().left.room_id) }
        msg.getmData().blueTop1?.apply { setRoomId(msg.getmData().right.room_id) }

        val vsLeftData = PkManager.instance.getVSLeftTop1(msg.getmData().redTop1, msg.getmData().blueTop1)
        val vsRightData = PkManager.instance.getVSRightTop1(msg.getmData().redTop1, msg.getmData().blueTop1)
        msg.getmData().redTop1 = vsLeftData
        msg.getmData().blueTop1 = vsRightData

        val vsLeft = PkManager.instance.getVSDataLeft(msg.getmData().left, msg.getmData().right)
        val vsRight = PkManager.instance.getVSDataRight(msg.getmData().left, msg.getmData().right)

        pkEndHandled = true

        if ((vsLeft?.num ?: 0) < (vsRight?.num ?: 0)) {
            val pkSvgaState1 = requireView().findViewById<com.opensource.svgaplayer.SVGAImageView>(R.id.pkSvgaState1)
            playPkSvga(pkSvgaState1, "svga/pk_failure.svga")
            val pkSvgaState2 = requireView().findViewById<com.opensource.svgaplayer.SVGAImageView>(R.id.pkSvgaState2)
            playPkSvga(pkSvgaState2, "svga/pk_victory.svga")

            // Clearing timerStarted before the refetch lets the next result start the punishment
            // countdown. A tie skips this step and the refetch.
            timerStarted = false
            pkEndPending = true
            getRoomPkInfo()
        } else if ((vsLeft?.num ?: 0) > (vsRight?.num ?: 0)) {
            val pkSvgaState1 = requireView().findViewById<com.opensource.svgaplayer.SVGAImageView>(R.id.pkSvgaState1)
            playPkSvga(pkSvgaState1, "svga/pk_victory.svga")
            val pkSvgaState2 = requireView().findViewById<com.opensource.svgaplayer.SVGAImageView>(R.id.pkSvgaState2)
            playPkSvga(pkSvgaState2, "svga/pk_failure.svga")

            timerStarted = false
            pkEndPending = true
            getRoomPkInfo()
        } else {
            //平
        }
    }

    fun setVSDataViews(ret: RoomPKInfoResult) {
        // The face map is cleared before the sides are redrawn.
        PkManager.instance.faceMap.clear()

        val vsDataLeft = PkManager.instance.getVSDataLeft(ret.left, ret.right)
        val vsDataRight = PkManager.instance.getVSDataRight(ret.left, ret.right)

        // Uses equals, so the flag is "red" only when PkManager put the data's left side on the
        // left. If ret.right is shown on the left, the flag is "blue", and it then drives the
        // avatar border colors and the rank query.
        val selectFlag = if (vsDataLeft == ret.left) "red" else "blue"

        setLeftViews(vsDataLeft, ret.isCross,selectFlag)
        setRightViews(vsDataRight, ret.isCross)

        updatePKRankViews(ret.isCross, selectFlag)
    }

    /**
     * A side with no data counts as 0 in the ratio. With left 30 and right 70 the left share is
     * (30 / 100 * 100).toInt() = 30. When both are 0 the bar is left unchanged, which avoids
     * dividing by zero.
     */
    fun dispPkProgressViews(data: RoomPKInfoResult) {
        val leftNum = PkManager.instance.getVSDataLeft(data.left, data.right)?.num ?: 0
        val rightNum = PkManager.instance.getVSDataRight(data.left, data.right)?.num ?: 0

        view?.findViewById<TextView>(R.id.leftProgressTv)?.apply {
            text = PkManager.instance.getVSDataLeft(data.left, data.right)?.num.toString()
        }
        view?.findViewById<TextView>(R.id.rightProgressTv)?.apply {
            text = PkManager.instance.getVSDataRight(data.left, data.right)?.num.toString()
        }

        val total = rightNum + leftNum
        if (total != 0) {
            if (view?.findViewById<TextView>(R.id.leftProgress) != null && view?.findViewById<TextView>(R.id.rightProgress) != null) {
                PkManager.instance.setPkProgressV2(
                    requireView().findViewById<TextView>(R.id.leftProgress),
                    requireView().findViewById<TextView>(R.id.rightProgress), 314, (leftNum.toFloat() / total * 100).toInt()
                )
            }
        }
    }

    /**
     * The audio toggle shows only in a cross-room PK. When the current room is the data's left
     * side, the left controls get color_FF1F66 and the right ones get color_00B0F1. When it is the
     * right side the colors swap, and when it is neither they stay as they were. This checks raw
     * left/right, not PkManager's display order.
     */
    fun setVSViewStype(ret: RoomPKInfoResult) {
        if (ret.isCross) {
            view?.findViewById<RoundRelativeLayout>(R.id.openAudioRightLayout)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<RoundRelativeLayout>(R.id.openAudioRightLayout)?.visibility = View.GONE
        }
        if (ret.left?.room_id == RoomStateHolder.currRoomID) {
            view?.findViewById<RoundTextView>(R.id.leftSupport)?.apply {
                setBackgroundColor(this@RoomPKFragment.context?.resources?.getColor(AppR.color.color_FF1F66) ?: 0)
            }
            view?.findViewById<RoundTextView>(R.id.rightSupport)?.apply {
                setBackgroundColor(this@RoomPKFragment.context?.resources?.getColor(AppR.color.color_00B0F1) ?: 0)
            }

            view?.findViewById<TextView>(R.id.leftProgress)?.apply {
                setBackgroundColor(this@RoomPKFragment.context?.resources?.getColor(AppR.color.color_FF1F66) ?: 0)
            }
            view?.findViewById<TextView>(R.id.rightProgress)?.apply {
                setBackgroundColor(this@RoomPKFragment.context?.resources?.getColor(AppR.color.color_00B0F1) ?: 0)
            }

        } else if (ret.right?.room_id == RoomStateHolder.currRoomID) {
            view?.findViewById<RoundTextView>(R.id.leftSupport)?.apply {
                setBackgroundColor(this@RoomPKFragment.context?.resources?.getColor(AppR.color.color_00B0F1) ?: 0)
            }
            view?.findViewById<RoundTextView>(R.id.rightSupport)?.apply {
                setBackgroundColor(this@RoomPKFragment.context?.resources?.getColor(AppR.color.color_FF1F66) ?: 0)
            }
            view?.findViewById<TextView>(R.id.leftProgress)?.apply {
                setBackgroundColor(this@RoomPKFragment.context?.resources?.getColor(AppR.color.color_00B0F1) ?: 0)
            }
            view?.findViewById<TextView>(R.id.rightProgress)?.apply {
                setBackgroundColor(this@RoomPKFragment.context?.resources?.getColor(AppR.color.color_FF1F66) ?: 0)
            }
        }
    }

    /**
     * The layout and the checkbox inside it get separate listeners, and both receive this
     * fragment.
     */
    fun setOpenAudioRightViews() {
        view?.findViewById<RoundRelativeLayout>(R.id.openAudioRightLayout)?.setOnClickListener(AudioRightToggleClickListener(this))
        requireView().findViewById<CheckedTextView>(R.id.openAudioRight).setOnClickListener(AudioMuteClickListener(this))
    }

    /**
     * Returns the panel to a pre-result state. It hides both result animations and both hats, sets
     * the timer to "00:00", replays the divider and schedules the VS start animation.
     */
    fun resetInitViews() {
        view?.findViewById<ImageView>(R.id.pkSvgaState1)?.visibility = View.GONE
        view?.findViewById<ImageView>(R.id.pkSvgaState2)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.timerTv)?.text = "00:00"

        view?.findViewById<ImageView>(R.id.pk_hat_img_left)?.visibility = View.GONE
        view?.findViewById<ImageView>(R.id.pk_hat_img_right)?.visibility = View.GONE

        playPkProgressDivider()
        onStartPk()
    }

    /**
     * Both mic seats are tagged with isCross, and onClick reads the right seat's tag to choose
     * between a user card and support. When the left data is the current room, the tag reads "我方"
     * in cross-room mode, with avatar borders colored by side (red puts color_E71B55 on the left),
     * or "红方" otherwise, and tapping the tag does nothing. When the left data is another room, the
     * tag shows that room's title with an arrow.
     */
    fun setLeftViews(vsData: RoomPKInfoResult.Data?, isCross: Boolean?, side: String) {
        view?.findViewById<TextView>(R.id.leftNickName)?.apply { text = vsData?.nickname }
        ImageLoadHelper.imageUrlImageViewUserProfile(vsData?.pic_url, view?.findViewById<RoundImageView>(R.id.seat_img_left))
        view?.findViewById<RelativeLayout>(R.id.mic_seat_left)?.apply { tag = isCross }
        view?.findViewById<RelativeLayout>(R.id.mic_seat_right)?.apply { tag = isCross }

        view?.findViewById<TextView>(R.id.leftTag)?.visibility = View.VISIBLE

        if (vsData?.room_id == RoomStateHolder.currRoomID) {
            if (isCross == true) {
                view?.findViewById<TextView>(R.id.leftTag)?.text = "我方"
                if(side == "red") {
                    context?.let { ctx ->
                        view?.findViewById<RoundImageView>(R.id.seat_img_left)?.setBorderColor(ColorStateList.valueOf(ContextCompat.getColor(ctx, AppR.color.color_E71B55)))
                        view?.findViewById<RoundImageView>(R.id.seat_img_right)?.setBorderColor(ColorStateList.valueOf(ContextCompat.getColor(ctx, AppR.color.color_2D5DEB)))
                    }
                }else {
                    context?.let { ctx ->
                        view?.findViewById<RoundImageView>(R.id.seat_img_left)?.setBorderColor(ColorStateList.valueOf(ContextCompat.getColor(ctx, AppR.color.color_2D5DEB)))
                        view?.findViewById<RoundImageView>(R.id.seat_img_right)?.setBorderColor(ColorStateList.valueOf(ContextCompat.getColor(ctx, AppR.color.color_E71B55)))
                    }
                }
            } else {
                view?.findViewById<TextView>(R.id.leftTag)?.text = "红方"
            }
            context?.let { ContextCompat.getDrawable(it, AppR.drawable.icon_gray_right_arrow) }
            view?.findViewById<TextView>(R.id.leftTag)?.setOnClickListener(NoOpClickListener)
        } else {
            context?.let {
                val vsDrawable = ContextCompat.getDrawable(it, AppR.drawable.icon_gray_right_arrow)
                view?.findViewById<TextView>(R.id.leftTag)?.setCompoundDrawablesWithIntrinsicBounds(null, null, vsDrawable, null)
                view?.findViewById<TextView>(R.id.leftTag)?.text = vsData?.room_title
            }
        }
    }

    /**
     * The audio checkbox is tagged with the user id as a string and is checked when the user is
     * not muted. A missing isMute leaves it unchecked. The support label set here ("支持" in
     * same-room mode, "进入房间" in cross-room mode) is the value clickRightSupport compares against
     * to choose between supporting and entering the room.
     */
    fun setRightViews(data: RoomPKInfoResult.Data?, isCross: Boolean?) {
        view?.findViewById<TextView>(R.id.rightNickName)?.apply { text = data?.nickname }
        view?.findViewById<CheckedTextView>(R.id.openAudioRight)?.apply { tag = data?.id.toString() }
        ImageLoadHelper.imageUrlImageViewUserProfile(data?.pic_url, view?.findViewById<RoundImageView>(R.id.seat_img_right))
        view?.findViewById<CheckedTextView>(R.id.openAudioRight)?.isChecked = data?.isMute?.not() ?: false
        if (isCross == true) {
            view?.findViewById<RoundTextView>(R.id.rightSupport)?.apply {
                text = "进入房间"
            }
            view?.findViewById<LinearLayout>(R.id.rightAudioLayout)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.rightVsTag)?.text = "敌方"
        } else {
            view?.findViewById<RoundTextView>(R.id.rightSupport)?.apply {
                text = "支持"
            }
            view?.findViewById<LinearLayout>(R.id.rightAudioLayout)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.rightVsTag)?.text = "蓝方"
        }
        view?.findViewById<TextView>(R.id.rightRoomTag)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.rightRoomTag)?.text = data?.room_title

        context?.let {
            val vsDrawable = ContextCompat.getDrawable(it, AppR.drawable.icon_gray_right_arrow)
            view?.findViewById<TextView>(R.id.rightRoomTag)?.setCompoundDrawablesWithIntrinsicBounds(null, null, vsDrawable, null)
        }

        // Tapping the room title goes to EnterCrossRoomClickListener together with this side's
        // data.
        view?.findViewById<TextView>(R.id.rightRoomTag)?.setOnClickListener(EnterCrossRoomClickListener(this, data))
    }

    /**
     * Treats the PK as being in the punishment phase when time is 0 and the scores differ, so a
     * 0:0 or tied finish keeps the normal look. In that phase the support buttons become
     * INVISIBLE, which keeps their layout space. An unknown type leaves the background as it was.
     */
    fun setPKType(ret: RoomPKInfoResult) {
        val pkType = ret.type

        if ((ret.time == 0) && (ret.left.num != ret.right.num)) { //惩罚阶段
            view?.findViewById<LinearLayout>(R.id.pkTypeLayout)?.setBackgroundResource(AppR.drawable.punish_pk_state)
            view?.findViewById<RoundTextView>(R.id.leftSupport)?.visibility = View.INVISIBLE
            view?.findViewById<RoundTextView>(R.id.rightSupport)?.visibility = View.INVISIBLE
        } else {
            view?.findViewById<RoundTextView>(R.id.leftSupport)?.visibility = View.VISIBLE
            view?.findViewById<RoundTextView>(R.id.rightSupport)?.visibility = View.VISIBLE

            if (pkType == PkManager.instance.PK_POWER_TYPE) {
                view?.findViewById<LinearLayout>(R.id.pkTypeLayout)?.setBackgroundResource(AppR.drawable.power_pk_state)
            } else if (pkType == PkManager.instance.PK_HOT_TYPE) {
                view?.findViewById<LinearLayout>(R.id.pkTypeLayout)?.setBackgroundResource(AppR.drawable.hot_pk_state)
            }
        }
    }

    fun playPkProgressDivider() {
        // The decoded divider animation is handled by PkDividerSvgaCallback, which is given this
        // fragment.
        SvgaParserHolder.getParser().decodeFromAssets("svga/pk_progress_flight.svga", PkDividerSvgaCallback(this))
    }

    fun onStartPk() {
        val multimediaVS = view?.findViewById<ImageView>(R.id.vsSvga)
        // The start runnable is posted on the VS view with a 240 ms delay. Without that view
        // nothing is scheduled.
        multimediaVS?.postDelayed(com.renranex.roar.ui.live.fragment.PkStartRunnable(this), 240)
    }

    /**
     * Plays the win/lose pair at most once per PK, using the same left/right mapping as
     * onHandlePkEndMsg. A tie still marks the end as handled. Any exception is caught and dropped,
     * such as requireView throwing once the view is gone.
     */
    fun playPkEndSvga(ret: RoomPKInfoResult) {
        try {
            val left = PkManager.instance.getVSDataLeft(ret.left, ret.right)
            val right = PkManager.instance.getVSDataRight(ret.left, ret.right)
            if (!pkEndHandled) {
                pkEndHandled = true
                if ((left?.num ?: 0) < (right?.num ?: 0)) {
                    val pkSvgaState1 = requireView().findViewById<com.opensource.svgaplayer.SVGAImageView>(R.id.pkSvgaState1)
                    playPkSvga(pkSvgaState1, "svga/pk_failure.svga")
                    val pkSvgaState2 = requireView().findViewById<com.opensource.svgaplayer.SVGAImageView>(R.id.pkSvgaState2)
                    playPkSvga(pkSvgaState2, "svga/pk_victory.svga")
                } else if ((left?.num ?: 0) > (right?.num ?: 0)) {
                    val pkSvgaState1 = requireView().findViewById<com.opensource.svgaplayer.SVGAImageView>(R.id.pkSvgaState1)
                    playPkSvga(pkSvgaState1, "svga/pk_victory.svga")
                    val pkSvgaState2 = requireView().findViewById<com.opensource.svgaplayer.SVGAImageView>(R.id.pkSvgaState2)
                    playPkSvga(pkSvgaState2, "svga/pk_failure.svga")
                } else {
                    //平
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Decoding runs from assets, and ImageViewSvgaCallback receives the target view.
     */
    fun playPkSvga(svgaView: SVGAImageView, svgaPath: String) {
        SvgaParserHolder.getParser().decodeFromAssets(svgaPath, ImageViewSvgaCallback(svgaView))
    }

    /**
     * Chooses the action from the right button's current label. "支持" means a same-room PK, so the
     * displayed right user is supported, with tracking only when isTag is true. Any other label
     * enters the right side's room with the cross-room source label.
     */
    fun clickRightSupport(v: View?, isTag: Boolean) {
        val data = PkManager.instance.getVSDataRight(RoomStateHolder.roomPKInfoResult?.left, RoomStateHolder.roomPKInfoResult?.right)
        if (requireView().findViewById<RoundTextView>(R.id.rightSupport).text == "支持") {
            if (isTag) { AbstractGrowingIO.getInstance().track(AnalyticsEvents.d_PKSupport) }
            supportUser(data)
        } else {
            EnterRoomHelper.enterAudioRoom(data?.room_id.toString(), "", activity, "跨房PK")
        }
    }

    fun clickLeftSupport(v: View?, isTag: Boolean) {
        if (isTag) { AbstractGrowingIO.getInstance().track(AnalyticsEvents.d_PKSupport) }
        supportUser(PkManager.instance.getVSDataLeft(RoomStateHolder.roomPKInfoResult?.left, RoomStateHolder.roomPKInfoResult?.right))
    }

    /**
     * Does nothing when data is null. When the target is the current user, that user's data card
     * opens instead of the gift panel. Otherwise the gift panel opens on the gift tab with this
     * user as the recipient.
     */
    fun supportUser(data: RoomPKInfoResult.Data?) {
        val userResult = SimpleUserResult()
        data?.apply {
            userResult.id = data.id
            userResult.nickname = data.nickname
            userResult.avatar = data.pic_url

            if (UserHelper.getUserId() == userResult.id) {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_USER_DATA_CARD, UserHelper.getUserId())
            } else {
                ObserverCenter.getInstance()
                    .notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_GIFT_PANEL, GiftPanelBean(userResult, RoomSelectTargetUserView.TAB_GIFT, false))
            }
        }
    }

    /**
     * isTag is true only for the support buttons, so seat taps are not tracked. A right seat
     * tagged true (cross-room) opens the displayed right user's card, with id 0 when no data
     * exists. The rule popup gets the PK type and thresholds, each defaulting to 0.
     */
    override fun onClick(v: View) {
        when (v) {
            requireView().findViewById<RoundTextView>(R.id.leftSupport) -> {
                clickLeftSupport(v, true)
            }
            requireView().findViewById<RoundTextView>(R.id.rightSupport) -> {
                clickRightSupport(v, true)
            }
            requireView().findViewById<RelativeLayout>(R.id.mic_seat_left) -> {
                clickLeftSupport(v, false)
            }
            requireView().findViewById<RelativeLayout>(R.id.mic_seat_right) -> {
                if(requireView().findViewById<RelativeLayout>(R.id.mic_seat_right).tag == true){
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_USER_DATA_CARD,
                        PkManager.instance.getVSDataRight(RoomStateHolder.roomPKInfoResult?.left, RoomStateHolder.roomPKInfoResult?.right)?.id?:0)
                }else{
                    clickRightSupport(v, false)
                }
            }
            requireView().findViewById<View>(R.id.pkRuleLayout) -> {
                showRulePopWindows(RoomStateHolder.roomPKInfoResult?.type, RoomStateHolder.roomPKInfoResult?.finish_level_first?:0, RoomStateHolder.roomPKInfoResult?.finish_level_second?:0)
            }
        }
    }

    /**
     * Only the power and hot types show a popup, and any other type shows nothing. With first =
     * 100 and second = 1000, the power text names a 100-point gap for same-type rooms and a
     * 1000-point gap for all rooms.
     */
    fun showRulePopWindows(type: String?, first: Int, second: Int) {
        val pkRuleContentView = PkHelpPopup(activity as Activity)
        if (type == PkManager.instance.PK_POWER_TYPE) {
            pkRuleContentView.setContent("1.按收到的礼物价值记分（1分贝=1分）\n2.PK结束后，若比分差距≥$first，将在与获胜方相同类型的全部房间公示PK结果；若比分差距≥$second，将在全服所有房间公示PK结果")
            pkRuleContentView.showOnAnchor(requireView().findViewById<View>(R.id.pkRuleLayout), 2, 4, 0, 0, true)
        } else if (type == PkManager.instance.PK_HOT_TYPE) {
            pkRuleContentView.setContent("1.按收到的送礼人数计分（1人=1分）")
            pkRuleContentView.showOnAnchor(requireView().findViewById<View>(R.id.pkRuleLayout), 2, 4, 0, 0, true)
        }
    }

    /**
     * Clears every once-per-PK guard and sets needsReset, so the next result restyles the sides,
     * restarts the countdown and can replay end animations after resetInitViews. The running timer
     * is not cancelled here; startTimer cancels it when the next countdown starts.
     */
    fun onSkipRoom() {
        viewStyleSet = false
        timerStarted = false
        pkEndHandled = false
        MediaRelayManager.instance.resetMediaRelay()
        needsReset = true
        getRoomPkInfo()
    }
}
