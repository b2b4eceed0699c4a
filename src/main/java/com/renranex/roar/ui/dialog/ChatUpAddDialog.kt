/*
 * Dialog for adding a chat-up message, either as text or as a recorded voice clip, using one
 * shared layout. It is opened through showDialog, which stores the type and the success callback
 * and then calls initView to show the text or the voice section and wire the watchers and the
 * recorder. A text message is sent by addText(null), with mSign as its body. For a voice message,
 * addVoice uploads the recorded file, and updateVoiceState takes the uploaded url, restores the
 * buttons and calls addText(url). checkShumei schedules a delayed check for a voice id.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.renranex.roar.R
import com.renranex.roar.entity.ChatUpType
import com.renranex.roar.network.repository.LoginRepository
import com.renranex.roar.network.repository.UserServiceRepository
import com.renranex.roar.ui.jchat.PublishRecordVoiceButton
import com.renranex.roar.utils.UserHelper

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

import unnamed.BaseDialog
import unnamed.ResultSupplier

/**
 * 添加搭讪消息弹窗（文字 / 语音两种 type 共用）。
 */
class ChatUpAddDialog(context: Context) : BaseDialog(context, com.draridex.hwpeiyuyin.R.layout.custom_chat_up_add_dialog) {
    init {
        setCanceledOnTouchOutside(true)

        findViewById<TextView>(R.id.cancelBtn).setOnClickListener(ChatUpAddCancelClickListener(this))
        findViewById<TextView>(R.id.okBtn).setOnClickListener(ChatUpAddOkClickListener(this))
    }

    var MAX_COUNT = 40
    /**
     * addText reads this when no url is given, so it must hold the current text before a text
     * submission.
     */
    var mSign = ""
    var checkCount = 0
    /**
     * Defaults to the TXT name, and initView treats any other value as voice.
     */
    private var type:String = ChatUpType.TXT.name
    private val mContext: Context = context

    fun addVoice(){
        // Showing the spinner and hiding the OK button sets up the exact state that
        // updateVoiceState checks for before it submits.
        findViewById<ProgressBar>(R.id.ivPublishMicLoading)?.visibility = View.VISIBLE
        findViewById<Button>(R.id.dialog_publish_ok)?.visibility = View.GONE
        // findViewById has no safe call here, so the recorder view must exist in the layout.
        val file = findViewById<PublishRecordVoiceButton>(R.id.dialog_publish_start).myRecAudioFile
        val requestFile = file.absolutePath.let {
            RequestBody.create(MediaType.parse("image/*"), File(it))
        }
        val body = MultipartBody.Part.createFormData("file", file.name,requestFile)

        // The upload carries a plain-text part "RONG_CLOUD_VOICE" next to the file, and
        // UploadVoiceCallback handles the result.
        LoginRepository.uploadImage(UserHelper.getAccessToken(),body,RequestBody.create(MediaType.parse("text/plain"), "RONG_CLOUD_VOICE")).enqueue(UploadVoiceCallback(this)
        {
            true
        })
    }

    /**
     * Waits 10_000 ms, which is 10 s. If the OK button is not found, the safe call means nothing
     * is scheduled.
     */
    fun checkShumei(voiceCheckId: String){
        // 延迟 10 秒后检查语音审核结果
        findViewById<Button>(R.id.dialog_publish_ok)?.postDelayed(ChatUpAddVoiceCheckRunnable(this, voiceCheckId),10_000)
    }


    /**
     * A null url gives {"type":TXT,"text":mSign}. A non-null url gives
     * {"type":VOICE,"voice":{"url","remark"}}. If the remark is null, org.json's put drops the
     * "remark" key.
     */
    fun addText(url: String?){
        val bodyStr = JSONObject()
        if(url == null){
            bodyStr.put("type",ChatUpType.TXT.name)
            bodyStr.put("text",mSign)
        }else{
            bodyStr.put("type",ChatUpType.VOICE.name)
            val voice = JSONObject()
            voice.put("url",url)
            val remark = findViewById<EditText>(R.id.mEditNote)?.text?.toString()?.trim()
            voice.put("remark",remark)
            bodyStr.put("voice",voice)
        }

        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyStr.toString())

