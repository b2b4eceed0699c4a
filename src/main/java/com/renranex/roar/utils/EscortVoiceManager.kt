/*
 * Runs one-on-one voice calls from a single shared object that holds the current call data and the
 * binder of the foreground audio service. Start, answer, cancel, refuse and end requests go
 * through the repository with the user's access token. A call counts as alive while the binder is
 * non-null, so release must clear the binder along with the call data once a call is over.
 * closeEscort chooses cancel or end from the calling state. checkEscortSendVoice lets a new call
 * go ahead only when no live room, visible call float or bound service is in the way.
 */
package com.renranex.roar.utils

import android.content.Context
import android.content.Intent
import android.view.View
import com.lzf.easyfloat.EasyFloat
import com.renranex.roar.entity.CallingState
import com.renranex.roar.entity.EscortVoiceData
import com.renranex.roar.network.repository.UserRepository
import com.renranex.roar.service.PrivAudioChatForeGroundService
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.ui.dialog.EscortCallDialog
import com.renranex.roar.ui.dialog.WithdrawDialog
import com.renranex.roar.ui.escortvoice.EscortFloatManager
import com.renranex.roar.ui.escortvoice.EscortVoiceDetailActivity
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity
import unnamed.ActivityTracker
import unnamed.AgoraEngineManager

/**
 * 语音陪伴管理类
 *
 */
object EscortVoiceManager {

    /** The same object, for Java callers that reach it as EscortVoiceManager.Companion. */
    @JvmField
    val Companion: EscortVoiceManager = this

    /** The object itself, for callers that ask for an instance. */
    @JvmField
    val instance: EscortVoiceManager = this
    /**
     * 语音陪伴时long事件弹窗
     */
    var dlg: WithdrawDialog? = null
    /**
     * At most one price dialog is open at a time, because dlg is set here and cleared on dismiss,
     * so a call made while it is open does nothing. For example, a price of 30 shows
     * "语音陪伴（30分贝/1分钟 ）". onClick runs only when the dialog reports sufficient balance. Exceptions
     * are printed and dropped.
     */
    fun checkEscortVoice(context: Context, price: Int, onClick: OnEscortClickListener) {
        try {
            if (dlg == null) {
                dlg = WithdrawDialog(context)
                dlg?.setOnDismissListener {
                    dlg = null
                }
                dlg?.setText("语音陪伴（" + price + "分贝/1分钟 ）")
                dlg?.sufficientBalance = object : WithdrawDialog.SufficientBalanceCallback {
                    override fun sufficientBalance() {
                        onClick.UserOnClickEscortStartVoiceCalling()
                    }
                }
                dlg?.show()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    interface OnEscortClickListener {
        /*
        用户点击开始语音通话
         */
        fun UserOnClickEscortStartVoiceCalling()
    }

    fun voiceEnd() {
        // When there is no current call, the id is sent as an empty string and the request still
        // goes out.
        UserRepository.escortVoiceEnd(escortVoiceData.currChannelData?.call_id.orEmpty(), UserHelper.getAccessToken())
            .enqueue(ServiceStopCallback())
    }

    /**
     * Puts the call back in its starting state. Clearing the binder makes isAlive false, the
     * connection time goes to zero, the state returns to CALLING, incoming call info is dropped,
     * the local mic is unmuted and the speaker falls back to the configured default.
     */
    fun release() {
        serviceBinder = null
        escortVoiceData.currChannelData = null
        escortVoiceData.connTime = 0
        escortVoiceData.currChannelData = null
        escortVoiceData.callingState = CallingState.CALLING
        escortVoiceData.escortVoiceCallIncome = null//释放呼入信息
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).setOwnMute(false)
        resetEnableSpeakerphone()
    }

    //重置通话扬声器设置
    fun resetEnableSpeakerphone(){
        // The speaker is on only when the cached config says true. A missing config or false turns
        // it off.
        if(CacheManager.getFlintConfigResult()?.voiceCallEnableSpeaker == true){
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).setEnableSpeakerphone(true)
        }else{
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).setEnableSpeakerphone(false)
        }
    }


    fun isAudioRoom(): Boolean {
        // True only when the tracked foreground activity is the live audio room.
        val cv= ActivityTracker.instance()
        return cv.currentActivity is LiveAudioRoomActivity
    }

