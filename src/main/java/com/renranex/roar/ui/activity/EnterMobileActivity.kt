/*
 * Phone-number entry screen used for mobile login or, after QQ or WX login, for binding a phone,
 * as chosen by the login-type intent extra. initView reads the extras, sets the title, attaches
 * listener classes to the back, help, next-step and clear buttons, and hooks a text watcher, key
 * listener and global layout listener onto the field and window. updateEnterViews maps the entered
 * text to one of three next-step button states. initData observes the view model's SMS-sent and
 * stop-loading LiveData, while ObserverCenter notifications arrive in onDataChanged until
 * onDestroy unregisters the activity.
 */
package com.renranex.roar.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.growingio.android.sdk.collection.AbstractGrowingIO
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
import com.renranex.roar.utils.GeetestVerifier
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.NetworkChangeDialogHelper
import com.renranex.roar.utils.ShakeAnimUtils
import com.renranex.roar.utils.StringUtils2
import com.renranex.roar.utils.TipsHelper
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.ViewUtils
import com.renranex.roar.widget.RoarNextStepView
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.layout_enter_phone_num.*
import pub.devrel.easypermissions.EasyPermissions
import unnamed.ActivityFlag

@ActivityFlag(false)
class EnterMobileActivity : KotlinBaseViewModelActivity<InputVerfiyCodeViewModule>(), DataObserver {
    internal var phoneNumber: String? = null
    internal var qqToken: String? = null
    var isInEdit:Boolean = false
    /**
     * Exact length at which updateEnterViews validates the number; any other length keeps the
     * button disabled.
     */
    internal var maxPhoneNumLength: Int = 11

    override fun providerVMClass(): Class<InputVerfiyCodeViewModule>?  = InputVerfiyCodeViewModule::class.java

    /**
     * Overwritten in initView from the intent, which also falls back to QQ_LOGIN when the extra is
     * absent.
     */
    internal var loginType: Int = RegisterNewActivity.QQ_LOGIN
    override fun getLayoutId(): Int = R.layout.layout_enter_phone_num

    private val editNumberListener by lazy { EditNumberKeyListener() }

    /**
     * Created once on first use, so initEdit removes and re-adds the same instance and a repeated
     * initView does not stack watchers.
     */
    private val mobileTextWatcher by lazy { MobileTextWatcher(this, mEditNumber) }

    /**
     * Watches global layouts of the decor view; a single instance lets listenKeyboardVisible
     * remove it before adding it again.
     */
    private val keyboardLayoutListener by lazy { KeyboardLayoutListener(this, window.decorView) }

    override fun onPermissionsReady() {
        super.onPermissionsReady()
    }

    /**
     * On each ACTION_DOWN with some view focused, hands the event and that view to
     * ViewUtils.hideKeyboard; the event still always goes to super, so touches reach their
     * targets.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                LogUtils.d("scrollLogin","down...")
                LogUtils.d("scrollLogin","not input zone...")
                currentFocus?.also {
                    LogUtils.d("scrollLogin","hide keyboard...")
                    ViewUtils.hideKeyboard(ev, it,this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun initEdit(){
        // Removing first keeps exactly one watcher registration when initView runs again from
        // onNewIntent.
        mEditNumber?.removeTextChangedListener(mobileTextWatcher)
        mEditNumber?.addTextChangedListener(mobileTextWatcher)
        mEditNumber?.keyListener = editNumberListener
    }

    private fun listenKeyboardVisible(){
        window.decorView?.also {
            it.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
            it.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
        }
    }

    /**
     * Both observers are bound to this activity's lifecycle, so LiveData delivers to them only
     * while it is active.
     */
    override fun initData() {
        viewModel.sendSmsSuccess.observe(this, EnterMobileNavigateObserver(this))
        viewModel.stopAnimFlag.observe(this, StopLoadingObserver(this))
    }

    override fun initView() {
        // Only the freeze and network-change keys are registered here, and each onNewIntent call
        // registers them again.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SHOW_FREEZE_GLOBAL_DLG, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_NETWORK_CHANGE_NOTIFY, this)
        loginType = intent.getIntExtra(RegisterNewActivity.INTENT_LOGIN_TYPE, RegisterNewActivity.QQ_LOGIN)
        qqToken = intent.getStringExtra(RegisterNewActivity.INTENT_QQ_TOKEN)
        // Login types other than these three leave the title as the layout defines it.
        when(loginType) {
            RegisterNewActivity.MOBILE_LOGIN -> {

                titleTv?.text = getString(R.string.login_with_phone)
            }

            RegisterNewActivity.QQ_LOGIN, RegisterNewActivity.WX_LOGIN -> {
                titleTv?.text = getString(R.string.login_success_bind_phone)

            }
        }

        mEditNumber.setHintTextColor(ContextCompat.getColor(this, R.color.color_white_60))

        mBackBtn.setOnClickListener(EnterMobileClickListener(this))
        rightActionBtn.text = "遇到问题？"
        rightActionBtn.setOnClickListener (EnterMobileCustomerServiceClickListener(this))
        // The button starts disabled until updateEnterViews sees a valid number.
        nextStep.setStateView(RoarNextStepView.DISABLE_STATE)
        nextStep?.setOnNextStepListener(
            NextStepListener(this)
        )
        initEdit()
        listenKeyboardVisible()
        clearTextBtn.setOnClickListener(
            ClearNumberClickListener(
                this
            )
        )
    }

