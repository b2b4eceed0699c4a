/*
 * Drives the screen where the user types the SMS code for the phone number passed in the intent.
 * doEnter then either logs in with that phone or binds it to a social-login token, depending on
 * loginType. initView reads the intent extras, hooks the buttons and code field to small listener
 * classes that hold this activity, and starts the resend countdown. initData observes the view
 * model's LiveData for SMS sends, navigation flags, registration results and code errors.
 * countDown advances through mTimeHandler messages, and updateCounterDownTextView swaps the timer
 * label and the resend button.
 */
package com.renranex.roar.ui.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R
import com.renranex.roar.config.KeyConfig
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.result.BaseResult
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.InputVerfiyCodeViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.CustomerServiceHelper
import com.renranex.roar.utils.FreezeDialogHelper
import com.renranex.roar.utils.KeyboardUtils
import com.renranex.roar.utils.NetworkChangeManager
import com.renranex.roar.utils.ShakeAnimUtils
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.onelogin.OneLoginUtils
import com.renranex.roar.widget.RoarNextStepView
import com.renranex.roar.widget.RoarVerificationCodeView

import org.json.JSONObject

import pub.devrel.easypermissions.EasyPermissions

import unnamed.ActivityFlag

@ActivityFlag(false)
class InputVerifyCodeActivity : KotlinBaseViewModelActivity<InputVerfiyCodeViewModule>(), DataObserver {

    /**
     * Created on first use with this activity. initView posts timerMessageWhat to it at once and
     * initData posts it after 1000 ms, so the countdown starts when the screen is built and
     * restarts after each successful SMS send.
     */
    internal val mTimeHandler: InputVerifyCodeHandler by lazy { InputVerifyCodeHandler(this) }
    internal var clipboardManager: ClipboardManager? = null
    private var clipChangeListener: ClipboardManager.OnPrimaryClipChangedListener? = null

    var oneLoginPreToken: Boolean = false
    /**
     * Read from the intent in initView with a safe cast, so a missing or differently typed extra
     * leaves it null.
     */
    var preGetTokenBean: OneLoginUtils.PreGetTokenBean? = null
    /**
     * Social-login token passed in the intent; doEnter only binds the phone when it is non-null.
     */
    var qqToken:String? = null
    /**
     * Selects the page-view event tracked in onResume; the default 0, used when the extra is
     * absent, tracks nothing.
     */
    var maidDianSource: Int = 0

    internal val countDownTotal = 60L
    internal val retryDelay = 1
    /**
     * The same message code is used for the first countdown and for every restart.
     */
    internal var timerMessageWhat = 0
    /**
     * Seconds left on the resend timer: updateCounterDownTextView shows the countdown while it is
     * above 0 and the resend button once it reaches 0 or below.
     */
    internal var countDown = 0L
    private var timerRunning: Boolean = false
    /**
     * Required code length checked by isCodeNumValid.
     */
    private var codeLength = 4
    private var phoneNum: String? = null
    /**
     * phoneNum with its spaces removed, which is what the view model receives; for example "12 34"
     * becomes "1234".
     */
    internal var phoneNumPlain: String? = null
    internal var verifyCode: String? = null
    /**
     * True from initView until the first successful SMS send clears it.
     */
    internal var isFirstLoad = true
    /**
     * Falls back to QQ_LOGIN when the intent lacks INTENT_LOGIN_TYPE; doEnter branches on this
     * value.
     */
    var loginType: Int = RegisterNewActivity.QQ_LOGIN
    /**
     * Holds the intent extra keys and the three MAIDIAN_SOURCE values; their setters are private,
     * so other classes can only read them.
     */
    companion object {
        @JvmStatic
        var MOBILE_NUM = "mobile_number"
            private set
        var MAIDIAN_SOURCE = "MAIDIAN_SOURCE"
            private set

        var sourcePreCodeFaild = 1
            private set
        var sourcePreCodeSuccess = 2
            private set
        var sourceBindingPhone = 3
            private set
    }

