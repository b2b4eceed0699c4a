package com.renranex.roar.network

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.LogUtils
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A Retrofit callback that sorts replies into success and failure and keeps an exception thrown
 * by a handler from reaching the network thread.
 */
abstract class SimpleSafeCallback<T> : Callback<T> {

    /** A 2xx reply, unless its body is a BaseResult whose code tells of a refusal. */
    abstract fun onSafeSuccess(response: Response<T>?)

    /**
     * A refusal in a 2xx body (code = its non-zero code, message = the server's message), a non-2xx reply (code = HTTP
     * status, message = the server's "message" if it sent one) or a transport failure (code null).
     */
    open fun onFail(code: String?, message: String?) {
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        try {
            val body = response.body()
            if (response.isSuccessful && body is BaseResult && body.code != 0) {
                onFail(body.code.toString(), body.serverMsg)
            } else if (response.isSuccessful) {
                onSafeSuccess(response)
            } else {
                onFail(response.code().toString(), errorMessage(response))
            }
        } catch (e: Exception) {
            LogUtils.e("SimpleSafeCallback", "handler failed: " + e.message)
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        try {
            onFail(null, t.message)
        } catch (e: Exception) {
            LogUtils.e("SimpleSafeCallback", "handler failed: " + e.message)
        }
    }

    private fun errorMessage(response: Response<T>): String? {
        val text = try {
            response.errorBody()?.string()
        } catch (e: Exception) {
            null
        }
        if (!text.isNullOrEmpty()) {
            try {
                val msg = JSONObject(text).optString("message")
                if (msg.isNotEmpty()) return msg
            } catch (e: Exception) {
                // Not JSON: fall back to the status text.
            }
        }
        return response.message()
    }
}
