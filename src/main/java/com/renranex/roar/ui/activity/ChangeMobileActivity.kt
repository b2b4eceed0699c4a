/*
 * Runs one screen through four phone-related flows, chosen by the operateType extra: verifying the
 * old number and then binding a new one, binding a number directly, and unbinding WeChat or QQ
 * after an SMS code. initView reads the extra, sets operate, and configures the labels, fields and
 * click listeners for that mode. Each send-code click first passes the GeetestVerifier captcha
 * before BindPhoneViewModel is asked for an SMS. Observers registered in initData react to the
 * view model: a sent code starts the countdown, a passed old-number check switches to bind mode,
 * and bind or unbind success posts "refreshMobileStatus" on EventBus and finishes. The two text
 * watchers and the timer read operate and the shared views to keep the buttons' enabled state in
 * step.
 */
package com.renranex.roar.ui.activity

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import androidx.lifecycle.Observer
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.dialog.CommandDialog
import com.renranex.roar.ui.viewmodule.BindPhoneViewModel
import com.renranex.roar.utils.GeetestVerifier
import com.renranex.roar.utils.StringUtils2
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.activity_change_mobile.*
import org.greenrobot.eventbus.EventBus
import unnamed.ResultSupplier
import java.io.Serializable

class ChangeMobileActivity : KotlinBaseViewModelActivity<BindPhoneViewModel>() {
    /**
     * Null until initView creates it; every use checks for null, and onDestroy cancels it and sets
     * it back to null.
     */
    internal var mCountDown: CountDownTimer? = null
    /**
     * Current step of the screen: overwritten from the intent extra in initView and moved to
     * TYPE_BIND_MOBILE once the old number passes; PhoneInputWatcher and showConfirmDialog branch
     * on it.
     */
    var operate: OperateType =
        OperateType.TYPE_CHANGE_MOBILE

    companion object {
        /**
         * The enum travels as a Serializable extra under "operateType", the same key initView
         * reads back.
         */
        fun getIntent(context: Context, operateType: OperateType): Intent {
            val intent = Intent(context, ChangeMobileActivity::class.java)
            intent.putExtra("operateType", operateType)
            return intent
        }
    }

    enum class OperateType : Serializable {
        TYPE_CHANGE_MOBILE,
        TYPE_BIND_MOBILE,
        TYPE_UNBIND_WECHAT,
        TYPE_UNBIND_QQ
    }

    override fun getLayoutId(): Int = R.layout.activity_change_mobile

    override fun providerVMClass() = BindPhoneViewModel::class.java

    override fun initData() {
        viewModel.apply {
            // Disables the send button at once; only the countdown's onFinish enables it again.
            sendVerifyCodeSuccess.observe(
                this@ChangeMobileActivity,
                Observer {
                    //开启倒计时
                    sendVerifyCode?.isEnabled = false
                    if (mCountDown != null) {
                        mCountDown?.start()
                    }
                })
            // operate must change before setBindMobileView, because that method clears the phone
            // field and the PhoneInputWatcher callback this fires updates buttons only in bind
            // mode.
            checkOldSuccess.observe(
                this@ChangeMobileActivity,
                Observer {
                    // 原手机号验证通过后切换到绑定新手机号
                    operate = OperateType.TYPE_BIND_MOBILE
                    setBindMobileView()
                })
            // Both success paths post the same refresh event before closing; only binding shows a
            // toast.
            bindSuccess.observe(this@ChangeMobileActivity, Observer {
                ToastUtils.showToast("绑定手机号成功")
                EventBus.getDefault().post("refreshMobileStatus")
                finish()
            })

            unBindSuccess.observe(this@ChangeMobileActivity, Observer {
                EventBus.getDefault().post("refreshMobileStatus")
                finish()
            })
        }
    }

    override fun initView() {
        mBackBtn?.setOnClickListener {
            finish()
        }
        // The safe cast yields null for a missing or foreign extra; then no mode setup runs and
        // operate keeps its TYPE_CHANGE_MOBILE default.
        val type = intent?.getSerializableExtra("operateType") as? OperateType
        type?.let {
            when (it) {
                OperateType.TYPE_CHANGE_MOBILE -> {
                    operate = OperateType.TYPE_CHANGE_MOBILE
                    setChangeMobileView()
                }

                OperateType.TYPE_BIND_MOBILE -> {
                    operate = OperateType.TYPE_BIND_MOBILE
                    setBindMobileView()
                }

                OperateType.TYPE_UNBIND_WECHAT -> {
                    operate = OperateType.TYPE_UNBIND_WECHAT
                    setUnbindWechatView()
                }

                OperateType.TYPE_UNBIND_QQ -> {
                    operate = OperateType.TYPE_UNBIND_QQ
                    setUnbindQQView()
                }
            }
        }

        // Created after the mode setup, so setBindMobileView skips its cancel on first launch.
        // With 60100 ms total and 1000 ms steps, the first tick sees about 60100 ms left and shows
        // 60100 / 1000 = 60.
        mCountDown = VerifyCodeCountDownTimer(this, 60100, 1000)
        // Attached after the fields were filled above, so that initial setText triggers neither
        // watcher.
        etPhoneNumber?.addTextChangedListener(PhoneInputWatcher(this))
        etVerifyCode?.addTextChangedListener(CodeInputWatcher(this))
    }

