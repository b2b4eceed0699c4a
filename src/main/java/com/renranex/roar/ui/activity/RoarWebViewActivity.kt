/*
 * Loads the click_url extra in a WebView with a JsBridge attached and takes its title from the
 * title extra. It reacts to ObserverCenter issues: pay requests open a RechargeSelectDialog, and
 * charge or share success reloads the page after a delay. The activity_full_style extra turns off
 * the action bar and gives PayManager this activity as context, which onDestroy clears again.
 * Observers added in onCreate are removed in onDestroy.
 */
package com.renranex.roar.ui.activity

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import com.gyf.immersionbar.ImmersionBar
import com.tencent.smtt.sdk.WebSettings
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.JSPay
import com.renranex.roar.ui.dialog.RechargeSelectDialog
import com.renranex.roar.ui.hybrid.JsBridge
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.roar_activity_webview.*
import unnamed.PayManager

class RoarWebViewActivity : ActionBarActivity(), DataObserver {

    private var fullStyle = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.roar_activity_webview)
        // Status and navigation bar styling is applied only on API 17 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.immersionBarColorPrimary)
                    .navigationBarColor(R.color.immersionBarColorPrimary)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarDarkIcon(true, 0.2f)
                    .fitsSystemWindows(true)
                    .init()
        }

        val url: String? = intent.getStringExtra("click_url")
        val title = intent.getStringExtra("title")
        // Kept in a field because onDestroy checks it again to decide whether to clear PayManager.
        fullStyle = intent.getBooleanExtra("activity_full_style", false)
        webView.run {
            val webSettings: WebSettings = settings
            // Colour 0 is transparent; caching is off, so each load goes to the network.
            webView.setBackgroundColor(0)
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

            webSettings.domStorageEnabled = true
            webView.settings.javaScriptEnabled = true
            // The bridge is attached before loadUrl so the page's scripts can reach it from the
            // start.
            webView?.addJavascriptObject(JsBridge(this@RoarWebViewActivity, this@RoarWebViewActivity), null)

            webView.loadUrl(url)
        }
        if (fullStyle) {
            actionBarController.isEnable = false
            PayManager.setContext(this)
        }

        actionBarController.setTitle(title)
        actionBarController.backImage.setOnClickListener(RoarWebViewCloseClickListener(this))
        actionBarController.closeImage.setOnClickListener(RoarWebViewBackClickListener(this))
        // 显示支付对话框的回调
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SHOW_PAY_BOTTOM_DLG, this)
        // 充值成功的回调
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_CHARGE_SUCCESS, this)
        // 分享返回
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_SHARE_SUCCESS, this)
    }

    /**
     * A Double payload opens the amount-only dialog, a JSPay payload opens the typed one, and
     * anything else is ignored; both success issues share the reload path.
     */
    override fun onDataChanged(key: IssueKey?, any: Any?) {
        when (key) {
            IssueKey.ISSUE_KEY_SHOW_PAY_BOTTOM_DLG -> {
                if (any is Double) {
                    if (any is Double) {
                        showPayDlg(any)
                    }
                } else {
                    if (any is JSPay) {
                        showPayDlg(any)
                    }
                }
            }

            IssueKey.ISSUE_CHARGE_SUCCESS,
            IssueKey.ISSUE_SHARE_SUCCESS -> {
                // After 2000 ms, WebViewReloadTask runs on the web view; nothing is posted if
                // webView is null.
                webView?.postDelayed(WebViewReloadTask(this), 2000)
            }
            else -> {
            }
        }
    }

    /**
     * 展示支付对话框
     */
    private fun showPayDlg(jsPay: JSPay) {

        val selectDialog = RechargeSelectDialog(this)
        // Only "nobility" and PayManager.VIP_MONTH_CARD show the dialog, each with its own
        // callback; any other type shows nothing.
        when (jsPay.type) {
            "nobility" -> {
                selectDialog.show(PayManager.amountOf(jsPay.amount), PayOptionCallback(jsPay))
            }
            PayManager.VIP_MONTH_CARD -> {
                selectDialog.show(PayManager.amountOf(jsPay.amount), PayOptionListener(jsPay))
            }
        }
    }

    private fun showPayDlg(amount: Double) {
        val selectDialog = RechargeSelectDialog(this)
        // The raw amount goes through PayManager.amountOf before display, and PayChannelListener
        // handles the choice.
        val money = PayManager.amountOf(amount)
        selectDialog.show(money, PayChannelListener())
    }

    override fun onDestroy() {
        super.onDestroy()
        if (fullStyle)
            PayManager.clear()
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //拦截 webView的返回操作
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Back finishes the activity instead of going back in page history; the key event
                // still goes on to the superclass.
                finish()
            }
            else -> {
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    companion object {

    }
}
