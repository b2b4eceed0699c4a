/*
 * Runs the red-versus-blue team-fight overlay of a live room from one shared singleton. setView
 * keeps a weak reference to the overlay's root view, subscribes to seven team-fight observer keys,
 * draws the state cached in RoomStateHolder.mResult and starts a handler loop that ticks every 500
 * ms; release undoes each of those steps. A score-change message updates the score labels, weapon
 * levels, progress bars and the cached team data, then rebroadcasts its attack, HP-transfer,
 * treatment and new-score lists under their own keys, which the seat-map handlers such as
 * onTeamFightAttack consume. Each seat's animation state is a mutable list of
 * TeamFightAttackAnimTask kept in its svgaAttackView tag: the attack, harm, death and treatment
 * handlers write that list, and timerAction plays its head task, counts the task down and removes
 * it when it runs out. Only seats registered through addChatInfoSeatView are visited by the tick
 * and by the team-wide level-up animation.
 */
package com.renranex.roar.utils

import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.github.lzyzsd.circleprogress.ArcProgress
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.entity.SimpleUser
import com.renranex.roar.entity.TeamFightAttackAnimTask
import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.ui.live.fragment.LiveRoomMicSeatListFragmentV2.SeatHolder
import com.renranex.roar.ui.live.fragment.LiveRoomMicSeatListFragmentV2.TeamFightSeatHolder
import com.renranex.roar.ui.live.fragment.LiveRoomMicSeatListFragmentV2.UserSeatHolder
import com.draridex.hwpeiyuyin.R
import java.lang.ref.WeakReference
import java.net.URL
import org.json.JSONException
import org.json.JSONObject

/**
 * A Kotlin object, so weakView, listView, the countdown timer and the started flag are one set
 * shared by every caller; it implements DataObserver and is subscribed by setView and unsubscribed
 * by release.
 */
object TeamFightHelper : DataObserver {

    /****************** 队战小游戏完整内容Begin  */

    // 是否已开始
    private var started = false

    // 相关view引用
    var weakView: WeakReference<View>? = null

    // 相关UI控件的刷新频率
    val TIME_UPDATE_INTERVAL_MILLS = 500
    /**
     * The message code used for the refresh loop; TimerHandler3 ignores msg.what, so any message
     * posted to mHandler runs a tick, and release clears them all through
     * removeCallbacksAndMessages(null).
     */
    val TIMER_UPDATE_MSG = 256

    // 队战麦位视图
    var listView: MutableList<WeakReference<TeamFightSeatHolder>> = ArrayList()

    /**
     * Holds at most one countdown: startTimer cancels the old timer before creating a new one, and
     * stopTimer cancels it and clears the field.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Twelve weapon drawables indexed directly by armLevel, so level 0 maps to the first entry and
     * level 11 to the last; updateViews checks the index before using it.
     */
    val resids = listOf(
        R.drawable.group_pk_weapon_lv0,
        R.drawable.group_pk_weapon_lv1,
        R.drawable.group_pk_weapon_lv2,
        R.drawable.group_pk_weapon_lv3,
        R.drawable.group_pk_weapon_lv4,
        R.drawable.group_pk_weapon_lv5,
        R.drawable.group_pk_weapon_lv6,
        R.drawable.group_pk_weapon_lv7,
        R.drawable.group_pk_weapon_lv8,
        R.drawable.group_pk_weapon_lv9,
        R.drawable.group_pk_weapon_lv10,
        R.drawable.group_pk_weapon_lv11)

    /**
     * Eleven weapon animations for levels 1 to 11, read by level minus one in playAttackAnim. The
     * JvmName renames the property's generated getter, which would otherwise have the same JVM
     * signature as the explicit getWeaponSvgaPath() function below and fail to compile.
     */
    @get:JvmName("weaponSvgaPathValue")
    val weaponSvgaPath = listOf("svga/team_group_battle_weapon_lv1.svga",
        "svga/team_group_battle_weapon_lv2.svga",
        "svga/team_group_battle_weapon_lv3.svga",
        "svga/team_group_battle_weapon_lv4.svga",
        "svga/team_group_battle_weapon_lv5.svga",
        "svga/team_group_battle_weapon_lv6.svga",
        "svga/team_group_battle_weapon_lv7.svga",
        "svga/team_group_battle_weapon_lv8.svga",
        "svga/team_group_battle_weapon_lv9.svga",
        "svga/team_group_battle_weapon_lv10.svga",
        "svga/team_group_battle_weapon_lv11.svga")

    /** The weapon animation of each level, lowest first. */
    fun getWeaponSvgaPath(): List<String> = weaponSvgaPath

    /**
     * Created when the object is first initialized, and the no-argument Handler constructor binds
     * it to that thread's Looper, so the tick loop runs on that thread.
     */
    var mHandler: Handler? = TimerHandler3()

    /**
     * Handler for timerCallback
     */
    class TimerHandler3 : Handler() {
        // Each message runs one tick and then posts the next one 500 ms later, which makes a
        // self-renewing loop that lasts until release removes the pending message.
        override fun handleMessage(msg: android.os.Message) {
            timerAction()
            // The next tick is scheduled only after timerAction returns, so an exception thrown
            // inside timerAction ends the loop.
            mHandler?.sendEmptyMessageDelayed(TIMER_UPDATE_MSG, TIME_UPDATE_INTERVAL_MILLS.toLong())
        }
    }

