/*
 * Shows the new-user graduation reward popup, a centered full-width dialog with the reward name,
 * days, picture and the current user's avatar. Callers pass the message through setResult before
 * show, because show calls initView only after super.show, and initView reads graduateMsg at that
 * moment. The close and use buttons get their click listeners once, in init.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.R.id
import com.renranex.roar.entity.Message
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R
import unnamed.BaseDialog

/**
* Describe:新用户毕业奖励对话框
*/
class NewUserGraduateDialog(private val context: Context) :
        BaseDialog(context, R.layout.new_user_graduate_dlg, -1, -2, Gravity.CENTER) {
    private var graduateMsg: Message.NewUserGraduateMsg? = null

    init {
        setCanceledOnTouchOutside(true)
        setBottomDialogAttributes(context)
        setOnShowListener(NoOpShowListener)
        setOnDismissListener(DismissNoopListener)

        findViewById<TextView>(id.closeBtn).setOnClickListener(DismissGraduateDialogClickListener(this))
        findViewById<TextView>(id.doUse).setOnClickListener(DecorateEntryClickListener(this))
    }

    /** 初始化界面*/
    private fun initView() {
        // A null message or null data is not filtered out; string templates print it as the text
        // null, for example "获得了 null null 天".
        findViewById<TextView>(id.awardGift).text = "获得了 ${graduateMsg?.getmData()?.reward_name} ${graduateMsg?.getmData()?.reward_amount} 天"
        // The reward picture is requested only for a non-empty URL; a null message counts as
        // empty, so headFrameGift is then left untouched.
        if (!TextUtils.isEmpty(graduateMsg?.getmData()?.reward_pic_url)){
            val headFrameGift = findViewById<SVGAImageView>(id.headFrameGift)
            ImageRequestUtils.requestImage(headFrameGift,graduateMsg?.getmData()?.reward_pic_url, ScreenUtil.dp2px(90), ScreenUtil.dp2px(90), R.drawable.default_gift_icon)
        }
        val iv = findViewById<RoundImageView>(id.userPic)
        ImageRequestUtils.requestImage(iv,UserHelper.userInfo?.avatar, ScreenUtil.dp2px(64), ScreenUtil.dp2px(64), R.drawable.default_gift_icon)
    }

    /** 设置窗口大小*/
    private fun setBottomDialogAttributes(context: Context) {
        // Casting to Activity means the dialog must be built with an Activity context; any other
        // Context throws ClassCastException here, during init.
        val mWindowManager = (context as Activity).windowManager
        val display = mWindowManager.defaultDisplay
        val win = this.window
        val lp = win!!.attributes
        // Width is set to the full default-display width, in pixels.
        lp.width = (display.width)
        win.setGravity(Gravity.CENTER)
        win.attributes = (lp)
        win.setWindowAnimations(R.style.AnimationDialog)
    }

    /** 设置礼物数据*/
    fun setResult(msg: Message.NewUserGraduateMsg?) {
        // Only stores the message; the views are filled on the next show, so a call made after
        // show has no visible effect until the dialog is shown again.
        graduateMsg = msg
    }

    /** 显示*/
    override fun show() {
        // initView runs after super.show, so every show refills the texts and images from the
        // latest graduateMsg.
        super.show()
        initView()
    }

}
