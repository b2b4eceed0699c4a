package com.renranex.roar.ui.hybrid

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView
import org.json.JSONArray

/**
 * X5 web view with a small JavaScript bridge: native objects are exposed to the page under a
 * namespace, and native code calls named page handlers, getting their return value back.
 */
class DX5WebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    private var callId = 0
    private val pending = java.util.concurrent.ConcurrentHashMap<Int, JsReturnValueCallback<String>>()

    init {
        @SuppressLint("SetJavaScriptEnabled")
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        addJavascriptInterface(ReturnBridge(), "_nativeReturn")
    }

    /** Exposes [obj]'s @JavascriptInterface methods to the page as window.[namespace] (default "_dsbridge"). */
    @SuppressLint("JavascriptInterface")
    fun addJavascriptObject(obj: Any, namespace: String?) {
        addJavascriptInterface(obj, if (namespace.isNullOrEmpty()) "_dsbridge" else namespace)
    }

    @JvmOverloads
    fun callHandler(method: String, args: Array<Any>?, handler: JsReturnValueCallback<String>? = null) {
        val id = ++callId
        if (handler != null) pending[id] = handler
        val json = JSONArray()
        args?.forEach { json.put(it) }
        val js = "(function(){var h=window._handlers&&window._handlers['$method'];" +
                "var r=h?h.apply(null,$json):undefined;" +
                "if(window._nativeReturn)window._nativeReturn.returnValue($id,r===undefined?'':String(r));})()"
        post { evaluateJavascript(js, null) }
    }

    inner class ReturnBridge {
        @android.webkit.JavascriptInterface
        fun returnValue(id: Int, value: String?) {
            val handler = pending.remove(id) ?: return
            post { handler.onValue(value ?: "") }
        }
    }

    override fun destroy() {
        pending.clear()
        super.destroy()
    }
}
