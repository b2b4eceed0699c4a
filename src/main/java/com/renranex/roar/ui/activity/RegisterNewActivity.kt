/*
 * Runs the login screen: it shows either a one-click carrier login fragment or a mobile-number
 * fragment, plus QQ, WeChat and agreement controls. initView builds both fragments and wires the
 * click listeners, and initData subscribes to the ObserverCenter keys whose events arrive in
 * onDataChanged. Each onResume asks OneLoginUtils for a pre-token; the result picks the fragment
 * through onPreGetTokenSuccess or onPreGetTokenFailed, which both go through replaceFragment and
 * so keep mCurrentFragment up to date. showOperUrl stores the carrier protocol text and link,
 * which showRegisterTipsDlg later passes to the protocol dialog.
 */
package com.renranex.roar.ui.activity

import kotlin.jvm.internal.Ref

import android.content.Intent
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.Fragment

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.fragment.LoginDefaultFragmentV2
import com.renranex.roar.fragment.LoginOnelogFragmentV2
import com.renranex.roar.network.repository.FlintRepository
import com.renranex.roar.result.BaseResult
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.ui.dialog.ProtocolTipsDialog
import com.renranex.roar.ui.viewmodule.RegisterViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.FreezeDialogHelper
import com.renranex.roar.utils.GeetestVerifier
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.NetworkChangeManager
import com.renranex.roar.utils.TipsHelper
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.utils.ViewUtils
import com.renranex.roar.utils.onelogin.OneLoginUtils
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.register_new_layout.*
import unnamed.SpHelper

class RegisterNewActivity : KotlinBaseViewModelActivity<RegisterViewModule>(), DataObserver {
    /**
     * Routes each subscribed event; keys it does not handle are ignored.
     */
    override fun onDataChanged(key: IssueKey?, value: Any?) {
        when (key) {
            // A finished login anywhere in the app closes this screen.
            IssueKey.ISSUE_LOGIN_SUCCESS -> {
                LogUtils.d("newLogin", "receive ISSUE_LOGIN_SUCCESS,finish RegisterActivity...")
                finish()
            }
            IssueKey.ISSUE_WECHAT_LOGIN -> {
                val code = value as? String
                if (null != code) {
                    viewModel.doWXLogin(code)
                }
            }
            IssueKey.ISSUE_SHOW_OPRATOR_URL -> {
                val operaType: String? = value as? String
                if (null != operaType) {
                    showOperUrl(operaType)
                }
            }
            // Starts the one-click login flow; a token goes to the view model, and a failure shows
            // a toast and falls back to the mobile fragment.
            IssueKey.ISSUE_KEY_ONELOGIN_LOGIN -> {
                OneLoginUtils.loginWithOneLogin(object : OneLoginUtils.LoginCallback {
                    override fun onLoginSuccess(requestTokenBean: OneLoginUtils.RequestTokenBean?) {
                        onRequestTokenSuccess(requestTokenBean!!)
                    }

                    override fun onLoginFaild() {
                        onRequestTokenFailed()
                    }
                })
            }
            // The value must be a Boolean; only false, meaning the network is unavailable, shows
            // the network dialog.
            IssueKey.ISSUE_KEY_NETWORK_CHANGE_NOTIFY -> {
                if (!(value as Boolean)){
                    NetworkChangeManager.NetworkChangeDialogHelper.showNetworkChangeDlg(this)
                }
            }
            // The value must be a Boolean. true switches to the one-click fragment and false
            // switches to the mobile fragment, but in each case only when that fragment is not
            // already showing, so a repeated event does not replace it again.
            IssueKey.ISSUE_KEY_ONE_LOGIN_PRE_TOKEN -> {
                if (value as Boolean) {
                    if (mCurrentFragment != mLoginOnelogFragment) {
                        onPreGetTokenSuccess()
                    }
                } else {
                    if (mCurrentFragment != mMobileLoginFragment) {
                        onPreGetTokenFailed()
                    }
                }
            }
            // The value must be a BaseResult, which is handed to the freeze dialog.
            IssueKey.ISSUE_KEY_SHOW_FREEZE_GLOBAL_DLG -> {
                FreezeDialogHelper.showFreezeDlg(this, value as BaseResult)
            }
            else -> {}
        }
    }

