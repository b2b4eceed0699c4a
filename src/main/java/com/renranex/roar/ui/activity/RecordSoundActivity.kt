/*
 * Runs a voice-recording screen that starts in the recorded state when the launching intent
 * carries a voice URL, and in the idle state otherwise. It hands the wave view, hint texts and
 * redo/finish buttons to audioCenterIv, which drives recording, and shows a random title/content
 * prompt. Recording completion, CP requests and delete requests arrive through ObserverCenter
 * keys, while upload and delete results arrive through the view model's LiveData. Permissions are
 * requested on every resume, and a pending redo starts only in onPermissionsReady. On destroy it
 * unregisters, cancels any recording and turns Agora channel playback and local audio back on.
 */
package com.renranex.roar.ui.activity

import android.Manifest
import android.text.TextUtils
import android.view.View
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.ui.jchat.RecordVoiceButton
import com.renranex.roar.ui.viewmodule.RecordSoundVM
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.QuoteRepository
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.record_sournd.*
import unnamed.ActivityFlag
import unnamed.AgoraEngineManager

@ActivityFlag(false)
class RecordSoundActivity : KotlinBaseViewModelActivity<RecordSoundVM>(), DataObserver {

    /**
     * Requested again in every onResume through the base class's requestPermission.
     */
    internal val permissions = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    companion object {
        private var INTENT_KEY_VOICE_URL : String = "INTENT_KEY_VOICE_URL"
        // Lets launching code put the voice URL under the same extra key that initView reads.
        fun getINTENT_KEY_VOICE_URL(): String {
            return INTENT_KEY_VOICE_URL
        }
    }

    /**
     * A value of 1 makes the next onPermissionsReady start a redo; the callback resets it to 0
     * every time, so one request triggers at most one redo.
     */
    internal var permType = 0;
    var voiceUrl: String = ""

    override fun providerVMClass(): Class<RecordSoundVM>? = RecordSoundVM::class.java

    override fun getLayoutId(): Int = R.layout.record_sournd

    override fun initView() {
        // A missing extra becomes empty, which takes the idle branch below.
        voiceUrl = intent.getStringExtra(INTENT_KEY_VOICE_URL) ?: ""
        if (!TextUtils.isEmpty(voiceUrl)) {
            updateViewWhenRecordSucess()
            viewModel.recSndUrl = voiceUrl
            // setState is called on the class rather than on the audioCenterIv instance, so the
            // button state is set class-wide.
            RecordVoiceButton.setState(RecordVoiceButton.STATE_PLAY_PAUSED)
            audioCenterIv?.setAudioUrl(voiceUrl)
        } else {
            RecordVoiceButton.setState(RecordVoiceButton.STATE_IDLE)
        }
        mBackBtn?.setOnClickListener { finish() }
        changBtn?.setOnClickListener {
            fillTitleAndContent()
        }
        // Runs once at start; each changBtn tap picks another random pair.
        fillTitleAndContent()
        audioCenterIv?.setWaveView(waveView)
        audioCenterIv?.setRecordHintTv(recHintTv)
        audioCenterIv?.setRecordHintTv2(tryPlayTv)
        audioCenterIv?.setRedoBtn(redoBtn)
        audioCenterIv?.setFinishBtn(finishBtn)
        RecordVoiceButton.setLongPressd(false)
        // These three registrations are removed together by removeObserver in onDestroy.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_SHOW_RECORD_AUDIO_FINISH, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_DELETE_VOICE, this)
        // Upload and delete results are handled by separate observer objects that hold a reference
        // to this activity.
        viewModel.uploadSuccess.observe(this, VoiceUploadObserver<Any>(this@RecordSoundActivity))
        viewModel.deleteSuccess.observe(this, RecordSoundResetObserver<Any>(this@RecordSoundActivity))
        ivMore?.setOnClickListener(RecordSoundClickListener(this@RecordSoundActivity))
    }

    override fun initData() {
    }

    /**
     * Prefers the configured cpRecordSong list and falls back to QuoteRepository. The same random
     * index picks both title and content, so they always come from one entry. For example, with 3
     * configured songs, r is in 0..2.
     */
    fun fillTitleAndContent() {
        CacheManager.getFlintConfigResult()?.let {
            if (it.cpRecordSong != null && it.cpRecordSong.isNotEmpty()) {
                val r = (it.cpRecordSong.indices).random()
                titleTv?.text = it.cpRecordSong[r].title
                contentTv?.text = it.cpRecordSong[r].content
                // Skips the QuoteRepository fallback once a configured song was shown.
                return
            }
        }
        val r = (QuoteRepository.titles.indices).random()
        titleTv?.text = QuoteRepository.getTitle(r)
        contentTv?.text = QuoteRepository.getCointent(r)
    }

    /**
     * Hides the result controls, shows the in-progress hint and switches to the stop background
     * before preStartRecord begins a new recording.
     */
    private fun redoRecord() {
        redoBtn?.visibility = View.GONE
        finishBtn?.visibility = View.GONE
        tryPlayTv?.visibility = View.GONE
        recHintTv?.visibility = View.VISIBLE
        recHintTv?.text = "录制中..."
        audioCenterIv?.setBackgroundResource(R.drawable.rd_stop_press_selector)
        audioCenterIv?.preStartRecord()
    }

    private fun updateViewWhenRecordSucess() {
        redoBtn?.visibility = View.VISIBLE
        finishBtn?.visibility = View.VISIBLE
        tryPlayTv?.visibility = View.VISIBLE
        tryPlayTv?.text = "试听"
        recHintTv?.visibility = View.GONE
        audioCenterIv?.setBackgroundResource(R.drawable.rd_play_press_selector)
        // Listeners are attached only here, so redo and finish respond only after a recording
        // finishes or when the screen opens with an existing URL.
        redoBtn?.setOnClickListener(RecordSoundRedoClickListener(this@RecordSoundActivity))
        finishBtn?.setOnClickListener(RecordSoundSubmitListener(this@RecordSoundActivity))
    }

    /**
     * Returns the controls to the idle look with the record background and clears the wave view's
     * text.
     */
    fun resetState() {
        redoBtn?.visibility = View.GONE
        finishBtn?.visibility = View.GONE
        tryPlayTv?.visibility = View.GONE
        tryPlayTv?.visibility = View.GONE
        recHintTv?.visibility = View.VISIBLE
        audioCenterIv?.setBackgroundResource(R.drawable.rd_record_press_selector)
        waveView?.resetText()
    }

    override fun onPermissionsReady() {
        if (permType == 1) {
            redoRecord()
        }
        this.permType = 0
    }

    override fun onResume() {
        super.onResume()
        requestPermission(permissions)
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
        audioCenterIv?.cancelRecordingIfNeed()
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true)
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true)
    }

    override fun onDataChanged(key: IssueKey?, o: Any?) {
        when (key) {
            IssueKey.ISSUE_SHOW_RECORD_AUDIO_FINISH -> {
                // Clears any URL taken from the intent, so that URL no longer stands for the
                // current recording.
                viewModel.recSndUrl = ""
                updateViewWhenRecordSucess()
            }
            IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY -> {
                // The safe cast passes null when the payload is not a UserCPRequest.
                CpHelper.showCPRequestTop((o as? Message.UserCPRequest), this@RecordSoundActivity)
            }
            IssueKey.ISSUE_DELETE_VOICE -> {
                // The outcome comes back through deleteSuccess and its observer.
                viewModel.deleteVoice()
            }
            else -> {}
        }
    }
}
