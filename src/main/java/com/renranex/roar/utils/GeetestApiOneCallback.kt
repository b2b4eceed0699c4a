/*
 * Handles the reply to the first captcha request. It copies success, challenge, gt and new_captcha
 * into a JSON object and stores it as api1Json on the GT3ConfigBean reached through the listener.
 * It then asks the captcha utility to continue with getGeetest. If building the JSON fails, or the
 * request fails, api1Json is set to null and getGeetest is still called.
 */
package com.renranex.roar.utils

import com.geetest.sdk.GT3ConfigBean
import com.renranex.roar.result.GTestApiOneResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class GeetestApiOneCallback(private val listener: GeetestListener) : RoarCallback<GTestApiOneResult>() {

    override fun onResponse(call: Call<GTestApiOneResult>, response: Response<GTestApiOneResult>) {
        super.onResponse(call, response)
        // A response that is not successful does nothing, so getGeetest is not called on that
        // path.
        if (response.isSuccessful) {
            try {
                val result = JSONObject()
                result.put("success", response.body()?.success)
                result.put("challenge", response.body()?.challenge)
                result.put("gt", response.body()?.gt)
                result.put("new_captcha", response.body()?.isNew_captcha)
                (listener.configRef.element as GT3ConfigBean).api1Json = result
                GeetestVerifier.gt3GeetestUtils?.getGeetest()
            } catch (e: Exception) {
                (listener.configRef.element as GT3ConfigBean).api1Json = null
                // Exceptions from this second call are ignored, so they do not leave the callback.
                try {
                    GeetestVerifier.gt3GeetestUtils?.getGeetest()
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onFailure(call: Call<GTestApiOneResult>, t: Throwable) {
        super.onFailure(call, t)
        (listener.configRef.element as GT3ConfigBean).api1Json = null
        try {
            GeetestVerifier.gt3GeetestUtils?.getGeetest()
        } catch (e: Exception) {
        }
    }

}
