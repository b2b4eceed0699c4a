/*
 * Shows a centered, full-width popup that announces rewards from an AutoReceiveGiftData, filling
 * one or two gift slots with an image and a description. Callers must pass the data through
 * setResult before show, because the views are filled only in show, after the base class displays
 * the window; calling setResult while the dialog is open changes nothing on screen. The confirm
 * button and taps outside the dialog close it.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.renranex.roar.R.id
import com.renranex.roar.entity.AutoReceiveGiftData
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R

import unnamed.BaseDialog

class AutoReceiveGiftDialog(private val context: Context) : BaseDialog(context, R.layout.auto_receive_gift_dlg, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER) {

    private var giftData : AutoReceiveGiftData? = null

    init {
        // 设置点击对话框外部时dialog消失
        setCanceledOnTouchOutside(true)
        // The context must be an Activity, since the window width is taken from its window
        // manager.
        setBottomDialogAttributes(context)

        setOnShowListener(EmptyShowListener)
        setOnDismissListener(EmptyDismissListener)

        findViewById<Button>(id.btnSure).setOnClickListener(SureDismissListener(this))
    }

    private fun initView() {
        giftData?.let {
            findViewById<TextView>(id.tvTitle).text = "恭喜你获得了${it.rocketName}奖励"
            // Exactly one reward fills only the first slot and hides the second; two or more fill
            // both and ignore the rest, so a list of three shows items 0 and 1.
            if (it.rewardList?.size == 1) {
                findViewById<LinearLayout>(id.llGift1).visibility = View.VISIBLE
                findViewById<LinearLayout>(id.llGift2).visibility = View.GONE
                val rewardItem = it.rewardList?.get(0)
                findViewById<RoundImageView>(id.ivGitt1).let {
                    ImageRequestUtils.requestImage(it, rewardItem?.picUrl, ScreenUtil.dp2px(80), ScreenUtil.dp2px(80), R.drawable.default_user_bg)
                }
                findViewById<TextView>(id.tvGift1).text = rewardItem?.desc
            } else if ((giftData?.rewardList?.size ?: 0) >= 2) {
                findViewById<LinearLayout>(id.llGift1).visibility = View.VISIBLE
                findViewById<LinearLayout>(id.llGift2).visibility = View.VISIBLE
                val rewardItem1 = it.rewardList?.get(0)
                val rewardItem2 = it.rewardList?.get(1)
                findViewById<RoundImageView>(id.ivGitt1).let {
                    ImageRequestUtils.requestImage(it, rewardItem1?.picUrl, ScreenUtil.dp2px(80), ScreenUtil.dp2px(80), R.drawable.default_user_bg)
                }
                findViewById<TextView>(id.tvGift1).text = rewardItem1?.desc
                findViewById<RoundImageView>(id.ivGitt2).let {
                    ImageRequestUtils.requestImage(it, rewardItem2?.picUrl, ScreenUtil.dp2px(80), ScreenUtil.dp2px(80), R.drawable.default_user_bg)
                }
                findViewById<TextView>(id.tvGift2).text = rewardItem2?.desc
            }
        }
    }

    // 设置对话框属性
    private fun setBottomDialogAttributes(mContext: Context) {
        val windowManager = (mContext as Activity).windowManager
        window?.let {
            val lp = it.attributes
            val d = windowManager.defaultDisplay

            // Width becomes the full display width in pixels, replacing the size given to the base
            // dialog.
            lp.width = d.width
            it.setGravity(Gravity.CENTER)
            it.attributes = lp
            it.setWindowAnimations(R.style.AnimationDialog)
        }
    }

    fun setResult(data : AutoReceiveGiftData) {
        this.giftData = data
    }

    override fun show() {
        super.show()
        // Runs on every show, so whatever data was set before each show is rendered.
        initView()
    }
}
