/*
 * Runs the account-cancellation screen. initData asks the view model to check cancellation and
 * observes the send-code and cancel results through dedicated observers. initView sets up a
 * countdown timer, the back and confirm buttons, the masked bound phone number and the send-code
 * link. The timer is held in the internal downTimer field and is cancelled and cleared in
 * onDestroy, so it cannot keep ticking after the screen is gone.
 */
package com.renranex.roar.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar
import com.renranex.roar.R as RoarR
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.CancelAccountViewModel
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.RoarButtonView

import com.draridex.hwpeiyuyin.R

/**
 * 注销账号界面
 */
class CancelAccountActivity : KotlinBaseViewModelActivity<CancelAccountViewModel>() {
    companion object Launcher {
        /**
         * 打开当前界面
         */
        fun newIntent(context: Context) = Intent(context, CancelAccountActivity::class.java)
    }

    /**
     * 倒计时
     */
    internal var downTimer: CountDownTimer? = null

    override fun initData() {
        viewModel.checkCancelAccount()
        viewModel.sendVerifyCodeSuccess.observe(this, CancelAccountCodeObserver(this))
        viewModel.cancelAccountSuccess.observe(this, CancelAccountResultObserver(this))

    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(R.id.titleBar)
            .statusBarColor(io.rong.imkit.R.color.white)
            .navigationBarColor(io.rong.imkit.R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarDarkIcon(true, 0.2f)
            .keyboardEnable(true)
            .fitsSystemWindows(true)
            .init()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {

        //初始化倒计时时间为60s
        downTimer = CancelAccountCountDownTimer(this, 60100, 1000)
        //关闭界面按钮
        findViewById<ImageView>(RoarR.id.btnBack)?.setOnClickListener(CancelAccountCloseClickListener(this))
        //确认按钮文字
        findViewById<RoarButtonView>(RoarR.id.btnSure)?.let {
            val btnText = getString(R.string.string_cancel_account_sure)
            it.setBtnText(btnText)
        }

        //绑定手机号
        UserHelper.getUserInfo()?.let {
            if (TextUtils.isEmpty(it.mobile)) {
                findViewById<TextView>(RoarR.id.tvPhoneNum).text = "未绑定"
            } else {
                // The number is masked by keeping the first three characters and everything from
                // index 7 on: an 11-digit number keeps digits 1–3 and 8–11 and drops the four in
                // between, and the bind_mobile format joins the two parts.
                findViewById<TextView>(RoarR.id.tvPhoneNum).text = getString(R.string.bind_mobile, it.mobile.substring(0, 3), it.mobile.substring(7, it.mobile.length))

            }
        }
        //获取验证码
        findViewById<TextView>(RoarR.id.sendVerifyCode)?.setOnClickListener(CancelAccountSendSmsClickListener(this))
        findViewById<RoarButtonView>(RoarR.id.btnSure)?.setRoarClickListener(CancelAccountClickListener(this))
    }

    override fun getLayoutId(): Int = R.layout.activity_cancel_account

    override fun providerVMClass(): Class<CancelAccountViewModel> = CancelAccountViewModel::class.java

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks, and setting the field to null drops the timer, which was
        // built holding this activity.
        downTimer?.cancel()
        downTimer = null
    }
}
