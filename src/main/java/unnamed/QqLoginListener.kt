/*
 * Receives the QQ SDK's login result. Errors and cancels dismiss the progress dialog, log the
 * event and record it in analytics, and a cancel also notifies the optional cancelCallback. A
 * success hands the access token to the login callback.
 */
package unnamed

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.ToastUtils
import org.json.JSONObject

class QqLoginListener internal constructor(private val callback: QqLoginManager.LoginCallback, private val cancelCallback: QqLoginManager.CancelCallback?) : IUiListener {
    override fun onError(e: UiError?) {
        ToastUtils.dismissProgressDialog()
        LogUtils.d("QQLoginManager", "launchQQLogin,onError")
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getA_QQ_Fail())
    }

    override fun onComplete(response: Any?) {
        // A null response becomes the text "null", which JSONObject rejects with a JSONException.
        val jsonObject = JSONObject("$response")
        val openid = jsonObject.optString("openid")
        // optString yields an empty string for a missing key, so register can receive an empty
        // token; openid is only logged.
        val token = jsonObject.optString("access_token")
        LogUtils.d("QQLoginManager", "qqLogin,openid = $openid")
        callback.register("YOUR_QQ_APP_ID", token)
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getA_QQ_OK())
    }

    override fun onCancel() {
        ToastUtils.dismissProgressDialog()
        cancelCallback?.onCancel()
        LogUtils.d("QQLoginManager", "launchQQLogin,onCancel")
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getA_QQ_Cancel())
    }
}
