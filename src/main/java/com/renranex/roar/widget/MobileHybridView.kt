/*
 * Hosts a transparent WebView, atyWebView, whose on/off state and page URL come from the cached
 * hybrid configuration. On inflation it turns off zoom and scrolling, then loads wv_url and shows
 * the view when open equals 1, or hides the view when the config is missing or open is 0. While
 * attached it listens to three ObserverCenter keys: one reloads the page, one passes a string to
 * the page's "notify" handler, and one sets the WebView height, capped at this view's own height.
 * Detaching unsubscribes and destroys the WebView.
 */
package com.renranex.roar.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.hybrid.JsBridge
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.mobile_hybrid_view.view.*

public class MobileHybridView(private val mContext: Context, attrs: AttributeSet) : FrameLayout(mContext, attrs), DataObserver {

    init {
        // The children are added in the constructor, so atyWebView already exists when
        // onFinishInflate configures it.
        View.inflate(context, R.layout.mobile_hybrid_view, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        atyWebView?.setBackgroundColor(Color.TRANSPARENT)
        atyWebView?.settings?.setBuiltInZoomControls(false)
        atyWebView?.settings?.setSupportZoom(false)
        atyWebView?.settings?.setDisplayZoomControls(false)
        atyWebView?.setVerticalScrollBarEnabled(false)
        atyWebView?.setHorizontalScrollBarEnabled(false)
        atyWebView?.setScrollContainer(false)

        initHybridActivitys()

    }

    private fun initHybridActivitys() {
        val flintConfigResult = CacheManager.getFlintConfigResult()

        val hybridConfig = flintConfigResult?.hybridConfig
        // Values of open other than 0 and 1 leave visibility as it is and load nothing.
        if (hybridConfig == null || hybridConfig.open == 0) {
            visibility = View.GONE
            return
        }
        if (hybridConfig.open == 1) {
            // JsBridge needs the Activity, so this cast throws if the context is not an Activity;
            // the bridge is registered before loadUrl so the page can reach it once it loads.
            atyWebView.addJavascriptObject(JsBridge((getContext() as Activity), this), null)
            atyWebView.loadUrl(hybridConfig.wv_url)
            atyWebView.visibility = View.VISIBLE
            visibility = View.VISIBLE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_REFLESH_HYBRID, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_NOTIFY_NATIVE_TO_JS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_NOTIFY_JS_TO_SET_HEIGHT, this)
    }

    override fun onDataChanged(key: IssueKey, t: Any) {
        if (key == IssueKey.ISSUE_REFLESH_HYBRID) {
            atyWebView?.reload()
        } else if (key == IssueKey.ISSUE_NOTIFY_NATIVE_TO_JS) {
            val message = t as String
            // The page's reply is ignored by the empty callback.
            atyWebView?.callHandler("notify", arrayOf<Any>(message)) {}
        } else if (key == IssueKey.ISSUE_NOTIFY_JS_TO_SET_HEIGHT) {
            try {
                var height = t as Int
                // Example: a request for 800 px while this view is 600 px tall sets 600; before
                // layout getHeight() is 0, so every request sets 0.
                if (height > getHeight())
                    height = getHeight()
                val layoutParams = atyWebView.layoutParams
                layoutParams.height = height
                atyWebView.layoutParams = layoutParams
            } catch (e: Exception) {
                // A payload that is not an Int fails the cast and is only logged, leaving the
                // height unchanged.
                e.printStackTrace()
            }

        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ObserverCenter.getInstance().removeObserver(this)
        atyWebView?.destroy()
    }

}
