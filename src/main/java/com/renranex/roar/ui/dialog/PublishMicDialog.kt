/*
 * A bottom sheet dialog for recording a voice clip against a suggested text. When the dialog
 * shows, InitViewOnShowListener calls initView, which resets the record button to idle, wires the
 * close, send and delete buttons, hands the status texts and buttons to the record button, and
 * fills a random prompt. Dismissing cancels any recording in progress and turns the Agora play
 * channel and local audio back on.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.renranex.roar.R
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.ui.jchat.PublishRecordVoiceButton
import com.renranex.roar.utils.QuoteRepository

import unnamed.AgoraEngineManager
import unnamed.BaseDialog

class PublishMicDialog(private val context: Context) :
    BaseDialog(context, com.draridex.hwpeiyuyin.R.layout.dialog_publish_dynamic_mic) {

    /**
     * View setup is left to the show listener rather than done here.
     */
    init {
        setCanceledOnTouchOutside(true)
        setBottomDialogAttributes(context)
        setOnShowListener(InitViewOnShowListener(this))
    }



    /**
     * Picks one prompt at random. It uses the cached Flint config's cpRecordSong when that is
     * non-null and non-empty; otherwise it uses QuoteRepository, whose titles size sets the index
     * range passed to getCointent. For example, three cpRecordSong entries give an index of 0, 1
     * or 2.
     */
    internal fun fillTitleAndContent() {
        val config = CacheManager.getFlintConfigResult()
        if (config?.cpRecordSong.isNullOrEmpty()) {
            val i = (QuoteRepository.instance.titles.indices).random()
            findViewById<TextView>(R.id.dialog_tv_publish_content)?.text =   QuoteRepository.instance.getCointent(i)
        }else {
            val i = (config!!.cpRecordSong.indices).random()
            findViewById<TextView>(R.id.dialog_tv_publish_content)?.text =   config.cpRecordSong[i].content
        }
    }



    /**
     * Stretches the window to the display width, pins it to the bottom and applies the
     * AnimationDialog style; the context must be an Activity or the cast throws.
     */
    private fun setBottomDialogAttributes(context: Context?) {
        val wm = (context as Activity).windowManager
        window!!.apply {
            val lp = attributes
            val d = wm.defaultDisplay
            lp.width = d.width

            // 设置显示位置
            setGravity(Gravity.BOTTOM)

            // 设置动画
            attributes = lp
            setWindowAnimations(com.draridex.hwpeiyuyin.R.style.AnimationDialog)
        }

    }

    /**
     * After the base dismiss, stops any unfinished recording and re-enables the Agora play channel
     * and local audio.
     */
    override fun dismiss() {
        super.dismiss()

        findViewById<PublishRecordVoiceButton>(R.id.dialog_publish_start)?.cancelRecordingIfNeed()
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true)
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication())
            .enableLocalAudio(true)
    }

    fun initView() {
        findViewById<PublishRecordVoiceButton>(R.id.dialog_publish_start)?.setState(
            PublishRecordVoiceButton.stateIdle
        )
        findViewById<ImageView>(R.id.dialog_publish_close).setOnClickListener(
            PublishMicCloseClickListener(
                this
            )
        )
        findViewById<Button>(R.id.dialog_publish_ok).setOnClickListener(VoiceRecordSendListener(this))
        findViewById<Button>(R.id.dialog_publish_delete).setOnClickListener(
            DeleteAudioClickListener(
                this
            )
        )

        // dialog_tv_mic_content_status is given to the record button twice, as the wave view and
        // as the second hint text.
        findViewById<PublishRecordVoiceButton>(R.id.dialog_publish_start)?.setWaveView(
            findViewById<TextView>(
                R.id.dialog_tv_mic_content_status
            )
        )
        findViewById<PublishRecordVoiceButton>(R.id.dialog_publish_start)?.setRecordHintTv(
            findViewById<TextView>(
                R.id.dialog_tv_mic_status
            )
        )
        findViewById<PublishRecordVoiceButton>(R.id.dialog_publish_start)?.setRecordHintTv2(
            findViewById<TextView>(
                R.id.dialog_tv_mic_content_status
            )
        )
        findViewById<PublishRecordVoiceButton>(R.id.dialog_publish_start)?.setDeleteBtn(
            findViewById<Button>(
                R.id.dialog_publish_delete
            )
        )
        findViewById<PublishRecordVoiceButton>(R.id.dialog_publish_start)?.setFinishBtn(
            findViewById<Button>(
                R.id.dialog_publish_ok
            )
        )
        // Tapping the update text picks a new prompt through FillTitleClickListener.
        findViewById<TextView>(R.id.dialog_tv_publish_content_update)?.setOnClickListener(
            FillTitleClickListener(this)
        )
        fillTitleAndContent()
    }


}