    /**
     * 校验输入的新手机号
     */
    fun checkPhoneNum(): Boolean {
        // Checks run in order and stop at the first failure, each with its own toast: empty,
        // rejected by isPhoneNumValid with length 11, then equal to the stored mobile.
        if (etPhoneNumber?.text?.toString()?.isEmpty() == true) {
            ToastUtils.showToast("手机号不能为空")
            return false
        }
        if (!StringUtils2.isPhoneNumValid(etPhoneNumber?.text?.toString(), 11)) {
            ToastUtils.showToast("手机号格式不正确")
            return false
        }
        // The raw text is compared with UserInfo.mobile, so the entered number must differ from it
        // exactly as typed.
        if (UserHelper.getUserInfo()?.mobile == etPhoneNumber?.text?.toString()) {
            ToastUtils.showToast("新手机号不能与旧手机号相同")
            return false
        }
        return true
    }

    /**
     * 更换手机的view
     */
    private fun setChangeMobileView() {
        tvTitle?.text = "验证手机号"
        tvDesc?.text = "原手机验证码验证"

        // Here the field only displays the current number from getFormatMobile and cannot be
        // edited.
        etPhoneNumber?.isEnabled = false
        etPhoneNumber?.setInputType(InputType.TYPE_CLASS_TEXT)
        etPhoneNumber?.setText(UserHelper.getFormatMobile())

        btnSure?.text = "下一步"

        btnSure?.setOnClickListener(ChangeMobileCheckOldCodeClickListener(this)) //点击下一步
        // The SMS goes to UserInfo.mobile, not the displayed text, and only after the captcha
        // passes.
        sendVerifyCode?.setOnClickListener { showGtCheck(ResultSupplier<Unit> { viewModel.sendSmsCode(UserHelper.getUserInfo()?.mobile, GeetestVerifier.getChallage(), BindPhoneViewModel.SmsType.mobile_change_by_old) }) } //获取验证码
    }

    /**
     * 绑定手机的view
     */
    fun setBindMobileView() {
        tvTitle?.text = "绑定新手机号"
        tvDesc?.text = "绑定新手机号"

        etPhoneNumber?.isEnabled = true
        etPhoneNumber?.setInputType(InputType.TYPE_CLASS_PHONE)
        etPhoneNumber?.hint = "请输入新手机号"
        // With operate already TYPE_BIND_MOBILE, clearing fires PhoneInputWatcher, which disables
        // both buttons. The explicit enable below turns send back on, so it stays clickable on an
        // empty field until the user types.
        etPhoneNumber?.setText("")
        etVerifyCode?.setText("")
        etPhoneNumber?.requestFocus()
        sendVerifyCode?.isEnabled = true
        btnSure?.isEnabled = false

        sendVerifyCode?.text = getString(R.string.get_verify_code)
        // Stops any countdown left from the old-number step and resets the label, so a new code
        // can be requested at once.
        if (mCountDown != null) {
            mCountDown?.cancel()
        }

        sendVerifyCode?.setOnClickListener {
            //获取验证码
            showGtCheck(ResultSupplier<Unit> {
                val mobile = etPhoneNumber?.text.toString()
                if (checkPhoneNum()) {
                    viewModel.sendSmsCode(mobile, GeetestVerifier.getChallage(), BindPhoneViewModel.SmsType.mobile_change_by_new)
                }
            })
        }
        // Re-validates the number on submit; the code is sent as typed, and its emptiness is
        // guarded only by btnSure being disabled through the watchers.
        btnSure?.setOnClickListener {
            if (!checkPhoneNum()) {
                return@setOnClickListener
            }
            val phoneNum = etPhoneNumber?.text.toString()
            val verifyCode = etVerifyCode?.text.toString()
            viewModel.bindPhoneNum(phoneNum, verifyCode)
        }
        // Posts the same refresh event as a successful bind before closing.
        btnFinish?.setOnClickListener {
            EventBus.getDefault().post("refreshMobileStatus")
            finish()
        }
    }

    /**
     * 解绑微信的view
     */
    private fun setUnbindWechatView() {
        tvTitle?.text = "手机验证码验证"
        tvDesc?.text = "手机验证码验证"

        etPhoneNumber?.isEnabled = false
        etPhoneNumber?.setInputType(InputType.TYPE_CLASS_TEXT)
        etPhoneNumber?.setText(UserHelper.getFormatMobile())

        btnSure?.text = "下一步"

        // Unbinding needs no new number; the dialog path checks that a code was entered.
        btnSure?.setOnClickListener {
            //点击下一步
            showConfirmDialog()
        }

        // The code goes to the stored mobile with the SMS type that matches this mode.
        sendVerifyCode?.setOnClickListener {
            //获取验证码
            showGtCheck(ResultSupplier<Unit> { viewModel.sendSmsCode(UserHelper.getUserInfo()?.mobile, GeetestVerifier.getChallage(), BindPhoneViewModel.SmsType.unbind_wei_xin) })
        }
    }

