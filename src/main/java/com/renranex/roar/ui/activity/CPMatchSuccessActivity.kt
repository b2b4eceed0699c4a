/*
 * Shows the screen that follows a successful CP match: both users' nicknames, 81 dp avatars and
 * gender-coloured rings are filled from a Message.UserCPRequestOk passed in the launching intent's
 * bundle. The private-chat button is wired to CPMatchOkClickListener with that same message. The
 * window is made full screen before the content is set, and the views are filled in initView.
 * initData registers the activity with ObserverCenter for CP request notifications, and onDestroy
 * removes that registration. While the screen is open, any incoming CP request is shown as a top
 * banner through CpHelper.
 */
package com.renranex.roar.ui.activity

import kotlin.jvm.internal.Ref

import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import com.renranex.roar.R as RoarR
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.CPMatchSuccessVM
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R

class CPMatchSuccessActivity : KotlinBaseViewModelActivity<CPMatchSuccessVM>(), DataObserver {
    /**
     * Only the CP request notification key is handled; a value that is not a Message.UserCPRequest
     * reaches CpHelper as null.
     */
    override fun onDataChanged(key: IssueKey?, issueValue: Any?) {
        if(key == IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY) {
            CpHelper.showCPRequestTop((issueValue as? Message.UserCPRequest), this)
        }
    }

    private fun setFullScreen() {
        // requestWindowFeature must run before the content view is set, which is why setFullScreen
        // is called from initBeforeSetContent rather than initView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun initBeforeSetContent() {
        setFullScreen()
    }

    override fun getLayoutId(): Int = R.layout.layout_match_success_success

    override fun initView() {
        // With a missing bundle, a value that is not a UserCPRequestOk, or null data, nothing is
        // filled and the chat button gets no listener.
        val bundle = intent.getBundleExtra("user_cp_request_success_bundle")

        (bundle?.get("request_success") as? Message.UserCPRequestOk)?.let {userCPRequestOk->
            userCPRequestOk.data?.let { cpRequesData->
                findViewById<TextView>(RoarR.id.nickName1).text = cpRequesData.user.nickname
                findViewById<TextView>(RoarR.id.nickName2).text = cpRequesData.request_user.nickname

                ImageRequestUtils.requestImage(findViewById<RoundImageView>(RoarR.id.headPic1), cpRequesData.user.avatar, ScreenUtil.dp2px(81), ScreenUtil.dp2px(81), R.drawable.default_user_bg)
                ImageRequestUtils.requestImage(findViewById<RoundImageView>(RoarR.id.headPic2), cpRequesData.request_user.avatar, ScreenUtil.dp2px(81), ScreenUtil.dp2px(81), R.drawable.default_user_bg)
                // Any sex value other than 1 gets the female ring, including unset values; the
                // requesting user below follows the same rule.
                if(cpRequesData.user.sex==1) {
                    findViewById<RelativeLayout>(RoarR.id.headCircle1).setBackgroundResource(R.drawable.cp_male_cirle_pic)
                } else {
                    findViewById<RelativeLayout>(RoarR.id.headCircle1).setBackgroundResource(R.drawable.cp_female_cirle_pic)
                }

                if(cpRequesData.request_user.sex==1) {
                    findViewById<RelativeLayout>(RoarR.id.headCircle2).setBackgroundResource(R.drawable.cp_male_cirle_pic)
                } else {
                    findViewById<RelativeLayout>(RoarR.id.headCircle2).setBackgroundResource(R.drawable.cp_female_cirle_pic)
                }

                // The whole message, not only its data, is handed to the listener inside a
                // Ref.ObjectRef.
                findViewById<Button>(RoarR.id.privateChat).setOnClickListener(CPMatchOkClickListener(this,Ref.ObjectRef<Any?>().also { it.element = userCPRequestOk }))
            }
        }
    }

    override fun initData() {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
        findViewById<TextView>(RoarR.id.closeBtn).setOnClickListener(CPMatchSuccessFinishClickListener(this))
    }

    override fun providerVMClass(): Class<CPMatchSuccessVM> = CPMatchSuccessVM::class.java

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }
}
