/*
 * Screen that binds a phone number to a third-party login, by default through the carrier one-tap
 * flow. initData reads the login type and token from the intent and subscribes to ObserverCenter
 * events. It then either shows the one-tap fragment or first requests a pre-token. onDataChanged
 * drives the flow: the pre-token-for-bind event starts the one-tap login. Success reaches
 * onRequestTokenSuccess and then the view model bind, using the stored loginType and qqToken,
 * while failure sends the user to manual number entry. The carrier agreement line stays hidden
 * until an operator name arrives.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R as AppR
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.fragment.BindPhoneWithOneloginFragmentV2
import com.renranex.roar.result.BaseResult
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.BindPhoneViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.FreezeDialogHelper
import com.renranex.roar.utils.KeyboardUtils
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.NetworkChangeManager
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.onelogin.OneLoginUtils
import com.draridex.hwpeiyuyin.R

import org.json.JSONObject

class ThirdLoginBindPhoneActivity : KotlinBaseViewModelActivity<BindPhoneViewModule>(),
    DataObserver {

    /**
     * Defaults to QQ login; initData overwrites it from the intent with the same default.
     */
    var loginType = RegisterNewActivity.QQ_LOGIN
    var mCurrentFragment : Fragment? = null
    /**
     * Both lateinit fields are set in initData and must not be read before it runs.
     */
    lateinit var mBindPhoneWithOneLoginFragment: BindPhoneWithOneloginFragmentV2
    lateinit var qqToken: String
    var mPhoneNum: String? = null
    var mCodeNum: String? = null
    /**
     * These three are filled from the latest token result in bindPhoneWithOneLogin.
     */
    var oneToken: String? = null
    var processId: String? = null
    var authCode: String? = null


    override fun initData() {
        loginType = this.intent.getIntExtra(RegisterNewActivity.INTENT_LOGIN_TYPE, RegisterNewActivity.QQ_LOGIN)
        qqToken = this.intent.getStringExtra(RegisterNewActivity.INTENT_QQ_TOKEN)
        val preTokenBean = this.intent.getSerializableExtra(RegisterNewActivity.INTENT_ONE_LOGIN_PRE_TOKEN) as? OneLoginUtils.PreGetTokenBean
        // Each observer added here is removed in finish() and onDestroy(). Events stop arriving
        // once the screen finishes or is destroyed.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_LOGIN_SUCCESS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_LOGIN_ONELOGIN_PRETOKEN_FOR_BIND, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_SHOW_OPRATOR_URL, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_LOGIN_ONELOGIN_GET_PRETOKEN, this)

        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_NETWORK_CHANGE_NOTIFY, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SHOW_FREEZE_GLOBAL_DLG, this)

        mBindPhoneWithOneLoginFragment = BindPhoneWithOneloginFragmentV2()
        // Only the bean's presence matters here: with a bean the one-tap fragment shows at once,
        // otherwise a pre-token request comes first.
        if (preTokenBean != null) {
            showOneLoginFragment()
        } else {
            //没有预取号结果时先请求预取号
            OneLoginUtils.getPreToken(ThirdLoginOneLoginCallback(this))
        }

        // Bind results arrive through registerRet and are handled by ThirdLoginExistObserver, with
        // this activity passed as the owner.
        viewModel.registerRet.observe(this, ThirdLoginExistObserver(this))
    }

    /**
     * Manual-entry fallback: it hides the agreement line and forwards loginType and qqToken so the
     * next screen can finish the same third-party bind. This screen is not finished here.
     */
    fun showEnterMobileNumberActivity() {
        val tv = findViewById<TextView>(AppR.id.protoalTv)
        tv.visibility = View.GONE
        val intent = Intent(this, EnterMobileActivity::class.java)
        intent.putExtra(RegisterNewActivity.INTENT_LOGIN_TYPE, loginType)
        intent.putExtra(RegisterNewActivity.INTENT_QQ_TOKEN, qqToken)
        startActivity(intent)
    }

    override fun getLayoutId(): Int {
        return R.layout.third_login_bind_phone
    }

    /**
     * The two findViewById?.apply calls tolerate a missing view, but protoalTv and rightActionBtn
     * are dereferenced directly and must exist in the layout.
     */
    override fun initView() {
        findViewById<TextView>(AppR.id.rightActionBtn)?.apply {
            text = "绑定其它手机号"
        }
        findViewById<TextView>(AppR.id.protoalTv).visibility = View.GONE
        findViewById<TextView>(AppR.id.rightActionBtn).setOnClickListener(ThirdLoginPhoneClickListener(this))
        findViewById<ImageView>(AppR.id.mBackBtn)?.apply {
            setOnClickListener(ThirdLoginBindPhoneCloseClickListener(this@ThirdLoginBindPhoneActivity))
        }
    }


    fun maiDian() {

        val jsonObject = JSONObject()
        jsonObject.put("BindingMode", "一键绑定")
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getA_Binding_OK(), jsonObject)
    }


    /**
     * Maps carrier codes CM, CT and CU to an agreement title and URL. Any other code leaves both
     * empty, so the text shows only the brackets and the click listener gets an empty URL.
     */
    private fun showOperUrl(operName: String) {

        var source = ""
        var url = ""
        when (operName) {
            "CM" -> {
                source = "移动统一认证服务与隐私协议"
                url = "https://wap.cmpassport.com/resources/html/contract.html"
            }
            "CT" -> {
                source = "电信统一认证服务与隐私协议"
                url = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true"
            }
            "CU" -> {
                source = "联通统一认证服务与隐私协议"
                url = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?"
            }

        }

        val sourceStr = "确认绑定即代表同意《$source》"
        val spannableString = SpannableString(sourceStr)
        val len = source.length
        // 从《开始着色，到》结束
        val start = 9
        // The prefix before 《 is nine characters, so the span starts at 9 and ends, exclusive, at
        // 9 + len + 2, covering 《, the title and 》. For CM the title is 13 characters, giving 9 to
        // 24, the whole string.
        spannableString.setSpan(ForegroundColorSpan(resources.getColor(io.rong.imkit.R.color.white)), start, len + start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val tv =   findViewById<TextView>(AppR.id.protoalTv)
        tv.text = spannableString
        tv.setOnClickListener(OperatorUrlClickListener(this, url))
        tv.visibility = View.VISIBLE
    }

    override fun providerVMClass(): Class<BindPhoneViewModule>? {
        return BindPhoneViewModule::class.java
    }


    override fun onBackPressed() {
        super.onBackPressed()

    }

    /**
     * Hides the soft keyboard on every touch, including touches on input fields, before normal
     * dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        KeyboardUtils.hideSoftInput(this)
        return super.dispatchTouchEvent(ev)
    }

    fun onRequestTokenFailed() {
        com.renranex.roar.utils.ToastUtils.showToast("一键登录失败!")
        showEnterMobileNumberActivity()
    }

    /**
     * The progress dialog is dismissed right after the token is handed to bindPhoneWithOneLogin.
     */
    fun onRequestTokenSuccess(requestTokenBean: OneLoginUtils.RequestTokenBean) {
        bindPhoneWithOneLogin(requestTokenBean)
        ToastUtils.dismissProgressDialog()
    }

    override fun finish() {
        super.finish()
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun onDestroy() {
        ObserverCenter.getInstance().removeObserver(this)
        super.onDestroy()
    }

    /**
     * Login success closes the screen. The network payload must be a Boolean and the freeze
     * payload a BaseResult, because these casts are unchecked and throw otherwise. A non-String
     * operator payload is simply ignored.
     */
    override fun onDataChanged(key: IssueKey?, `object`: Any?) {
        if (key === IssueKey.ISSUE_LOGIN_SUCCESS) {
            finish()
        } else if (key === IssueKey.ISSUE_LOGIN_ONELOGIN_PRETOKEN_FOR_BIND) {
            LogUtils.i("nnnn", "ISSUE_LOGIN_ONELOGIN_PRETOKEN_FOR_BIND")
            OneLoginUtils.loginWithOneLogin(ThirdLoginOneLoginListener(this))
        } else if (key === IssueKey.ISSUE_SHOW_OPRATOR_URL) {
            val operName = `object` as? String

            operName?.apply{
                showOperUrl(this)
            }
        } else if(key == IssueKey.ISSUE_KEY_NETWORK_CHANGE_NOTIFY){
            val isConnected = `object` as Boolean
            if(!isConnected){
                NetworkChangeManager.showNetworkChangeDlg(this)
            }
        } else if(key == IssueKey.ISSUE_KEY_SHOW_FREEZE_GLOBAL_DLG){
            FreezeDialogHelper.showFreezeDlg(this, `object` as BaseResult)
        }
    }

    override fun onResume() {
        super.onResume()
        // onceSuccess is set back to true on every resume, and the page-view event is likewise
        // sent on each resume.
        viewModel.onceSuccess = true
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getA_OnebindingPage())
    }

    fun showOneLoginFragment(){
        replaceFragment(mBindPhoneWithOneLoginFragment)
    }

    /**
     * A null argument falls back to the one-tap fragment. commitAllowingStateLoss lets the swap
     * run even after state is saved, though the change can be lost on restore. If the transaction
     * throws, the exception is printed and mCurrentFragment keeps its old value.
     */
    private fun replaceFragment(f: Fragment?){

       try {
           supportFragmentManager.beginTransaction().replace(R.id.frameDefault, f ?: mBindPhoneWithOneLoginFragment)
               .commitAllowingStateLoss()

           mCurrentFragment = f ?: mBindPhoneWithOneLoginFragment
       } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Opens registration with INTENT_FROM_LAUNCH false and then finishes this screen, which also
     * removes its observers.
     */
    fun showRegisterActivity() {
        val intent = Intent(this, RegisterNewActivity::class.java)
        intent.putExtra(RegisterNewActivity.INTENT_FROM_LAUNCH, false)
        startActivity(intent)
        finish()
    }

    /**
     * Stores the token, process id and auth code, then passes them with loginType and qqToken to
     * the view model; the last argument is always false from here.
     */
    fun bindPhoneWithOneLogin(requestTokenBean: OneLoginUtils.RequestTokenBean){
        oneToken = requestTokenBean.token
        processId = requestTokenBean.process_id
        authCode = requestTokenBean.authcode
        viewModel.bindPhoneWithOneLogin(loginType, qqToken, requestTokenBean.token, requestTokenBean.process_id, requestTokenBean.authcode, false)
    }

}
