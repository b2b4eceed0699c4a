package com.renranex.roar.utils

import retrofit2.Response
import android.content.Context
import android.content.Intent
import com.renranex.mvvmlibrary.base.AppManager
import com.renranex.roar.entity.CallingState
import com.renranex.roar.entity.EscortVoiceCallUserReslut
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.ui.dialog.DialogManager
import com.renranex.roar.ui.dialog.EscortCallDialog
import com.renranex.roar.ui.escortvoice.EscortVoiceDetailActivity
import unnamed.AgoraEngineManager
import unnamed.ParamFunction
import unnamed.RoarCallback

class EscortVoiceAnswerCallback(private val dialog: EscortCallDialog, private val context : Context, private val callingUserId: Int, ob: (Response<EscortVoiceCallUserReslut>) -> Boolean) : RoarCallback<EscortVoiceCallUserReslut>(paramFunction(ob)) {

    override fun onFail(code: Int) {
        super.onFail(code)
        // Code 1110 opens a dialog. The result-level onFail skips its toast for this same code.
        if (code == 1110) {
            DialogManager.escortShowDialog(AppManager.getAppManager().currentActivity())
        }
    }

    override fun onSuccess(result: EscortVoiceCallUserReslut) {
        super.onSuccess(result)

        dialog.dismiss()

        // The looping audio is stopped before the channel is joined.
        AudioPlayerManager.stopLoopingMediaPlayer()

        // Stored first because the join calls below read the channel name and token from this
        // field.
        EscortVoiceManager.escortVoiceData.currChannelData = result

        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).setOwnMute(false)

        EscortVoiceManager.resetEnableSpeakerphone()
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).setAudioProfileAdapterOneToOne()

        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).anchorJoinRoom(EscortVoiceManager.escortVoiceData.currChannelData?.channel_name, UserHelper.getUserId())
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).joinChannel(EscortVoiceManager.escortVoiceData.currChannelData?.token, EscortVoiceManager.escortVoiceData.currChannelData?.channel_name, UserHelper.getUserId())

        // Only CONNECTING here, because the join has just been requested.
        EscortVoiceManager.escortVoiceData.callingState = CallingState.CONNECTING

        val intent = Intent(context, EscortVoiceDetailActivity::class.java)
        intent.putExtra(EscortVoiceDetailActivity.CALLING_USER_ID, callingUserId)
        intent.putExtra(EscortVoiceDetailActivity.CALLED_USER_ID, UserHelper.getUserId())
        // The detail screen opens on the called side, with the current user as the called user.
        intent.putExtra(EscortVoiceDetailActivity.UI_CALL_DIRECTION, EscortVoiceDetailActivity.UI_CALLED)
        // Needed for startActivity when context is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    override fun onFail(result: EscortVoiceCallUserReslut) {
        super.onFail(result)
        if(result.code != 1110){
            ToastUtils.showLongToast(result.serverMsg)
        }
    }
}