    override fun initData() {
        // On each successful send this clears the error tip, resets the timer to 60 s, refreshes
        // the label and schedules the next timer message one second later.
        viewModel.sendSmsSuccess.observe(this, Observer {
            isFirstLoad = false
            showErrTips(false, "")
            countDown = 60L
            updateCounterDownTextView()
            timerRunning = true
            val what = timerMessageWhat
            mTimeHandler.sendEmptyMessageDelayed(what, 1000)
        })
        viewModel.getMobileRexFromFlint()

        // gotoFlag carries the GOTO_* values, registerRet the LOGIN_* values.
        viewModel.gotoFlag.observe(this, VerifyCodeResultObserver(this))
        viewModel.registerRet.observe(this, InputVerifyCodeObserver<Any>(this))

        viewModel.verifyCodeErr.observe(this, VerifyCodeObserver<Any>(this))
    }
    /**
     * Sends the entered code with phoneNumPlain. MOBILE_LOGIN logs in, while QQ_LOGIN and WX_LOGIN
     * bind the phone to qqToken with the last flag false. Any other loginType, or a null token,
     * sends nothing and so produces no result.
     */
    fun doEnter(){
        when(loginType){
            RegisterNewActivity.MOBILE_LOGIN->{
                viewModel.loginWithPhone(phoneNumPlain,verifyCode)
            }
            RegisterNewActivity.QQ_LOGIN,RegisterNewActivity.WX_LOGIN->{
                if (qqToken!=null){
                    viewModel.bindPhone(loginType,qqToken!!,phoneNumPlain,verifyCode,false)
                }
            }
        }
    }
    fun goNextStage() {

        doEnter()
    }
    /**
     * Records a binding success event whose BindingMode property marks it as binding by
     * verification code.
     */
    fun maiDian(){
        val p = JSONObject()
        p.put("BindingMode","验证码绑定")
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.A_Binding_OK,p)
    }
    /**
     * Opens the customer service page only when entries 2 and 3 of EnterMobileActivity.kefuPerms
     * are granted; otherwise a toast asks the user to grant storage permission in the settings
     * page.
     */
    fun openXiaoNengKeFu() {
        if (EasyPermissions.hasPermissions(this,EnterMobileActivity.kefuPerms[2],EnterMobileActivity.kefuPerms[3])){
            CustomerServiceHelper.enterKefuPage(this, KeyConfig.customerServiceSessionId)
        }else{
            ToastUtils.showToast("客服功能需要存储空间权限，请去权限设置页设置")
        }
    }

    /**
     * Extras are read before phoneNumPlain and the listeners rely on them. The countdown here
     * starts with an immediate message, unlike the delayed one in initData.
     */
    override fun initView() {
        isFirstLoad = true
        // Both subscriptions are dropped in onDestroy through removeObserver.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SHOW_FREEZE_GLOBAL_DLG, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_NETWORK_CHANGE_NOTIFY, this)
        loginType = intent.getIntExtra(RegisterNewActivity.INTENT_LOGIN_TYPE,RegisterNewActivity.QQ_LOGIN)
        phoneNum = intent.getStringExtra(MOBILE_NUM)
        qqToken = intent.getStringExtra(RegisterNewActivity.INTENT_QQ_TOKEN)
        maidDianSource = intent.getIntExtra(MAIDIAN_SOURCE,0)

        preGetTokenBean= intent.getSerializableExtra(RegisterNewActivity.INTENT_ONE_LOGIN_PRE_TOKEN)
                as? OneLoginUtils.PreGetTokenBean

        phoneNum?.let {
            findViewById<TextView>(R.id.phoneNumTv).text = it
            phoneNumPlain = it.replace(" ","")
        }

        findViewById<TextView>(R.id.retrySndVerifyCode)?.setOnClickListener(SendSmsCodeClickListener(this))
        findViewById<ImageView>(R.id.mBackBtn).setOnClickListener(InputVerifyCodeCloseListener(this))
        findViewById<TextView>(R.id.rightActionBtn).text = "遇到问题？"
        findViewById<TextView>(R.id.rightActionBtn).setOnClickListener(CustomerServiceClickListener(this))
        // The next-step button starts hidden and is revealed only by InputVerifyCodeNextStepListener after a
        // valid code.
        showNextStep(false)
        findViewById<RoarNextStepView?>(R.id.nextStep)?.setOnNextStepListener(InputVerifyCodeNextStepListener(this))
        findViewById<RoarVerificationCodeView?>(R.id.phoneVerifyCode)?.setInputCompleteListener(VerifyCodeInputCallbackImpl(this))
        countDown = 60L
        mTimeHandler.sendEmptyMessage(timerMessageWhat)
        findViewById<LinearLayout?>(R.id.completeStep)?.visibility = View.GONE
    }

    override fun onPermissionsReady() {
        super.onPermissionsReady()

    }

    /**
     * Hides the soft keyboard before every touch is dispatched, so tapping anywhere on the screen
     * closes it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        KeyboardUtils.hideSoftInput(this);
        return super.dispatchTouchEvent(ev)
    }

    override fun providerVMClass(): Class<InputVerfiyCodeViewModule>? = InputVerfiyCodeViewModule::class.java

    /**
     * The button is put in REFRESHING_STATE first, whether it is being shown or hidden. Hiding
     * uses INVISIBLE, so the layout keeps its space, and also stops any loading the button shows.
     */
    fun showNextStep(show: Boolean) {
        try{
            findViewById<RoarNextStepView>(R.id.nextStep)
                    .setStateView(RoarNextStepView.REFRESHING_STATE)
            if (show) {
                findViewById<RoarNextStepView?>(R.id.nextStep)?.visibility = View.VISIBLE
            } else {
                findViewById<RoarNextStepView?>(R.id.nextStep)?.visibility = View.INVISIBLE
                findViewById<RoarNextStepView?>(R.id.nextStep)?.stopLoading()
            }
        }catch (e: Exception) {
        }
    }

    /**
     * INVISIBLE keeps the tip's space, so the views below do not shift as errors appear and clear.
     */
    fun showErrTips(show: Boolean, errmsg: String) {
        if (show) {
            findViewById<TextView?>(R.id.errTips)?.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.errTips)?.text = errmsg
        } else {
            findViewById<TextView?>(R.id.errTips)?.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.errTips)?.text = ""

        }
    }

    fun playAnim(view: View) {
        ShakeAnimUtils.playAnim(view)
    }

    /**
     * Returns to phone entry with the same login type and token, and finishes this screen so Back
     * does not come back to it.
     */
    fun showEnterMobileNumberActivity() {
        var it = Intent(this, EnterMobileActivity::class.java)
        it.putExtra(RegisterNewActivity.INTENT_LOGIN_TYPE,loginType)
        it.putExtra(RegisterNewActivity.INTENT_QQ_TOKEN,qqToken)
        startActivity(it)
        finish()
    }

    /**
     * Opens RegisterNewActivity with INTENT_FROM_LAUNCH set to false and finishes this screen.
     */
    fun showRegisterActivity() {
        var it = Intent(this, RegisterNewActivity::class.java)
        it.putExtra(RegisterNewActivity.INTENT_FROM_LAUNCH,false)
        startActivity(it)
        finish()
    }

    override fun getLayoutId(): Int {
        return com.draridex.hwpeiyuyin.R.layout.layout_input_verify_code
    }

    /**
     * CP requests show a top banner and a false network flag shows the network dialog. The freeze
     * event shows the freeze dialog built from its BaseResult.
     */
    override fun onDataChanged(key: IssueKey?, value: Any?) {
        if (key == IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY) {
            CpHelper.showCPRequestTop(value as? Message.UserCPRequest, this)
        } else if (key == IssueKey.ISSUE_KEY_NETWORK_CHANGE_NOTIFY) {
            if (!(value as Boolean)) {
                NetworkChangeManager.showNetworkChangeDlg(this);
            }
        } else if (key == IssueKey.ISSUE_KEY_SHOW_FREEZE_GLOBAL_DLG) {
            FreezeDialogHelper.showFreezeDlg(this, value as BaseResult);
        }

    }

    /**
     * Unsubscribes from ObserverCenter so events stop reaching a destroyed activity. The clipboard
     * listener is removed only when both the manager and the listener were set.
     */
    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
        if (clipboardManager != null && clipChangeListener != null) {
            clipboardManager!!.removePrimaryClipChangedListener(clipChangeListener)
        }
    }

    // 监听剪贴板内容变化
    private fun registerClipEvents() {
        clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipChangeListener = PrimaryClipListener(this)
        clipboardManager?.addPrimaryClipChangedListener(clipChangeListener)
    }

    /**
     * Makes the field focusable and focuses it, then shows the soft keyboard through a runnable
     * posted 500 ms later. A long press is handled by VerifyCodeLongClickListener.
     */
    private fun showInputTips(text: EditText) {
        text.run {
            this.isFocusable = true
            this.isFocusableInTouchMode = true
            this.requestFocus()
            this.postDelayed(InputVerifyCodeShowSoftInputRunnable(this), 500)
            this.setOnLongClickListener(VerifyCodeLongClickListener(this@InputVerifyCodeActivity))
        }

    }

    /**
     * Runs on every resume, so focus and the delayed keyboard return each time the screen comes
     * back, and the source's page-view event is tracked again.
     */
    override fun onResume() {
        super.onResume()
        findViewById<RoarVerificationCodeView>(R.id.phoneVerifyCode).run {
            val inputVerifyCode = this.editText
            showInputTips(inputVerifyCode)
        }
        when (maidDianSource) {
            sourcePreCodeSuccess->{
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.A_Onelogin_CodePage)
            }
            sourcePreCodeFaild->{
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.A_Login_CodePage)
            }

            sourceBindingPhone->{
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.A_Binding_CodePage)
            }
            else->{

            }
        }
    }

    /**
     * With countDown 60, the label reads "60秒后重发验证码" and the resend button is hidden. At 0 the
     * label is cleared and hidden, and the resend button is shown and enabled. timerRunning
     * follows the same split.
     */
    internal fun updateCounterDownTextView() {
        if (countDown > 0) {
            findViewById<TextView>(R.id.downTimer).visibility = View.VISIBLE
            findViewById<TextView>(R.id.retrySndVerifyCode).visibility = View.GONE

            findViewById<TextView>(R.id.downTimer)?.text = "$countDown" + "秒后重发验证码"
            timerRunning = true;
        } else {
            findViewById<TextView>(R.id.retrySndVerifyCode).isEnabled = true
            findViewById<TextView>(R.id.downTimer).text = ""
            findViewById<TextView>(R.id.retrySndVerifyCode).visibility = View.VISIBLE
            timerRunning = false;
            findViewById<TextView>(R.id.downTimer).visibility = View.GONE
        }
    }

    /**
     * Null or empty input fails; otherwise the length must equal codeLength. With 4, "1234" passes
     * while "123" and "12345" fail.
     */
    internal fun isCodeNumValid(input: String?): Boolean {
        if (TextUtils.isEmpty(input) || input == null || input.length != codeLength) {
            return false
        }
        return true
    }

    private fun updateEnterViews(inputNum: String?) {
        if (inputNum != null && inputNum.length == 4) {
            //enable提交
            findViewById<RoarNextStepView?>(R.id.nextStep)?.setStateView(RoarNextStepView.ENABLE_STATE)
        } else {
            findViewById<RoarNextStepView?>(R.id.nextStep)?.setStateView(RoarNextStepView.DISABLE_STATE)
        }
    }


}
