/*
 * Shows an identity verification web page inside a WebView and closes itself when another
 * component publishes the close-verify event through ObserverCenter. It registers for two
 * ObserverCenter keys in initData and unregisters in onDestroy, where the WebView is also
 * destroyed. A couple request notification that arrives while the screen is open is shown as a top
 * banner. The next and back buttons are wired to separate listener classes.
 */
package com.renranex.roar.ui.activity

import android.widget.ImageView
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.hybrid.DX5WebView
import com.renranex.roar.ui.viewmodule.VerifyIdVM
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.ToastUtils
import unnamed.ActivityFlag

@ActivityFlag(false)
class VerifyIDActivity : KotlinBaseViewModelActivity<VerifyIdVM>(), DataObserver {
    override fun providerVMClass() = VerifyIdVM::class.java
    override fun getLayoutId() = com.draridex.hwpeiyuyin.R.layout.verify_id_layout

    override fun initData() {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_CLOSE_VERIFY_ID_WEBVIEW_ACTIVITY, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
    }

    override fun initView() {
        ToastUtils.showProgressDialog(this, getString(com.draridex.hwpeiyuyin.R.string.waiting))

        findViewById<DX5WebView>(R.id.webview)?.let {
            // Both settings are applied before loadUrl, so the very first load already runs with
            // JavaScript and DOM storage on.
            it.settings.javaScriptEnabled = true
            it.settings.domStorageEnabled = true
            it.loadUrl(UrlConfig.getAdminUrl())
            it.webViewClient = VerifyWebViewClient()
        }

        findViewById<TextView>(R.id.mGotoNext).setOnClickListener(GotoNextClickListener(this))
        findViewById<ImageView>(R.id.mBackBtn).setOnClickListener(VerifyIdBackClickListener(this))
    }

    override fun onDataChanged(key: IssueKey, data: Any?) {
        when (key) {
            IssueKey.ISSUE_CLOSE_VERIFY_ID_WEBVIEW_ACTIVITY -> {
                finish()
            }
            // The payload is cast with as?, so data of any other type reaches showCPRequestTop as
            // null.
            IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY -> CpHelper.showCPRequestTop(data as? Message.UserCPRequest, this)
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The lookup is null-safe, so a layout without the WebView skips the destroy call.
        findViewById<DX5WebView>(R.id.webview)?.destroy()
        // Unregistering here stops ObserverCenter from calling back into a destroyed activity.
        ObserverCenter.getInstance().removeObserver(this)
    }
}