    fun onPreGetTokenFailed() {
        showDefaultFragment()
    }

    /**
     * Unlike showDefaultFragment, this also reveals mobileBtnLayout, which holds the button for
     * switching to mobile login.
     */
    fun onPreGetTokenSuccess() {
        replaceFragment(mLoginOnelogFragment)
        mobileBtnLayout.visibility = View.VISIBLE
    }

    fun onRequestTokenSuccess(requestTokenBean: OneLoginUtils.RequestTokenBean){
        viewModel.loginWithOneLogin(requestTokenBean.token, requestTokenBean.process_id, requestTokenBean.authcode)
    }

    fun onRequestTokenFailed(){
        ToastUtils.showToast("一键登录失败!")
        showDefaultFragment()
    }

    /**
     * Both fragments are created in initView; anything that reads them before then fails on the
     * lateinit access.
     */
    lateinit var mMobileLoginFragment: LoginDefaultFragmentV2
    lateinit var mLoginOnelogFragment: LoginOnelogFragmentV2
    /**
     * Tracks the fragment last committed by replaceFragment; the pre-token branches compare
     * against it.
     */
    var mCurrentFragment: Fragment? = null
    /**
     * Assigned nowhere in this class.
     */
    var isInEdit: Boolean = false
    /**
     * When set, the next onStop skips the background tip once and clears the flag; onResume also
     * clears it.
     */
    internal var clickThirdLoginFlag: Boolean = false
    /**
     * When false, the next onResume skips the login-page analytics event once and sets the flag
     * back to true.
     */
    internal var maiDianReportFlag: Boolean = true
    var mLastClickQQTime: Long = 0
    var mLastClickWXTime: Long = 0
    private var operaUrlLink: String? = null
    private var operaUrlText: String? = null
    val TIME_INTERVAL: Long = 500

    /**
     * Starts at QQ_LOGIN, i.e. 1.
     */
    internal var defaultLoginType: Int = QQ_LOGIN
    private var fromLaunch: Boolean = true

    /**
     * A missing preference counts as not logged in.
     */
    fun isAllreadyLogined(): Boolean {
        return SpHelper.getBoolean("user_allready_logined", false)
    }


    /**
     * On every touch-down outside the phone-number field, hides the keyboard of the focused view;
     * the event is then always dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            LogUtils.d("scrollLogin", "down...")
            if (!isInInputZone(ev)) {
                val v = currentFocus
                LogUtils.d("scrollLogin", "not input zone...")
                if (v != null) {
                    LogUtils.d("scrollLogin", "hide keyboard...")
                    ViewUtils.hideKeyboard(ev, v, this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Tests against window coordinates. For example, a field at (40, 300) that is 200 wide and 50
     * high covers x 40..240 and y 300..350, so a touch at (100, 400) is outside and the keyboard
     * is hidden. A fragment without a field counts as outside.
     */
    private fun isInInputZone(event: MotionEvent): Boolean {
        val fragment = mMobileLoginFragment
        val editNumView = fragment.getEditNumView() ?: return false

        val location = intArrayOf(0, 0)
        editNumView.getLocationInWindow(location)

        val leftPos = location[0]
        val topPos = location[1]
        val rightPos = leftPos + editNumView.getWidth()
        val bottomPos = topPos + editNumView.getHeight()
        return event.x in leftPos.toFloat()..rightPos.toFloat() && event.y >= topPos && event.y <= bottomPos
    }