    /**
     * Opens the rules page; a separate instance is set on the teamDetail view and
     * TeamFightDetailClickListener2 on teamDetailPading, and both call the same method.
     */
    class TeamFightDetailClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            showTeamFightDetail()
        }


    }

    class TeamFightDetailClickListener2 : View.OnClickListener {
        override fun onClick(v: View?) {
            showTeamFightDetail()
        }
    }

    /**
     * Opens the helper list for a tap on the red list; HelperListClickListener2 does the same for
     * the blue list.
     */
    class HelperListClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            showHelperListDialog()
        }
    }

    class HelperListClickListener2 : View.OnClickListener {
        override fun onClick(v: View?) {
            showHelperListDialog()
        }
    }

    /**
     * Receives only the keys registered in setView. The apply-mic branches keep the count of
     * pending requests in the applyMicCount TextView's tag, so the count lives exactly as long as
     * that view does and resets when a new view is set.
     */
    override fun onDataChanged(key: IssueKey?, value: Any?) {
        when (key) {
            // 游戏结束
            IssueKey.ISSUE_KEY_TEAM_FIGHT_GAMEOVER -> {
                // Dropping every seat's task list means the next timerAction tick stops their
                // animations and hides the HP countdowns through its no-task branch, before the
                // room data is reloaded.
                listView.forEach {
                    it.get()?.svgaAttackView?.tag = null
                }
                // Fetches the room info again and hands the result to LiveRoomInfoLoadCallback.
                getRoomInfoAndUpdateView()
            }

            // 助战
            IssueKey.ISSUE_KEY_TEAM_FIGHT_ADD_FIGHT_TIME -> {
                // An add-fight-time event also triggers a full reload of the room info.
                getRoomInfoAndUpdateView()
            }

            // 队战游戏分数改变
            IssueKey.ISSUE_KEY_TEAM_FIGHT_TEAM_SCORE_CHANGE -> {
                // Values that are not a Message.TeamFightScoreChange are ignored without any
                // effect.
                if (value is Message.TeamFightScoreChange) teamFightTeamsoreChange(value)
            }

            // 用户申请上麦
            IssueKey.ISSUE_KEY_TEAM_FIGHT_APPLY_MIC -> {
                (value as? Message.TeamFightApplyMic)?.let {
                    // 未处理的上麦申请
                    val applyMicCountView = weakView?.get()?.findViewById<TextView>(R.id.applyMicCount)
                    // A missing or non-Int tag counts as 0; for example, tag 2 becomes 3 and the
                    // label reads 3.
                    var applyMicCount = (applyMicCountView?.tag as? Int) ?: 0
                    applyMicCount++
                    applyMicCountView?.text = "上麦申请 $applyMicCount"
                    applyMicCountView?.tag = applyMicCount
                    // The label and tag change for every user, but only the host's copy is made
                    // visible; for everyone else the visibility is left as it was.
                    if (RoomStateHolder.isHoster(UserHelper.getUserId())) {
                        applyMicCountView?.visibility = View.VISIBLE
                    }
                }
            }

            // 主持人同意了上麦申请
            IssueKey.ISSUE_KEY_TEAM_FIGHT_APPLY_MIC_HANDLE_SUCCESS -> {

                // 减少申请上麦数量
                // 未处理的上麦申请
                val applyMicCountView = weakView?.get()?.findViewById<TextView>(R.id.applyMicCount)
                // Decrements the stored count and clamps it at zero: tag 3 becomes 2 and the label
                // updates, tag 1 or 0 becomes 0 and the label is hidden, so the tag never goes
                // negative.
                var applyMicCount = (applyMicCountView?.tag as? Int) ?: 0
                applyMicCount--
                if (applyMicCount > 0) {
                    applyMicCountView?.text = "上麦申请 $applyMicCount"
                } else {
                    applyMicCount = 0
                    applyMicCountView?.visibility = View.GONE
                }
                applyMicCountView?.tag = applyMicCount
            }

            IssueKey.ISSUE_KEY_TEAM_FIGHT_APPLY_MIC_REJECTED -> {
                // Shows a toast to this user saying the host rejected the request.
                ToastUtils.showToast("主持已拒绝了你的申请")
            }

            // 待上麦人数改变了
            IssueKey.ISSUE_KEY_TEAM_FIGHT_APPLY_MIC_COUNT_CHANGE -> {
                // Non-hosts return at once, so unlike the APPLY_MIC branch their tag is not
                // touched; the return leaves onDataChanged, which has nothing after the when.
                if (!RoomStateHolder.isHoster(UserHelper.getUserId())) return
                (value as? Message.TeamFightApplyMicCountChange)?.let {

                    // 未处理的上麦申请
                    val applyMicCountView = weakView?.get()?.findViewById<TextView>(R.id.applyMicCount)
                    var applyMicCount = (applyMicCountView?.tag as? Int) ?: 0

                    // The server's waiting count replaces the local count instead of adjusting it:
                    // a tag of 5 and a waitUserCnt of 2 leave 2.
                    val newApplyMicCount = it.data.waitUserCnt // 未处理的申请数量

                    applyMicCount = newApplyMicCount

                    applyMicCountView?.tag = applyMicCount

                    if (applyMicCount > 0) {
                        applyMicCountView?.text = "上麦申请 $applyMicCount"
                        if (RoomStateHolder.isHoster(UserHelper.getUserId())) {
                            applyMicCountView?.visibility = View.VISIBLE
                        }
                    } else {
                        // A count of zero or less hides the label, while the tag still stores that
                        // value.
                        applyMicCountView?.visibility = View.GONE
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * 根据麦序牌获取对战类型：RED、BLUE
     */
    fun isVsWithSeatNo(seatNo: Int): String = if (1 > seatNo || 4 < seatNo) "BLUE" else "RED"

    /**
     * 获取房间信息并更新界面
     */
    private fun getRoomInfoAndUpdateView() {
        // Loads the current room's info using the stored room id and password, with
        // LiveRoomInfoLoadCallback as the receiver.
        RoomInfoLoader.getCurrentRoomInfo(RoomStateHolder.getCurrRoomID().toString(), RoomStateHolder.getRoomPass(), LiveRoomInfoLoadCallback())
    }

    /**
     * 更新队战界面
     *
     * @param hasRoomInfo 是否需要重新获取房间信息来更新倒计时
     */
    fun updateViews(hasRoomInfo: Boolean) {

        // The whole update runs inside a try that catches and drops every Exception, so a failed
        // lookup or cast stops the rest of the update without any visible sign.
        try {
            // Each lookup reads weakView again; after release, or once the root view has been
            // collected, every lookup returns null and the ?. chains below do nothing.
            val teamFightRedView = weakView?.get()?.findViewById<SVGAImageView>(R.id.groupPKVsRed)
            val teamFightBlueView = weakView?.get()?.findViewById<SVGAImageView>(R.id.groupPKVsBlue)
            val leftProgressTv = weakView?.get()?.findViewById<TextView>(R.id.leftProgressTv)
            val righrProgressTv = weakView?.get()?.findViewById<TextView>(R.id.rightProgressTv)
            val teamFightState = weakView?.get()?.findViewById<TextView>(R.id.teamFightState)
            val teamDetailView = weakView?.get()?.findViewById<View>(R.id.teamDetail)
            val teamDetailViewPading = weakView?.get()?.findViewById<View>(R.id.teamDetailPading)
            val groupPKVsRedProgress = weakView?.get()?.findViewById<ArcProgress>(R.id.groupPKVsRedProgress)
            val groupPKVsBlueProgress = weakView?.get()?.findViewById<ArcProgress>(R.id.groupPKVsBlueProgress)
            val teamFightRedLevel = weakView?.get()?.findViewById<TextView>(R.id.teamFightRedLevel)
            val teamFightBlueLevel = weakView?.get()?.findViewById<TextView>(R.id.teamFightBlueLevel)
            val pkRrogressDivider = weakView?.get()?.findViewById<SVGAImageView>(R.id.pkRrogressDivider)
            var leftProgress = weakView?.get()?.findViewById<TextView>(R.id.leftProgress)
            var rightProgress = weakView?.get()?.findViewById<TextView>(R.id.rightProgress)
            val applyMicCountView = weakView?.get()?.findViewById<TextView>(R.id.applyMicCount)

            // The divider animation is started again on every updateViews call.
            SvgaDisplayUtils.showSvgaFromAssert(pkRrogressDivider, "svga/team_fight_progress_divide.svga", -1)
            // The red image is mirrored by default; the game-over branch resets scaleX to 1 so the
            // result images are not flipped.
            teamFightRedView?.scaleX = -1f

            // Status 1 shows each team's weapon drawable and the host's apply badge; status 2
            // shows the result; any other status skips both blocks.
            if (RoomStateHolder.mResult?.roomGameData?.data?.status == 1) {
                val armLevel = RoomStateHolder.mResult?.roomGameData?.data?.redTeam?.armLevel ?: 0
                val blueArmLevel = RoomStateHolder.mResult?.roomGameData?.data?.blueTeam?.armLevel ?: 0
                // Each team's armLevel indexes resids directly (0..11, twelve drawables). A level
                // outside that range leaves that team's image unchanged.
                if (armLevel in resids.indices) {
                    teamFightRedView?.setImageResource(resids[armLevel])
                }
                if (blueArmLevel in resids.indices) {
                    teamFightBlueView?.setImageResource(resids[blueArmLevel])
                }

                // The badge is shown only to the host and only when waitUserCnt is positive, and
                // the count is stored in the tag so the apply-mic events continue from it; for
                // example, a waitUserCnt of 3 gives label 3 and tag 3.
                if ((RoomStateHolder.mResult?.roomGameData?.data?.waitUserCnt ?: 0) > 0
                    && RoomStateHolder.isHoster(UserHelper.getUserId())) {
                    applyMicCountView?.visibility = View.VISIBLE
                    applyMicCountView?.text = "上麦申请 ${RoomStateHolder.mResult?.roomGameData?.data?.waitUserCnt ?: 0}"
                    applyMicCountView?.tag = RoomStateHolder.mResult?.roomGameData?.data?.waitUserCnt ?: 0
                } else {
                    applyMicCountView?.visibility = View.GONE
                }
            } else if (RoomStateHolder.mResult?.roomGameData?.data?.status == 2) {
                // 游戏结束，显示胜负
                if ((RoomStateHolder.mResult?.roomGameData?.data?.redTeam?.score ?: 0) > (RoomStateHolder.mResult?.roomGameData?.data?.blueTeam?.score ?: 0)) {
                    // A missing score counts as 0. With red 10 and blue 7 red gets victory and
                    // blue failure, the reverse when blue leads, and equal scores, including both
                    // missing, show draw on both sides.
                    teamFightRedView?.scaleX = 1f
                    teamFightRedView?.setImageResource(R.drawable.team_fight_victory)
                    teamFightBlueView?.setImageResource(R.drawable.team_fight_failure)
                } else if ((RoomStateHolder.mResult?.roomGameData?.data?.redTeam?.score ?: 0) < (RoomStateHolder.mResult?.roomGameData?.data?.blueTeam?.score ?: 0)) {
                    teamFightRedView?.scaleX = 1f
                    teamFightRedView?.setImageResource(R.drawable.team_fight_failure)
                    teamFightBlueView?.setImageResource(R.drawable.team_fight_victory)
                } else {
                    teamFightRedView?.scaleX = 1f
                    teamFightRedView?.setImageResource(R.drawable.team_fight_draw)
                    teamFightBlueView?.setImageResource(R.drawable.team_fight_draw)
                }
            }

            // 更新需要时时刷新的部分
            RoomInfoLoader.getCurrentRoomInfo(RoomStateHolder.getCurrRoomID().toString(), RoomStateHolder.getRoomPass(), HelperRankLoadListener())

            // 查看详情
            teamDetailView?.setOnClickListener(TeamFightDetailClickListener())
            // setOnClickListener replaces any earlier listener, so calling updateViews again does
            // not stack click handlers.
            teamDetailViewPading?.setOnClickListener(TeamFightDetailClickListener2())

            // 申请上麦管理
            applyMicCountView?.setOnClickListener(ApplyMicManagerClick)

            // Scores, countdown, level labels and both progress bars are updated only when the
            // room is in TEAM_FIGHT mode, while the status blocks above run whatever the mode.
            if (RoomStateHolder.checkRoomPlayMode("TEAM_FIGHT")) {
                // 双方分数
                leftProgressTv?.text = "${RoomStateHolder.mResult?.roomGameData?.data?.redTeam?.score
                    ?: 0}"
                righrProgressTv?.text = "${RoomStateHolder.mResult?.roomGameData?.data?.blueTeam?.score
                    ?: 0}"

                // 倒计时
                if (hasRoomInfo) {
                    // With hasRoomInfo true the countdown waits for fresh room data, delivered to
                    // RoomInfoLoadCallback along with the state TextView; otherwise it starts from
                    // the cached value.
                    RoomInfoLoader.getCurrentRoomInfo(RoomStateHolder.getCurrRoomID().toString(), RoomStateHolder.getRoomPass(), RoomInfoLoadCallback(teamFightState))
                } else {
                    // 使用本地缓存的剩余时间
                    val leftTime = RoomStateHolder.mResult?.roomGameData?.data?.left_time ?: 0L
                    // left_time is in milliseconds and is converted to whole seconds: 90500 gives
                    // 90; a missing value gives 0, which handleDownTimer still accepts.
                    handleDownTimer(leftTime / 1000, teamFightState)
                }

                // 武器等级文本
                teamFightRedLevel?.text = "Lv${RoomStateHolder.mResult?.roomGameData?.data?.redTeam?.armLevel
                    ?: 0}"
                teamFightBlueLevel?.text = "Lv${RoomStateHolder.mResult?.roomGameData?.data?.blueTeam?.armLevel
                    ?: 0}"

                // 武器等级进度条
                val redGapValue = RoomStateHolder.mResult?.roomGameData?.data?.redTeam?.level_interval
                        ?: 0
                // The arc shows how much of the current level interval has been covered: interval
                // 200 and distance 50 give (200 − 50) / 200 × 100 = 75. An interval of zero or
                // less leaves the arc at its previous value, which also avoids dividing by zero.
                if (redGapValue > 0) {
                    val redDistanceValue = RoomStateHolder.mResult?.roomGameData?.data?.redTeam?.distance
                            ?: 0
                    var value = ((redGapValue - redDistanceValue).toFloat() / redGapValue * 100).toInt()
                    groupPKVsRedProgress?.progress = value
                }

                val blueGapValue = RoomStateHolder.mResult?.roomGameData?.data?.blueTeam?.level_interval
                        ?: 0
                // The same arithmetic for the blue team's weapon arc.
                if (blueGapValue > 0) {
                    val blueDistanceValue = RoomStateHolder.mResult?.roomGameData?.data?.blueTeam?.distance
                            ?: 0
                    var value = ((blueGapValue - blueDistanceValue).toFloat() / blueGapValue * 100).toInt()
                    groupPKVsBlueProgress?.progress = value
                }

                // 输赢进度条
                val totalValue = (RoomStateHolder.mResult?.roomGameData?.data?.redTeam?.score
                        ?: 0) + (RoomStateHolder.mResult?.roomGameData?.data?.blueTeam?.score
                        ?: 0)
                // Red's share of the combined score sets the split bar: red 30 and blue 10 give
                // 75. A total of 0 leaves the bar as it was, which avoids dividing by zero.
                if (totalValue > 0) {
                    val pkRed = RoomStateHolder.mResult?.roomGameData?.data?.redTeam?.score ?: 0
                    var processValue = ((pkRed.toFloat() / totalValue.toFloat()) * 100).toInt()
                    setPkProgress(leftProgress, rightProgress, 276, processValue)
                }
            }

        } catch (e: Exception) {
        }
    }

    /**
     * 设置进度
     */
    fun setPkProgress(leftView: View?, rightView: View?, totalWidthDp: Int, progress: Int) {
        // Does nothing unless both halves exist; both must have RelativeLayout.LayoutParams or the
        // cast throws.
        if (leftView == null || rightView == null) return
        val totalWidth = ScreenUtil.dp2px(totalWidthDp)
        val leftLayoutParams = leftView.layoutParams as RelativeLayout.LayoutParams
        // The left width is the progress percentage of the total width. Only for the 276 dp bar is
        // it clamped to between 23 dp and 253 dp, so neither side disappears: progress 5 gives
        // 13.8 dp, which becomes 23 dp and leaves 253 dp on the right.
        var leftWidth = (progress / 100F * totalWidth).toInt()
        if (totalWidth == ScreenUtil.dp2px(276)) {
            if (leftWidth < ScreenUtil.dp2px(23)) {
                leftWidth = ScreenUtil.dp2px(23)
            } else if (leftWidth > ScreenUtil.dp2px(253)) {
                leftWidth = ScreenUtil.dp2px(253)
            }
        }
        leftLayoutParams.width = leftWidth
        val rightLayoutParams = rightView.layoutParams as RelativeLayout.LayoutParams
        // The right half takes whatever width is left, so the two halves always add up to the
        // total width.
        rightLayoutParams.width = totalWidth - leftLayoutParams.width
        rightView.layoutParams = rightLayoutParams
        // Assigning layoutParams again is what makes the views lay themselves out with the new
        // widths.
        leftView.layoutParams = leftLayoutParams
    }

    // 倒计时
    private fun startTimer(countDownSecond: Long, tvTeamFightState: TextView) {
        countDownTimer?.cancel()
        // The extra 500 ms makes each tick fall half a second after a whole-second mark: for 60 s
        // the first tick sees 60500 ms and shows 60, then 59 and so on. The time is shown only
        // while more than 2000 ms remain, so the last value shown is 2 and onFinish leaves it on
        // screen.
        countDownTimer = object : CountDownTimer(countDownSecond * 1000 + 500, 1000) {
            override fun onFinish() {
            }

            override fun onTick(millisUntilFinished: Long) {
                if (millisUntilFinished > 2000) {
                    tvTeamFightState.text = TimeUtils.secondToTime(millisUntilFinished / 1000)
                }
            }
        }
        countDownTimer?.start()
    }

    /**
     * Cancels the countdown and clears the field; release calls it.
     */
    fun stopTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * 倒计时处理函数
     */
    fun handleDownTimer(leftTime: Long, tvTeamFightState: TextView?) {
        // A negative time is ignored, but zero still starts a 500 ms timer whose ticks never pass
        // the 2000 ms check; a null TextView also skips the timer.
        if (leftTime < 0) return
        if (tvTeamFightState != null) startTimer(leftTime, tvTeamFightState)
    }

    /**
     * 队战游戏分数改变
     */
    fun teamFightTeamsoreChange(scoreChange: Message.TeamFightScoreChange) {
        // Looks up the same overlay views as updateViews, through weakView, so every update below
        // is a no-op once the view is gone.
        val leftProgressTv = weakView?.get()?.findViewById<TextView>(R.id.leftProgressTv)
        val righrProgressTv = weakView?.get()?.findViewById<TextView>(R.id.rightProgressTv)
        val groupPKVsRed = weakView?.get()?.findViewById<SVGAImageView>(R.id.groupPKVsRed)
        val groupPKVsBlue = weakView?.get()?.findViewById<SVGAImageView>(R.id.groupPKVsBlue)
        val teamFightRedLevel = weakView?.get()?.findViewById<TextView>(R.id.teamFightRedLevel)
        val teamFightBlueLevel = weakView?.get()?.findViewById<TextView>(R.id.teamFightBlueLevel)
        val groupPKVsRedProgress = weakView?.get()?.findViewById<ArcProgress>(R.id.groupPKVsRedProgress)
        val groupPKVsBlueProgress = weakView?.get()?.findViewById<ArcProgress>(R.id.groupPKVsBlueProgress)
        var leftProgress = weakView?.get()?.findViewById<TextView>(R.id.leftProgress)
        var rightProgress = weakView?.get()?.findViewById<TextView>(R.id.rightProgress)


        // 有MVP时延迟处理
        if (scoreChange.getmData().mvp != null) {
            // A new Handler on the current thread's Looper posts TeamFightMvpNotifier one second
            // later, but only when the message carries an MVP.
            Handler().postDelayed(TeamFightMvpNotifier, 1000)
        }

        // 助战列表
        setHelperList(scoreChange.getmData().helperRank)

        // Only "BLUE" and "RED" are handled; any other team value gets just the MVP and
        // helper-list steps above.
        when (scoreChange.getmData().team) {
            "BLUE" -> {
                righrProgressTv?.text = "${scoreChange.getmData().now_score}"

                val currentBlueLevel = RoomStateHolder.mResult?.roomGameData?.data?.blueTeam?.armLevel
                        ?: 0
                // The level-up animation and label change run only when the level rises above the
                // cached armLevel, which then takes the new level. An equal or lower level changes
                // neither.
                if (scoreChange.getmData().now_level > currentBlueLevel) {
                    // The cache is raised before the animation runs, so a later message with the
                    // same level finds nothing new: cached 3 and now_level 4 animate once, and a
                    // second message with level 4 does not.
                    RoomStateHolder.mResult?.roomGameData?.data?.blueTeam?.armLevel = scoreChange.getmData().now_level
                    // Plays the team's level-up animation on the overlay image, then plays it on
                    // every registered blue seat.
                    playArmLevelUpdateAnim(scoreChange.getmData().now_level, groupPKVsBlue)
                    playArmLevelUpdateAnimOnSeat(scoreChange.getmData().now_level, "BLUE")

                    // 设置文本
                    teamFightBlueLevel?.text = "Lv${scoreChange.getmData().now_level}"
                }
                // 武器等级进度条
                val redGapValue = scoreChange.getmData().level_interval
                // Same formula as in updateViews (interval 100 and distance 40 give 60), but here
                // an interval of zero or less resets the arc to 0.
                if (redGapValue > 0) {
                    val redDistanceValue = scoreChange.getmData().distance
                    var value = ((redGapValue - redDistanceValue).toFloat() / redGapValue * 100).toInt()
                    groupPKVsBlueProgress?.progress = value
                    // Debug log of the computed progress and the values used to compute it.
                    LogUtils.i("xxxxbb", "groupPKVsBlueProgress?.progress = $value, distance=${scoreChange.getmData().distance}, level_interval=$redGapValue")
                } else {
                    groupPKVsBlueProgress?.progress = 0
                }

                // 更新蓝队分数
                RoomStateHolder.mResult?.roomGameData?.data?.blueTeam?.score = scoreChange.getmData().now_score

                // 进度条
                val totalValue = (RoomStateHolder.mResult?.roomGameData?.data?.redTeam?.score
                        ?: 0) + scoreChange.getmData().now_score

                // Blue's cached score was just updated, so red's share uses the cached red score
                // against the new total: red 20 and blue 60 give 25. With both scores at 0 the
                // division gives NaN, which toInt turns into 0, so the left bar falls to its 23 dp
                // minimum.
                setPkProgress(leftProgress, rightProgress, 276, ((RoomStateHolder.mResult?.roomGameData?.data?.redTeam?.score
                        ?: 0).toFloat() / totalValue * 100).toInt())

                // 攻击发送广播
                if (scoreChange.getmData().attack_user_ids.isNotEmpty()) {
                    // The whole message is rebroadcast under a separate key for each sub-list, and
                    // only when that list is not empty; none of these keys is observed by this
                    // object.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TEAM_FIGHT_ATTACK_USER_IDS, scoreChange)
                }

                // hp传递
                if (scoreChange.getmData().transfer_list.isNotEmpty()) {
                    // HP transfers are rebroadcast for consumers such as onTeamFightTransfer.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TEAM_FIGHT_TRANSFER_USER_IDS, scoreChange)
                }

                // 疗伤
                if (scoreChange.getmData().treatment_user_ids.isNotEmpty()) {
                    // Treated users are rebroadcast for consumers such as onTeamFightTreament.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TEAM_FIGHT_TREAMENT_USER_IDS, scoreChange)
                }

                // 用户新分数
                if (scoreChange.getmData().team_user_new_score.isNotEmpty()) {
                    // New per-user scores are rebroadcast for consumers such as
                    // onTeamFightUserNewScore.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TEAM_FIGHT_TEAM_USER_NEW_SCORE, scoreChange)
                }
            }
            "RED" -> {
                // Mirrors the BLUE branch for the left side.
                leftProgressTv?.text = "${scoreChange.getmData().now_score}"
                val currentRedLevel = RoomStateHolder.mResult?.roomGameData?.data?.redTeam?.armLevel
                        ?: 0
                // The red level-up runs only when now_level is above the cached red armLevel,
                // which is then raised.
                if (scoreChange.getmData().now_level > currentRedLevel) {
                    RoomStateHolder.mResult?.roomGameData?.data?.redTeam?.armLevel = scoreChange.getmData().now_level
                    playArmLevelUpdateAnim(scoreChange.getmData().now_level, groupPKVsRed)
                    playArmLevelUpdateAnimOnSeat(scoreChange.getmData().now_level, "RED")
                    teamFightRedLevel?.text = "Lv${scoreChange.getmData().now_level}"
                }
                // 武器等级进度条
                val redGapValue = scoreChange.getmData().level_interval
                // Red weapon arc, computed and reset the same way as the blue one.
                if (redGapValue > 0) {
                    val redDistanceValue = scoreChange.getmData().distance
                    var value = ((redGapValue - redDistanceValue).toFloat() / redGapValue * 100).toInt()
                    groupPKVsRedProgress?.progress = value
                    LogUtils.i("xxxxbb", "groupPKVsRedProgress?.progress = $value, distance=${scoreChange.getmData().distance}, level_interval=$redGapValue")
                } else {
                    groupPKVsRedProgress?.progress = 0
                }

                // 进度条
                val totalValue = scoreChange.getmData().now_score + (RoomStateHolder.mResult?.roomGameData?.data?.blueTeam?.score
                        ?: 0)
                // Here the bar is computed from the incoming red score before the cache is updated
                // on the next line, so the result matches the BLUE branch's order.
                setPkProgress(leftProgress, rightProgress, 276, (scoreChange.getmData().now_score.toFloat() / totalValue * 100).toInt())

                // Caches the new red score so later blue messages compute their share against it.
                RoomStateHolder.mResult?.roomGameData?.data?.redTeam?.score = scoreChange.getmData().now_score

                // 攻击已发送广播
                if (scoreChange.getmData().attack_user_ids.isNotEmpty()) {
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TEAM_FIGHT_ATTACK_USER_IDS, scoreChange)
                }

                // hp传递
                if (scoreChange.getmData().transfer_list.isNotEmpty()) {
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TEAM_FIGHT_TRANSFER_USER_IDS, scoreChange)
                }

                // 疗伤
                if (scoreChange.getmData().treatment_user_ids.isNotEmpty()) {
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TEAM_FIGHT_TREAMENT_USER_IDS, scoreChange)
                }

                // 用户新分数
                if (scoreChange.getmData().team_user_new_score.isNotEmpty()) {
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TEAM_FIGHT_TEAM_USER_NEW_SCORE, scoreChange)
                }
            }
        }
    }

    /**
     * 设置助战列表
     */
    fun setHelperList(helperRank: Message.TeamFightScoreChange.HelperRank?) {
        // A null helperRank leaves both lists' visibility unchanged, but the click listeners below
        // are still attached.
        val redHelpList = weakView?.get()?.findViewById<View>(R.id.redHelpList)
        val blueHelpList = weakView?.get()?.findViewById<View>(R.id.blueHelpList)
        if (helperRank != null) {
            // A null or empty list hides that team's panel; otherwise it is shown and its avatar
            // slots are filled.
            if (helperRank.redHelperList != null && helperRank.redHelperList.isNotEmpty()) {
                redHelpList?.visibility = View.VISIBLE
                // The lowercase team prefix becomes part of resource id names such as redHelpUser1
                // and redHelpUser1Avatar.
                setHelperUser(helperRank.redHelperList, "red")
            } else {
                redHelpList?.visibility = View.GONE
            }

            if (helperRank.blueHelperList != null && helperRank.blueHelperList.isNotEmpty()) {
                blueHelpList?.visibility = View.VISIBLE
                setHelperUser(helperRank.blueHelperList, "blue")
            } else {
                blueHelpList?.visibility = View.GONE
            }
        }
        // Listeners are attached on every call, which replaces any earlier ones.
        redHelpList?.setOnClickListener(HelperListClickListener())
        blueHelpList?.setOnClickListener(HelperListClickListener2())
    }

    /**
     * 显示助战列表
     */
    fun showHelperListDialog() {
        // Loads the room info and hands it to BattleHelperLoadListener.
        RoomInfoLoader.getCurrentRoomInfo(RoomStateHolder.getCurrRoomID().toString(), RoomStateHolder.getRoomPass(), BattleHelperLoadListener())
    }

    /**
     * 助战队伍用户
     */
    private fun setHelperUser(helperList: List<SimpleUser>?, team: String) {
        // Fills at most three slots, found by name at runtime through getIdentifier. Slot i is
        // shown when the list has at least i users: with two helpers slots 1 and 2 are filled and
        // slot 3 is made INVISIBLE, so it keeps its space. A slot whose view is not found is
        // skipped, and any exception ends the loop quietly.
        try {
            val thisView = weakView?.get() ?: return
            val context = thisView.context ?: return
            // return@repeat skips only the current slot, not the remaining ones.
            repeat(3) {
                val i = it + 1
                val resources = context.resources ?: return@repeat
                val helpUserView = weakView?.get()?.findViewById<View>(resources.getIdentifier(team + "HelpUser" + i, "id", context.packageName))
                if (helpUserView != null) {
                    if (it < (helperList?.size ?: 0)) {
                        helpUserView.visibility = View.VISIBLE
                        val helpUser = helperList?.get(it)
                        val avatarResources = context.resources ?: return@repeat
                        val avatarView = weakView?.get()?.findViewById<ImageView>(avatarResources.getIdentifier(team + "HelpUser" + i + "Avatar", "id", context.packageName))
                        if (avatarView != null) {
                            // Requests the avatar at 20 dp square, with the default user image as
                            // placeholder.
                            ImageRequestUtils.requestImage(avatarView, helpUser?.avatar, ScreenUtil.dp2px(20), ScreenUtil.dp2px(20), R.drawable.default_user_bg)
                        }
                    } else {
                        helpUserView.visibility = View.INVISIBLE
                    }
                }
            }
        } catch (e: Exception) {
        
        }
    }

    /**
     * 在某个麦序上播放武器升级动画
     *
     * @param currReserver 类型 ：RED、BLUE
     */
    fun playArmLevelUpdateAnimOnSeat(weaponLv: Int, currReserver: String) {
        // Needs the cached static team-fight resources and their level_list; without them nothing
        // plays. Each registered seat on the given team gets the level-up animation from
        // level_list[weaponLv − 1], so level 3 reads index 2, and the cycle URL from the same
        // entry is passed to the callback.
        try {
            val staticResRoomTeamFightResult = CacheManager.getRoomTeamFightStaticResResult()
                    ?: return
            val levelList = staticResRoomTeamFightResult.level_list
                    ?: return
            listView.forEach {
                // The seat number is stored in the pkMicIndex tag; a missing tag gives 0 and skips
                // the seat. isVsWithSeatNo puts seats 1 to 4 on RED and every other number on
                // BLUE.
                val seatNo: Int = it.get()?.pkMicIndex?.tag as? Int ?: 0 // 麦序号
                if (seatNo > 0 && isVsWithSeatNo(seatNo) == currReserver) {
                    val index = weaponLv - 1
                    val tempSvgaImageView = it.get()?.svgaAttackView2
                    // An out-of-range level skips only this seat; the return@forEach continues
                    // with the next holder.
                    if (index < 0 || levelList.size <= index) return@forEach
                    val svgaUpLevelPath = levelList[index].seat_up_level_svga_url
                    val svgQueLevelCollumUrl = levelList[index].seat_level_cycle_svga_url
                    // The try surrounds the whole loop, so a malformed URL thrown here ends the
                    // loop for any remaining seats.
                    SvgaParserHolder.getParser().decodeFromURL(URL(svgaUpLevelPath), TeamFightArmLevelUpSvgaLoadCallback(tempSvgaImageView, svgQueLevelCollumUrl))
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 在某个麦序上播放当前队伍武器等级的动画
     */
    fun playArmLevelUpdateAnimOnSeat(baseSeatView: TeamFightSeatHolder, chatInfo: LiveRoomInfoResult.AdditionalProp.ChatInfo) {
        try {

            // 说明处理过，不需要重新处理
            if (baseSeatView.svgaAttackView2.visibility == View.VISIBLE && baseSeatView.svgaAttackView2.isAnimating) {
                return
            }

            val staticResRoomTeamFightResult = CacheManager.getRoomTeamFightStaticResResult() ?: return
            val levelList = staticResRoomTeamFightResult.level_list ?: return

            val seatNo = (baseSeatView.pkMicIndex?.tag as? Int) ?: 0 // 麦序号
            if (seatNo > 0) {

                // The team is taken from the seat number, and that team's cached armLevel chooses
                // the animation.
                val isVs = isVsWithSeatNo(seatNo)

                RoomStateHolder.mResult?.roomGameData?.let { roomGameData ->
                    // 当前级别
                    var nowWeaponLevel = -1
                    when (isVs) {
                        "RED" -> {
                            // A level above 0 makes the weapon view visible and records the level;
                            // level 0 leaves the visibility unchanged and nowWeaponLevel at −1,
                            // which blocks playback below.
                            val weaponLevel = roomGameData.data.redTeam.armLevel
                            if (weaponLevel > 0) {
                                baseSeatView.svgaAttackView2.visibility = View.VISIBLE
                                nowWeaponLevel = roomGameData.data.redTeam.armLevel
                            }
                        }
                        "BLUE" -> {
                            val weaponLevel = roomGameData.data.blueTeam.armLevel
                            if (weaponLevel > 0) {
                                baseSeatView.svgaAttackView2.visibility = View.VISIBLE
                                nowWeaponLevel = roomGameData.data.blueTeam.armLevel
                            }
                        }
                    }

                    // 播放动画
                    if (baseSeatView.svgaAttackView2.visibility == View.VISIBLE && !baseSeatView.svgaAttackView2.isAnimating && nowWeaponLevel >= 1) {
                        val index = nowWeaponLevel - 1
                        val tempSvgaImageView = baseSeatView.svgaAttackView2
                        if (index >= 0 && levelList.size > index) {
                            val svgaUpLevelPath = levelList[index].seat_up_level_svga_url
                            val svgQueLevelCollumUrl = levelList[index].seat_level_cycle_svga_url
                            // This overload passes TeamFightArmLevelCycleSvgaLoadCallback, while
                            // the team-wide overload uses TeamFightArmLevelUpSvgaLoadCallback.
                            SvgaParserHolder.getParser().decodeFromURL(URL(svgaUpLevelPath), TeamFightArmLevelCycleSvgaLoadCallback(tempSvgaImageView, svgQueLevelCollumUrl))
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 根据麦上用户信息设置战力或魅力值
     */
    fun setFightValue(baseSeatView: SeatHolder, info: LiveRoomInfoResult.AdditionalProp.ChatInfo?) {
        // Type 6 seats show the team-fight score, or the dead label when game_data's
        // user_game_status is 2; every other seat shows coins with the heart icon in white.
        if (baseSeatView.type == 6) {
            if (info?.game_data?.data?.user_game_status == 2) {
                // 死亡了...然后就不显示武器动画，显示阵亡
                (baseSeatView as? TeamFightSeatHolder)?.valueView?.let {
                    // If the color cannot be resolved the block ends at once, so the dead label is
                    // not set and the weapon view is not hidden.
                    val white = it.context?.resources?.getColor(R.color.white) ?: return@let
                    (baseSeatView as? UserSeatHolder)?.valueView?.setTextColor(white)
                    (baseSeatView as? UserSeatHolder)?.valueView?.text = "已阵亡"
                    (baseSeatView as? UserSeatHolder)?.valueView?.textSize = 7f
                    (baseSeatView as? UserSeatHolder)?.valueView?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    // 隐藏武器
                    (baseSeatView as TeamFightSeatHolder).svgaAttackView2.visibility = View.GONE
                }
            } else {
                (baseSeatView as? UserSeatHolder)?.valueView?.let {
                    // The icon sits on the left of the score text and is skipped if the drawable
                    // cannot be loaded.
                    val drawable = it.context?.resources?.getDrawable(R.drawable.team_fight_value_icon)
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        (baseSeatView as? UserSeatHolder)?.valueView?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    }
                }

                // 设置血量大小
                (baseSeatView as? UserSeatHolder)?.valueView?.textSize = 10f

                (baseSeatView as? UserSeatHolder)?.valueView?.text = info?.game_data?.data?.score?.toString() ?: "0"

                (baseSeatView as? UserSeatHolder)?.valueView?.let {
                    // The score is shown in the light yellow color only when the color can be
                    // resolved.
                    val yellow = it.context?.resources?.getColor(R.color.color_FFE3A7) ?: return@let
                    (baseSeatView as? UserSeatHolder)?.valueView?.setTextColor(yellow)
                }
            }
        } else {
            (baseSeatView as? UserSeatHolder)?.valueView?.let {
                // Non-team-fight seats use the heart icon and the coin count, which defaults to
                // "0".
                val drawable = it.context?.resources?.getDrawable(R.drawable.heart_icon)
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    (baseSeatView as? UserSeatHolder)?.valueView?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                }
            }
            (baseSeatView as? UserSeatHolder)?.valueView?.text = info?.coins?.toString() ?: "0"
            (baseSeatView as? UserSeatHolder)?.valueView?.let {
                val white = it.context?.resources?.getColor(R.color.white) ?: return@let
                (baseSeatView as? UserSeatHolder)?.valueView?.setTextColor(white)
            }
        }

        // 如果处于服务器结束状态则立即关闭
        if (RoomStateHolder.mResult?.roomGameData?.data?.status == 2) {
            (baseSeatView as? TeamFightSeatHolder)?.svgaAttackView2?.visibility = View.GONE
            // When the cached game status is 2 the weapon view is hidden and the seat animation is
            // not started.
            return
        }

        // Only team-fight holders with room info go on to the seat weapon animation.
        if (baseSeatView is TeamFightSeatHolder && info != null) {
            playArmLevelUpdateAnimOnSeat(baseSeatView, info)
        }
    }

    /**
     * 释放播放动画
     */
    fun release() {
        // Stops the countdown, drops pending ticks, forgets the root view and the seat holders,
        // resets the flag, unsubscribes and releases the SVGA queue; setView calls this first, so
        // a second setView does not start a second tick loop.
        stopTimer()
        mHandler?.removeCallbacksAndMessages(null)
        weakView = null
        started = false
        clearChatInfoSeatView()
        ObserverCenter.getInstance().removeObserver(this)
        SvgaQueueManager.release()
    }

    /**
     * 是否已开始
     */
    fun isStart(): Boolean {
        // Returns the flag last set by setStart, which release resets to false.
        return started
    }

    /**
     * 设置开始
     */
    fun setStart(isStart: Boolean) {
        started = isStart
    }

    /**
     * 设置view
     */
    fun setView(view: View) {
        // 初始化值
        release()

        // 赋值
        weakView = WeakReference(view)
        // Subscribes to the seven keys handled in onDataChanged; the attack, transfer, treatment
        // and new-score keys this object posts are not among them.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TEAM_FIGHT_GAMEOVER, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TEAM_FIGHT_ADD_FIGHT_TIME, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TEAM_FIGHT_TEAM_SCORE_CHANGE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TEAM_FIGHT_APPLY_MIC, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TEAM_FIGHT_APPLY_MIC_HANDLE_SUCCESS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TEAM_FIGHT_APPLY_MIC_REJECTED, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TEAM_FIGHT_APPLY_MIC_COUNT_CHANGE, this)
        // Passing true makes the countdown wait for fresh room info instead of using the cached
        // left_time.
        updateViews(true)

        // 初始化svga动画view
        val svgaAttackView = weakView?.get()?.findViewById<SVGAImageView>(R.id.svgaAttackView)
        // The root-level attack view becomes the target of SvgaQueueManager, which receives the
        // tasks queued by playAttackAnim.
        svgaAttackView?.let { SvgaQueueManager.init(it) }

        // 启动定时刷新
        mHandler?.sendEmptyMessage(TIMER_UPDATE_MSG)
    }

    /**
     * 显示规则详情
     */
    fun showTeamFightDetail() {
        // Posts a JSON string with the description page URL and a height of 1 under
        // ISSUE_OPEN_HIBRID_WINDOW; only a JSONException is caught and printed.
        try {
            val json = JSONObject()
            json.put("url", UrlConfig.getGroupBattleDescUrl())
            json.put("height", 1)
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_OPEN_HIBRID_WINDOW, json.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 添加队战麦位视图
     */
    fun addChatInfoSeatView(view: TeamFightSeatHolder) {
        // Duplicates are not filtered, and every entry is visited on each tick and in each
        // team-wide level-up.
        listView.add(WeakReference(view))
    }

    /**
     * 清空队战麦位视图
     */
    fun clearChatInfoSeatView() {
        // Called by release; the seats must be added again after the next setView.
        listView.clear()
    }

    /**
     * 设置攻击
     */
    fun attackView(teamPkSeatView: TeamFightSeatHolder, prop: LiveRoomInfoResult.AdditionalProp?) {
        // Maps the seat's user_game_status to its task list: 0 clears the list, 2 installs the
        // death loop, 1 ensures a looping harm task, and any other value, including null, leaves
        // the list as it is.
        val userGameStatus = prop?.chat_info?.game_data?.data?.user_game_status
        LogUtils.i("xxxbb", "attackView , name=${prop?.chat_info?.nickname},user_game_status=$userGameStatus")
        when {

            // 正常状态，清空动画任务
            userGameStatus == 0 -> {
                teamPkSeatView.svgaAttackView?.tag = null
            }

            // 如果是死亡
            userGameStatus == 2 -> {
                handleDead(teamPkSeatView, userGameStatus)
            }

            // 如果是被攻击到
            userGameStatus == 1 -> {
                LogUtils.i("xxxbb", "attackView , name=${prop?.chat_info?.nickname},user_game_status ==== 1")
                // The tag is cast to MutableList<TeamFightAttackAnimTask> below, so it must hold
                // only the lists these helpers install.
                val attackAnimTask = teamPkSeatView.svgaAttackView?.tag
                if (attackAnimTask != null) {
                    // 如果有这些任务
                    val teamTaskList = (teamPkSeatView.svgaAttackView?.tag as MutableList<TeamFightAttackAnimTask>)
                    val result = teamTaskList.find {
                        it.svgaPath == "svga/team_fight_harmed.svga"
                    }
                    // An existing harm task only has its time refreshed to injury_left_time, or 0
                    // when that is missing, so it keeps playing.
                    if (result != null) {
                        // 已有受伤任务，重置剩余时间
                        result.leftTime = prop?.chat_info?.game_data?.data?.injury_left_time
                                ?: 0
                        return
                    } else {
                        val task = TeamFightAttackAnimTask()
                        task.user_game_status = userGameStatus
                        task.leftTime = prop?.chat_info?.game_data?.data?.injury_left_time
                                ?: 0
                        task.loop = -1
                        task.svgaPath = "svga/team_fight_harmed.svga"
                        task.playing = false // 标记未播放
                        // Without a harm task the list is replaced by the new harm task, which
                        // drops anything queued before it, such as a death loop.
                        teamTaskList.clear() // 移除所有任务，如果存在
                        teamTaskList.add(task)
                    }
                } else {
                    // A seat with no list gets a new one holding the single harm task.
                    val teamTaskList = arrayListOf<TeamFightAttackAnimTask>()
                    teamPkSeatView.svgaAttackView?.tag = teamTaskList
                    val task = TeamFightAttackAnimTask()
                    task.user_game_status = userGameStatus
                    task.leftTime = prop?.chat_info?.game_data?.data?.injury_left_time
                            ?: 0
                    task.loop = -1 // 无限循环
                    task.svgaPath = "svga/team_fight_harmed.svga"
                    task.playing = false // 标记未播放
                    teamTaskList.add(task)
                }
            }
        }
    }

    /**
     * For each attacked user the user id is turned into a UI seat index and looked up in
     * userViewList. Index 0 or below, a missing holder or a type other than 6 skips that user;
     * otherwise the attack animation plays and the harm countdown is set from left_time.
     */
    fun onTeamFightAttack(scoreChange: Message.TeamFightScoreChange, userViewList: Map<Int, SeatHolder>) {
        scoreChange.getmData().attack_user_ids.forEach {
            val seatNo = RoomStateHolder.getUIIndexFromUserId(it.user_id)
            if (seatNo > 0) {
                val teamPkSeatHolder = userViewList[seatNo] ?: return@forEach
                if (teamPkSeatHolder.type == 6) {

                    // 播放攻击动画
                    playAttackAnim(teamPkSeatHolder as TeamFightSeatHolder, scoreChange)

                    // 是否需要显示HP
                    onTeamFightHarmed(teamPkSeatHolder, it.left_time)
                }
            }
        }
    }

    /**
     * 更新HP时间
     */
    private fun onTeamFightHarmed(teamPkSeatHolder: TeamFightSeatHolder, leftTime: Int) {
        // Unlike attackView and onTransferd, an existing list without a harm task keeps its other
        // tasks and the harm task is appended, so it waits until the tasks ahead of it are
        // removed, since timerAction handles only the head of the list.
        if (teamPkSeatHolder.svgaAttackView?.tag != null) {
            val teamTaskList = (teamPkSeatHolder.svgaAttackView?.tag as MutableList<TeamFightAttackAnimTask>)
            val result = teamTaskList.find {
                it.svgaPath == "svga/team_fight_harmed.svga"
            }
            if (result != null) {
                // 已有受伤任务，重置剩余时间
                result.leftTime = leftTime
            } else {
                // The new harm task loops until leftTime runs out, and status 1 makes timerAction
                // show the countdown.
                val task = TeamFightAttackAnimTask()
                task.user_game_status = 1
                task.leftTime = leftTime
                task.loop = -1 // 无限循环
                task.svgaPath = "svga/team_fight_harmed.svga"
                task.playing = false // 标记未播放
                teamTaskList.add(task)
            }
        } else {
            val teamTaskList = arrayListOf<TeamFightAttackAnimTask>()
            teamPkSeatHolder.svgaAttackView?.tag = teamTaskList
            val task = TeamFightAttackAnimTask()
            task.user_game_status = 1
            task.leftTime = leftTime
            task.loop = -1 // 无限循环
            task.svgaPath = "svga/team_fight_harmed.svga"
            task.playing = false // 标记未播放
            teamTaskList.add(task)
        }
    }

    /**
     * hp传递更新时间
     */
    fun onTeamFightTransfer(scoreChange: Message.TeamFightScoreChange, userViewList: Map<Int, SeatHolder>) {
        // For each transfer the sender's task list is dropped, so the next tick stops its
        // animation, and the receiver gets a harm countdown of left_time.
        scoreChange.getmData().transfer_list.forEach {

            // HP转移
            val taskSeatNo = RoomStateHolder.getUIIndexFromUserId(it.from)
            if (taskSeatNo > 0) {
                val teamPkSeatHolder = userViewList[taskSeatNo]
                if (teamPkSeatHolder != null && teamPkSeatHolder.type == 6) {
                    (teamPkSeatHolder as TeamFightSeatHolder).svgaAttackView.tag = null
                }
            }

            val seatNo = RoomStateHolder.getUIIndexFromUserId(it.to)
            if (seatNo > 0) {
                val teamPkSeatHolder = userViewList[seatNo]
                if (teamPkSeatHolder != null && teamPkSeatHolder.type == 6) {

                    // 目标接受者设置对应的剩余时间
                    onTransferd(teamPkSeatHolder as TeamFightSeatHolder, it.left_time)
                }
            }
        }
    }

    /**
     * Writes each listed user's new score onto that user's type 6 seat through setFightValue;
     * seats that are not found are skipped.
     */
    fun onTeamFightUserNewScore(scoreChange: Message.TeamFightScoreChange, userViewList: Map<Int, SeatHolder>) {
        scoreChange.getmData().team_user_new_score.forEach {
            val seatNo = RoomStateHolder.getUIIndexFromUserId(it.user_id)
            if (seatNo > 0) {
                val teamPkSeatHolder = userViewList[seatNo] ?: return@forEach
                if (teamPkSeatHolder.type == 6) {

                    setFightValue(teamPkSeatHolder as UserSeatHolder, it.score)
                }
            }
        }
    }

    /**
     * 目标接受者设置对应的剩余时间
     */
    private fun onTransferd(teamPkSeatHolder: TeamFightSeatHolder, leftTime: Int) {
        // Same as onTeamFightHarmed, except that a list without a harm task is cleared first, so
        // the harm task becomes its only entry.
        if (teamPkSeatHolder.svgaAttackView?.tag != null) {
            val teamTaskList = (teamPkSeatHolder.svgaAttackView?.tag as MutableList<TeamFightAttackAnimTask>)
            val result = teamTaskList.find {
                it.svgaPath == "svga/team_fight_harmed.svga"
            }
            if (result != null) {
                // 已有受伤任务，重置剩余时间
                result.leftTime = leftTime
            } else {
                val task = TeamFightAttackAnimTask()
                task.user_game_status = 1

                task.leftTime = leftTime
                task.loop = -1 // 无限循环
                task.svgaPath = "svga/team_fight_harmed.svga"
                task.playing = false // 标记未播放
                teamTaskList.clear()
                teamTaskList.add(task)
            }
        } else {
            val teamTaskList = arrayListOf<TeamFightAttackAnimTask>()
            teamPkSeatHolder.svgaAttackView?.tag = teamTaskList
            val task = TeamFightAttackAnimTask()
            task.user_game_status = 1

            task.leftTime = leftTime
            task.loop = -1 // 无限循环
            task.svgaPath = "svga/team_fight_harmed.svga"
            task.playing = false // 标记未播放
            teamTaskList.add(task)
        }
    }

    /**
     * 播放疗伤
     */
    fun onTeamFightTreament(scoreChange: Message.TeamFightScoreChange, userViewList: Map<Int, SeatHolder>) {
        // Plays the treatment animation on each treated user's type 6 seat.
        scoreChange.getmData().treatment_user_ids.forEach {
            val seatNo = RoomStateHolder.getUIIndexFromUserId(it)
            if (seatNo > 0) {
                val teamPkSeatHolder = userViewList[seatNo] ?: return@forEach
                if (teamPkSeatHolder.type == 6) {

                    // 播放疗伤动画
                    playTreamentAnim(teamPkSeatHolder as TeamFightSeatHolder)
                }
            }
        }
    }

    /**
     * 播放疗伤动画，播放完毕结束
     */
    fun playTreamentAnim(teamPkSeatView: TeamFightSeatHolder) {
        // Only seats that already have a task list are treated. The list is dropped at once, so
        // the next tick stops the current loop, and the one-shot treatment task goes to
        // TeamFightTreatmentRunnable 700 ms later.
        if (teamPkSeatView.svgaAttackView.tag != null) {

            // 创建疗伤动画任务
            val task = TeamFightAttackAnimTask()
            task.playing = false // 标记未播放
            task.svgaPath = "svga/team_fight_treat.svga"
            // timerAction sends tasks with this path to svgaTreatView rather than svgaAttackView.
            task.loop = 1 // 1或者-1，如果>0播放一次，<0无限播放
            task.leftTime = 0

            teamPkSeatView.svgaAttackView.tag = null
            // 延迟切换到疗伤动画
            teamPkSeatView.svgaAttackView.postDelayed(TeamFightTreatmentRunnable(teamPkSeatView, task), 700)
        }
    }

    /**
     * 阵亡
     */
    fun onTeamFightDead(userKilled: Message.TeamFightUserKilled, userViewList: Map<Int, SeatHolder>) {
        // A killed user's seat gets the death loop, then setFightValue with 0, which shows the
        // dead label because handleDead has just set userGameStatus to 2.
        val seatNo = RoomStateHolder.getUIIndexFromUserId(userKilled.getmData().user_id)
        if (seatNo > 0) {
            val teamPkSeatHolder = userViewList[seatNo] ?: return
            if (teamPkSeatHolder.type == 6) {
                // 直接播放死亡动画
                handleDead(teamPkSeatHolder as TeamFightSeatHolder, 2)
                setFightValue(teamPkSeatHolder, 0)
            }
        }
    }

    /**
     * 死亡播放
     */
    fun handleDead(teamPkSeatView: TeamFightSeatHolder, userGameStatus: Int) {
        // Set first because setFightValue(SeatHolder, Int) and timerAction read the holder's
        // userGameStatus.
        teamPkSeatView.userGameStatus = userGameStatus
        if (teamPkSeatView.svgaAttackView?.tag != null) {
            val teamTaskList = (teamPkSeatView.svgaAttackView?.tag as MutableList<TeamFightAttackAnimTask>)
            val result = teamTaskList.find {
                it.svgaPath == "svga/team_fight_dead.svga"
            }
            if (result != null) {
                // 100000000 ms at 500 ms per tick is 200000 ticks, about 27.8 hours, before
                // timerAction would remove the death loop.
                result.leftTime = 100000000

            } else {
                val task = TeamFightAttackAnimTask()
                task.user_game_status = userGameStatus
                task.leftTime = 100000000
                task.loop = -1 // 无限循环
                task.svgaPath = "svga/team_fight_dead.svga"
                task.playing = false // 标记未播放
                // Any other queued task, such as a harm loop, is dropped so the death loop is at
                // the head.
                teamTaskList.clear() // 移除所有任务，如果存在
                teamTaskList.add(task)
            }
        } else {
            val teamTaskList = arrayListOf<TeamFightAttackAnimTask>()
            teamPkSeatView.svgaAttackView?.tag = teamTaskList
            val task = TeamFightAttackAnimTask()
            task.user_game_status = userGameStatus
            task.leftTime = 100000000
            task.loop = -1 // 无限循环
            task.svgaPath = "svga/team_fight_dead.svga"
            task.playing = false // 标记未播放
            teamTaskList.add(task)
        }
    }

    /**
     * 设置武器升级更新
     */
    private fun playArmLevelUpdateAnim(weaponLv: Int, svgaImageView: SVGAImageView?) {
        // Level 4 loads "svga/team_fight_lv4.svga" from assets; a missing asset or any other
        // exception thrown here is dropped.
        try {

            val svgaPath = "svga/team_fight_lv${weaponLv}.svga"
            SvgaParserHolder.getParser().decodeFromAssets(svgaPath, SvgaOncePlayCallback(svgaImageView, weaponLv))
        } catch (e: Exception) {
        }
    }

    /**
     * 播放一次动画
     */
    private fun playOnceAnim(currAnimTask: TeamFightAttackAnimTask, target: SVGAImageView?) {
        // A path starting with "http" is decoded from the network and anything else from assets,
        // each with its own callback class.
        if (currAnimTask.svgaPath.startsWith("http")) {
            SvgaParserHolder.getParser().decodeFromURL(URL(currAnimTask.svgaPath), TeamFightAnimCallback(currAnimTask, target))
        } else {
            SvgaParserHolder.getParser().decodeFromAssets(currAnimTask.svgaPath, TeamFightAnimTaskCallback(currAnimTask, target))
        }
    }

    /**
     * 播放指定的不停循环的攻击动画
     */
    private fun playLoopAnim(currAnimTask: TeamFightAttackAnimTask, target: SVGAImageView?) {
        // Loop tasks are decoded the same way, with TeamFightSvgaCallback for URLs and
        // TeamFightLoopAssetSvgaCallback for assets.
        if (currAnimTask.svgaPath.startsWith("http")) {
            SvgaParserHolder.getParser().decodeFromURL(URL(currAnimTask.svgaPath), TeamFightSvgaCallback(currAnimTask, target))
        } else {
            SvgaParserHolder.getParser().decodeFromAssets(currAnimTask.svgaPath, TeamFightLoopAssetSvgaCallback(currAnimTask, target))
        }
    }

    /**
     * 播放循环动画
     */
    fun playCircleAnim(iconURL: String, iconPreLevel: SVGAImageView?) {
        // Decodes the animation from the given URL and hands it to SvgaViewCallback for the given
        // view.
        SvgaParserHolder.getParser().decodeFromURL(URL(iconURL), SvgaViewCallback(iconPreLevel))
    }

    /**
     * 播放攻击动画
     */
    private fun playAttackAnim(teamPkSeatHolder: TeamFightSeatHolder, t: Message.TeamFightScoreChange) {
        // A seat with no list gets an empty one, and the attack task goes to the shared
        // SvgaQueueManager rather than to the seat list. onTeamFightAttack then adds the harm task
        // to that list; an empty list makes timerAction skip the seat without stopping anything.
        if (teamPkSeatHolder.svgaAttackView.tag == null) {
            LogUtils.i("xxxbb", "playAttackAnim() teamPkSeatView.svgaAttackView.tag == null")
            teamPkSeatHolder.svgaAttackView.tag = arrayListOf<TeamFightAttackAnimTask>()

            val task = TeamFightAttackAnimTask()
            task.playing = false // 标记未播放
            val index = t.getmData().now_level - 1
            // now_level 1 picks the lv1 animation; level 0 or any level above 11 gives an empty
            // path.
            task.svgaPath = if (index < 0 || weaponSvgaPath.size <= index) "" else weaponSvgaPath[index]
            task.loop = 1 // 播放一次
            task.leftTime = 0
            task.team = t.getmData().team // 类型 ：RED、BLUE
            SvgaQueueManager.addTask(task)
        } else {
            LogUtils.i("xxxbb", "playAttackAnim() teamPkSeatView.svgaAttackView.tag != null")
            // A busy seat has its list dropped, so the next tick stops its animation, and
            // TeamFightAttackRunnable gets the message 700 ms later; the harm task added next by
            // onTeamFightAttack creates a new list.
            teamPkSeatHolder.svgaAttackView.tag = null

            // 延迟切换到攻击动画
            teamPkSeatHolder.svgaAttackView.postDelayed(TeamFightAttackRunnable(teamPkSeatHolder, t), 700)
        }
    }

    /**
     * 设置战力
     */
    fun setFightValue(baseSeatView: SeatHolder, value: Int) {

        // Unlike the ChatInfo overload, this version decides on the dead label from the holder's
        // stored userGameStatus, not from room data.
        if (baseSeatView.type == 6) {
            if ((baseSeatView as? TeamFightSeatHolder)?.userGameStatus == 2) {
                // 死亡了...然后就不显示武器动画，显示阵亡
                (baseSeatView as? UserSeatHolder)?.valueView?.let {
                    // The dead label is shown in white at 7 sp with no icon; if the color cannot
                    // be resolved, none of it is applied.
                    val red = it.context?.resources?.getColor(R.color.white) ?: return@let
                    (baseSeatView as? UserSeatHolder)?.valueView?.setTextColor(red)
                    (baseSeatView as? UserSeatHolder)?.valueView?.text = "已阵亡"
                    (baseSeatView as? UserSeatHolder)?.valueView?.textSize = 7f
                    (baseSeatView as? UserSeatHolder)?.valueView?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            } else {
                (baseSeatView as? UserSeatHolder)?.valueView?.textSize = 10f
                (baseSeatView as? UserSeatHolder)?.valueView?.let {
                    // A living fighter gets 10 sp text with the team-fight icon to its left.
                    val drawable = it.context?.resources?.getDrawable(R.drawable.team_fight_value_icon)
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        (baseSeatView as? UserSeatHolder)?.valueView?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    }
                }
                (baseSeatView as? UserSeatHolder)?.valueView?.text = value.toString()

                (baseSeatView as? UserSeatHolder)?.valueView?.let {
                    // The score is then colored light yellow, when that color can be resolved.
                    val yellow = it.context?.resources?.getColor(R.color.color_FFE3A7) ?: return@let
                    (baseSeatView as? UserSeatHolder)?.valueView?.setTextColor(yellow)
                }
            }
        } else {
            (baseSeatView as? UserSeatHolder)?.valueView?.let {
                // Other seat types show the value with the heart icon in white.
                val drawable = it.context?.resources?.getDrawable(R.drawable.heart_icon)
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    (baseSeatView as? UserSeatHolder)?.valueView?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                }
            }
            (baseSeatView as? UserSeatHolder)?.valueView?.text = value.toString()
            (baseSeatView as? UserSeatHolder)?.valueView?.let {
                val white = it.context?.resources?.getColor(R.color.white) ?: return@let
                (baseSeatView as? UserSeatHolder)?.valueView?.setTextColor(white)
            }

        }

        // 如果处于服务器结束状态则立即关闭
        if (RoomStateHolder.mResult?.roomGameData?.data?.status == 2) {
            (baseSeatView as? TeamFightSeatHolder)?.svgaAttackView2?.visibility = View.GONE
        }
    }

    /**
     * 隐藏麦位武器动画
     */
    fun hideAttackView(baseSeatView: SeatHolder, clear: Boolean) {
        // Only team-fight holders are affected; with clear true the weapon view is hidden, and
        // with clear false its visibility is left as it is.
        if (baseSeatView is TeamFightSeatHolder) {
            if (clear) {
                baseSeatView.svgaAttackView2?.visibility = View.GONE
            } else {
                if (baseSeatView.svgaAttackView2?.visibility == View.GONE) baseSeatView.svgaAttackView2?.visibility = View.GONE
            }
        }
    }

    /**
     * Runs every 500 ms on the handler's thread. Holders that have been collected are skipped, and
     * for each remaining seat only the head task of its list is examined.
     */
    fun timerAction() {
        // 遍历所有麦位，根据每条麦序的动画任务列表判断剩余时间，播放或停止相关svga动画
        listView.forEach { teamPkSeatHolder ->
            val svgaHpBgView = teamPkSeatHolder.get() ?: return@forEach

            // 如果麦序号不显示，则清空所有动画任务
            if (svgaHpBgView.pkMicIndex.visibility != View.VISIBLE) {
                // A hidden seat number drops the seat's tasks, so the same tick falls through to
                // the no-task branch and stops its animation.
                svgaHpBgView.svgaAttackView?.tag = null
            }

            if (svgaHpBgView.svgaAttackView?.tag != null) {

                // 获取当前所有动画任务
                val attackTaskList = (svgaHpBgView.svgaAttackView?.tag as? MutableList<TeamFightAttackAnimTask>) ?: return@forEach
                if (attackTaskList.isEmpty()) return@forEach // 列表为空直接返回
                val currAnimTask = attackTaskList[0] // 获取当前动画任务

                // A dead seat whose head task is a one-shot treatment plays it on the treat view,
                // resets the status to 0 and hides the countdown; this branch does not mark the
                // task as playing or remove it.
                if (svgaHpBgView.userGameStatus == 2 && currAnimTask.loop == 1 && currAnimTask.svgaPath == "svga/team_fight_treat.svga") {

                    // 播放疗伤动画
                    playOnceAnim(currAnimTask, svgaHpBgView.svgaTreatView)

                    // 清空状态
                    svgaHpBgView.userGameStatus = 0

                    // 隐藏HpView
                    svgaHpBgView.downTime.visibility = View.GONE

                } else {
                    // 如果是一次动画
                    if (currAnimTask.loop == 1 && !currAnimTask.playing) {

                        // 播放一次动画
                        if (currAnimTask.svgaPath == "svga/team_fight_treat.svga") {
                            // A one-shot task that is not playing yet starts on the treat view or
                            // the attack view, depending on its path, and the countdown is hidden.
                            playOnceAnim(currAnimTask, svgaHpBgView.svgaTreatView)
                        } else {
                            playOnceAnim(currAnimTask, svgaHpBgView.svgaAttackView)
                        }

                        // 隐藏HpView
                        svgaHpBgView.downTime.visibility = View.GONE
                        return@forEach
                    }

                    // 如果是无限循环动画，且未播放
                    if (currAnimTask.loop == -1 && !currAnimTask.playing) {

                        // 如果仍有剩余时间，则播放
                        if (currAnimTask.leftTime > 0) {

                            // A loop that is not playing starts only while leftTime is above 0;
                            // otherwise nothing plays and the task stays at the head.
                            playLoopAnim(currAnimTask, svgaHpBgView.svgaAttackView)

                            // Only harm tasks, with status 1, show the countdown view.
                            if (currAnimTask.user_game_status == 1) {

                                // 显示HpView
                                svgaHpBgView.downTime?.visibility = View.VISIBLE
                            }
                        }
                        return@forEach
                    }

                    // 如果是无限循环动画，且正在播放
                    if (currAnimTask.loop == -1 && currAnimTask.playing) {

                        // 减少剩余时间，如果 leftTime <= 0 则销毁
                        currAnimTask.leftTime = currAnimTask.leftTime - TIME_UPDATE_INTERVAL_MILLS

                        // Every tick takes 500 ms off the task, and the seconds are shown with
                        // integer division: 3000 becomes 2500 and shows "2".
                        val hmtValue = currAnimTask.leftTime

                        // 剩余秒数文本
                        var showText = ""

                        // 受伤状态才显示剩余时间，否则不显示
                        if (currAnimTask.user_game_status == 1) {

                            val showTextInt = hmtValue / 1000
                            showText = showTextInt.toString()

                            // 显示HpView
                            svgaHpBgView.downTime?.visibility = View.VISIBLE
                            svgaHpBgView.downTime?.text = "${showText}"
                        } else {
                            // 隐藏HpView
                            svgaHpBgView.downTime?.visibility = View.GONE
                            svgaHpBgView.downTime?.text = "${showText}"
                        }

                        // Once the time runs out the animation stops, the views are hidden and the
                        // task is removed, so the next task in the list becomes the head on the
                        // following tick.
                        if (currAnimTask.leftTime <= 0) {
                            // 停止播放动画
                            svgaHpBgView.svgaAttackView?.stopAnimation()

                            // 隐藏动画view
                            svgaHpBgView.svgaAttackView?.visibility = View.INVISIBLE

                            // 隐藏HpView
                            svgaHpBgView.downTime?.visibility = View.GONE
                            svgaHpBgView.downTime?.text = ""

                            // 移除当前动画
                            attackTaskList.remove(currAnimTask)
                        }
                        return@forEach
                    }
                }

            } else {
                // 没有动画任务，停止所有动画
                svgaHpBgView.svgaAttackView?.stopAnimation()
                // 隐藏动画view
                svgaHpBgView.svgaAttackView?.visibility = View.INVISIBLE

                // 隐藏HpView
                svgaHpBgView.downTime?.visibility = View.GONE
                // With no task list every tick stops and hides the seat's animation and clears the
                // countdown text.
                svgaHpBgView.downTime?.text = ""
            }
        }
    }

    /****************** 队战小游戏完整内容End  */
}
