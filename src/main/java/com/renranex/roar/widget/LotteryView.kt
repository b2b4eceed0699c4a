/*
 * Same countdown display as LotteryCountView, plus a lottery dialog that opens on click through
 * LotteryShowClickListener. updateView sets the mode and text from a count, and ObserverCenter
 * events update the text while the view is attached. The dialog is created once and reused.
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
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.ui.dialog.LotteryDialog
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity
import com.renranex.roar.utils.SvgaParserHolder
import com.draridex.hwpeiyuyin.R

import kotlinx.android.synthetic.main.lottery_view_layout.view.*

class LotteryView @JvmOverloads constructor(private val mContext: Context,
                                            attributeSet: AttributeSet? = null) : FrameLayout(mContext, attributeSet), DataObserver {

    companion object {
        /**
         * Lives in the companion, so all instances share it, and detaching any LotteryView resets
         * it to 3.
         */
        var COUNT_DEBUG_TIME = 3
    }

    // Written only by updateView for positive counts; countdown events do not change it.
    var count = 0
    private var lotteryDialog: LotteryDialog? = null

    init {
        View.inflate(context, R.layout.lottery_view_layout, this)

        rootV?.setOnClickListener(LotteryShowClickListener(this@LotteryView))
    }

    @SuppressLint("SetTextI18n")
    private fun refreshCount(count : Int){
        if(count<=0){
            countTimeLayout?.visibility = View.GONE
            lotterySvga?.visibility = View.VISIBLE
            initSvga()
            return
        }

        timeTv?.text = "${count}秒"

    }

    private fun initSvga(){
        SvgaParserHolder.getParser().decodeFromAssets("svga/receive_gift_right_now.svga", LotterySvgaViewCallback(this))
    }

    fun showLotteryDlg(){
        // Does nothing while LiveAudioRoomActivity.isEnterRoom is true.
        if(LiveAudioRoomActivity.isEnterRoom){
            return
        }

        if(lotteryDialog == null){
            lotteryDialog = LotteryDialog(context)
        }

        lotteryDialog?.apply {
            // An already visible dialog is not shown a second time.
            if(isShowing){
                return
            }
        }
        lotteryDialog?.show()

    }

    fun updateView(count : Int){
        // Unlike LotteryCountView, a positive count here also writes the seconds text at once
        // through refreshCount.
        if(count > 0){
            this.count = count
            countTimeLayout?.visibility = View.VISIBLE
            lotterySvga?.visibility = View.GONE
            refreshCount(count)
        }else{
            countTimeLayout?.visibility = View.GONE
            lotterySvga?.visibility = View.VISIBLE
            initSvga()
        }
    }

    private fun sendHeartBeat(){
        // The slot heartbeat response is handled by LotteryCountdownCallback, which holds this
        // view.
        AppApiRepository.getSlotHeartbeat().enqueue(LotteryCountdownCallback(this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_LOTTERY_COUNTDOWN, this)
    }

    override fun onDataChanged(key: IssueKey, obj: Any?) {
        // The payload is cast to Int; any other type throws ClassCastException.
        refreshCount(obj as Int)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ObserverCenter.getInstance().removeObserver(this)
        COUNT_DEBUG_TIME = 3
    }

}
