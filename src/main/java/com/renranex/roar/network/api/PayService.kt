/*
 * Declares the Retrofit calls that create a pay order on the WeChat or Alipay channel. Each call
 * posts a body built by the caller to a path holding the app id, and returns an unexecuted Call.
 */
package com.renranex.roar.network.api

import com.renranex.roar.result.AliPayOrderResult
import com.renranex.roar.result.WePayAppResult
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Orders for the third-party pay channels; sent to the "TripartitePay" host.
 */
interface PayService {

    /**
     * A null deviceId leaves out the x-att-deviceid header, because Retrofit skips null header
     * values.
     */
    @Headers("Domain-Name: TripartitePay")
    @POST("v1/pay/wechat/{app_id}/order")
    fun getWXOrderInfo(
        @Path("app_id") appId: String,
        @Header("x-att-deviceid") deviceId: String?,
        @Body body: RequestBody
    ): Call<WePayAppResult>

    /**
     * This has the same shape as the WeChat order; only the path segment and the result type
     * differ.
     */
    @Headers("Domain-Name: TripartitePay")
    @POST("v1/pay/alipay/{app_id}/order")
    fun getAliOrderInfo(
        @Path("app_id") appId: String,
        @Header("x-att-deviceid") deviceId: String?,
        @Body body: RequestBody
    ): Call<AliPayOrderResult>
}
