/*
 * Shows a numbered list of custom chat-up entries, each drawn as an add row, a text entry or a
 * voice entry according to its type string. The add row reports clicks through onAddClick, and
 * voice rows hand clicks to VoiceItemClickListener along with this adapter. Voice state is shared
 * through lastVoicePlayView and timer. A caller must set lastVoicePlayView before calling
 * startTimer, because the countdown is given that view's duration label.
 */
package com.renranex.roar.ui.adapter

import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.ChatUpType
import com.renranex.roar.entity.CustomChatUpBean
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R
import unnamed.ResultSupplier

class CustomChatUpAdapter : BaseQuickAdapter<CustomChatUpBean, BaseViewHolder>(R.layout.cutom_chat_up_item) {

    private var timer: CountDownTimer? = null
    var imgOnClick: ImageClickListener? = null
    var lastVoicePlayView: View? = null
    var onAddClick: ResultSupplier<Unit>? = null

    /**
     * Returns null when the resource lookup yields nothing. Otherwise it sets the drawable's
     * bounds to a 25 dp square.
     */
    private fun getProgressBarDrawable(resId: Int): Drawable? {
        var drawable = ContextCompat.getDrawable(mContext, resId)
        drawable?.setBounds(0, 0, ScreenUtil.dp2px(25), ScreenUtil.dp2px(25))
        return drawable
    }

    /**
     * Any running countdown is cancelled first, so at most one timer from this adapter is live.
     * Length is treated as seconds: a length of 5 passes 5500 and 1000 to VoiceCountdownTimer.
     */
    fun startTimer(length: Int) {
        timer?.cancel()
        timer = VoiceCountdownTimer(lastVoicePlayView?.findViewById(R.id.tvVideoDuration), length, length * 1000L + 500, 1000L)
        timer?.start()
    }

    fun stopTimer() {
        timer?.cancel()
    }

    interface ImageClickListener {
        fun imagePreview(position: Int)
        fun imageDelete(position: Int, path: String)
    }

    override fun convert(holder: BaseViewHolder?, item: CustomChatUpBean) {
        // Numbering is 1-based from the holder position, so position 0 shows "1.".
        if (holder != null) {
            holder.getView<TextView>(R.id.tvNum)?.text = "${holder.adapterPosition + 1}."
        }
        // The type string is compared against ChatUpType names, and anything other than ADD or TXT
        // falls through to the voice branch.
        if (ChatUpType.ADD.name == item.type) {
            holder?.getView<View>(R.id.layoutContent)?.visibility = View.GONE
            holder?.getView<View>(R.id.layoutAdd)?.visibility = View.VISIBLE
            holder?.itemView?.setOnClickListener { onAddClick?.invoke() }

        } else if (ChatUpType.TXT.name == item.type) {
            holder?.getView<View>(R.id.layoutContent)?.visibility = View.VISIBLE
            holder?.getView<View>(R.id.layoutAdd)?.visibility = View.GONE
            holder?.getView<View>(R.id.layoutVideo)?.visibility = View.GONE
            holder?.getView<View>(R.id.tvChatUpText)?.visibility = View.VISIBLE

            holder?.getView<View>(R.id.layoutVideo)?.visibility = View.GONE
            holder?.getView<View>(R.id.tvChatUpText)?.visibility = View.VISIBLE
            holder?.getView<TextView>(R.id.tvChatUpText)?.text = item.text

            // Setting a listener here replaces any listener a recycled row kept from an add or
            // voice binding.
            holder?.itemView?.setOnClickListener(NoOpClickListener)


        } else {
            holder?.getView<View>(R.id.layoutContent)?.visibility = View.VISIBLE
            holder?.getView<View>(R.id.layoutAdd)?.visibility = View.GONE
            holder?.getView<View>(R.id.layoutVideo)?.visibility = View.VISIBLE
            holder?.getView<View>(R.id.tvChatUpText)?.visibility = View.GONE
            // The duration shows the length followed by an apostrophe, so a length of 12 renders
            // as 12'.
            holder?.getView<TextView>(R.id.tvVideoDuration)?.text = "${item.voice?.length}'"
            holder?.getView<TextView>(R.id.tvNote)?.text = "备注：" + item.voice?.remark
            holder?.itemView?.setOnClickListener(VoiceItemClickListener(this, holder, item))

        }

    }

}
