/*
 * Shows a full-width dialog pinned to the bottom of the screen that presents a matched user's
 * avatar, gender icon, age, constellation, nickname and location, all taken from data. show fills
 * the views, logs an analytics event and posts a LoveMatchRunnable on a new Handler to run 3000 ms
 * later. dismiss cancels that pending task and removes the dialog from ObserverCenter.
 * onDataChanged ignores every notification.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R.id
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.LoveUserData
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.DialogAttributeHelper
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.RoundImageView
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R
import com.xujiaji.happybubble.BubbleDialog
import unnamed.BaseDialog

class LoveMatchSuccessDialog (private val context: Context): BaseDialog(context, R.layout.love_match_success_dlg, -1, -2, Gravity.BOTTOM), DataObserver{

    /**
     * Must be assigned before show, because initView reads it each time the dialog is shown.
     */
    var data: LoveUserData?=null
    var dlg: BubbleDialog?=null
    private var matchHandler: Handler?=null
    private var matchRunnable: Runnable?=null

    init {
        DialogAttributeHelper.setBottomDialogAttribute(this)
        setOnDismissListener(LoveMatchSuccessEmptyDismissListener)
    }
    override fun dismiss() {
        super.dismiss()
        // Cancelling here stops the delayed runnable from firing after the dialog has closed.
        matchRunnable?.let { matchHandler?.removeCallbacks(it) }
        matchRunnable=null
        ObserverCenter.getInstance().removeObserver(this)
    }

    fun initView() {
        ImageRequestUtils.requestImage(findViewById<RoundImageView>(id.ivAvatarCenter),data?.avatar,ScreenUtil.dp2px(84),ScreenUtil.dp2px(84),R.drawable.default_user_bg)
        // Any sex value other than 1, including a null data, takes the female branch.
        if (data?.sex==1){
            findViewById<ImageView>(id.ivGenderCenter).setImageResource(R.drawable.icon_love_math_male)
            findViewById<TextView>(id.userInfo).text="男·${data?.age}岁·${data?.constellation}"
        }else{
            findViewById<ImageView>(id.ivGenderCenter).setImageResource(R.drawable.icon_love_math_female)
            findViewById<TextView>(id.userInfo).text="女·${data?.age}岁·${data?.constellation}"
        }
        findViewById<TextView>(id.tvMatchNick).text=data?.nickname
        // Null address parts print as the text null in the template, so a missing city gives
        // province-null-area.
        findViewById<RoundTextView>(id.location).text="${data?.address?.province}-${data?.address?.city}-${data?.address?.area}"
        ImageRequestUtils.requestImage(findViewById<RoundImageView>(id.ivAvatarCenter),data?.avatar,ScreenUtil.dp2px(84),ScreenUtil.dp2px(84),R.drawable.default_user_bg)
    }

    override fun onDataChanged(key: IssueKey?, data: Any?) {

    }

    override fun show() {
        super.show()
        initView()
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.B_LoveMatch_Success)
        // Removing any earlier posted runnable first means repeated show calls leave a single
        // pending task, timed from the latest show.
        matchRunnable?.let { matchHandler?.removeCallbacks(it) }
        val runnable = LoveMatchRunnable(this)
        matchHandler = Handler()
        matchRunnable = runnable
        matchHandler?.postDelayed(runnable,3000)
    }
}
