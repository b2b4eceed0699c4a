/*
 * Posts user content and queries a voice check result through a PublishService created lazily from
 * RetrofitClient. Both calls attach UserHelper.getAccessToken() as it stands when the method runs,
 * and both are returned unexecuted.
 */
package com.renranex.roar.network.repository

import com.renranex.roar.network.RetrofitClient
import com.renranex.roar.network.api.PublishService
import com.renranex.roar.result.BaseResult
import com.renranex.roar.result.ShuMeiVoiceResult
import com.renranex.roar.utils.UserHelper
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call

object PublishRepository {

    /** The repository itself, for callers that ask for an instance. */
    @JvmField
    val instance: PublishRepository = this

    @JvmStatic
    fun getInstance(): PublishRepository = this

    private val serviceLazy = lazy {
        RetrofitClient.getInstance().create(PublishService::class.java)
    }
    private val apiUserService by serviceLazy

    fun postDynamicInfo(
        content: String,
        picUrls: List<String>,
        voiceUrl: String
    ): Call<BaseResult>? {
        val jsonObject = JSONObject()
        var body: RequestBody? = null
        return try {
            // This builds the JSON body. For example, content "hi", picUrls ["a","b"] and voiceUrl
            // "v" give {"content":"hi","pic_urls":["a","b"],"voice_url":"v"}, with the pictures
            // kept in list order.
            val jsonArray = JSONArray()
            for (s in picUrls) {
                jsonArray.put(s)
            }
            jsonObject.put("content", content)
            jsonObject.put("pic_urls", jsonArray)
            jsonObject.put("voice_url", voiceUrl)
            body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString()
            )
            if (body != null) apiUserService.postDynamicInfo(body, UserHelper.getAccessToken()) else null
        } catch (e: JSONException) {
            // A JSONException while building the object is printed and turned into a null return,
            // so callers must handle the case where no Call comes back.
            e.printStackTrace()
            null
        }
    }

    /**
     * This forwards the caller's voiceCheckId with the current access token.
     */
    fun requestShuMeiVoiceCheck(voiceCheckId: String): Call<ShuMeiVoiceResult> =
            apiUserService.getShuMeiVoiceCheck(voiceCheckId, UserHelper.getAccessToken())

    /** The shared PublishRepository. */
    object Companion {
        val instance: PublishRepository get() = PublishRepository
    }
}