    /**
     * 解绑qq的view
     */
    private fun setUnbindQQView() {
        tvTitle?.text = "手机验证码验证"
        tvDesc?.text = "手机验证码验证"

        etPhoneNumber?.isEnabled = false
        etPhoneNumber?.setInputType(InputType.TYPE_CLASS_TEXT)
        etPhoneNumber?.setText(UserHelper.getFormatMobile())

        btnSure?.text = "下一步"

        btnSure?.setOnClickListener {
            //点击下一步
            showConfirmDialog()
        }

        sendVerifyCode?.setOnClickListener {
            //发送验证码
            showGtCheck(ResultSupplier<Unit> { viewModel.sendSmsCode(UserHelper.getUserInfo()?.mobile, GeetestVerifier.getChallage(), BindPhoneViewModel.SmsType.unbind_qq) })
        }
    }

    /**
     * Acts only in bind mode: send needs a non-empty number, and submit needs both fields. For
     * example, number "123" with an empty code enables send but not submit.
     */
    internal class PhoneInputWatcher(internal var mActivity: ChangeMobileActivity) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            mActivity.apply {
                if (operate == OperateType.TYPE_BIND_MOBILE) {
                    btnSure?.isEnabled =
                        !etPhoneNumber?.text.isNullOrEmpty() && !etVerifyCode?.text.isNullOrEmpty()
                    sendVerifyCode?.isEnabled = !etPhoneNumber?.text.isNullOrEmpty()
                }
            }
        }
    }

    /**
     * Runs in every mode but leaves btnSure untouched while the number is empty; with a prefilled
     * number, submit is enabled exactly when a code is present.
     */
    internal class CodeInputWatcher(internal var mActivity: ChangeMobileActivity) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            mActivity.apply {
                if (etPhoneNumber.text.toString().isNotEmpty()) {
                    btnSure.isEnabled =
                        etPhoneNumber.text.toString().isNotEmpty() && etVerifyCode.text.toString().isNotEmpty()
                }
            }

        }
    }

    /**
     * Each tick keeps the send button disabled and shows whole seconds left; onFinish restores the
     * get-code label and enables it.
     */
    private class VerifyCodeCountDownTimer constructor(
        internal var mActivity: ChangeMobileActivity,
        total: Long,
        interval: Long
    ) : CountDownTimer(total, interval) {

        override fun onTick(millisUntilFinished: Long) {
            mActivity.apply {
                sendVerifyCode?.isEnabled = false
                // Integer division truncates, so 59400 ms shows 59.
                sendVerifyCode?.text = getString(R.string.verify_count_down, millisUntilFinished / 1000)
            }

        }

        override fun onFinish() {
            mActivity.sendVerifyCode?.isEnabled = true
            mActivity.sendVerifyCode?.setText(R.string.get_verify_code)
        }
    }

    /**
     * 显示解绑第三账号dialog
     */
    fun showConfirmDialog() {
        // The code is read once here, and the dialog's action sends this captured value even if
        // the field changes while the dialog is open.
        val vCode = etVerifyCode?.text?.toString()
        if (vCode == null || vCode.length == 0) {
            ToastUtils.showToast("验证码不能为空")
            return
        }
        val commandDialog = CommandDialog(this, true)

        with(commandDialog) {
            setNegativeButtonText("取消")
            setPositiveButtonText("解除绑定")
            setNegativeButtonClickListener {
                commandDialog.dismiss()
            }
        }

        // Only the two unbind modes get a positive listener; for any other operate the dialog is
        // shown without one set here.
        if (operate == OperateType.TYPE_UNBIND_WECHAT) {
            commandDialog.setTitleText("解除绑定微信")
            commandDialog.setSubTitleText("是否解除绑定微信")
            commandDialog.setPositiveButtonClickListener {
                viewModel.unBind(vCode, BindPhoneViewModel.SmsType.unbind_wei_xin)
                commandDialog.dismiss()
            }
        } else if (operate == OperateType.TYPE_UNBIND_QQ) {
            commandDialog.setTitleText("解除绑定QQ")
            commandDialog.setSubTitleText("是否解除绑定QQ")
            commandDialog.setPositiveButtonClickListener {
                viewModel.unBind(vCode, BindPhoneViewModel.SmsType.unbind_qq)
                commandDialog.dismiss()
            }
        }
        commandDialog.show()
    }

    /**
     * 展示极验
     */
    fun showGtCheck(result: ResultSupplier<Unit>?) {
        // The supplied action runs only on captcha success.
        GeetestVerifier.customVerity(CaptchaVerifyCallback(ResultSupplier<Unit> { result?.invoke() }))
    }

    /**
     * Cancelling stops further ticks from writing to this activity's views; nulling matches the
     * null checks used elsewhere.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mCountDown != null) {
            mCountDown?.cancel()
        }
        mCountDown = null
    }
    override fun onResume() {
        super.onResume()
        // Paired with release in onPause, so the verifier is set up again on every return to the
        // foreground.
        GeetestVerifier.init(this)
    }
    override fun onPause() {
        super.onPause()
        GeetestVerifier.release()
    }
}
