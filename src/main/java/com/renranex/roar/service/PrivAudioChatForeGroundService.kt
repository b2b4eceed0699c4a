/*
 * Keeps a one-to-one voice call running as a foreground service and drives the call lifecycle from
 * observer events. onCreate subscribes to the call keys and starts a background HandlerThread.
 * Each onStartCommand posts a message to that thread, which builds the notification and calls
 * startForeground. Call events then update the shared EscortVoiceManager data: an answer joins the
 * media channel, and a start launches the one-second timer whose ticks run ConnTimeTask. Cancel,
 * refuse and end all go through the binder to stopRoarService, which stops the timer, leaves the
 * room and releases the call data, using the startId from the latest start command.
 */
package com.renranex.roar.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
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
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.CallingState
import com.renranex.roar.entity.FloatData
import com.renranex.roar.entity.Message
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.ui.escortvoice.EscortVoiceDetailActivity
import com.renranex.roar.utils.EscortVoiceManager
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.MediaRelayManager
import com.renranex.roar.utils.RoomInfoLoader
import com.renranex.roar.utils.RoomServiceHelper
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import unnamed.AgoraEngineManager
import unnamed.Schedulers
import java.util.concurrent.TimeUnit

class PrivAudioChatForeGroundService : Service(), DataObserver {
    /**
     * Subscription of the running interval. TimerObserver.onSubscribe sets it, and closeTimer or
     * onDestroy clears it, so startTime can dispose an earlier timer before subscribing a new one.
     */
    internal var disposable: Disposable? = null
    /**
     * ServiceHandler message codes. The start code makes it build the notification and enter the
     * foreground; the stop code stops the service with the stored startId.
     */
    private val stopMsgWhat = 0x100
    private val startMsgWhat = 0x101
    /**
     * Id of the most recent start command. While it is null, binder.stopService and the stop
     * message do nothing.
     */
    private var startId : Int? = null
    /**
     * exitAndDownMic sends nothing for 0 or below, and stopRoarService resets this to 0.
     */
    private var roomId = 0
    private var sameRoom: Boolean = false
    private var handlerThread: HandlerThread? = null
    private var looper: Looper? = null
    private var serviceHandler: ServiceHandler? = null
    private val binder: ServiceBinder = ServiceBinder()
    /**
     * Observable.interval with 1 emits first after one second and then every second, so connTime
     * counts elapsed seconds.
     */
    private val intervalSeconds : Long = 1

    companion object {
        val TAG: String = PrivAudioChatForeGroundService::class.java.name
    }

    private fun exitAndDownMic() {
        if (roomId <= 0) return
        // The leave request runs asynchronously, and DownMicCallback broadcasts its outcome.
        LiveRoomRepository.roomExit(roomId.toString(), UserHelper.getAccessToken()).enqueue(DownMicCallback())
    }