    /**
     * The new intent replaces the old one so initView rereads login type and token, then the
     * number field is cleared.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        initView()
        mEditNumber?.setText("")
    }

    override fun onPause() {
        super.onPause()
        // The verifier is released only when finishing, while onResume initializes it on every
        // resume, so a paused activity that is kept still holds it.
        if (isFinishing){
            GeetestVerifier.instance.release()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun onResume() {
        super.onResume()
        GeetestVerifier.instance.init(this)
        showInputTips(mEditNumber)
        // Tracks the phone-login page event or the binding page event depending on the login type.
        when(loginType) {
            RegisterNewActivity.MOBILE_LOGIN -> {
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getA_Onelogin_PhonePage())
            }
            RegisterNewActivity.QQ_LOGIN, RegisterNewActivity.WX_LOGIN -> {
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getA_Binding_PhonePage())
            }
        }
    }

    override fun onDataChanged(key: IssueKey?, `object`: Any?) {
        when (key) {
            // Safe cast: a payload that is not a UserCPRequest reaches CpHelper as null.
            IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY -> CpHelper.showCPRequestTop(`object` as? Message.UserCPRequest, this)

            IssueKey.ISSUE_KEY_NETWORK_CHANGE_NOTIFY -> {
                // The network payload is cast to Boolean; only false, meaning disconnected, shows
                // the dialog.
                val isConnected = `object` as Boolean
                if (!isConnected) {
                    NetworkChangeDialogHelper.showNetworkChangeDlg(this)
                }
            }

            IssueKey.ISSUE_KEY_SHOW_FREEZE_GLOBAL_DLG -> {
                val result = `object` as BaseResult
                FreezeDialogHelper.showFreezeDlg(this, result)
            }
            else -> {}
        }
    }

    override fun onStop() {
        super.onStop()
        val context: Context = applicationContext
        TipsHelper.showBackgroudTips(this, context)
    }

    /**
     * Focuses the field and asks InputMethodManager to show the keyboard right away, then posts
     * ShowSoftInputRunnable on the field to run 500 ms later.
     */
    private fun showInputTips(inputEt: EditText) {
        inputEt.isFocusable = true
        inputEt.isFocusableInTouchMode = true
        inputEt.requestFocus()
        val inputManager = inputEt.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(inputEt, 0)
        val runnable = ShowSoftInputRunnable(inputEt)
        inputEt.postDelayed(runnable, 500)
    }

    /**
     * With maxPhoneNumLength 11: an 11-character text accepted by isPhoneNumValid2 enables the
     * button; one it rejects sets the invalid state, shows the error tip and shakes the field; a
     * 7-character or null text disables the button and hides the tip.
     */
    fun updateEnterViews(text:String?){
        if(text?.length == maxPhoneNumLength){
            if(StringUtils2.isPhoneNumValid2(text)){
                nextStep?.setStateView(RoarNextStepView.ENABLE_STATE)
            }
            else{
                nextStep?.setStateView(RoarNextStepView.INVALID_STATE)
                if(text.length == maxPhoneNumLength){
                    playErrorAnim()
                }
            }
        }
        else{
            nextStep?.setStateView(RoarNextStepView.DISABLE_STATE)
            errTips?.visibility = View.INVISIBLE
            errTips?.text = resources.getString(R.string.enter_correct_phone_tips)
        }
    }

    /**
     * True collapses adapterSpaceLayout with GONE so it takes no room; false shows it again.
     */
    fun updateLayout(hideSpace:Boolean){

        if(hideSpace){
            adapterSpaceLayout.visibility = View.GONE
        }else {
            adapterSpaceLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Checks only kefuPerms[2] and [3], the storage write and read permissions; without both it
     * shows a toast instead of opening the customer-service page.
     */
    fun openXiaoNengKeFu() {
        var hasStorgePerms = EasyPermissions.hasPermissions(this, kefuPerms[2], kefuPerms[3])
        if(hasStorgePerms){
            CustomerServiceHelper.enterKefuPage(this, KeyConfig.customerServiceSessionId);
        }else{
            ToastUtils.showToast("客服功能需要存储权限，请去权限设置页设置")
        }
    }

    fun playAnim(view: View){
        ShakeAnimUtils.playAnim(view)
    }

    /**
     * Makes the error tip visible with the phone-format message and shakes the number field.
     */
    fun playErrorAnim(){
        errTips?.visibility = View.VISIBLE
        errTips?.text = resources.getString(R.string.enter_correct_phone_tips)
        playAnim(mEditNumber)
    }

    companion object {
        /**
         * openXiaoNengKeFu reads this array by index, so reordering it changes which permissions
         * are checked.
         */
        val kefuPerms = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    }
}
