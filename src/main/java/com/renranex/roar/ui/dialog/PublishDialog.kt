/*
 * Builds the dialog for adding a common message, either typed text or recorded voice, and posts it
 * to the server as JSON. showDialog stores the message type and the success callback, then
 * initView shows and wires the matching layout using limits from the cached config. For voice,
 * addVoice uploads the recorded file. A voice-check notification from ObserverCenter then reaches
 * onDataChanged, which calls updateVoiceState, which calls addText with the returned url. The
 * spinner shown and the finish button hidden mark an upload as pending, and that shared view state
 * gates the final send.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.renranex.roar.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.ChatUpType
import com.renranex.roar.entity.Message
import com.renranex.roar.network.repository.LoginRepository
import com.renranex.roar.network.repository.UserServiceRepository
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.jchat.PublishRecordVoiceButton
import com.renranex.roar.utils.UserHelper

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

import unnamed.BaseDialog
import unnamed.ResultSupplier

class PublishDialog(context: Context) : BaseDialog(context, com.draridex.hwpeiyuyin.R.layout.custom_chat_up_add_dialog), DataObserver {

    /**
     * Chooses the branch in initView; showDialog must set it first, since the TXT default is
     * otherwise always used.
     */
    private var messageType = ChatUpType.TXT.name
    internal var checkCount = 0
    internal var mSign = ""
    /**
     * Defaults only; initView overwrites both from the cached config before the length filters and
     * counters are built.
     */
    internal var MAX_COUNT = 40
    internal var NOTE_MAX_COUNT = 6
    /**
     * Assigned only in showDialog, so reading it before showDialog throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var onAddSuccess: ResultSupplier<Unit>
    private val context: Context

    init {

        setCanceledOnTouchOutside(true)
        findViewById<TextView>(R.id.cancelBtn).setOnClickListener(PublishCancelClickListener(this))
        this.context = context
        findViewById<TextView>(R.id.okBtn).setOnClickListener(AddTextClickListener(this))

        setOnDismissListener(RemoveObserverDismissListener(this))

        // Registered at construction for both message types, so voice-check results reach
        // onDataChanged even while the text layout is shown.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_USER_PUBLISH_MIC_VOICE_CHECK, this)

    }

    /**
     * 追加到语音池  addVoice()上传音频==>updateVoiceState获取url==>addText 调用接口
     */
    internal fun addText(audioUrl: String?) {
        // Text gives {"type":"TXT","text":mSign}; voice gives
        // {"type":"VOICE","voice":{"url":audioUrl,"remark":note}}; a null remark is dropped,
        // because org.json's put with null removes the key.
        val jsonObject = JSONObject()
        if (audioUrl == null) {
            jsonObject.put("type", ChatUpType.TXT.name)
            jsonObject.put("text", mSign)

        } else {
            jsonObject.put("type", ChatUpType.VOICE.name)
            val voiceObj = JSONObject()
            voiceObj.put("url", audioUrl)
            val remark = findViewById<EditText>(R.id.mEditNote)?.text?.toString()?.trim()
            voiceObj.put("remark", remark)
            jsonObject.put("voice", voiceObj)
        }

        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())
        // A missing access token is sent as an empty string rather than skipping the request.
        UserServiceRepository.addCommonWord(requestBody, UserHelper.getAccessToken() ?: "")
                .enqueue(PublishResultCallback(this))

    }

    /**
     * 添加语音
     */
    internal fun addVoice() {
     // This spinner-visible, finish-hidden pair is the pending marker that updateVoiceState checks
     // before sending.
     findViewById<ProgressBar>(R.id.ivPublishMicLoading)?.visibility = View.VISIBLE
        findViewById<Button>(R.id.dialog_publish_ok)?.visibility = View.GONE
        val recordDate = findViewById<PublishRecordVoiceButton>(R.id.dialog_publish_start)
        val audioFilePath = recordDate.getMyRecAudioFile().absolutePath
        val uploadAudioFile = File(audioFilePath)
        val requestFileBody = RequestBody.create(MediaType.parse("image/*"), uploadAudioFile)
        val filePart = MultipartBody.Part.createFormData("file", uploadAudioFile.name, requestFileBody)

        // The file goes as multipart field "file", with a plain-text label as the third part;
        // UploadResponseFilter decides which responses the callback accepts.
        LoginRepository.uploadImage(UserHelper.getAccessToken(),
                filePart,
                RequestBody.create(MediaType.parse("text/plain"), "RONG_CLOUD_VOICE"))
                .enqueue(UploadVoiceCallback(this, UploadResponseFilter))
    }

    private fun updateVoiceState(messageUrl: String?) {
        val layoutVoice = findViewById<RelativeLayout>(R.id.recordVoiceLayout)
        if (layoutVoice?.visibility == View.VISIBLE) {
            // Only a pending upload passes; restoring the spinner and button right below makes
            // later notifications for the same upload fail this check, so addText runs once.
            if (findViewById<ProgressBar>(R.id.ivPublishMicLoading)?.visibility == View.VISIBLE
                    && findViewById<Button>(R.id.dialog_publish_ok)?.visibility == View.GONE
            ) { //如果等待数美接口的时候  == 调用接口成功

                findViewById<ProgressBar>(R.id.ivPublishMicLoading)?.visibility = View.GONE
                findViewById<Button>(R.id.dialog_publish_ok)?.visibility = View.VISIBLE

                addText(messageUrl)
            }
        }
    }

    /**
     * 检查审核状态
     */
    fun checkShumei(voiceCheckId: String) {
        // Runs VoiceCheckRunnable 10000 ms (10 s) later on the finish button's handler; if that
        // button is absent, nothing is scheduled.
        val dialogInstance = findViewById<Button>(R.id.dialog_publish_ok)
        dialogInstance?.postDelayed(VoiceCheckRunnable(this, voiceCheckId), 10000)
    }

    fun initView() {
        val flintConfCache = CacheManager.getFlintConfigResult()
        val conWordsConfCache = flintConfCache?.commonWordsConfig
        // With no cached config, the text limit is 40 characters and the voice note limit is 6.
        MAX_COUNT = conWordsConfCache?.textMaxLength ?: 40
        NOTE_MAX_COUNT = conWordsConfCache?.voiceRemarkMaxLength ?: 6

        val messageTypeText = messageType == ChatUpType.TXT.name

        if (messageTypeText) {
            findViewById<TextView>(R.id.titleTv)?.text = "添加文字消息"
            findViewById<LinearLayout>(R.id.layoutText)?.visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.addVoiceLayout)?.visibility = View.GONE
            // LengthFilter stops typing past MAX_COUNT, so the "/" + MAX_COUNT counter below marks
            // a hard cap.
            findViewById<EditText>(R.id.mEditSignTv)?.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_COUNT))
            findViewById<EditText>(R.id.mEditSignTv)?.hint =
                    "最多设置" + (conWordsConfCache?.messageMaxCount ?: 10) + "条常用消息，长按可删除"
            findViewById<TextView>(R.id.countMaxTv)?.text = "/" + MAX_COUNT
            findViewById<EditText>(R.id.mEditSignTv).addTextChangedListener(PublishSignTextWatcher(this))
        } else {
            findViewById<TextView>(R.id.titleTv)?.text = "添加语音消息"
            findViewById<LinearLayout>(R.id.layoutText)?.visibility = View.GONE
            findViewById<RelativeLayout>(R.id.addVoiceLayout)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.noteCountMaxTv)?.text = "/" + NOTE_MAX_COUNT
            findViewById<EditText>(R.id.mEditNote)?.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(NOTE_MAX_COUNT))
            findViewById<TextView>(R.id.tvDesc)?.text =
                    "最多设置" + (conWordsConfCache?.messageMaxCount ?: 10) + "条常用消息，长按可删除"
            findViewById<EditText>(R.id.mEditNote)?.addTextChangedListener(NoteTextWatcher(this))

            findViewById<PublishRecordVoiceButton>(R.id.dialog_publish_start)?.apply {
                // The config gives seconds; with no config, the default 20 becomes 20000 ms.
                maxRecordDuration = (conWordsConfCache?.voiceMaxLength ?: 20) * 1000L
            }
            // Resets the record button to idle and hands it the hint, wave, delete and finish
            // views it toggles while recording.
            findViewById<PublishRecordVoiceButton>(R.id.dialog_publish_start)?.apply { setState(PublishRecordVoiceButton.stateIdle) }
            findViewById<Button>(R.id.dialog_publish_delete).setOnClickListener(PublishDeleteAudioClickListener(this))
            findViewById<PublishRecordVoiceButton>(R.id.dialog_publish_start)?.setWaveView(findViewById(R.id.dialog_tv_mic_content_status))
            findViewById<PublishRecordVoiceButton>(R.id.dialog_publish_start)?.setRecordHintTv(findViewById(R.id.dialog_tv_mic_status))
            findViewById<PublishRecordVoiceButton>(R.id.dialog_publish_start)?.setRecordHintTv2(findViewById(R.id.dialog_tv_mic_content_status))
            findViewById<PublishRecordVoiceButton>(R.id.dialog_publish_start)?.setDeleteBtn(findViewById(R.id.dialog_publish_delete))
            findViewById<PublishRecordVoiceButton>(R.id.dialog_publish_start)?.setFinishBtn(findViewById(R.id.dialog_publish_ok))
            findViewById<Button>(R.id.dialog_publish_ok)?.setOnClickListener(AddVoiceClickListener(this))
        }
    }

    override fun onDataChanged(id: IssueKey?, arg: Any?) {

        if (id == IssueKey.ISSUE_USER_PUBLISH_MIC_VOICE_CHECK && arg is Message.VoiceCheckData) {
            // Only status 1 with a non-empty url continues; any other notification is ignored,
            // leaving the spinner shown.
            if (arg.getmData().status == 1) {
                if (arg.getmData().url.isNotEmpty()) {
                    updateVoiceState(arg.getmData().url)

                }
            }
        }
    }

    /**
     * Type and callback are set before initView and show, because both read them; returns the
     * dialog for chaining.
     */
    fun showDialog(type: String, onAddSuccess: ResultSupplier<Unit>): PublishDialog {
        messageType = type
        this.onAddSuccess = onAddSuccess
        initView()
        show()
        return this
    }

 }