    fun leaveRoom() {
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).leaveRoom()
    }

    fun isAlive(): Boolean {
        return serviceBinder != null
    }

    /**
     * 关闭语音界面
     */
    fun closeEscort() {
        // Before the call connects it is cancelled, and after it connects it is ended. Any other
        // state sends no request, but the float window is dismissed in every case.
        when (escortVoiceData.callingState) {
            CallingState.CALLING, CallingState.CONNECTING -> {
                escortVoiceCancel()
            }
            CallingState.CONNECT_SUCCESS -> {
                voiceEnd()
            }
            else -> {

            }
        }
        EscortFloatManager.dismissAppFloat("OneOnOneSuspension")
    }

    fun stopService() {
        serviceBinder?.stopService()
    }

    /**
     * 取消其语音通话
     * 主动发送取消通话消息
     */
    fun escortVoiceCancel() {
        // Cancels by the stored call id, which is empty when there is no current call.
        UserRepository.escortVoiceCancel(
            escortVoiceData.currChannelData?.call_id.orEmpty(),
            UserHelper.getAccessToken()
        )
            .enqueue(ErrorToastCallback { true })
    }

    /**
     * 拒绝被叫方
     * 接到呼入电话，拒绝后发送拒绝电话
     */
    fun escortVoiceRefuse(callId: String) {
        // Refuses by the id passed in, not the stored one. The result goes to a rejection
        // callback.
        UserRepository.escortVoiceRefuse(
            callId,
            UserHelper.getAccessToken()
        )
            .enqueue(CallRejectedCallback())
    }

    /**
     * 拒绝被叫方
     * 接到呼入电话，拒绝后发送拒绝电话
     */
    fun escortVoiceRefuse(callId: String, tips: String) {
        // Sends the same request as the one-argument form. Only the callback differs: here it is
        // built from tips.
        UserRepository.escortVoiceRefuse(
            callId,
            UserHelper.getAccessToken()
        )
            .enqueue(ToastMessageCallback(tips))
    }

    /**
     * 拒绝被叫方
     * 接到呼入电话，拒绝后发送拒绝电话
     */
    fun refuseVoiceCall() {
        // Refuses the current call by its stored id, which is empty when there is none.
        UserRepository.escortVoiceRefuse(
            escortVoiceData.currChannelData?.call_id.orEmpty(),
            UserHelper.getAccessToken()
        )
            .enqueue(SuccessOnlyCallback())
    }

    /**
     * 回应呼入电话
     */
    fun answerVoiceCalling(
        callId: String, price: Int, context: Context, dig: EscortCallDialog
    ) {
        // The repository receives only the call id and token. The dialog, context and price go to
        // the callback.
        UserRepository.escortVoiceAnswer(
            callId,
            UserHelper.getAccessToken()
        ).enqueue(EscortVoiceAnswerCallback(dig, context, price) { true })
    }

    /**
     * 主动发起语音通话
     */
    fun startVoiceCalling(context: Context) {
        // Opens the detail screen in the caller role, taking the called user from the current call
        // data, so that data must be set first. FLAG_ACTIVITY_NEW_TASK lets a context that is not
        // an activity start it.
        val intent = Intent(context, EscortVoiceDetailActivity::class.java)
        intent.putExtra(EscortVoiceDetailActivity.CALLING_USER_ID, UserHelper.getUserId())
        intent.putExtra(EscortVoiceDetailActivity.CALLED_USER_ID, escortVoiceData.currChannelData?.user?.id)
        intent.putExtra(EscortVoiceDetailActivity.UI_CALL_DIRECTION, EscortVoiceDetailActivity.UI_CALLING)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    fun startVoiceCalling(userId: String, context: Context) {
        // toInt throws on a non-numeric id before any request is sent.
        UserRepository.escortVoiceCallUser(
            userId.toInt(),
            UserHelper.getAccessToken()
        ).enqueue(EscortVoiceCallCallback(context, userId) { true })
    }


    /*
    resultHolder
     */
    @get:JvmName("escortVoiceDataValue")
    @set:JvmName("escortVoiceDataAssign")
    var escortVoiceData = EscortVoiceData()
    /**
     * The property's JVM accessor names are changed so that these explicit getter and setter can
     * keep the plain names without a signature clash.
     */
    fun getEscortVoiceData(): EscortVoiceData = escortVoiceData
    fun setEscortVoiceData(value: EscortVoiceData) {
        escortVoiceData = value
    }

    @get:JvmName("serviceBinderValue")
    @set:JvmName("serviceBinderAssign")
    var serviceBinder: PrivAudioChatForeGroundService.ServiceBinder? = null
    fun getServiceBinder(): PrivAudioChatForeGroundService.ServiceBinder? = serviceBinder
    fun setServiceBinder(value: PrivAudioChatForeGroundService.ServiceBinder?) {
        serviceBinder = value
    }

    /**
     * Runs onCLick at once and returns true only when no room service is alive, no call float is
     * visible and no service is bound. A live room is checked first. A live room or a visible
     * float shows a dialog that wraps onCLick, and the method returns false. A bound service on
     * its own returns false with nothing shown. If a check throws, the method falls through and
     * carries on as if nothing were in the way.
     */
    fun checkEscortSendVoice(onCLick: LoveDialogManager.ConfirmListener): Boolean {
        try {
            if(RoomServiceHelper.isAlive()){//房间内存活
                LoveDialogManager.showRoomDialog(DelayedConfirmListener(onCLick))
                return false
            }else if(EasyFloat.getAppFloatView("OneOnOneSuspension")!=null
                &&EasyFloat.getAppFloatView("OneOnOneSuspension")!!.visibility == View.VISIBLE){//语音聊天存活
                LoveDialogManager.showEscortCallDialog(DelayedPositiveClickListener(onCLick))
                return false
            }else if (serviceBinder != null){
                return false
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        onCLick.onPositiveButtonOnClick()
        return true
    }

    fun audioChatDetailNarrow() {
        // Shows the call float only when a service is bound and the current call has a user.
        // Otherwise it does nothing.
        if (serviceBinder != null) {
            val callerInfo = escortVoiceData.currChannelData?.user
            if (callerInfo != null) {
                EscortFloatManager.showAppSuspensionFloat(callerInfo)
            }
        }
    }

    fun isSameRoom(): Boolean {
        // Returns false when no service is bound.
        return serviceBinder?.isSameRoom() ?: false
    }

    fun isMinWinWithAudioRoom(): Boolean {
        // True only while a call service is bound and no live audio room activity is left in the
        // tracked history.
        if (serviceBinder != null) {
            return !ActivityTracker.instance().isActivityInHistory(LiveAudioRoomActivity::class.java)
        }
        return false
    }

    //语音陪伴通话悬浮球未显示时返回true
    fun floatTagSuspensionIsVisible(): Boolean {
        // Starts as true and turns false only when the float exists and is VISIBLE, so INVISIBLE
        // or GONE still count as not shown.
        var float = true
        if (EasyFloat.getAppFloatView("OneOnOneSuspension") != null &&
            EasyFloat.getAppFloatView("OneOnOneSuspension")!!.visibility == View.VISIBLE) {
            float = false
        }
        return float
    }
}
