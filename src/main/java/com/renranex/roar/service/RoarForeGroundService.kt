/*
 * Keeps a live audio room session running as a foreground service while the app is in the
 * background. onStartCommand posts a message to a background HandlerThread, which shows a
 * notification that reopens the room, and a timer sends a heartbeat every five seconds. Room
 * events arrive through ObserverCenter in onDataChanged. Chat items are appended to msgList by
 * addMessage and announced with ISSUE_KEY_ROOM_MSG_UPDATE; bound clients read that list and drive
 * the room socket through LocalBinder. Several events are forwarded to the UI when
 * RoomServiceHelper.isMinWinWithAudioRoom() is false and are handled here otherwise;
 * stopRoarService leaves the room and resets the shared room state.
 */
package com.renranex.roar.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Process

import androidx.core.app.NotificationCompat

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.FloatData
import com.renranex.roar.entity.Message
import com.renranex.roar.entity.MessageTemplate
import com.renranex.roar.entity.RoomFeedMsg
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.result.BaseResult
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.ui.live.activity.LiveRoomAudioViewModel
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.MediaRelayManager
import com.renranex.roar.utils.RoomBanToasts
import com.renranex.roar.utils.RoomInfoLoader
import com.renranex.roar.utils.RoomServiceHelper
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.TeamFightHelper
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.json.JSONObject

import retrofit2.Call

import unnamed.AgoraEngineManager
import unnamed.Schedulers
import unnamed.MainThreadSchedulerProvider
import unnamed.RoomSocketManager

/**
 * 直播间前后台保活服务
 */
class RoarForeGroundService : Service(), DataObserver {

    /**
     * Looper of handlerThread, set in onCreate; ServiceHandler processes its messages on it.
     */
    private var looper: Looper? = null
    /**
     * Created in onCreate. onStartCommand reaches it through safe calls, so while it is null no
     * foreground message is sent.
     */
    private var serviceHandler: ServiceHandler? = null
    /**
     * Heart timer subscription. closeTimer disposes it and resets it to null, so a second close
     * does nothing.
     */
    internal var mDisposable: Disposable? = null
    /**
     * startId of the most recent onStartCommand; each start overwrites it. While it is null, the
     * binder's stopService and the handler's stop branch do nothing.
     */
    private var mStartId: Int? = null
    /**
     * Room the service last treated as entered; 0 means none. exitAndDownMic skips any id <= 0, so
     * after stopRoarService resets this to 0 a later exit sends no request.
     */
    private var lastRoomId:Int =0
    /**
     * Set only by onEnterRoom: true when the current room id matched lastRoomId at that moment.
     * connectRoomSocket reads it through isSameRoom to decide whether to reconnect.
     */
    private var sameRoom: Boolean = false
    private var handlerThread: HandlerThread? = null
    var restartCount: Int = 0
    /**
     * A single instance, returned from every onBind, so all bound clients share the same msgList
     * and socket control.
     */
    private val binder= LocalBinder()
    /**
     * Room chat feed shown by the UI. Each addMessage appends the message followed by one
     * placeholder, so the list grows by two entries per message. It is emptied when connecting to
     * a different room and on disconnect.
     */
    private var msgList:MutableList<RoomFeedMsg.BaseRoomMsg> = mutableListOf()

    companion object{
        // Fully qualified class name, used as the log tag.
        val TAG  = RoarForeGroundService::class.java.name
    }

    /**
     * what-code for ServiceHandler's stop branch, which stops the service using mStartId.
     */
    private val stopMsgWhat = 0x100
    /**
     * what-code set by onStartCommand; the message carries startId in arg1 and the room title in
     * obj.
     */
    private val foregroundMsgWhat = 0x101
    /**
     * Heartbeat period. Observable.interval with one period also waits one period before the first
     * tick, so the first tick comes 5 s after startTime and then every 5 s.
     */
    private val intervalSeconds: Long = 5L

    /**
     * Interface handed to bound clients. Its methods read and change the outer service's fields
     * directly and run on whatever thread the client calls from.
     */
    inner class LocalBinder: Binder(){

        /**
         * Only acts when onEnterRoom found a different room. It clears the feed, notifies
         * listeners with true, records the room and opens its socket. For the same room the
         * existing feed and socket are kept.
         */
        fun connectRoomSocket(){
            if(!isSameRoom()){
                msgList.clear()
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_MSG_UPDATE, true)
                lastRoomId = RoomStateHolder.currRoomID
                RoomSocketManager.getInstance().connectRoomSocket(RoomStateHolder.currRoomID.toString())
            }
        }