    private fun joinChannel(channel: String?) {
        if (null != channel) {
            // The one-to-one audio profile and the anchor join are applied before joinChannel.
            // joinChannel takes its token and call id from the current channel data, and both are
            // null when that data is absent.
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication())
                .setAudioProfileAdapterOneToOne()
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication())
                .anchorJoinRoom(channel, UserHelper.getUserId())
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication())
                .joinChannel(
                    EscortVoiceManager.escortVoiceData.currChannelData?.token,
                    EscortVoiceManager.escortVoiceData.currChannelData?.call_id,
                    UserHelper.getUserId()
                )
        }
    }
    /**
     * Zeroes connTime even when no timer is running. startTime calls this first, so the old
     * interval is disposed before a new one is subscribed.
     */
    fun closeTimer() {
        disposable?.dispose()
        disposable = null
        EscortVoiceManager.escortVoiceData.connTime = 0
        LogUtils.i("liubin", "closeTimer()")
    }
    /**
     * Builds the foreground notification that leads back to the voice call screen.
     */
    fun getNotification(result: String?):Notification{
        // The intent is implicit: it names only an action built from the package name, so it
        // reaches the call screen only through a matching intent filter.
        var intent = Intent(Intent.ACTION_VIEW)
        intent.action = RoarBaseApplication.getApplication().packageName + ".ui.escortvoice.EscortVoiceDetailActivity"
        intent.putExtra(
            EscortVoiceDetailActivity.CALLING_USER_ID,
            UserHelper.getUserId()
        )
        intent.putExtra(
            EscortVoiceDetailActivity.CALLED_USER_ID,
            EscortVoiceManager.escortVoiceData.currChannelData?.user?.id
        )
        intent.putExtra(
            EscortVoiceDetailActivity.UI_CALL_DIRECTION,
            EscortVoiceDetailActivity.UI_CALLING
        )
        VdsAgent.onPendingIntentGetActivityShortBefore(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        // With request code 0 and FLAG_UPDATE_CURRENT, each call reuses the same PendingIntent and
        // replaces its extras with the latest call's ids.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        VdsAgent.onPendingIntentGetActivityShortAfter(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT, pendingIntent)
        // From Android 8.0 a notification needs a channel, so the low-importance channel is
        // created first. Creating it again with the same id does not add a second channel.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "ErpangPrivAudioChat",
                "ErpangPrivAudioChat",
                NotificationManager.IMPORTANCE_LOW
            )
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
            Notification.Builder(this)
                .setChannelId("ErpangPrivAudioChat")
                .setSmallIcon(R.drawable.app_icon)
                .setAutoCancel(false)
                .setContentTitle(result)
                .setContentIntent(pendingIntent)
                .setContentText("点击返回语音聊天")
                .setWhen(System.currentTimeMillis())
                .setCategory(Notification.CATEGORY_SERVICE).setOngoing(false).build()
        } else {
            // Android8.0以下
            NotificationCompat.Builder(applicationContext, "ErpangPrivAudioChat")
                .setChannelId("ErpangPrivAudioChat")
                .setSmallIcon(R.drawable.app_icon)
                .setOngoing(true)
                .setContentTitle(result)
                .setContentIntent(pendingIntent)
                .setContentText("点击返回语音聊天")
                .build()
        }
    }
    override fun onBind(intent: Intent): IBinder? {
        LogUtils.i(TAG, "service onBind()")
        return binder
    }

    override fun onCreate() {
        ObserverCenter.getInstance().addObserver(IssueKey.REQUEST_AUDIO_PERMISSIONS_STATE, this)//请求麦克风权限
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_VOICE_CALL_ANSWER, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_VOICE_CALL_END, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_VOICE_CALL_START, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_VOICE_CALL_CANCEL, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_VOICE_COUNT_DOWN, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_VOICE_CALL_REFUSE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_VOICE_CALL_INCOME, this)
        // Start up a separate thread at background priority for handling the start messages.
        handlerThread = HandlerThread("PrivAudioChatServiceStartArguments",
            Process.THREAD_PRIORITY_BACKGROUND)
        handlerThread?.start()

        // Get the HandlerThread's Looper and use it for our Handler
        looper = handlerThread?.looper
        // The handler runs on the background thread's looper, so startForeground and stop requests
        // are handled off the main thread, one at a time, in the order they were sent.
        serviceHandler = ServiceHandler(looper)
    }

    override fun onDataChanged(key: IssueKey?, data: Any?) {
        if(key==null) return
        when (key){
            IssueKey.ISSUE_KEY_EXIT_AND_DOWN_MIC-> exitAndDownMic()
            IssueKey.ISSUE_KEY_ROOM_CHANGE_NOTIFY,IssueKey.ISSUE_KEY_PK_CANCEL_NOTIFY->{
                // Reloads info for the current room id and password. LiveRoomInfoCallback stores
                // the result, and the next onStartCommand uses its title for the notification.
                RoomInfoLoader.getCurrentRoomInfo(RoomStateHolder.currRoomID.toString(), RoomStateHolder.roomPass, LiveRoomInfoCallback())
            }
            IssueKey.ISSUE_KEY_PK_MUTE_OPER->{//服务端PK静音操作推送
                val muteOper = data as? Message.RoomPKMuteOper
                if(muteOper != null){
                    // Outside the minimised audio-room window, the operation is re-broadcast under
                    // a separate key for others to handle, and nothing more happens here.
                    if(!RoomServiceHelper.isMinWinWithAudioRoom()){
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_PK_MUTE_OPER_FROM_FORESERVICE, muteOper)
                        return
                    }
                    // Only operations aimed at the current user act here, and the two checks
                    // together mean only "pk.mute.off" restarts the media relay for the payload's
                    // room id. For example, "pk.mute.on" fails the second check and does nothing.
                    if(muteOper.mData.user_id == UserHelper.getUserId() ){
                        if("pk.mute.on" != muteOper.action && "pk.mute.off" == muteOper.action){
                            MediaRelayManager.startChannelMediaRelay(muteOper.mData.room_id.toString())
                        }
                    }
                }
            }
            IssueKey.ISSUE_KEY_FINISH_LIVE_AUDIO_ROOM -> {
                //退出房间重置悬浮窗页
                var data = FloatData()
                data.isShow = false
                ObserverCenter.getInstance()
                    .notifyDataChanged(IssueKey.PUSH_LIVE_SHOW_FLOAT_ROOM_ICON, data)

            }
            IssueKey.ISSUE_KEY_VOICE_CALL_CANCEL -> {
                var cancel: Message.EscortVoiceCallCancel?
                cancel = data as? Message.EscortVoiceCallCancel
                // Stopping goes through binder.stopService, which does nothing until a start
                // command has set startId.
                binder.stopService()
            }
            IssueKey.ISSUE_KEY_VOICE_CALL_START -> {
                var start: Message.EscortVoiceCallStart?
                start = data as Message.EscortVoiceCallStart
                // startTime zeroes connTime and countDown and starts the ticker. Only then is the
                // state marked CONNECT_SUCCESS and the success key broadcast.
                startTime()
                ToastUtils.showToast("已接通")
                EscortVoiceManager.escortVoiceData.callingState = CallingState.CONNECT_SUCCESS
                ObserverCenter.getInstance()
                    .notifyDataChanged(IssueKey.ISSUE_KEY_ESCORT_VOICE_SUCCESS)
            }
            IssueKey.ISSUE_KEY_VOICE_CALL_ANSWER -> {
                var answer: Message.EscortVoiceAnswer?
                answer = data as? Message.EscortVoiceAnswer
                if (answer != null) {
                    // The channel is joined only when the answer carries a channel name. The state
                    // moves to CONNECTING either way, even when the payload is of another type.
                    if (answer.mData != null && answer.mData.channel_name != null) {
                        joinChannel(answer.mData?.channel_name)
                    }
                }
                EscortVoiceManager.escortVoiceData.callingState = CallingState.CONNECTING
            }
            IssueKey.ISSUE_KEY_VOICE_CALL_END -> {
                // The room is left here first, so the media session ends even when no startId
                // exists and the binder stop does nothing.
                AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).leaveRoom()
                binder.stopService()
            }
            IssueKey.ISSUE_KEY_VOICE_CALL_INCOME -> {
                var income: Message.EscortVoiceCallIncome?
                income = data as Message.EscortVoiceCallIncome
                EscortVoiceManager.escortVoiceData.escortVoiceCallIncome = income
            }
            IssueKey.ISSUE_KEY_VOICE_COUNT_DOWN->{
                var countDown: Message.EscortVoiceCountDown?
                countDown = data as Message.EscortVoiceCountDown
                // The server's count_down seeds the shared countdown, which each ConnTimeTask tick
                // lowers by one. For example, 60 reaches 0 after 60 ticks and then stays at 0.
                EscortVoiceManager.escortVoiceData.countDown = countDown.mData.count_down
            }
            IssueKey.ISSUE_KEY_VOICE_CALL_REFUSE->{
                var refuse: Message.EscortVoiceCallRefuse?
                refuse = data as? Message.EscortVoiceCallRefuse
                binder.stopService()
                ToastUtils.showToast("对方暂时不方便接听")
            }
            else -> {}
        }
    }

    inner class ServiceBinder : Binder() {
        fun stopService() {
            startId?.let { stopRoarService(it) }
        }
        fun setVoiceCallInfo(source: Int, roomType: Int, direct: String) {
        }
        fun getUser(): Any? {
            return null
        }

        fun isSameRoom(): Boolean{
            return this@PrivAudioChatForeGroundService.sameRoom
        }
    }

    // Handler that receives messages from the thread
    private inner class ServiceHandler(looper: Looper?) :
        Handler(looper!!) {

        override fun handleMessage(msg: android.os.Message) {
            val what: Int = msg.what
            if (what == startMsgWhat) {
                // msg.obj holds the room title captured in onStartCommand, so the notification
                // title is null when no room info was loaded.
                val notification = getNotification(msg.obj as? String)
                // arg1 carries the startId, which becomes the notification id. Start ids begin at
                // 1, which meets startForeground's rule that the id must not be 0.
                this@PrivAudioChatForeGroundService.startForeground(
                    msg.arg1,
                    notification
                )
            } else if (what == stopMsgWhat) {
                startId?.let { stopRoarService(it) }
            }
        }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId)
        LogUtils.i(TAG, "service starting")
        val msg = serviceHandler?.obtainMessage()
        msg?.arg1 = startId
        msg?.what = startMsgWhat
        msg?.obj = RoomStateHolder.mResult?.title

        // stopRoarService later passes this to stopSelf, which stops the service only while it
        // matches the most recent start.
        this.startId = startId
        msg?.data = intent.extras
        // Foreground promotion happens on the handler thread, after this method has returned.
        serviceHandler?.sendMessage(msg)

        // Not recreated by the system after being killed
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        LogUtils.i(TAG, "service done")
        ObserverCenter.getInstance().removeObserver(this)
        // The timer is disposed directly rather than through closeTimer, so connTime keeps its
        // last value.
        disposable?.dispose()
        disposable = null
        // quitSafely lets messages already queued run before the looper stops.
        handlerThread?.quitSafely()
    }

    fun startTime() {
        closeTimer()
        // After this reset, the first tick, one second later, reports connTime 1. countDown stays
        // 0 until a countdown event sets it.
        EscortVoiceManager.escortVoiceData.connTime = 0
        EscortVoiceManager.escortVoiceData.countDown = 0
        // TimerObserver stores the subscription on the service and posts each tick to the main
        // looper.
        Observable.interval(intervalSeconds, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .subscribe(TimerObserver(this))
    }

    /**
     * Teardown order: stop the timer, ask for the stop with this startId, reset roomId, leave the
     * engine room, then release the shared call data. stopSelf only requests the stop, so the
     * later steps still run.
     */
    fun stopRoarService(startId: Int) {
        closeTimer()
        stopSelf(startId)
        roomId = 0
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).leaveRoom()
        EscortVoiceManager.release()
    }

}
