/*
 * Shows the page named by the "click_url" intent extra in a WebView, with JavaScript on and
 * caching off, below the action bar from ActionBarActivity. If the "activity_full_style" extra is
 * true, that bar is turned off. The bar's back and close images always get listeners built around
 * this activity. The hardware back key finishes the activity instead of going back in the web
 * history.
 */
package com.renranex.roar.ui.activity

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebSettings
import com.gyf.immersionbar.ImmersionBar
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.activity_webview.*

class WebViewActivity:ActionBarActivity(){
    companion object

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        // Bar styling is applied only on API 17 and above; older devices keep the default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ImmersionBar.with(this)
                .statusBarColor(R.color.immersionBarColorPrimary)     //状态栏颜色，不写默认透明色
                .navigationBarColor(R.color.immersionBarColorPrimary) //导航栏颜色，不写默认黑色
                .statusBarDarkFont(true,0.2f)   //状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true,0.2f) //导航栏图标是深色，不写默认为亮色
                .fitsSystemWindows(true)
                .init()
        }
        val url = intent.getStringExtra("click_url")
        val hideTitle : Boolean = intent.getBooleanExtra("activity_full_style",false)
        val settings = webView.getSettings()
        settings.javaScriptEnabled = true
        // With LOAD_NO_CACHE, each load is fetched again rather than read from the cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.loadUrl(url)
        if(hideTitle){
            actionBarController.setEnable(false)
        }
        // These listeners are attached even when the bar has been turned off.
        actionBarController.getBackImage().setOnClickListener(WebViewBackClickListener(this))
        actionBarController.getCloseImage().setOnClickListener(WebViewCloseListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
           // The activity finishes on back, and the event is still passed on to super.
           finish()
        }
        return super.onKeyDown(keyCode, event)
    }

}