        // If there is no access token, an empty string is sent in its place.
        UserServiceRepository.addEscortStatement(body,UserHelper.getAccessToken() ?: "").enqueue(ChatUpAddPublishResultCallback(this))
    }

    /**
     * Reading this before showDialog has set it throws UninitializedPropertyAccessException.
     */
    lateinit var onAddSuccess:ResultSupplier<Unit>

    fun showDialog(type:String,onAddSuccess:ResultSupplier<Unit>):ChatUpAddDialog{

        // type must be set before initView, because initView chooses the text or voice layout from
        // it.
        this.type = type
        this.onAddSuccess = onAddSuccess
        initView()
        show()
        return this
    }

    /**
     * 初始化弹窗：按 type 切换文字/语音两种形态。
     */
    fun initView(){
        // Only the exact TXT name takes this branch, and every other type string falls through to
        // the voice layout.
        if(type == ChatUpType.TXT.name){
            findViewById<TextView>(R.id.titleTv)?.setText("添加文字消息")
            findViewById<LinearLayout>(R.id.layoutText)?.visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.addVoiceLayout)?.visibility = View.GONE


            val mEditSignTv = findViewById<EditText>(R.id.mEditSignTv)
            mEditSignTv.addTextChangedListener(ChatUpAddSignTextWatcher(this))
        }else{
            findViewById<TextView>(R.id.titleTv)?.setText("添加语音消息")
            findViewById<LinearLayout>(R.id.layoutText)?.visibility = View.GONE
            findViewById<RelativeLayout>(R.id.addVoiceLayout)?.visibility = View.VISIBLE

            val mEditNote = findViewById<EditText>(R.id.mEditNote)
            mEditNote?.addTextChangedListener(ChatUpAddNoteTextWatcher(this))


            // 20 * 1000L is 20000 ms, so recordings are capped at 20 seconds.
            findViewById<PublishRecordVoiceButton>(R.id.dialog_publish_start)?.maxRecordDuration = 20 * 1000L
            findViewById<PublishRecordVoiceButton>(R.id.dialog_publish_start)?.setState(PublishRecordVoiceButton.stateIdle)
            findViewById<Button>(R.id.dialog_publish_delete).setOnClickListener(ChatUpAddDeleteAudioClickListener(this))
            findViewById<PublishRecordVoiceButton>(R.id.dialog_publish_start)?.setWaveView(findViewById(R.id.dialog_tv_mic_content_status))
            findViewById<PublishRecordVoiceButton>(R.id.dialog_publish_start)?.setRecordHintTv(findViewById(R.id.dialog_tv_mic_status))
            findViewById<PublishRecordVoiceButton>(R.id.dialog_publish_start)?.setRecordHintTv2(findViewById(R.id.dialog_tv_mic_content_status))
            findViewById<PublishRecordVoiceButton>(R.id.dialog_publish_start)?.setDeleteBtn(findViewById(R.id.dialog_publish_delete))
            findViewById<PublishRecordVoiceButton>(R.id.dialog_publish_start)?.setFinishBtn(findViewById(R.id.dialog_publish_ok))
            findViewById<Button>(R.id.dialog_publish_ok)?.setOnClickListener(VoiceButtonClickListener(this))
        }
    }

    /**
     * 语音上传完成后：在录音界面处于上传中状态时恢复按钮，并提交语音消息。
     */
    fun updateVoiceState(url:String){
        // All three conditions must hold, which is the upload state that addVoice sets. If any
        // fails, the url is dropped and no message is sent.
        if(findViewById<RelativeLayout>(R.id.recordVoiceLayout)?.visibility == View.VISIBLE && findViewById<ProgressBar>(R.id.ivPublishMicLoading)?.visibility == View.VISIBLE && findViewById<Button>(R.id.dialog_publish_ok)?.visibility == View.GONE){
            findViewById<ProgressBar>(R.id.ivPublishMicLoading)?.visibility = View.GONE
            findViewById<Button>(R.id.dialog_publish_ok)?.visibility = View.VISIBLE
            addText(url)
        }
    }



}
