/*
 * Drives the one-key voice reply recording UI: starting posts a one-second timer message to
 * OneKeyReplyManager's handler, level changes swap the microphone icon, and stopping clears the
 * timer and then shows a hint, sends the reply or resets. Views come from the
 * SummonTouchListener's element references and are cast on each use, so a missing or wrongly typed
 * view is skipped. Recording time, the send flag and the responses_id are shared state on
 * OneKeyReplyManager.
 */
package com.renranex.roar.utils

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.growingio.android.sdk.autoburry.VdsAgent
import com.draridex.hwpeiyuyin.R

import io.rong.imkit.manager.IRoarAudioRecordListener

class AudioRecordCallback(private val recordViews: SummonTouchListener) : IRoarAudioRecordListener {

    override fun onStartRec() {
        LogUtils.i("xxxx", "onStartRec()")
        // Reset so that the duration checked in onStopRec starts from zero for this recording.
        OneKeyReplyManager.recordTime = 0
        OneKeyReplyManager.mHandler?.sendEmptyMessageDelayed(OneKeyReplyManager.TIMER_UPDATE, 1000)
    }

    override fun onStopRec() {
        LogUtils.i("xxxx", "onStopRec()")
        (recordViews.micIconRef.element as? ImageView)?.setImageResource(R.drawable.mic_db_icon_default)
        OneKeyReplyManager.softTimer = null
        (recordViews.timerTextRef.element as? TextView)?.text = "00:00"
        // Passing null removes every pending message and callback on the handler, so no further
        // TIMER_UPDATE arrives after stop.
        OneKeyReplyManager.mHandler?.removeCallbacksAndMessages(null)
        // Cases are tried in order. Under one second, the hint is shown only when sndFlag is set.
        // Otherwise, sndFlag or a time of 60 or more marks success, and when a responses_id exists
        // the reply API is called and the local summon message is inserted. Anything else resets
        // the target view. For example, recordTime 30 with sndFlag false resets, while 60 with
        // sndFlag false succeeds.
        when {
            OneKeyReplyManager.recordTime < 1L -> {
                if (OneKeyReplyManager.sndFlag) (recordViews.hintTextRef.element as? View)?.let {
                    it.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(it, View.VISIBLE)
                }
            }
            OneKeyReplyManager.sndFlag || OneKeyReplyManager.recordTime >= 60 -> {
                OneKeyReplyManager.showRelySucessStatus(recordViews.targetView)
                if (!TextUtils.isEmpty(OneKeyReplyManager.responses_id)) {
                    OneKeyReplyManager.doReplyApi(OneKeyReplyManager.responses_id)
                    OneKeyReplyManager.insertLocalSummonMsg(recordViews.summonMsg)
                }
            }
            else -> OneKeyReplyManager.resetInitStatus(recordViews.targetView)
        }

    }

    override fun audioDBChanged(db: Int) {
        // Levels 0 to 8 map to icons 1 to 9; negative values and anything above 8 show icon 10.
        // For example, db 12 shows mic_db_icon_10.
        when (db + 0) {
            0 -> (recordViews.micIconRef.element as? ImageView)?.setImageResource(R.drawable.mic_db_icon_1)
            1 -> (recordViews.micIconRef.element as? ImageView)?.setImageResource(R.drawable.mic_db_icon_2)
            2 -> (recordViews.micIconRef.element as? ImageView)?.setImageResource(R.drawable.mic_db_icon_3)
            3 -> (recordViews.micIconRef.element as? ImageView)?.setImageResource(R.drawable.mic_db_icon_4)
            4 -> (recordViews.micIconRef.element as? ImageView)?.setImageResource(R.drawable.mic_db_icon_5)
            5 -> (recordViews.micIconRef.element as? ImageView)?.setImageResource(R.drawable.mic_db_icon_6)
            6 -> (recordViews.micIconRef.element as? ImageView)?.setImageResource(R.drawable.mic_db_icon_7)
            7 -> (recordViews.micIconRef.element as? ImageView)?.setImageResource(R.drawable.mic_db_icon_8)
            8 -> (recordViews.micIconRef.element as? ImageView)?.setImageResource(R.drawable.mic_db_icon_9)
            else -> (recordViews.micIconRef.element as? ImageView)?.setImageResource(R.drawable.mic_db_icon_10)
        }
    }

}