        /**
         * Clears the feed and notifies listeners before closing the socket; lastRoomId is left
         * unchanged here.
         */
        fun disconnRoomSocket(){
            msgList.clear()
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_MSG_UPDATE, true)
            RoomSocketManager.getInstance().disconnRoomSocket()
        }

        /**
         * Re-runs the room comparison for the new current room id, so leaving the previous room
         * happens before the client reconnects.
         */
        fun skipRoom(){
            onEnterRoom()
        }

        /**
         * Does nothing if the service was never started through onStartCommand.
         */
        fun stopService(){
            mStartId?.let { stopRoarService(it) }
        }

        /**
         * Seat number 0 selects the joinRoom overload without a seat.
         */
        fun takeUpMic(){
            this@RoarForeGroundService.takeUpMic(0)
        }

        /**
         * Returns the backing list itself, so callers see later additions and clears.
         */
        fun getRoomMsgList() : List<RoomFeedMsg.BaseRoomMsg>{
            return this@RoarForeGroundService.msgList
        }

        fun isSameRoom(): Boolean {
            return this@RoarForeGroundService.sameRoom
        }

        /**
         * Reconnects unconditionally, ignoring sameRoom and leaving msgList untouched, unlike
         * connectRoomSocket.
         */
        fun retryConnectRoom() {
            RoomSocketManager.getInstance().disconnRoomSocket()
            lastRoomId = RoomStateHolder.currRoomID
            RoomSocketManager.getInstance()
                    .connectRoomSocket(RoomStateHolder.currRoomID.toString())
        }
    }

    /**
     * Runs on the background HandlerThread created in onCreate, not on the main thread.
     */
    private inner class ServiceHandler(looper: Looper?) : Handler(looper) {

        /**
         * For the foreground message, the title is taken from obj (null if obj is not a String)
         * and the start id in arg1 becomes the notification id. A later start therefore posts
         * under a new id.
         */
        override fun handleMessage(msg: android.os.Message) {
            when(msg.what){
                foregroundMsgWhat -> {
                    val notification = getNotification(msg.obj as? String)
                    startForeground(msg.arg1 , notification)
                }
                stopMsgWhat -> {
                    this@RoarForeGroundService.mStartId?.let { stopRoarService(it) }
                }
            }
        }
    }

    /**
     * 添加一条空消息
     */
    private fun addEmptyMsg() {
        // Placeholder entry built with the constructor argument 6; appended after every real
        // message.
        val noticeMsg = RoomFeedMsg.BaseRoomMsg(6)
        msgList?.add(noticeMsg)
    }

    /**
     * 添加消息到列表中
     * @param msg BaseRoomMsg
     */
    fun addMessage(msg: RoomFeedMsg.BaseRoomMsg) {

        // Any parsing or cast failure jumps to the empty catch. Fields set so far are kept, and
        // the message is still appended below.
        try {
            // Only disType 1 messages are treated as templates; every other type goes straight to
            // the list.
            if (msg.disType == 1) {
                val mMessageTemplate = msg as MessageTemplate
                if ("ENTER_ROOM" == mMessageTemplate.source) {  //进房消息刷新
                    mMessageTemplate.remainTime = 10
                } else if ("RELATION_GIFT_RED_PACKET" == mMessageTemplate.source) { //礼物红包消息
                    // extras must parse as JSON with a "user_ids" array, otherwise an exception
                    // skips the rest. The default lifetime of 30 applies until the current user is
                    // found in the array.
                    val jsonArray = JSONObject(mMessageTemplate.extras).getJSONArray("user_ids")
                    mMessageTemplate.remainTime = 30
                    // If the current user is in user_ids, remainTime becomes 0. The fourth item,
                    // when present, gets every "你" replaced by "所有人" with a leading space. With
                    // fewer than four items only remainTime changes.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (i in 0 until jsonArray.length()) {
                            if (jsonArray.getInt(i) == UserHelper.getUserId()) {
                                mMessageTemplate.remainTime = 0
                                if (mMessageTemplate.items.size >= 4) {
                                    if ((mMessageTemplate.items[3] as MessageTemplate.ItemsBean).text != null) {
                                        (mMessageTemplate.items[3] as MessageTemplate.ItemsBean).text = " " + (mMessageTemplate.items[3] as MessageTemplate.ItemsBean).text.replace("你", "所有人")
                                    }
                                }
                                // Stops at the first match, so the text replacement happens at
                                // most once per message.
                                break
                            }
                        }
                    }
                } else if ("GIFT" == mMessageTemplate.source) { //礼物消息
                    // Sender and receiver are copied only when both "send" and "receive" exist;
                    // otherwise the template is added unchanged.
                    val mJSONObject = JSONObject(mMessageTemplate.extras)
                    if (mJSONObject.has("send") && mJSONObject.has("receive")) {
                        val sendId = mJSONObject.getInt("send")
                        val receiveId = mJSONObject.getInt("receive")
                        mMessageTemplate.senderId = sendId
                        mMessageTemplate.receiverId = receiveId
                        // Only gifts received by the current user from a positive sender id are
                        // checked against earlier gifts; gifts to other users take the else
                        // branch.
                        if (receiveId == UserHelper.getUserId()) { //如果我是收礼物的人
                            if (receiveId > 0 && sendId > 0) {
                                var isAlive: Boolean = false
                                // Looks for an earlier GIFT from the same sender whose remainTime
                                // is still above 0. Example: the first gift from sender 42 finds
                                // none and gets remainTime 10 with the flag false; a second gift
                                // from 42 while the first still has time left gets remainTime 0
                                // with the flag true.
                                for (temp in msgList) {
                                    // Entries whose disType is not 1 are skipped before the cast,
                                    // so placeholders and plain messages cannot fail it.
                                    if(temp.disType != 1) continue
                                    if ("GIFT" == (temp as MessageTemplate).source) {
                                        if (temp.remainTime > 0) {
                                            if (receiveId == UserHelper.getUserId() && sendId == temp.senderId) {
                                                //存在送礼物双方
                                                isAlive = true
                                                break //跳出循环
                                            }
                                        }
                                    }
                                }
                                if (!isAlive) {
                                    //不存在送礼物双方
                                    mMessageTemplate.remainTime = 10
                                    mMessageTemplate.isGongxiFlag = false
                                } else {
                                    //存在送礼物双方
                                    mMessageTemplate.remainTime = 0
                                    mMessageTemplate.isGongxiFlag = true
                                }
                            }
                        } else {
                            // Gifts between other users get remainTime 0 with the flag set.
                            mMessageTemplate.remainTime = 0
                            mMessageTemplate.isGongxiFlag = true
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
        // The order is message, then placeholder, then one update notice without the true argument
        // passed when the feed is cleared.
        msgList?.add(msg)
        addEmptyMsg()
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_MSG_UPDATE)
    }

    /**
     * 退出直接下麦
     */
    private fun exitAndDownMic() {
        // Nothing to leave when no room is recorded. The exit request targets lastRoomId, not the
        // current room id, and runs asynchronously.
        if(lastRoomId <= 0) return
        LiveRoomRepository.roomExit(lastRoomId.toString(), UserHelper.getAccessToken()).enqueue(
                DownMicStatusCallback()
        )
    }

    /**
     * 设置全员禁麦
     * @param isMuted Boolean
     */
    fun setOwnMute(isMuted: Boolean) {
        // Both branches act on the current room id and the stored access token; only the endpoint
        // and callback differ.
        if (isMuted) {  //全员禁麦
            LiveRoomRepository.roomOwnMute(
                    RoomStateHolder.currRoomID.toString(),
                    UserHelper.getAccessToken()
            )
                    .enqueue(OwnMuteOnCallback())
        } else {  //解除全员禁麦
            LiveRoomRepository.roomOwnUnMute(
                    RoomStateHolder.currRoomID.toString(),
                    UserHelper.getAccessToken()
            )
                    .enqueue(OwnMuteOffCallback())
        }
    }

    /**
     * Safe to call repeatedly: the first call disposes and clears, and later calls only log.
     */
    fun closeTimer() {
        mDisposable?.dispose()
        mDisposable = null
        LogUtils.i("heart_timer", "closeTimer()")
    }

    /**
     * Every client receives the same binder instance.
     */
    override fun onBind(intent: Intent): IBinder {
        LogUtils.i(TAG,"service onBind()")
        return binder
    }

    /**
     * Each key registered here does something only if onDataChanged has a branch for it. onDestroy
     * removes this observer from all of them with one call.
     */
    override fun onCreate() {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_FINISH_LIVE_AUDIO_ROOM, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_FUCK_OFF, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_CHANGE_NOTIFY, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PK_CANCEL_NOTIFY, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_MIC_SEAT_OPER_NOTIFY, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_RECEIVE_MSG, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_NOTIFY_SET_EMOJI_MSG, this)
        ObserverCenter.getInstance().addObserver(IssueKey.MESSAGE_TEMPLATE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.REQUEST_JIAOYOU_MATCHING_SUCCESS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_MSG_ADD_FOLLOW_ROOM, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_LOVE_MATCH_RESULT_MSG, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ENTER_BY_FIND_USER, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ENTER_BY_YOU, this)
        ObserverCenter.getInstance().addObserver(IssueKey.MESSAGE_SHOW_CP_SUC, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_EXIT_AND_DOWN_MIC, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_INVITE_ROOM_JOIN_MIC, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PK_MUTE_OPER, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PK_INTERRUPT_NOTIFY, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_MUTE_SEAT_OPER, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_JOIN_MIC_SUCCESS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.REQUEST_AUDIO_PERMISSIONS_STATE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_ROOM_LOCKED_NOTIFY, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ENTER_ROOM_SUCCESS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_GROUP_BATTLE_ROOM_JOIN_MIC_SUCCESS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TEAM_FIGHT_PUNISHMENT_OVER, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TEAM_FIGHT_START, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PK_FINISH_STOP_CHANNEL_MEDIA_RELAY, this)

        // Start up the thread running the service.  Note that we create a
        // separate thread because the service normally runs in the process's
        // main thread, which we don't want to block.  We also make it
        // background priority so CPU-intensive work doesn't disrupt our UI.
        handlerThread = HandlerThread("ServiceStartArguments", Process.THREAD_PRIORITY_BACKGROUND)
        // The thread must be started before its looper is read, because HandlerThread.getLooper
        // returns null for a thread that is not running.
        handlerThread?.start()

        // Get the HandlerThread's Looper and use it for our Handler
        looper = handlerThread?.looper
        // Handler construction needs the looper obtained above, so this order cannot change.
        serviceHandler = ServiceHandler(looper)

        // init heart timer
        startTime()
        MediaRelayManager.resetMute()
    }

    /**
     * Dispatches on the key. It runs on whichever thread calls notifyDataChanged, and several
     * branches cast data without a check, so a mismatched payload throws here.
     */
    override fun onDataChanged(key: IssueKey?, data: Any?) {
        when (key) {
            // Publishes a FloatData with isShow false so listeners hide the floating room entry.
            IssueKey.ISSUE_KEY_FINISH_LIVE_AUDIO_ROOM ->  //关闭浮窗入口
                (FloatData().apply { isShow = false })
                        .run { ObserverCenter.getInstance().notifyDataChanged(IssueKey.PUSH_LIVE_SHOW_FLOAT_ROOM_ICON, this) }

            // Shows a toast built from the kick's expiry, then sends three close notices in a
            // fixed order: close from float, room close, finish room.
            IssueKey.ISSUE_KEY_FUCK_OFF -> {
                //被踢出房间
                val fuckOff = (data as Message.FuckOff).mData
                RoomBanToasts.showFuckRoomOutToast(fuckOff.expires)
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.INPUT_CLOSE_ROOM_FROM_FLOAT)
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_CLOSE_NOTIFY)
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_FINISH_LIVE_AUDIO_ROOM)

            }
            // Both events reload the current room info with the stored password.
            IssueKey.ISSUE_KEY_ROOM_CHANGE_NOTIFY, IssueKey.ISSUE_KEY_PK_CANCEL_NOTIFY -> {
                RoomInfoLoader.getCurrentRoomInfo(
                    RoomStateHolder.currRoomID.toString(),
                    RoomStateHolder.roomPass,
                    RoomInfoStoreCallback()
                )
            }

            // Reloads room info first, then checks whether the seat operation concerns the current
            // user.
            IssueKey.ISSUE_KEY_MIC_SEAT_OPER_NOTIFY -> {
                RoomInfoLoader.getCurrentRoomInfo(
                    RoomStateHolder.currRoomID.toString(),
                    RoomStateHolder.roomPass,
                    RoomInfoPlainCallback()
                )
                val mRoomSeatOperNotify = data as? Message.RoomSeatOperNotify
                mRoomSeatOperNotify?.let { it ->
                    val mInfo = it.mData
                    // Only a take_down, kick or exit aimed at the current user switches the engine
                    // through audinceJoinRoom for the current room.
                    if (mInfo.user_id == UserHelper.getUserId()) { //如果是自己，通知主播下麦
                        if (it.action.equals("room.take_down") ||
                            it.action.equals("room.kick") ||
                            it.action.equals("room.exit")
                        ) {
                            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication())
                                .audinceJoinRoom(RoomStateHolder.currRoomID.toString(),UserHelper.getUserId())
                        }
                    }
                }
            }
            IssueKey.ISSUE_KEY_ROOM_RECEIVE_MSG -> {
                val receiveMsg = data as? RoomFeedMsg.ReceiveMsg
                receiveMsg?.let {
                    addMessage(it)
                }
            }
            //麦位表情
            IssueKey.ISSUE_NOTIFY_SET_EMOJI_MSG -> {
                // Unchecked cast; the face content and sender are copied into a new receive
                // message with action "room.msg.rc".
                val mFace = data as Message.ChatRoomSeatFace
                var mReceiveMsg = RoomFeedMsg.ReceiveMsg().apply {
                    action = "room.msg.rc"
                    this.data.apply {
                        content = mFace.mData.content
                        from = mFace.mData.from
                    }
                }
                // These three emoji names are added after 2600 ms and all others immediately. The
                // no-argument Handler binds to the calling thread's Looper, so this branch needs a
                // thread that has one.
                if ("猜拳" == mFace.mData.emoji_name || "摇骰子" == mFace.mData.emoji_name || "麦位机" == mFace.mData.emoji_name){

                    Handler().postDelayed(AddMessageTask(this@RoarForeGroundService, mReceiveMsg),2600) //向消息流添加表情消息

                }else{
                    addMessage(mReceiveMsg)
                }
            }

            IssueKey.MESSAGE_TEMPLATE -> {
                val mMessageTemplate = data as MessageTemplate?
                mMessageTemplate?.let {
                    // Only templates of type "XXL" enter the feed; other templates are ignored.
                    if ("XXL" == it.type) {
                        addMessage(it)
                    }
                }

            }

            IssueKey.REQUEST_JIAOYOU_MATCHING_SUCCESS -> {  //进来房间邀请交友的消息
                val handsuccess = data as Message.HandSuccessMsg?
                handsuccess?.let {
                    addMessage(it)
                }
            }
            IssueKey.ISSUE_KEY_MSG_ADD_FOLLOW_ROOM -> { //监听是否由关注人进入房间
                val addFollow = data as Message.AddFollowRoomMsg?
                addFollow?.let {
                    addMessage(it)
                }

            }
            IssueKey.ISSUE_KEY_LOVE_MATCH_RESULT_MSG -> { //语聊速配消息
                val loveMatchResult = data as Message.LoveMatchResult?
                loveMatchResult?.let {
                    addMessage(it)
                }
            }
            IssueKey.ISSUE_KEY_ENTER_BY_FIND_USER -> { //同城交友相似在房间的显示

                val enterFindUser = data as Message.EnterRoomByFindUser?
                enterFindUser?.let {
                    // Shown and tracked only when the sender is not currently on a mic seat.
                    if (!RoomStateHolder.isUserOnMic(it.mData.from.id)) {
                        AbstractGrowingIO.getInstance()
                            .track(AnalyticsEvents.D_SameCity_InfoFlowCard_Initiator)
                        addMessage(it)
                    }
                }
            }
            IssueKey.ISSUE_KEY_ENTER_BY_YOU -> { //同城交友两人都在概率匹配的房间
                val mEnterRoomByYou = data as Message.EnterRoomByYou?
                mEnterRoomByYou?.let {
                    AbstractGrowingIO.getInstance()
                        .track(AnalyticsEvents.D_SameCity_InfoFlowCard_Matched)
                    addMessage(it)
                }
            }

            //CP关系上榜消息
            IssueKey.MESSAGE_SHOW_CP_SUC -> {
                val mRelationInvite = data as Message.RelationInvite?
                mRelationInvite?.let {
                    // Relation messages without data are dropped.
                    if (it.data != null) {
                        addMessage(it)
                    }
                }

            }

            IssueKey.ISSUE_KEY_EXIT_AND_DOWN_MIC -> {
                exitAndDownMic()
            }

            IssueKey.ISSUE_KEY_INVITE_ROOM_JOIN_MIC -> { //邀请上麦
                val roomInviteMsg = data as Message.RoomInvite?
                roomInviteMsg?.let {
                    // When isMinWinWithAudioRoom() is false, the UI handles the invite; otherwise
                    // audio permission is requested, and the answer returns as
                    // REQUEST_AUDIO_PERMISSIONS_STATE.
                    if (!RoomServiceHelper.isMinWinWithAudioRoom()){
                        //前台服务通知主线程上麦
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_INVITE_ROOM_JOIN_MIC_FROM_FORESERVICE,roomInviteMsg)
                        // return leaves onDataChanged entirely, skipping the permission request
                        // below.
                        return
                    }
                    //申请权限
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_REQUEST_AUDIO_PERMISSIONS)
                }
            }

            IssueKey.ISSUE_KEY_GROUP_BATTLE_ROOM_JOIN_MIC_SUCCESS -> { //进入组队房间并上麦成功
                // Same split as the invite: forward to the UI when isMinWinWithAudioRoom() is
                // false, otherwise ask for audio permission.
                if (!RoomServiceHelper.isMinWinWithAudioRoom()){
                    //前台服务通知主线程上麦
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_APPLY_JOIN_MIC_FROM_FORESERVICE)
                    return
                }
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_REQUEST_AUDIO_PERMISSIONS)
            }
            IssueKey.REQUEST_AUDIO_PERMISSIONS_STATE->{
                // Acts only when isMinWinWithAudioRoom() is true. A true answer takes a mic with
                // seat 0; false, null or a non-Boolean shows the denial toast.
                if (RoomServiceHelper.isMinWinWithAudioRoom()){
                    val isGranted = data as? Boolean
                    if (isGranted == true){

                        takeUpMic(0)
                    }else{
                        ToastUtils.showToast("音频录制权限已被禁用，不能上麦")
                    }
                }

            }
            IssueKey.ISSUE_KEY_PK_MUTE_OPER -> {
                val mRoomPKMuteOper = data as? Message.RoomPKMuteOper
                mRoomPKMuteOper?.let {
                    // Forwarded to the UI when isMinWinWithAudioRoom() is false; handled here
                    // otherwise.
                    if (!RoomServiceHelper.isMinWinWithAudioRoom()){
                        //前台服务转发给主线程处理
                        ObserverCenter.getInstance().notifyDataChanged(
                                IssueKey.ISSUE_KEY_PK_MUTE_OPER_FROM_FORESERVICE
                                , mRoomPKMuteOper)
                        return
                    }
                    val mPkMute = mRoomPKMuteOper.mData
                    // Only the current user's PK operations matter. Mute-on does nothing, and
                    // mute-off starts relaying to the room in the payload.
                    if (mPkMute.user_id == UserHelper.getUserId()) { //通知是本人的PK操作
                        if ("pk.mute.on" == mRoomPKMuteOper.action) {
                            //PK禁麦时不处理
                        } else if ("pk.mute.off" == mRoomPKMuteOper.action) {
                            //PK解除禁麦，开始跨房间音频转发
                            MediaRelayManager.startChannelMediaRelay(mPkMute.room_id.toString())
                        }
                    }
                }
            }
            // Announces a PK finish with an empty PkFinish payload, then stops the relay.
            IssueKey.ISSUE_KEY_PK_INTERRUPT_NOTIFY -> {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_PK_FINISH_OPER,Message.PkFinish())
                MediaRelayManager.stopChannelMediaRelay()
            }
            IssueKey.ISSUE_KEY_PK_FINISH_STOP_CHANNEL_MEDIA_RELAY -> MediaRelayManager
                .stopChannelMediaRelay()

            IssueKey.ISSUE_JOIN_MIC_SUCCESS -> { //主播上麦成功

                // MediaRelayManager decides whether a relay should start after joining a mic.
                MediaRelayManager.autoStartChannelMediaRelayIfNeed()
            }
            IssueKey.ISSUE_KEY_MUTE_SEAT_OPER -> {
                val mSeatMute = data as? Message.SeatMuteOperNotify
                mSeatMute?.let {
                    // Forwarded to the UI when isMinWinWithAudioRoom() is false; handled here
                    // otherwise.
                    if (!RoomServiceHelper.isMinWinWithAudioRoom()){
                        //前台服务转发给主线程处理
                        ObserverCenter.getInstance().notifyDataChanged(
                            IssueKey.ISSUE_KEY_MUTE_SEAT_OPER_FORESERVICE
                            , mSeatMute)
                        return
                    }
                    val seatNo = RoomStateHolder.getCurrentSeatNo()
                    val mSeatMuteOper = mSeatMute.mData
                    // Applies only when the operation targets the current user's seat. Example:
                    // the user sits on seat 2 and a "room.seat_mute" for seat_no "2" mutes the
                    // local engine; actions other than the two names do nothing.
                    if (seatNo == mSeatMuteOper.seat_no.toInt()) {
                        when (mSeatMute.action) {
                            "room.seat_mute" -> MediaRelayManager
                                .setAgroEngineHosterMute(true)
                            "room.seat_unmute" -> MediaRelayManager
                                .setAgroEngineHosterMute(false)
                            else -> { }
                        }
                    }
                }
            }
            IssueKey.ISSUE_ROOM_LOCKED_NOTIFY->{
                //该房间已上锁
                val data=data as Message.RoomLockedNotify
                // Stores the new password so later room-info loads and joins use it. An empty
                // password sets need_verify to false, and any other value sets it to true.
                RoomStateHolder.roomPass=data.mData.password
                RoomStateHolder.mResult?.need_verify = data.mData.password.isNotEmpty()
            }

            IssueKey.ISSUE_KEY_TEAM_FIGHT_PUNISHMENT_OVER ->{
                // Team-fight state is released before the room info is reloaded.
                TeamFightHelper.release()
                RoomInfoLoader.getCurrentRoomInfo(RoomStateHolder.currRoomID.toString(),RoomStateHolder.roomPass,TeamFightRoomInfoCallback())
            }
            IssueKey.ISSUE_KEY_TEAM_FIGHT_START ->{
                // Loads room info and the team-fight static resources as two separate asynchronous
                // requests.
                RoomInfoLoader.getCurrentRoomInfo(RoomStateHolder.currRoomID.toString(),RoomStateHolder.roomPass,TeamFightSvgaRoomInfoCallback())
                getTeamFightStaticRes()
            }
            else -> {}
        }
    }

    /**
     * Observers are removed and the timer is stopped; quitSafely lets messages that are already
     * due run before the looper ends.
     */
    override fun onDestroy() {
        LogUtils.i(TAG, "service done")
        ObserverCenter.getInstance().removeObserver(this)
        closeTimer()
        handlerThread?.quitSafely()
    }

    /**
     * Example: with lastRoomId 12 and current room 15, sameRoom becomes false and the exit for
     * room 12 is sent before lastRoomId becomes 15. Swapping the last two steps would exit the new
     * room instead. On the first start, lastRoomId is 0, so the exit is skipped.
     */
    fun onEnterRoom() {
        sameRoom = lastRoomId == RoomStateHolder.currRoomID
        if(!sameRoom) exitAndDownMic()
        lastRoomId = RoomStateHolder.currRoomID
    }

    /**
     * Each start posts one foreground message and records its startId, so a later stop passes the
     * newest id to stopSelf. START_NOT_STICKY means the system does not recreate the service after
     * killing it.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId)
        LogUtils.i(TAG, "service starting")
        // For each start request, send a message to start a job and deliver the
        // start ID so we know which request we're stopping when we finish the job
        val msg = serviceHandler?.obtainMessage()
        msg?.arg1 = startId
        msg?.what = foregroundMsgWhat
        // The title is read now, on the calling thread, even though the notification is built
        // later on the handler thread.
        msg?.obj = RoomStateHolder.mResult?.title
        this.mStartId = startId
        // Runs before the message is sent, so a room change triggers the exit request before the
        // notification appears.
        onEnterRoom()
        msg?.data = intent.extras
        serviceHandler?.sendMessage(msg)
        // If we get killed, after returning from here, don't restart
        return Service.START_NOT_STICKY
    }

    /**
     * Closes any running timer first. Ticks are produced on the io scheduler and delivered on the
     * main thread to a HeartTimerObserver holding this service.
     */
    fun startTime() {
        closeTimer()
        val mThread = Thread.currentThread()
        LogUtils.i("heart_timer", "Observable.interval" + mThread.name)
        Observable.interval(intervalSeconds, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadSchedulerProvider.mainThread())
            .subscribe(HeartTimerObserver(this@RoarForeGroundService))
    }

    fun getTeamFightStaticRes(){
        // Fetches the team-fight static resources; TeamFightStaticCallback handles the result.
        LiveRoomRepository.getRoomTeamFightStaticResource().enqueue(TeamFightStaticCallback())
    }

    /**
     * exitAndDownMic must run before lastRoomId is reset to 0, or no exit request would be sent.
     * stopSelf(startId) stops the service only if startId matches its most recent start.
     */
    fun stopRoarService(startId: Int) {
        exitAndDownMic()
        closeTimer()
        stopSelf(startId)
        lastRoomId = 0
        // Clears the feed and closes the room socket through the binder, the same path bound
        // clients use.
        binder.disconnRoomSocket()
        MediaRelayManager.stopChannelMediaRelay()
        // Clears the room password so it is not reused for another room.
        RoomStateHolder.roomPass = ""
        TeamFightHelper.release()
    }


    /**
     * 上麦
     * @param number 麦位号
     */
    fun takeUpMic(number: Int) {
        // Seat 0 calls joinRoom without a seat number. Any other value, for example 3, records
        // "空麦位" as the sit-down source and requests that seat.
        val callMic: Call<BaseResult>
        if (number == 0) {
            callMic = LiveRoomRepository.joinRoom(RoomStateHolder.currRoomID.toString(), RoomStateHolder.roomPass, UserHelper.getAccessToken())
        } else {
            AnalyticsEvents.sitDownSource = "空麦位"
            callMic = LiveRoomRepository.joinRoom(RoomStateHolder.currRoomID.toString(), RoomStateHolder.roomPass, number, UserHelper.getAccessToken())
        }
        // The result is handled asynchronously by AnchorJoinRoomCallback, which holds this
        // service.
        callMic.enqueue(AnchorJoinRoomCallback(this))
    }

    fun keepHeart(){
        // One heartbeat request for the current room; HeartbeatCallback gets this service for the
        // response.
        LiveRoomRepository.roomKeepOnline(
                RoomStateHolder.currRoomID.toString(),
                UserHelper.getAccessToken()
        ).enqueue(HeartbeatCallback(this))
    }

    /**
     * 获取前台服务所需要的Notification
     * @param title String
     * @return Notification
     */
    fun getNotification(title:String?): Notification {
        // The intent's action is the package name followed by the room activity path, with extras
        // that identify the current room, its type and the notification origin.
        val intent = Intent(Intent.ACTION_VIEW)

        intent.run {
            action = RoarBaseApplication.getApplication().packageName + ".ui.live.activity.LiveAudioRoomActivity"
            putExtra("key_room_id", RoomStateHolder.currRoomID)
            putExtra("key_room_quick_back", true)
            putExtra("key_room_type", LiveRoomAudioViewModel.roomType)
            putExtra("key_start_notifytion", true)
        }

        // Side effect: building the notification also records the current room id in
        // EnterRoomHelper.
        EnterRoomHelper.roomId = RoomStateHolder.currRoomID.toString()

        VdsAgent.onPendingIntentGetActivityShortBefore(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        // Request code 0, so each build reuses the same PendingIntent slot and updates its extras.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        VdsAgent.onPendingIntentGetActivityShortAfter(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT, pendingIntent)
        val notification: Notification

        // On API 26 and above a channel is required. Creating a channel that already exists again
        // leaves it in place, so each build can call this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "ErpangAudioRoom"
            val channelName = "ErpangAudioRoom"
            val importance = NotificationManager.IMPORTANCE_LOW
            val notificationChannel = NotificationChannel(channelId, channelName, importance)

            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(notificationChannel)

            // The channel id is set on the builder below. This branch marks the notification as
            // not ongoing, while the older-API branch marks it as ongoing.
            val builder = Notification.Builder(this)


            notification = builder.setChannelId(channelId) // Channel ID
                    .setSmallIcon(R.drawable.app_icon) // Small icon
                    .setAutoCancel(false)
                    .setContentTitle(title) // Title message top
                    .setContentIntent(pendingIntent) // PendingIntent
                    .setContentText("点击返回房间")
                    .setWhen(System.currentTimeMillis()) // 通知产生的时间，会在通知信息里显示，一般是系统获取到的时间
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setOngoing(false) // true，设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式正在等待,因此占用设备(如一个文件下载,同步操作,主动网络连接)
                    .build() // Finally build into a real notification and return it.
        } else {
            // Below API 26 NotificationCompat ignores the channel id, so only the icon, title,
            // text and intent take effect.
            notification = NotificationCompat.Builder(applicationContext, "ErpangAudioRoom")
                    .setChannelId("ErpangAudioRoom") // Channel ID
                    .setSmallIcon(R.drawable.app_icon) // Small icon
                    .setOngoing(true) // true，设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式正在等待,因此占用设备(如一个文件下载,同步操作,主动网络连接)
                    .setContentTitle(title) // Title message top
                    .setContentIntent(pendingIntent) // PendingIntent
                    .setContentText("点击返回房间")
                    .build() // Finally build into a real notification and return it.
        }

        // The notification is returned without being posted; ServiceHandler passes it to
        // startForeground.
        return notification
    }
}
