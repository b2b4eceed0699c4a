/*
 * Displays the lottery countdown. While attached to a window, it listens on ObserverCenter for
 * countdown events. A positive count shows the seconds text, and zero or less swaps in an svga
 * animation decoded from assets. A click on the root goes to LotteryDialogClickListener.
 */
package com.renranex.roar.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.SvgaParserHolder
import com.draridex.hwpeiyuyin.R

import kotlinx.android.synthetic.main.slot_time_layout.view.*

class LotteryCountView @JvmOverloads constructor(private val mContext: Context, attributeSet: AttributeSet? = null)
    : FrameLayout(mContext, attributeSet), DataObserver {

    init {
        View.inflate(context, R.layout.slot_time_layout, this)

        rootV.setOnClickListener(LotteryDialogClickListener)
    }

    @SuppressLint("SetTextI18n")
    fun updateView(count : Int){
        if(count>0){
            lotterySvga?.visibility = View.GONE
            countTimeLayout?.visibility = View.VISIBLE

        }else{
            lotterySvga?.visibility = View.VISIBLE
            countTimeLayout?.visibility = View.GONE
            initSvga()

        }
    }

    private fun initSvga(){
        SvgaParserHolder.getParser().decodeFromAssets("svga/receive_gift_right_now.svga", LotterySvgaCallback(this))
    }

    @SuppressLint("SetTextI18n")
    private fun refreshCount(count : Int){
        // Zero or less switches back to the animation; a positive count only rewrites the text and
        // leaves visibility as it is.
        if(count<=0){
            lotterySvga?.visibility = View.VISIBLE
            countTimeLayout?.visibility = View.GONE
            initSvga()
            return
        }
        timeTv?.text = "${count}秒"
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration on attach is paired with removal on detach, so a detached view stops
        // receiving events.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_LOTTERY_COUNTDOWN, this)
    }

    override fun onDataChanged(key: IssueKey, obj: Any?) {
        // The payload is cast to Int; any other type throws ClassCastException.
        refreshCount(obj as Int)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ObserverCenter.getInstance().removeObserver(this)

    }

}
