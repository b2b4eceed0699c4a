/*
 * Loads a fixed notice page from the configured web host into a WebView with JavaScript and DOM
 * storage turned on. While open, it shows a CP request banner. Like the about screen, it registers
 * with ObserverCenter in initData and removes itself in onDestroy.
 */
package com.renranex.roar.ui.activity

import android.widget.ImageView
import com.tencent.smtt.sdk.WebView
import com.renranex.roar.R
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.ApplyRoomViewModule
import com.renranex.roar.utils.CpHelper
import com.draridex.hwpeiyuyin.R as LayoutR
import unnamed.ActivityFlag

@ActivityFlag(false)
class ApplyRoomActivity : KotlinBaseViewModelActivity<ApplyRoomViewModule>() , DataObserver {
    /**
     * Reacts only to ISSUE_KEY_CP_REQUEST_NOTIFY. An arg of the wrong type becomes null through
     * as?.
     */
    override fun onDataChanged(key: IssueKey?, arg: Any?) {
        when(key) {
            IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY -> {
                CpHelper.showCPRequestTop(arg as? Message.UserCPRequest, this)
            }
            else -> {}
        }
    }

    override fun getLayoutId(): Int = LayoutR.layout.apply_room_layout

    override fun providerVMClass(): Class<ApplyRoomViewModule>? = ApplyRoomViewModule::class.java

    override fun initData() {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
    }

    override fun initView() {
        findViewById<ImageView>(R.id.mBackBtn)!!.setOnClickListener(ApplyRoomFinishClickListener(this))
        // These settings are applied before loadUrl, so the first page load already runs with
        // them. Each line looks the WebView up again by id.
        findViewById<WebView>(R.id.webview)!!.settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webview)!!.settings.domStorageEnabled = true
        // A web host H gives the page H/mobile/notice/351.
        findViewById<WebView>(R.id.webview)!!.loadUrl(UrlConfig.getWebHost() + "/mobile/notice/351")
        findViewById<WebView>(R.id.webview)!!.webViewClient = QuietWebViewClient()
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }
}