    /**
     * Requests the mobile config, binds the navigation and online-count LiveData, then subscribes
     * this activity to every key handled in onDataChanged.
     */
    override fun initData() {
        viewModel.getMobileRexFromFlint()
        viewModel.gotoFlag.observe(this, RegisterGotoObserver<Any>(this))
        viewModel.userCountLiveData.observe(this, OnlineUsersObserver(this))
        ObserverCenter.getInstance().apply {
            addObserver(IssueKey.ISSUE_LOGIN_SUCCESS, this@RegisterNewActivity)
            addObserver(IssueKey.ISSUE_WECHAT_LOGIN, this@RegisterNewActivity)
            addObserver(IssueKey.ISSUE_SHOW_OPRATOR_URL, this@RegisterNewActivity)
            addObserver(IssueKey.ISSUE_SHOW_OPRATOR_URL, this@RegisterNewActivity)
            addObserver(IssueKey.ISSUE_KEY_ONELOGIN_LOGIN, this@RegisterNewActivity)
            addObserver(IssueKey.ISSUE_KEY_NETWORK_CHANGE_NOTIFY, this@RegisterNewActivity)
            addObserver(IssueKey.ISSUE_KEY_ONE_LOGIN_PRE_TOKEN, this@RegisterNewActivity)
            addObserver(IssueKey.ISSUE_KEY_SHOW_FREEZE_GLOBAL_DLG, this@RegisterNewActivity)
        }

    }

    override fun initView() {
        mMobileLoginFragment = LoginDefaultFragmentV2()
        mLoginOnelogFragment = LoginOnelogFragmentV2()

        // Loads the agreement list asynchronously; AgreeRequestCallback handles the reply.
        FlintRepository.instance.getFlintPublicList().enqueue(AgreeRequestCallback(this))

        // Toggles the selection state that isAgreeSelected reads.
        agreeIconV?.setOnClickListener { agreeIcon.isSelected = !isAgreeSelected }

        agreeTv?.setOnClickListener(AgreeIconClickListener(this))

        // A missing extra is treated as coming from the launch screen.
        fromLaunch = intent.getBooleanExtra(INTENT_FROM_LAUNCH, true)
        dlgTips = intent.getStringExtra(INTENT_SHOW_DLG_TIPS)
        // An expiry message from the intent is shown and then cleared; otherwise the online user
        // count is requested.
        if (!TextUtils.isEmpty(dlgTips)) {
            showDlgTips(dlgTips)
            dlgTips = null
        } else
            showOneLineCount()

        loginQQ?.setOnClickListener(QqLoginClickListener(this))
        loginWX?.setOnClickListener(WXLoginClickListener(this))
        mobileBtn?.setOnClickListener(RegisterAgreeClickListener(this))

        agreementUrl1.setOnClickListener(OpenAgreementClickListener(this))
        agreementUrl2.setOnClickListener(OpenAnnounceClickListener(this))
        listenKeyboardVisible()

        showLoginTypeTips()

        NetworkChangeManager.NetworkChangeDialogHelper.register()
    }

    val isAgreeSelected: Boolean
        get() = agreeIcon.isSelected

    /**
     * Watches layout changes on rootV so that RegisterNewKeyboardLayoutListener, which receives
     * the decor view, can react to the keyboard opening or closing.
     */
    private fun listenKeyboardVisible() {
        val window = window
        val decorView = window.decorView

        decorView?.apply {
            rootV.viewTreeObserver.addOnGlobalLayoutListener(
                RegisterNewKeyboardLayoutListener(this@RegisterNewActivity, this)
            )
        }
    }

    override fun onBackPressed() {
        onBack()
    }

