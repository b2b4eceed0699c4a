/*
 * Binds CustomChatUpBean entries as numbered rows that hold either a text phrase or a voice clip
 * with its duration and note, and drives the indicator for the clip that is playing. Voice rows
 * pass their button clicks to VoicePlayToggleListener together with this adapter, so playback
 * control returns through startTimer, stopTimer and playAnimation. The adapter keeps a single
 * countdown timer that writes to the duration text inside lastVoicePlayView. That view must
 * therefore point at the playing row before startTimer is called.
 */
package com.renranex.roar.ui.adapter

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.entity.ChatUpType
import com.renranex.roar.entity.CustomChatUpBean
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R
import unnamed.ResultSupplier

class RcCommonWordsAdapter :
    BaseQuickAdapter<CustomChatUpBean, BaseViewHolder>(R.layout.common_words_item) {

    /**
     * At most one timer runs at a time, because startTimer cancels the old one before replacing
     * it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Row view whose tvVideoDuration the next timer updates. If it is null when startTimer runs,
     * the timer receives a null view.
     */
    var lastVoicePlayView: View? = null

    var imgOnClick: CommonWordsImageListener? = null

    var onAddClick: ResultSupplier<Unit>? = null

    private fun getProgressBarDrawable(src: Int): Drawable? {
        return ContextCompat.getDrawable(mContext, src)?.run {
            setBounds(0, 0, ScreenUtil.dp2px(25), ScreenUtil.dp2px(25))
            this
        }
    }

    internal fun startTimer(seconds: Int) {
        // Cancelling first stops an earlier clip's timer from writing to its old view after a new
        // clip starts.
        countDownTimer?.cancel()
        countDownTimer = RcCommonWordsCountDownTimer(
            lastVoicePlayView?.findViewById(R.id.tvVideoDuration), seconds,
            (seconds * 1000 + 500).toLong(), 1000L
        )
        countDownTimer?.start()
    }

    internal fun stopTimer() {
        countDownTimer?.cancel()
    }

    override fun convert(helper: BaseViewHolder?, item: CustomChatUpBean) {
        helper?.getView<TextView>(R.id.tvNum)?.run {
            // Numbering is one-based, so position 0 shows 1.
            text = "${helper.adapterPosition + 1}."
        }
        // Items whose type equals the TXT constant's name render as text. Every other type value,
        // including null, takes the voice branch.
        if (ChatUpType.TXT.name == item.type) {
            helper?.getView<View>(R.id.layoutContent)?.run {
                visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(this, View.VISIBLE)
            }
            helper?.getView<View>(R.id.layoutAdd)?.run {
                visibility = View.GONE
                VdsAgent.onSetViewVisibility(this, View.GONE)
            }
            helper?.getView<View>(R.id.layoutVideo)?.run {
                visibility = View.GONE
                VdsAgent.onSetViewVisibility(this, View.GONE)
            }
            helper?.getView<View>(R.id.tvChatUpText)?.run {
                visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(this, View.VISIBLE)
            }
            helper?.getView<View>(R.id.layoutVideo)?.run {
                visibility = View.GONE
                VdsAgent.onSetViewVisibility(this, View.GONE)
            }
            helper?.getView<View>(R.id.tvChatUpText)?.run {
                visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(this, View.VISIBLE)
            }
            helper?.getView<TextView>(R.id.tvChatUpText)?.text = item.text
        } else {
            // This branch mirrors the text branch with the opposite visibility for layoutVideo and
            // tvChatUpText, because recycled rows may arrive showing the other layout.
            helper?.getView<View>(R.id.layoutContent)?.run {
                visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(this, View.VISIBLE)
            }
            helper?.getView<View>(R.id.layoutAdd)?.run {
                visibility = View.GONE
                VdsAgent.onSetViewVisibility(this, View.GONE)
            }
            helper?.getView<View>(R.id.layoutVideo)?.run {
                visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(this, View.VISIBLE)
            }
            helper?.getView<View>(R.id.tvChatUpText)?.run {
                visibility = View.GONE
                VdsAgent.onSetViewVisibility(this, View.GONE)
            }
            helper?.getView<TextView>(R.id.tvVideoDuration)?.run {
                // The clip length is followed by an apostrophe, so a length of 15 reads 15'.
                text = "${item.voice?.length}\'"
            }
            helper?.getView<TextView>(R.id.tvNote)?.run {
                text = "备注：${item.voice?.remark}"
            }
            helper?.getView<View>(R.id.voiceBtn)?.run {
                // A new listener is attached on every bind, so it carries this row's holder and
                // item rather than those of the row the view was recycled from.
                setOnClickListener(
                    VoicePlayToggleListener(this@RcCommonWordsAdapter, helper, item)
                )
            }
        }
    }

    /**
     * When playing is true, a freshly loaded rc_voice_play drawable is shown and started if it is
     * an AnimationDrawable. Otherwise the view gets the static icon_voice_play3 image.
     */
    fun playAnimation(playing: Boolean, context: Context, imageView: ImageView) {
        val drawable = context.resources.getDrawable(R.drawable.rc_voice_play) as? AnimationDrawable
        if (playing) {
            imageView.setImageDrawable(drawable)
            drawable?.start()
        } else {
            imageView.setImageDrawable(imageView.resources.getDrawable(R.drawable.icon_voice_play3))
            drawable?.stop()
        }
    }

    interface CommonWordsImageListener {
        fun imagePreview(position: Int)

        fun imageDelete(position: Int, str: String)
    }
}
