/*
 * Declares the Retrofit HTTP endpoints for sign-in, sign-up, third-party account binding, SMS
 * verification and profile editing. Each method returns an unstarted Call that the caller must
 * execute or enqueue. Every token grant posts a form to v2/oauth2/token, whether it uses a WeChat
 * code, a QQ token, an SMS code, a one-key token or a refresh token, and the grants differ only in
 * the grant_type field, whose Kotlin default supplies the value. Register and bind calls put the
 * app id in the URL path, while logged-in calls pass access_token as a query parameter rather than
 * a header. Many sign-in and register methods come in pairs, where one variant also sends the
 * x-att-deviceid, device-id and mac headers.
 */
package com.renranex.roar.network.api

import com.renranex.roar.entity.ApplyChangeMobileResult
import com.renranex.roar.entity.LocationResult
import com.renranex.roar.result.AccessTokenResult
import com.renranex.roar.result.BaseResult
import com.renranex.roar.result.BindResult
import com.renranex.roar.result.CheckTextResult
import com.renranex.roar.result.GTestApiOneResult
import com.renranex.roar.result.GTestApiTwoResult
import com.renranex.roar.result.UploadAvatarResult
import com.renranex.roar.result.UserInfoResult
import com.renranex.roar.ui.viewmodule.BindPhoneViewModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface LoginService {

    /**
     * Takes no parameters, and the reply is parsed into GTestApiOneResult by the converter the
     * Retrofit instance was built with.
     */
    @GET("v1/verify/bury-point")
    fun buryPoint(): Call<GTestApiOneResult>

    /**
     * 安全验证code
     */
    @POST("v1/verify/validate")
    fun verifyValidate(@Query("geetest_challenge")  geetest_challenge: String?
                       , @Query("geetest_validate") geetest_validate: String?
                       , @Query("geetest_seccode")  geetest_seccode: String?): Call<GTestApiTwoResult>


    /**
     * 发送短信验证码
     */
    @POST("v1/sms/send-verify-code")
    @FormUrlEncoded
    fun sendSMS(@Field("mobile") phone: String?): Call<BaseResult>

    /**
     * Overloads the v1 sendSMS above by using the v2 path and adding a challenge query parameter.
     * A null challenge is left off the URL, but the request still targets v2, so the two overloads
     * differ in path even then.
     */
    @POST("v2/sms/send-verify-code")
    @FormUrlEncoded
    fun sendSMS(@Field("mobile") phone: String?, @Query("challenge") challenge: String?): Call<BaseResult>

    /**
     * 微信登录
     */
    @POST("v2/oauth2/token")
    @FormUrlEncoded
    fun loginWX(@Field("app_id") app_id: String?,
                @Field("code") code: String?,
                @Query("promoter_id") promoter_id: String?,
                @Field("grant_type") grant_type: String? = "WEIXIN"): Call<AccessTokenResult>

    /**
     * 微信登录合并
     */
    @POST("v2/oauth2/token")
    @FormUrlEncoded
    fun loginWX(@Header("x-att-deviceid") x_att_deviceid: String?,
                @Header("device-id") device_id: String?,
                @Header("mac") mac: String?,
                @Field("app_id") app_id: String?,
                @Field("code") code: String?,
                @Query("promoter_id") promoter_id: String?,
                @Field("grant_type") grant_type: String? = "WEIXIN"): Call<AccessTokenResult>

    /**
     * QQ登录
     */
    @POST("v2/oauth2/token")
    @FormUrlEncoded
    fun loginQQ(@Field("app_id") app_id: String?,
                @Field("token") token: String?,
                @Query("promoter_id") promoter_id: String?,
                @Field("grant_type") grant_type: String? = "QQ"): Call<AccessTokenResult>

    /**
     * QQ登录合并
     */
    @POST("v2/oauth2/token")
    @FormUrlEncoded
    fun loginQQ(@Header("x-att-deviceid") x_att_deviceid: String?,
                @Header("device-id") device_id: String?,
                @Header("mac") mac: String?,
                @Field("app_id") app_id: String?,
                @Field("token") token: String?,
                @Query("promoter_id") promoter_id: String?,
                @Field("grant_type") grant_type: String? = "QQ"): Call<AccessTokenResult>

    /**
     * 手机号验证码登录
     */
    @POST("v2/oauth2/token")
    @FormUrlEncoded
    fun loginWithPhone(@Field("mobile") mobile: String?,
                       @Field("verify_code") verifyCode: String?,
                       @Query("promoter_id") promoter_id: String?,
                       @Field("grant_type") grant_type: String? = "SMS_CODE"): Call<AccessTokenResult>

    /**
     * 手机号验证码登录合并
     */
    @POST("v2/oauth2/token")
    @FormUrlEncoded
    fun loginWithPhone(@Header("x-att-deviceid") x_att_deviceid: String?,
                       @Header("device-id") device_id: String?,
                       @Header("mac") mac: String?,
                       @Field("mobile") mobile: String?,
                       @Field("verify_code") verifyCode: String?,
                       @Query("promoter_id") promoter_id: String?,
                       @Field("grant_type") grant_type: String? = "SMS_CODE"): Call<AccessTokenResult>

    /**
     * 一键登录
     */
    @POST("v2/oauth2/token")
    @FormUrlEncoded
    fun loginOneKey(@Field("token") token: String?,
                    @Field("process_id") process_id: String?,
                    @Field("authcode") authcode: String?,
                    @Field("grant_type") grant_type: String?  = "ONE_LOGIN",
                    @Query("challenge") challengeUuId: String?,
                    @Query("promoter_id") promoter_id: String?): Call<AccessTokenResult>

    /**
     * 一键登录合并
     */
    @POST("v2/oauth2/token")
    @FormUrlEncoded
    fun loginOneKey(@Header("x-att-deviceid") x_att_deviceid: String?,
                    @Header("device-id") device_id: String?,
                    @Header("mac") mac: String?,
                    @Field("token") token: String?,
                    @Field("process_id") process_id: String?,
                    @Field("authcode") authcode: String?,
                    @Field("grant_type") grant_type: String?  = "ONE_LOGIN",
                    @Query("challenge") challengeUuId: String?,
                    @Query("promoter_id") promoter_id: String?): Call<AccessTokenResult>




    /**
     * 新的token
     */
    @POST("v2/oauth2/token")
    @FormUrlEncoded
    fun loginWithRefreshToken(@Field("refresh_token") refresh_token: String?,
                              @Query("promoter_id") promoter_id: String?,
                              @Field("grant_type") grant_type: String? = "REFRESH_TOKEN"): Call<AccessTokenResult>

    /**
     * 新的token合并
     */
    @POST("v2/oauth2/token")
    @FormUrlEncoded
    fun loginWithRefreshToken(@Header("x-att-deviceid") x_att_deviceid: String?,
                              @Header("device-id") device_id: String?,
                              @Header("mac") mac: String?,
                              @Field("refresh_token") refresh_token: String?,
                              @Query("promoter_id") promoter_id: String?,
                              @Field("grant_type") grant_type: String? = "REFRESH_TOKEN"): Call<AccessTokenResult>



    /**
     * Sends the token in the URL query string, so it is part of the request line; the same
     * endpoint is reused below with room_id added.
     */
    @GET("v1/user/info")
    fun getUserInfo(@Query("access_token") access_token: String?): Call<UserInfoResult>

    /**
     * Uses the same path as getUserInfo with room_id as an extra query key, so a null roomId makes
     * this request identical to getUserInfo's.
     */
    @GET("v1/user/info")
    fun getUserInfoFromRoomId(@Query("room_id") roomId: String?, @Query("access_token") access_token: String?): Call<UserInfoResult>

    /**
     * The Boolean bind_register is sent in its string form, true or false, and mobile with
     * verify_code carry the SMS proof. app_id fills the {app_id} path segment, so it must be
     * non-null. The next method posts the same form without the three device headers.
     */
    @FormUrlEncoded
    @POST("v1/register/weixin/{app_id}")
    fun registerWXWithPhone(@Header("x-att-deviceid") x_att_deviceid: String?,
                            @Header("device-id") device_id: String?,
                            @Header("mac") mac: String?,
                            @Path("app_id") app_id: String?,
                            @Field("code") token: String?,
                            @Field("bind_register") is_bind_register: Boolean,
                            @Field("verify_mobile_way") verify_mobile_way: String?,
                            @Field("mobile") phone: String?,
                            @Field("verify_code") verifyCode: String?,
                            @Query("promoter_id") promoter_id: String?): Call<AccessTokenResult>

    /**
     * 微信注册登录合并
     */
    @FormUrlEncoded
    @POST("v1/register/weixin/{app_id}")
    fun registerWXWithPhone(@Path("app_id") app_id: String?,
                            @Field("code") token: String?,
                            @Field("bind_register") is_bind_register: Boolean,
                            @Field("verify_mobile_way") verify_mobile_way: String?,
                            @Field("mobile") phone: String?,
                            @Field("verify_code") verifyCode: String?,
                            @Query("promoter_id") promoter_id: String?): Call<AccessTokenResult>

    /**
     * Uses the same endpoint as registerWXWithPhone, but the phone proof is the three onelogin_*
     * fields instead of mobile and verify_code. verify_mobile_way is sent as given, and nothing in
     * this interface checks that it matches the proof fields supplied.
     */
    @FormUrlEncoded
    @POST("v1/register/weixin/{app_id}")
    fun registerWXWithOneLogin(@Header("x-att-deviceid") x_att_deviceid: String?,
                               @Header("device-id") device_id: String?,
                               @Header("mac") mac: String?,
                               @Path("app_id") app_id: String?,
                               @Field("code") token: String?,
                               @Field("bind_register") is_bind_register: Boolean,
                               @Field("verify_mobile_way") verify_mobile_way: String?,
                               @Field("onelogin_token") onelogin_token: String?,
                               @Field("onelogin_process_id") onelogin_process_id: String?,
                               @Field("onelogin_process_authcode") onelogin_process_authcode: String?,
                               @Query("promoter_id") promoter_id: String?
    ): Call<AccessTokenResult>

    /**
     * 微信注册登录合并
     */
    @FormUrlEncoded
    @POST("v1/register/weixin/{app_id}")
    fun registerWXWithOneLogin(           @Path("app_id") app_id: String?,
                                          @Field("code") token: String?,
                                          @Field("bind_register") is_bind_register: Boolean,
                                          @Field("verify_mobile_way") verify_mobile_way: String?,
                                          @Field("onelogin_token") onelogin_token: String?,
                                          @Field("onelogin_process_id") onelogin_process_id: String?,
                                          @Field("onelogin_process_authcode") onelogin_process_authcode: String?,
                                          @Query("promoter_id") promoter_id: String?
    ): Call<AccessTokenResult>

    /**
     * QQ counterpart of registerWXWithPhone on the qq path; the credential goes in a field named
     * token rather than code, the same name loginQQ uses.
     */
    @FormUrlEncoded
    @POST("v1/register/qq/{app_id}")
    fun registerQQWithPhone(@Header("x-att-deviceid") x_att_deviceid: String?,
                            @Header("device-id") device_id: String?,
                            @Header("mac") mac: String?,
                            @Path("app_id") app_id: String?,
                            @Field("token") token: String?,
                            @Field("bind_register") is_bind_register: Boolean,
                            @Field("verify_mobile_way") verify_mobile_way: String?,
                            @Field("mobile") phone: String?,
                            @Field("verify_code") verifyCode: String?,
                            @Query("promoter_id") promoter_id: String?): Call<AccessTokenResult>

    /**
     * qq注册登录合并
     */
    @FormUrlEncoded
    @POST("v1/register/qq/{app_id}")
    fun registerQQWithPhone(@Path("app_id") app_id: String?,
                            @Field("token") token: String?,
                            @Field("bind_register") is_bind_register: Boolean,
                            @Field("verify_mobile_way") verify_mobile_way: String?,
                            @Field("mobile") phone: String?,
                            @Field("verify_code") verifyCode: String?,
                            @Query("promoter_id") promoter_id: String?): Call<AccessTokenResult>

    /**
     * Mirrors registerWXWithOneLogin on the qq path, again sending the QQ credential as token; a
     * header-free overload follows.
     */
    @FormUrlEncoded
    @POST("v1/register/qq/{app_id}")
    fun registerQQWithOneLogin(@Header("x-att-deviceid") x_att_deviceid: String?,
                               @Header("device-id") device_id: String?,
                               @Header("mac") mac: String?,
                               @Path("app_id") app_id: String?,
                               @Field("token") token: String?,
                               @Field("bind_register") is_bind_register: Boolean,
                               @Field("verify_mobile_way") verify_mobile_way: String?,
                               @Field("onelogin_token") onelogin_token: String?,
                               @Field("onelogin_process_id") onelogin_process_id: String?,
                               @Field("onelogin_process_authcode") onelogin_process_authcode: String?,
                               @Query("promoter_id") promoter_id: String?
    ): Call<AccessTokenResult>

    /**
     * qq注册登录合并
     */
    @FormUrlEncoded
    @POST("v1/register/qq/{app_id}")
    fun registerQQWithOneLogin(           @Path("app_id") app_id: String?,
                                          @Field("token") token: String?,
                                          @Field("bind_register") is_bind_register: Boolean,
                                          @Field("verify_mobile_way") verify_mobile_way: String?,
                                          @Field("onelogin_token") onelogin_token: String?,
                                          @Field("onelogin_process_id") onelogin_process_id: String?,
                                          @Field("onelogin_process_authcode") onelogin_process_authcode: String?,
                                          @Query("promoter_id") promoter_id: String?
    ): Call<AccessTokenResult>

    /**
     * Uses PATCH with no body, so code travels as a query parameter just like access_token, and
     * the reply is parsed as BindResult rather than as a token.
     */
    @PATCH("v1/user/bind-weixin/{app_id}")
    fun bindWX(@Path("app_id") app_id: String?, @Query("access_token") access_token: String?, @Query("code") code: String?): Call<BindResult>

    /**
     * Same shape as bindWX on the qq path, with the QQ credential under the query key token.
     */
    @PATCH("v1/user/bind-qq/{app_id}")
    fun bindQQ(@Path("app_id") app_id: String?, @Query("access_token") access_token: String?, @Query("token") token: String?): Call<BindResult>


    /**
     * The caller builds the RequestBody, including its media type, and Retrofit sends it
     * unchanged.
     */
    @PATCH("v1/user/perfect")
    fun finishUserInfo(@Query("access_token") access_token: String?, @Body requestBody: RequestBody): Call<BaseResult>

    /**
     * updateUserInfo and updateUserLocation send the same PATCH to the same endpoint with a
     * caller-built body. They differ only in parsing the reply as BaseResult or as LocationResult,
     * so choose the one whose response fields are needed.
     */
    @PATCH("v2/user/info-edit")
    fun updateUserInfo(@Query("access_token") access_token: String?, @Body requestBody: RequestBody): Call<BaseResult>

    /**
     * The LocationResult type changes only how the reply is deserialized, not what is sent.
     */
    @PATCH("v2/user/info-edit")
    fun updateUserLocation(@Query("access_token") access_token: String?, @Body requestBody: RequestBody): Call<LocationResult>

    @Multipart
    @POST("v1/user/upload-pic")
    fun uploadImg(@Query("access_token") access_token: String?, @Part file: MultipartBody.Part, @Part("type") type: RequestBody): Call<UploadAvatarResult>

    /**
     * POST without a body; the text to check is URL-encoded into the query string, so long text
     * makes the URL longer.
     */
    @POST("v1/user/text-check")
    fun checkText(@Query("access_token") access_token: String?, @Query("text") text: String?): Call<CheckTextResult>

    /**
     * item defaults to null and a null query value is dropped, so callers that omit item send only
     * type and access_token.
     */
    @DELETE("v2/user/info-del")
    fun deleteInfo(@Query("type") type: String?,
                   @Query("access_token") access_token: String?,
                   @Query("item") item: String? = null): Call<BaseResult>



    /**
     * smsType is an enum sent as a query value and turned into a string by Retrofit's string
     * converter, which by default uses its toString(). x-att-deviceid is the only device header
     * here, and the POST carries an empty body.
     */
    @POST("v2/sms/user/send-verify-code")
    fun onLoadSendSMS(@Header("x-att-deviceid") x_att_deviceid: String?,
                      @Query("mobile") mobile: String?,
                      @Query("sms_type") smsType: BindPhoneViewModel.SmsType,
                      @Query("challenge") challengeUuId: String?,
                      @Query("access_token") accessToken: String?): Call<BaseResult>


    /**
     * The verification code goes into the URL path and must be non-null. mobile and smsType are
     * query values as in onLoadSendSMS, and the reply is parsed as ApplyChangeMobileResult.
     */
    @POST("v1/user/sms-verify/{code}")
    fun userSmsVerify(@Path("code") code: String?,
                      @Query("mobile") mobile: String?,
                      @Query("sms_type") smsType: BindPhoneViewModel.SmsType,
                      @Query("access_token") accessToken: String?): Call<ApplyChangeMobileResult>
}
