/*
 * Declares the Retrofit calls that post a dynamic and that fetch a voice check by its id. Both
 * send the access token as a query parameter.
 */
package com.renranex.roar.network.api

import com.renranex.roar.result.BaseResult
import com.renranex.roar.result.ShuMeiVoiceResult
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Publishing dynamics and the result of the voice content check.
 */
interface PublishService {

    /**
     * A null accessToken leaves out the access_token query, because Retrofit skips null query
     * values.
     */
    @POST("v1/dynamic-info")
    fun postDynamicInfo(@Body body: RequestBody, @Query("access_token") accessToken: String?): Call<BaseResult>

    /**
     * voiceCheckId fills a path segment, so it must not be null.
     */
    @GET("v1/voice-check/{voice_check_id}")
    fun getShuMeiVoiceCheck(
        @Path("voice_check_id") voiceCheckId: String,
        @Query("access_token") accessToken: String?
    ): Call<ShuMeiVoiceResult>
}
