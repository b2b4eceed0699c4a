/*
 * Turns Retrofit responses into calls to the subclass's onSuccess and onFail hooks, after first
 * checking for a 504 and for session codes. A BaseResult code of 0, 4201 or 4316 counts as
 * success. Any other code may show a toast, raise a freeze dialog, expire the user or be dropped
 * silently. The optional toastTip can replace the default toast.
 */
package unnamed

import android.text.TextUtils

import com.renranex.mvvmlibrary.http.BaseResponse
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.BaseResult
import com.renranex.roar.result.ErrorBodyResult
import com.renranex.roar.utils.JsonUtils
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.AppEnvironmentUtils
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class RoarCallback<T>(val toastTip: ParamFunction<Response<T>, Boolean>? = null) : RoarCallbackBase<T>() {
    private fun networkInvalid(): Boolean {
        return !AppEnvironmentUtils.isNetWorkAvailable() || AppEnvironmentUtils.type() == -1 || AppEnvironmentUtils.type() == 0 || AppEnvironmentUtils.type() == 1
    }

    /**
     * Transport failures are only logged, and no onFail hook is called for them.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        LogUtils.e("RoarCallBack", t.message + "")
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // This is checked on the raw HTTP code before the body is read, so a 504 toasts, reports
        // onFail(504) and stops there.
        if (response.raw().code() == 504) {
            ToastUtils.showToast("当前网络不佳")
            onFail(504)
            return
        }

        //用户token过期
        if (response.body() is BaseResult && (response.body() as BaseResult).code == 401) {
            // The session checks return without calling onFail or onSuccess, so the subclass gets
            // no callback for these codes.
            UserHelper.requestRefreshToken()
            return
        }
        //用户在其他设备登录
        if (response.body() is BaseResult && (response.body() as BaseResult).code == 1007) {
            UserHelper.handleUserExpired("用户在其它设备登录！")
            return
        }

        //账户信息已过期
        if (response.body() is BaseResult && (response.body() as BaseResult).code == 1505) {
            UserHelper.handleUserExpired("当前账户信息已过期，请重新登录！")
            return
        }

        if (response.isSuccessful) {
            if (response.body() is BaseResult) {
                val result = response.body() as BaseResult
                if (result.code != 0 && result.code != 4201 && result.code != 4316) {
                    //服务端消息为空时不回调
                    if (TextUtils.isEmpty(result.serverMsg)) {
                        return
                    }
                    when (result.code) {
                        5301, 4214, 4266, 4288, 4202, 3600, 4002, 4275, 1132, 2004, 4234, 4302, 4303,
                        1000, 1157, 1100, 1159, 6703, 5105, 4209, 999, 4510, 21609, 7100, 3013 -> {
                            //以下错误码不回调
                            return
                        }
                        1134, 1153, 1152 -> {
                            UserHelper.handleUserExpired(result.serverMsg)
                            return
                        }
                        // These codes skip the toast but still reach both onFail calls below.
                        4225, 1174, 4324 -> {
                            //只回调失败，不提示
                        }
                        else -> {
                            if (result.code == 1008 || result.code == 1152 || result.code == 1153) {
                                // Code 1008 raises the global freeze dialog instead of a toast.
                                // For other codes, a set toastTip that returns true replaces the
                                // default toast.
                                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_FREEZE_GLOBAL_DLG, result)
                            } else if (toastTip != null && toastTip!!.invoke(response)) {
                                // toastTip has already shown its own tip
                            } else {
                                ToastUtils.showToast(result.serverMsg)
                            }
                        }
                    }
                    // Both overloads run, first with the numeric code and then with the whole
                    // body; e.g. code 4225 gives onFail(4225) then onFail(body).
                    onFail(result.code)
                    onFail(response.body())
                    return
                }
                onSuccess(response.body())
            } else if (response.body() is BaseResponse<*>) {
                // A BaseResponse body reaches onSuccess only when its result is null; otherwise no
                // hook is called.
                if ((response.body() as BaseResponse<*>).getResult() == null) {
                    onSuccess(response.body())
                }
            } else if (response.body() is ArrayList<*>) {
                onSuccess(response.body())
            } else if (response.body() is Map<*, *>) {
                onSuccess(response.body())
            }
        } else {
            val body = response.errorBody()
            // The error body is read once into text. A read error leaves the text null, so only
            // onFail(-1) follows.
            val bodyText = try { body?.string() } catch (e: Exception) { null }
            if (body != null && !TextUtils.isEmpty(bodyText)) {
                try {
                    var json = bodyText ?: ""
                    // Keeps the span from the first { to the last }. Text with no { makes indexOf
                    // return -1, so substring throws and the catch swallows it.
                    json = json.substring(json.indexOf("{"), json.lastIndexOf("}") + 1)
                    val errorBody = JsonUtils.fromJsonString(json.replace("\\n", ""), ErrorBodyResult::class.java)
                    if (errorBody != null && !TextUtils.isEmpty(errorBody.message)) {
                        ToastUtils.showToast(errorBody.message)
                    }
                } catch (e: Exception) {
                }
            }
            // Every unsuccessful response ends here with -1, whether or not a message was shown.
            onFail(-1)
        }
    }
}
