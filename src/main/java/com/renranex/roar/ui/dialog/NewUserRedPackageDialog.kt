/*
 * Centred dialog for a new-user graduation red packet. It first shows a closed packet and, once
 * the packet is opened, shows the reward. setResult stores the message and resets the view to the
 * closed state, and show does the same reset after the base show and tracks a pop-up event. The
 * open button's listener calls showAwardInfo, which fills in the amount, the event name and the
 * reward name from the stored message.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R
import com.renranex.roar.entity.Message
import com.renranex.roar.utils.AnalyticsEvents

import unnamed.BaseDialog

class NewUserRedPackageDialog(private val context: Context) : BaseDialog(context, com.draridex.hwpeiyuyin.R.layout.new_user_red_package_award, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER) {

    /**
     * Null until setResult is called. It is read whenever the packet is reset or opened.
     */
    private var graduateMsg: Message.NewUserGraduateMsg?= null

    init {
        setCanceledOnTouchOutside(true)
        setBottomDialogAttributes(context)
        findViewById<TextView>(R.id.closeBtn).setOnClickListener(NewUserRedPackageCloseClickListener(this))
        // The next line replaces this listener, because a view keeps only one click listener. Only
        // the award listener runs on tap.
        findViewById<View>(R.id.openRedPackage).setOnClickListener(ToastClickListener)
        findViewById<View>(R.id.openRedPackage).setOnClickListener(AwardOnClickListener(this))
        setOnShowListener(NewUserRedPackageEmptyShowListener)
        setOnDismissListener(TaskRedpacketDismissListener)
    }

    private fun initView(){
        showRed()
    }

    private fun setBottomDialogAttributes(context: Context) {
        // The cast requires an Activity context; any other context throws ClassCastException.
        val windowManager = (context as Activity).windowManager
        val window = window
        val lp = window!!.attributes
        val display = windowManager.defaultDisplay
        // Only the width is changed, to the full display width in pixels.
        lp.width = display.width //设置宽度

        window.setGravity(Gravity.CENTER)
        window.attributes = lp
        window.setWindowAnimations(com.draridex.hwpeiyuyin.R.style.AnimationDialog)
    }

    fun setResult(msg: Message.NewUserGraduateMsg?){
        this.graduateMsg = msg
        initView()
    }

    override fun show() {
        super.show()
        // The view is reset to the closed packet on every show, so a reopened dialog never keeps a
        // previously revealed reward.
        initView()
        try {
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.i_TaskRedpacketsPop)
        } catch (e: Exception) {
        }
    }


    fun showAwardInfo(){
        // With no message or no data, nothing changes and the closed packet stays visible.
        graduateMsg?.mData?.let {
            findViewById<LinearLayout>(R.id.redAwardLayout).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.openRedPackage).visibility = View.GONE
            findViewById<TextView>(R.id.coinNum).text = it.reward_amount.toString()
            findViewById<TextView>(R.id.eventName).text = it.event_name
            findViewById<TextView>(R.id.awardName).text = it.reward_name
        }
    }


    fun showRed(){
        // The event name is set only when data exists, but the closed-packet layout below is
        // applied regardless.
        graduateMsg?.mData?.let {
            findViewById<TextView>(R.id.eventName).text = it.event_name
        }
        findViewById<LinearLayout>(R.id.redAwardLayout).visibility = View.GONE
        findViewById<ImageView>(R.id.openRedPackage).visibility = View.VISIBLE
    }

}
