/*
 * Builds Retrofit calls for remote configuration: the Android list, the main UI config, the app
 * config and the public list. All of them come from one FlintApi service that is created lazily on
 * first use. None of these requests passes an access token, and each method returns an unexecuted
 * Call.
 */
package com.renranex.roar.network.repository

import com.renranex.roar.network.RetrofitClient
import com.renranex.roar.result.AppConfigResult
import com.renranex.roar.result.FlintAndroidResult
import com.renranex.roar.result.FlintPublicResult
import com.renranex.roar.result.MainUIConfigResult
import retrofit2.Call
import unnamed.FlintApi

object FlintRepository {

    /** The repository itself, for callers that ask for an instance. */
    @JvmField
    val instance: FlintRepository = this

    @JvmStatic
    fun getInstance(): FlintRepository = this

    private val flintService by lazy { RetrofitClient.instance.getInstance().create(FlintApi::class.java) }

    fun getFlintAndroidList():Call<FlintAndroidResult> {
        return flintService.getFlintAndroidList()
    }

    fun getFlintMainUIConfig():Call<MainUIConfigResult> {
        return flintService.getFlintMainUIConfig()
    }

    fun getAppConfig(): Call<AppConfigResult> = flintService.getAppConfig()

    fun getFlintPublicList():Call<FlintPublicResult> {
        return flintService.getFlintPublicList()
    }

    /** The public config request, for callers that read it as a property. */
    val flintPublicList: Call<FlintPublicResult>
        /**
         * Each read builds a new Call. The JVM getter is renamed because its default name,
         * getFlintPublicList, would clash with the function above.
         */
        @JvmName("flintPublicListCall") get() = getFlintPublicList()
}
