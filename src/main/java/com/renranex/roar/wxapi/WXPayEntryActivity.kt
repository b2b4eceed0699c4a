/*
 * Receives WeChat Open SDK callbacks after a payment and turns them into an app-wide notification
 * plus a toast. initData creates the API handle and passes it the launching intent, and
 * onNewIntent passes any later intent for this instance, each with this activity as handler. The
 * SDK then calls onResp, which acts only on pay responses: it maps the error code to an IssueKey
 * sent through ObserverCenter and a message, shows the toast and finishes. wxApi is the only state
 * these paths share.
 */
package com.renranex.roar.wxapi

import android.content.Intent
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.PayViewModule
import com.renranex.roar.utils.ToastUtils
import com.draridex.hwpeiyuyin.R

/**
 * 微信支付结果的接收页面
 */
class WXPayEntryActivity : KotlinBaseViewModelActivity<PayViewModule>(), IWXAPIEventHandler {
    /**
     * Null until initData runs, so the safe call in onNewIntent skips any intent that arrives
     * before then.
     */
    private var wxApi: IWXAPI? = null

    override fun initData() {
        wxApi = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",true)
        wxApi?.handleIntent(intent, this)
    }

    override fun providerVMClass(): Class<PayViewModule>? = PayViewModule::class.java

    override fun getLayoutId(): Int = R.layout.layout_weixin_login_view

    override fun initView() {

    }

    override fun onReq(req: BaseReq?) {

    }

    /**
     * Null responses and non-pay types return early and leave the activity open. Example:
     * ERR_USER_CANCEL posts ISSUE_CANCEL_CHARGE, shows the cancel text, then finishes.
     */
    override fun onResp(resp: BaseResp?) {
        if(resp == null) return
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            var toastStr = ""
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    ObserverCenter.getInstance()
                            .notifyDataChanged(IssueKey.ISSUE_CHARGE_SUCCESS)
                    toastStr = "微信支付成功"
                }
                BaseResp.ErrCode.ERR_COMM -> {
                    ObserverCenter.getInstance()
                            .notifyDataChanged(IssueKey.ISSUE_CHARGE_FAIL)
                    toastStr = "微信支付失败"
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    ObserverCenter.getInstance()
                            .notifyDataChanged(IssueKey.ISSUE_CANCEL_CHARGE)
                    toastStr = "您已取消该支付"
                }
                // These three codes get the same outcome as ERR_COMM; a code not listed posts
                // nothing but still reaches the toast and finish.
                BaseResp.ErrCode.ERR_SENT_FAILED,BaseResp.ErrCode.ERR_UNSUPPORT,BaseResp.ErrCode.ERR_AUTH_DENIED ->{
                    ObserverCenter.getInstance()
                            .notifyDataChanged(IssueKey.ISSUE_CHARGE_FAIL)
                    toastStr = "微信支付失败"
                }
            }
            ToastUtils.showToast(toastStr)
            finish()
        }
    }
    @Instrumented
    override fun onNewIntent(intent: Intent?) {
        VdsAgent.onNewIntent(this, intent)
        super.onNewIntent(intent)
        // Hands the new intent to the SDK directly, because onNewIntent does not replace what
        // getIntent() returns.
        wxApi?.handleIntent(intent,this)
    }
}
