/*
 * Shows a guild page in a WebView, picking the owner page or the member page from an int intent
 * extra that defaults to the owner type. initView sets the title, shows a progress dialog,
 * configures and loads the web view with a JsBridge attached, and registers this activity for
 * CP-request notifications. onDataChanged reacts to those notifications by showing a top notice.
 * onDestroy destroys the web view and removes the observer, balancing the registration made in
 * initView.
 */
package com.renranex.roar.ui.activity

import android.annotation.SuppressLint
import android.webkit.WebSettings

import com.gyf.immersionbar.ImmersionBar
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.entity.Message.UserCPRequest
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.hybrid.JsBridge
import com.renranex.roar.ui.viewmodule.VerifyIdVM
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.showCPRequestTop
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.family_data_layout.*

import unnamed.ActivityFlag

@ActivityFlag(isNeedEvent = false)
class FamilyDataActivity : KotlinBaseViewModelActivity<VerifyIdVM>(), DataObserver {
    /**
     * Read from the intent in initView; 0 selects the owner page and any other value selects the
     * member page.
     */
    private var currentType: Int = 0
    companion object {
        var FAMILY_WEB_URL_TYPE = "family_url_type"
            private set

        val FAMILY_OWNER_TYPE = 0
        var FAMILY_MEMBER_TYPE = 1
            private set
    }

    private var pendingText: String = ""
    @SuppressLint("ResourceType")
    override fun initView() {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
        // A launch with no extra falls back to FAMILY_OWNER_TYPE, so it loads the /page_family
        // path.
        currentType = intent.getIntExtra(FAMILY_WEB_URL_TYPE, FAMILY_OWNER_TYPE)
        if(currentType == FAMILY_OWNER_TYPE){
            titleTv.text = "我的公会"
        }else{
            titleTv.text = "我的公会"
        }

        ToastUtils.showProgressDialog(this,getString(R.string.waiting))
        webview?.run {
            // 0 is a fully transparent ARGB color, so whatever is behind the web view shows
            // through until the page paints.
            setBackgroundColor(0)
            settings.run {
                builtInZoomControls = false
                setSupportZoom(false)
                displayZoomControls = false
            }
            //去掉滚动条
            this.isVerticalScrollBarEnabled = false
            this.isHorizontalScrollBarEnabled = false
            this.setScrollContainer(false)
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // LOAD_NO_CACHE makes each load go to the network instead of the cache.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // For example, a type of 1 loads the web host followed by /page_family_user.
            if(currentType == FAMILY_OWNER_TYPE){
                loadUrl("${UrlConfig.getWebHostAct()}/page_family")
            }else{
                loadUrl("${UrlConfig.getWebHostAct()}/page_family_user")
            }
            addJavascriptObject(JsBridge(this@FamilyDataActivity, this@FamilyDataActivity), null)
            webViewClient = DismissProgressWebViewClient()
        }
        mBackBtn.setOnClickListener(FamilyDataCloseClickListener(this))
        ImmersionBar.with(this).statusBarColor(R.color.color_161823).navigationBarColor(R.color.color_161823).statusBarDarkFont(true,0.2F).navigationBarDarkIcon(true,0.2f).fitsSystemWindows(true).init()
    }

    override fun onDataChanged(key: IssueKey?, t: Any?) {
        // Other keys are ignored. A payload that is not a UserCPRequest becomes null through as?,
        // and that null is still passed to showCPRequestTop as its nullable receiver.
        if (key == IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY) {
            (t as? UserCPRequest).showCPRequestTop(this)
        }
    }

    override fun initData() {
    }

    /**
     * The web view is destroyed after the base teardown. The observer is removed here because it
     * was added in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        webview?.destroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun providerVMClass(): Class<VerifyIdVM> {
        return VerifyIdVM::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.family_data_layout
    }





}