    /**
     * Back leaves the app through the application's exit call instead of only finishing this
     * activity.
     */
    private fun onBack() {
        RoarBaseApplication.exitInMillSeconds(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribes this activity, clears the shared expiry text and releases the captcha
        // verifier.
        ObserverCenter.getInstance().removeObserver(this@RegisterNewActivity)
        dlgTips = null
        GeetestVerifier.instance.release()
    }

    @Instrumented
    override fun onNewIntent(intent: Intent?) {
        VdsAgent.onNewIntent(this, intent)
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent != null) {
            // Unlike initView, the new expiry text stays in dlgTips until onDestroy clears it.
            dlgTips = intent.getStringExtra(INTENT_SHOW_DLG_TIPS)
            if (!TextUtils.isEmpty(dlgTips)) {
                showDlgTips(dlgTips)
            } else
                showOneLineCount()
        }
    }

    override fun onPause() {
        super.onPause()
        // The verifier is released only when the activity is finishing; onResume initializes it
        // again.
        if (isFinishing) {
            GeetestVerifier.instance.release()
        }
    }

    override fun onResume() {
        super.onResume()
        GeetestVerifier.instance.init(this)
        clickThirdLoginFlag = false
        // The fragment area stays hidden until the pre-token callback chooses a fragment;
        // replaceFragment makes it visible.
        fragmentLayout?.visibility = View.INVISIBLE
        OneLoginUtils.getPreToken(object : OneLoginUtils.PreGetTokenCallback {
            override fun onGetPreTokenSuccess(preGetTokenBean: OneLoginUtils.PreGetTokenBean?) {
                this@RegisterNewActivity.onPreGetTokenSuccess()
            }

            override fun onGetPreTokenFaild() {
                this@RegisterNewActivity.onPreGetTokenFailed()
            }
        })
        if (maiDianReportFlag) {
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getA_LoginPage())
        } else {
            maiDianReportFlag = true
        }

    }

    override fun onStop() {
        super.onStop()
        if (clickThirdLoginFlag) {
            clickThirdLoginFlag = false
            return
        }
        TipsHelper.showBackgroudTips(this, applicationContext)
    }

    override fun providerVMClass(): Class<RegisterViewModule> = RegisterViewModule::class.java
    /**
     * A null argument falls back to the mobile fragment. commitAllowingStateLoss lets the commit
     * run after the state has been saved. Any exception is printed and swallowed, and
     * mCurrentFragment then keeps its old value.
     */
    private fun replaceFragment(fragment: Fragment?) {
        try {
            fragmentLayout?.visibility = View.VISIBLE
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentLayout, fragment ?: mMobileLoginFragment)
                .commitAllowingStateLoss()
            mCurrentFragment = fragment ?: mMobileLoginFragment
            // The one-click success event is tracked every time that fragment is shown.
            if (mCurrentFragment == mLoginOnelogFragment) {
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.oneLoginSuccessEvent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the carrier protocol link, shows the mobile fragment and hides the switch button.
     */
    fun showDefaultFragment(){
        showAppUrl()
        replaceFragment(mMobileLoginFragment)
        mobileBtnLayout.visibility = View.GONE
    }

    private fun showAppUrl() {
        operaUrl?.visibility = View.GONE
    }

    /**
     * Maps the carrier codes CM, CT and CU to a protocol title and link. Any other code leaves the
     * link empty and keeps the previous title, although the link is still shown.
     */
    private fun showOperUrl(operaType: String) {
        operaUrl?.visibility = View.VISIBLE
        var url = ""
        when(operaType){
            "CM" -> {
                operaUrl?.text = "《移动统一认证服务》"
                url = "https://wap.cmpassport.com/resources/html/contract.html";
            }
            "CT" -> {
                operaUrl?.text = "《电信统一认证服务》"
                url = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true"
            }
            "CU" -> {
                operaUrl?.text = "《联通统一认证服务》"
                url = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?"
            }
        }
        // Stores the title and link for the protocol dialog opened by showRegisterTipsDlg.
        operaUrlText = operaUrl?.text.toString()
        operaUrlLink = url
        // The link is wrapped in a Ref holder for the listener.
        operaUrl.setOnClickListener(RegisterAgreementClickListener(this, Ref.ObjectRef<String>().also { it.element = url }))
    }

    fun showRegisterTipsDlg(loginType: String, viewBtn: View) {
        val dialog = ProtocolTipsDialog(this)
        dialog.setLoginType(loginType, viewBtn)
        // Both values stay null until showOperUrl has run.
        dialog.setOneLoginProtocal(operaUrlText, operaUrlLink);
        dialog.setOnAcceptListener(RegisterLoginAcceptListener(this))
        dialog.show()
    }

    /**
     * Marks the last login method stored in preferences. ONE_LOGIN hides all three markers, and an
     * empty or unknown value leaves them as they are.
     */
    fun showLoginTypeTips() {
        val loginType = SpHelper.getString("user_login_type", "")
        if (loginType == MOBILE_LOGIN_TYPE) {
            lastLoginMobile.visibility = View.VISIBLE
            lastLoginQQ.visibility = View.INVISIBLE
            lastLoginWeiXin.visibility = View.INVISIBLE
        } else if (loginType == ONE_LOGIN_TYPE) {
            lastLoginMobile.visibility = View.INVISIBLE
            lastLoginQQ.visibility = View.INVISIBLE
            lastLoginWeiXin.visibility = View.INVISIBLE
        } else if (loginType == QQ_LOGIN_TYPE) {
            lastLoginMobile.visibility = View.INVISIBLE
            lastLoginQQ.visibility = View.VISIBLE
            lastLoginWeiXin.visibility = View.INVISIBLE
        } else if (loginType == WEIXIN_LOGIN_TYPE) {
            lastLoginMobile.visibility = View.INVISIBLE
            lastLoginQQ.visibility = View.INVISIBLE
            lastLoginWeiXin.visibility = View.VISIBLE
        }
    }

    fun showOneLineCount() {
        viewModel.getUserCount()
    }

    fun showDlgTips(value: String?) {
        if (value != null) {
            UserHelper.showExpiredDilog(this@RegisterNewActivity, value)
            LogUtils.i("xxxx", "UserUtils.showExpiredDilog() = $value")
        }
    }

    /**
     * Removes the shown fragment; mCurrentFragment still refers to it afterwards, which affects
     * the pre-token comparisons.
     */
    fun showInitView(){
        var fragment = mCurrentFragment
        if (fragment != null) {
            supportFragmentManager
                .beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss()
        }
        showLoginTypeTips()
    }

    override fun getLayoutId(): Int = R.layout.register_new_layout

    companion object {
        /**
         * Intent extra keys read by initView and onNewIntent.
         */
        val INTENT_FROM_LAUNCH = "INTENT_FROM_LAUNCH"                          //是否从欢迎页过来的标识
        val INTENT_SHOW_DLG_TIPS = "INTENT_SHOW_DLG_TIPS"                        //是否显示过期提示对话框的标识
        val INTENT_LOGIN_TYPE = "INTENT_LOGIN_TYPE"
        val INTENT_QQ_TOKEN = "INTENT_QQ_TOKEN"
        val INTENT_ONE_LOGIN_PRE_TOKEN = "INTENT_ONE_LOGIN_PRE_TOKEN"

        @JvmStatic
        val MOBILE_LOGIN_TYPE: String = "手机"
        @JvmStatic
        val QQ_LOGIN_TYPE: String = "QQ"
        @JvmStatic
        val WEIXIN_LOGIN_TYPE: String = "微信"
        @JvmStatic
        val ONE_LOGIN_TYPE: String = "ONE_LOGIN"


        /**
         * Shared by every instance of this class; onDestroy resets it to null.
         */
        @JvmStatic
        var dlgTips: String? = null                            //显示弹框提示文案,资源释放时需要恢复为null
        /**
         * Numeric login codes; defaultLoginType starts at QQ_LOGIN.
         */
        var QQ_LOGIN = 1                         //QQ登录
        var WX_LOGIN = 2                         //微信登录
        var MOBILE_LOGIN = 3                         //验证码登录
    }
}
