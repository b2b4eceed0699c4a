/*
 * Runs the account settings screen: initView wires each row to a screen, dialog or check, and
 * observes the view model's bind and switch results. The real-name row is redrawn by updateIDCard
 * after a fresh user-info request, on every resume and after phone login returns. WeChat login and
 * CP request notices arrive through ObserverCenter, and a mobile-status refresh arrives over
 * EventBus. Both are registered in initView and dropped in onDestroy. Login-gated rows read
 * UserHelper's cached user info at click time.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.result.UserInfoResult
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.ui.jchat.ClearMoreDialog
import com.renranex.roar.ui.viewmodule.SettingViewModule
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.setting_layout.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast
import unnamed.ActivityFlag

@ActivityFlag(false)
class SettingActivity : KotlinBaseViewModelActivity<SettingViewModule>(), DataObserver {

    companion object {}

    override fun providerVMClass(): Class<SettingViewModule> = SettingViewModule::class.java

    override fun getLayoutId() = R.layout.setting_layout
    var chatHelper: ClearMoreDialog? = null

    override fun finish() {
        super.finish()
    }

    /**
     * Fetches user info once per creation and refreshes the real-name row when it is saved; a
     * failed request leaves the row as onResume drew it from the cache.
     */
    override fun initData() {
        UserHelper.requestUserInfo(object : UserHelper.ICallBack {
            override fun onUserInfoSaveFinish(userInfo: UserInfoResult?) {
                updateIDCard()
            }

            override fun onUserInfoRequestFailed(msg: String?) {

            }

        })
    }

    /**
     * Reads the cached user info, and with none nothing changes. Each call replaces the row's
     * click listener, so the tap action matches the shown state: verified shows a green label and
     * a toast, while unverified shows an orange label and opens verification with INTENT_FROM_MAIN
     * false.
     */
    internal fun updateIDCard(){
        val userInfo = UserHelper.getUserInfo()
        if (userInfo != null) {
            if (userInfo.realNameInfo != null) {
                realNameTv.text = "已验证"
                realNameTv.setTextColor(Color.parseColor("#29CE53"))
                realNameV.setOnClickListener({
                    toast("已完成实名认证")
                })
            } else {
                realNameTv.text = "未验证"
                realNameTv.setTextColor(Color.parseColor("#FF8F46"))
                realNameV.setOnClickListener {
                    val intent = Intent(this@SettingActivity, VerifyIDWithNoActivity::class.java)
                    intent.putExtra(VerifyIDWithNoActivity.INTENT_FROM_MAIN, false)
                    startActivity(intent)
                }
            }
        }
    }

    override fun initView() {
        viewModel.getCPDlgSwitch()
        mBackBtn.setOnClickListener({
            finish()
        })

        clearV.setOnClickListener(ShowDialogClickListener(this))
        msgV.setOnClickListener({
            startActivity(Intent(this@SettingActivity,MsgNotifyActivity::class.java))
        })
        privacy.setOnClickListener {
            // Opens the web view only when the app config holds a non-empty connectTelifeHotline;
            // otherwise the tap does nothing.
            if (CacheManager.getAppConfigResult() != null && CacheManager.getAppConfigResult()?.connectTelifeHotline != null && CacheManager.getAppConfigResult()?.connectTelifeHotline != "") {
                webPrivacyAgreement(CacheManager.getAppConfigResult()?.connectTelifeHotline!!)
            }
        }
        privacySettingV.setOnClickListener(PrivacyOpenListener(this))
        // The safe call leaves nothing wired if normal is null in this layout.
        val normalV = normal
        normalV?.setOnClickListener({
            startActivity<NormalSettingActivity>()
        })
        aboutV.setOnClickListener({
            startActivity<AboutActivity>()
        })
        blackV.setOnClickListener {
            startActivity<BlackListManagerActivity>()
        }
        // Both account dialogs need a logged-in user and receive the user info as it is cached at
        // tap time.
        mobileV.setOnClickListener {
            if (UserHelper.getUserInfo() != null) {
                SelectPhoneDialog(UserHelper.getUserInfo()).show(supportFragmentManager, "SelectPhoneDialog")
            } else {
                toast("请先登录")
            }
        }
        bindWXV.setOnClickListener {
            if (UserHelper.getUserInfo() != null) {
                BindDialog(UserHelper.getUserInfo()).show(supportFragmentManager, "BindDialog")
            } else {
                toast("请先登录")
            }
        }
        bindQQV.setOnClickListener {
            if (UserHelper.getUserInfo() == null) {
                toast("请先登录")
            } else if (TextUtils.isEmpty(UserHelper.getUserInfo()?.qqNumber) || UserHelper.getUserInfo()?.qqNumber == "0") {
                 toast("绑定手机号成功")
            }
        }
        // A null flag counts as false and hides both the cancellation row and its divider; when
        // true only the divider is set visible, and the row keeps its layout visibility.
        if(CacheManager.getFlintConfigResult()?.accountCancellation == true){
            divider6?.visibility = View.VISIBLE
        }else{
            logoutV?.visibility = View.GONE
            divider6?.visibility = View.GONE
        }
        // The listener is set even when the row is hidden, where it cannot be tapped.
        logoutV.setOnClickListener(SettingCancelAccountClickListener(this))
        logOutBtn.setOnClickListener {
            // The message depends on login state and on is_shutup_entry in the card info, which
            // must be present when logged in because the !! throws on null. The logout runs from
            // the button set with setCancel.
            ConfirmDialog.newInstance()
                .setContent(
                    if (UserHelper.isLogined) {
                        if (UserHelper.getUserCardInfoResult()!!.is_shutup_entry) {
                            "禁言中，退出后依然无法发送消息，确定要退出吗？"
                        } else {
                            "退出后不会删除任何历史数据，下次登录可以继续使用本账号"
                        }
                    } else {
                        "确定要退出登录吗？"
                    }
                )
                .setCancel("确定")
                .setConfirm("取消")
                .setCancelClickListener({ v ->
                    SettingLogoutClickListener(this).onClick(v)
                })
                .setTitleShow(View.GONE)
                .show(this)
        }
        viewModel.bindSuccess.observe(this, SettingBindObserver(this))
        // A successful switch shows a toast; a failed one reloads the switch state.
        viewModel.doSuccess.observe(this, SettingResultObserver(this))
        // Everything registered here is removed in onDestroy by removeObserver(this), and the
        // EventBus registration is paired with unregister there.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_WECHAT_LOGIN, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
        EventBus.getDefault().register(this)
        // Each bound-account row shows its state: 1000 the phone, 1001 QQ, 1002 WeChat.
        for (index in 1000..1002) {
            // run() is called directly, so each refresh starts on the current thread rather than
            // being posted.
            SettingRefreshTask(this, index).run()
        }
    }

    /** ChangeMobileActivity posts "refreshMobileStatus" once the number is changed or unbound. */
    @Subscribe
    fun onEvent(event: String) {
        if (event == "refreshMobileStatus") {
            SettingRefreshTask(this, 1000).run()
        }
    }

    /**
     * Opens the given page in the in-app web view.
     */
    private fun webPrivacyAgreement(url: String) {
        val intent = Intent(this, RoarWebViewActivity::class.java)
        intent.putExtra("click_url", url)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handled 500 ms later; only the phone-login request code is acted on, and the success
        // toast shows only when that screen returns RESULT_OK.
        Handler().postDelayed({
            when (requestCode) {
                LoginConstant.REQ_CODE_PHONE_LOGIN -> {
                    if (resultCode == RESULT_OK) toast("绑定手机号成功")
                    updateIDCard()
                }
            }
        }, 500)
    }

    /**
     * The WeChat value is cast with as, so any non-String throws; the CP value uses as?, so
     * anything else passes null to showCPRequestTop.
     */
    override fun onDataChanged(key: IssueKey?, value: Any?) {
        when (key) {
            IssueKey.ISSUE_WECHAT_LOGIN -> {
                viewModel.bindWX(value as String)
            }
            IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY -> {
                CpHelper.showCPRequestTop(value as? Message.UserCPRequest,this)
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
        EventBus.getDefault().unregister(this)
        // Clearing mActivity stops the view model holding this destroyed activity.
        viewModel.mActivity = null
    }

    override fun onResume() {
        super.onResume()
        // Redraws from the cached info so a verification finished on another screen shows on
        // return.
        updateIDCard()
    }
}
