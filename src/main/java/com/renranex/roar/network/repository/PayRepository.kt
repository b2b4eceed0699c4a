/*
 * Builds unexecuted Retrofit calls that request payment orders, one for WeChat Pay and one for
 * Alipay, through a PayService created lazily from RetrofitClient on first use. Both calls send
 * the SmAntiFraud device id along with a RequestBody built by the caller.
 */
package com.renranex.roar.network.repository

import com.ishumei.smantifraud.SmAntiFraud
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.network.RetrofitClient
import com.renranex.roar.network.api.PayService
import com.renranex.roar.result.AliPayOrderResult
import com.renranex.roar.result.WePayAppResult
import okhttp3.RequestBody
import retrofit2.Call

object PayRepository {

    /** The repository itself, for callers that ask for an instance. */
    @JvmField
    val instance: PayRepository = this

    @JvmStatic
    fun getInstance(): PayRepository = this

    private val serviceLazy = lazy { RetrofitClient.getInstance().create(PayService::class.java) }
    private val payService by serviceLazy

    fun getWXOrder(body: RequestBody): Call<WePayAppResult> =
        payService.getWXOrderInfo("YOUR_WX_APP_ID", deviceId = SmAntiFraud.getDeviceId(), body)

    /**
     * The Alipay id is read from UrlConfig on each call, while getWXOrder uses a fixed app id
     * string.
     */
    fun getAliOrder(body: RequestBody): Call<AliPayOrderResult> =
        payService.getAliOrderInfo(UrlConfig.getAliPayId(), deviceId = SmAntiFraud.getDeviceId(), body)
}
