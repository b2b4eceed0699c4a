/*
 * Loads the /page_level web page into a DX5WebView, with a JsBridge object attached. A progress
 * dialog is shown first and is left for ProgressDismissWebViewClient to handle. The activity also
 * listens on ObserverCenter for CP request notices and passes them to CpHelper.showCPRequestTop.
 * The observer is added in initData, and onDestroy both removes it and destroys the web view.
 */
package com.renranex.roar.ui.activity

import android.widget.ImageView
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.hybrid.DX5WebView
import com.renranex.roar.ui.hybrid.JsBridge
import com.renranex.roar.ui.viewmodule.VerifyIdVM
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.config.UrlConfig
import com.draridex.hwpeiyuyin.R
import unnamed.ActivityFlag

@ActivityFlag(false)
class MyLevelActivity : KotlinBaseViewModelActivity<VerifyIdVM>(), DataObserver {
    override fun providerVMClass(): Class<VerifyIdVM> = VerifyIdVM::class.java
    override fun getLayoutId(): Int = R.layout.my_level_layout

    override fun initData() {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
    }

    override fun initView() {
        // The dialog opens before the page starts loading; only the web view client set below can
        // dismiss it.
        ToastUtils.showProgressDialog(this, getString(R.string.waiting))

        findViewById<DX5WebView>(R.id.webview)?.apply {
            // Color 0 is fully transparent, so the layout behind stays visible until the page
            // draws.
            setBackgroundColor(0)
            settings.builtInZoomControls = false
            settings.setSupportZoom(false)
            settings.displayZoomControls = false
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            isScrollContainer = false
            // JavaScript and DOM storage are turned on so the page can run its scripts and call
            // into the JsBridge object.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // no cache
            settings.cacheMode = 2
            loadUrl(UrlConfig.getWebHostAct() +  "/page_level")
            addJavascriptObject(JsBridge(this@MyLevelActivity, this@MyLevelActivity), null)
            setWebViewClient(ProgressDismissWebViewClient())
        }
        findViewById<ImageView>(R.id.mBackBtn).setOnClickListener {
            finish()
        }
    }

    override fun onDataChanged(key: IssueKey?, o: Any?) {
        if (key == IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY) {
            // The safe cast gives null for a payload of another type, and that null is passed on
            // to CpHelper.
            CpHelper.showCPRequestTop(o as? Message.UserCPRequest, this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The web view is looked up again here because no field keeps a reference to it.
        findViewById<DX5WebView>(R.id.webview)?.destroy()
        ObserverCenter.getInstance().removeObserver(this)
    }
}
