/*
 * Shows the wake-up voucher web page: a WebView loads the activity host's /act_voice page with a
 * JsBridge attached. Both the system back key and the back button open a confirmation dialog, and
 * only its give-up button finishes the screen. Every finish then re-enters the current room. While
 * the screen is open it listens for CP request notifications and shows them on top.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.webkit.WebSettings
import com.draridex.hwpeiyuyin.R
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.ui.hybrid.JsBridge
import com.renranex.roar.ui.viewmodule.VerifyIdVM
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ToastUtils
import kotlinx.android.synthetic.main.lottery_jx_layout.*

class LotteryJXActivity : KotlinBaseViewModelActivity<VerifyIdVM>(), DataObserver {

	override fun onBackPressed() {
		showConfirmWakeDlg()
	}

	// Only the negative ("give up") button dismisses the dialog and closes the page.
	internal fun showConfirmWakeDlg() {
		val dialog = ConfirmDialog(this)
		dialog.setContentText("确认放弃叫醒券");
		dialog.setViceContentText("放弃免费使用叫醒券的权利，放弃后无法找回哦～");
		dialog.setPositiveButtonText("继续设置");
		dialog.setNegativeButtonText("狠心放弃");
		dialog.setPositiveButtonClickListener(View.OnClickListener {  })
		dialog.setNegativeButtonClickListener(View.OnClickListener {
			dialog.dismiss()
			finish()
		})
		dialog.show()
	}

	// 关闭页面后重新进入当前房间
	override fun finish() {
		// This override runs for every finish() call, so any way of closing the page leads back
		// into the room held by RoomStateHolder.
		super.finish()
		EnterRoomHelper.enterRoomQuick(RoomStateHolder.getCurrRoomID().toString(), this, false)
	}

	override fun getLayoutId(): Int {
		return R.layout.lottery_jx_layout
	}

	override fun providerVMClass(): Class<VerifyIdVM>? {
		return VerifyIdVM::class.java
	}

	override fun initData() {

	}

	override fun initView() {
		// This registration is paired with removeObserver in onDestroy.
		ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY,this)
		ToastUtils.showProgressDialog(this, getString(R.string.waiting))
		val webView = webview
		if (webView != null) {
			// A colour value of 0 is fully transparent, so the layout behind the page shows
			// through.
			webView.setBackgroundColor(0)
			webView.settings.builtInZoomControls = false
			webView.settings.setSupportZoom(false)
			webView.settings.displayZoomControls = false
			webView.isVerticalScrollBarEnabled = false
			webView.isHorizontalScrollBarEnabled = false
			webView.isScrollContainer = false
			webView.settings.javaScriptEnabled = true
			webView.settings.domStorageEnabled = true
			// LOAD_NO_CACHE makes each load fetch the page from the network instead of using a
			// cached copy.
			webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
			webView.loadUrl(UrlConfig.getWebHostAct() + "/act_voice")  //加载url
			webView.addJavascriptObject(JsBridge(this, this), null)
			webView.webViewClient = WebPageFinishedClient()
		}
		mBackBtn.setOnClickListener{
			showConfirmWakeDlg()
		}
	}

	// Only CP request notifications are handled. A payload that is not a Message.UserCPRequest
	// reaches CpHelper as null.
	override fun onDataChanged(key: IssueKey?, obj: Any?) {
		when (key) {
			IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY -> {
				CpHelper.showCPRequestTop(obj as? Message.UserCPRequest, this)
			}
			else -> {
			}
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		val webView = webview
		// The WebView is destroyed when the activity is destroyed, after super.onDestroy().
		webView?.destroy()
		ObserverCenter.getInstance().removeObserver(this)
	}
}
