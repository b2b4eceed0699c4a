/*
 * Sends the user's profile data to the server through LoginRepository and reports each outcome on
 * LiveData fields. requestUploadAvatar stores the returned URL in avatarUrl, and finishUserInfo
 * reads that field, so the avatar is only included if the upload finished first. Single-field
 * edits go through the public updateUserInfo, which builds a small JSON object and hands it to the
 * private overload; that overload posts it and, on success, passes the same JSON to UserHelper.
 * Photo uploads go through requestUploadFile and then postPhoto, and every result is tagged with
 * positionKey and typeName so the observer can match it to its slot.
 */
package com.renranex.roar.ui.viewmodule

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.renranex.roar.constant.UpdateUserInfoType
import com.renranex.roar.constant.UpdateUserInfoType.*
import com.renranex.roar.network.SimpleSafeCallback
import com.renranex.roar.network.repository.LoginRepository
import com.renranex.roar.result.Address
import com.renranex.roar.result.BaseDataResponse
import com.renranex.roar.result.BaseResult
import com.renranex.roar.result.UploadAvatarResult
import com.renranex.roar.result.UpdatePicUrl
import com.renranex.roar.result.UploadPublishStatus
import com.renranex.roar.result.UserInfoResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.JsonUtils
import com.renranex.roar.utils.UserHelper
import com.zs.easy.imgcompress.EasyImgCompress
import com.zs.easy.imgcompress.listener.OnCompressSinglePicListener

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Response

class FinishUserInfoViewModule : KotlinBaseViewModel() {

    /**
     * 完善头像
     */
    var finishSuccess = MutableLiveData<Boolean>()

    /**
     * 完善资料
     */
    var finishSuccess2 = MutableLiveData<Boolean>()

    /**
     * 上传图片后的链接
     */
    var avatarUrl: String? = ""

    /**
     * 上传图片后的链接
     */
    var imgPhotoUrl: String? = ""

    /**
     * 头像上传
     */
    var uploadAvatarSuccess = MutableLiveData<Boolean>()

    /**
     * 照片上传
     */
    var uploadImgPhotoSuccess = MutableLiveData<Boolean>()

    /**
     * 头像不佳
     */
    var headPicInvalid = MutableLiveData<Boolean>()
    /**
     * Receives the server message when finishUserInfo or the private updateUserInfo fails. Avatar
     * upload failures go to headPicInvalid instead.
     */
    var errMsg = MutableLiveData<String>()

    var uploadFinish = MutableLiveData<Boolean>()

    /**
     * 图片墙上传
     */
    var uploadSuccess = MutableLiveData<UploadPublishStatus>()

    /**
     * 完善资料
     */
    fun finishUserInfo(nickname: String?, birthday: String?, province: String?, city: String?, area: String?, sex: Int, sign: String, voiceUrl: String?, picUrls: MutableList<String>?) {
        // The avatar comes from avatarUrl, which stays "" until requestUploadAvatar succeeds with
        // a non-empty URL.
        val info = UserInfoResult()
        info.nickname = nickname
        info.birthday = birthday
        info.avatar = avatarUrl
        info.sex = sex
        info.sex = sex
        info.address = Address().apply {
            this.province = province
            this.city = city
            this.area = area
        }
        // Sign, voice URL and picture URLs are only assigned when non-empty, so empty inputs leave
        // those fields of UserInfoResult untouched.
        if (!TextUtils.isEmpty(sign)) {
            info.sign = sign
        }
        if (!TextUtils.isEmpty(voiceUrl)) {
            info.voice_url = voiceUrl
        }
        if (picUrls != null && picUrls.isNotEmpty()) {
            info.pic_urls = picUrls
        }
        // The whole object is serialized with Gson as the JSON body. Success sets finishSuccess2,
        // while single-field edits use finishSuccess.
        LoginRepository.instance.finishUserInfo(UserHelper.getAccessToken(), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(info)))
            ?.enqueue(object : SimpleSafeCallback<BaseResult>() {
                override fun onSafeSuccess(response: Response<BaseResult>?) {
                    finishSuccess2.value = true
                }

                override fun onFail(code: String?, message: String?) {
                    errMsg.value = message
                }

            })
    }


    /**
     * 我的 -> 设置，单独修改某一个信息
     */
    fun updateUserInfo(type: UpdateUserInfoType, any: Any?) {
        var json = JSONObject()
        // Each branch writes edit_type as the enum name and puts the value under the lower-cased
        // name. For example, NICKNAME with "Tom" sends {"edit_type":"NICKNAME","nickname":"Tom"}.
        // The casts use as?, so an argument of the wrong type becomes null and takes the branch
        // default.
        when (type) {
            NICKNAME -> {
                val nickname = any as? String
                json.put("edit_type", NICKNAME.name)
                json.put(NICKNAME.name.toLowerCase(), nickname ?: "")
                updateUserInfo(json.toString())
            }
            AVATAR -> {
                val path = any as? String
                json.put("edit_type", AVATAR.name)
                json.put(AVATAR.name.toLowerCase(), path ?: "")
                updateUserInfo(json.toString())
            }
            SEX -> {
                val sex = any as? Int
                json.put("edit_type", SEX.name)
                // A null or non-Int argument sends sex 1.
                json.put(SEX.name.toLowerCase(), sex ?: 1)
                updateUserInfo(json.toString())
            }
            BIRTHDAY -> {
                val birthday = any as? String
                json.put("edit_type", BIRTHDAY.name)
                // A null or non-String argument sends the fixed date "1995-01-01".
                json.put(BIRTHDAY.name.toLowerCase(), birthday ?: "1995-01-01")
                updateUserInfo(json.toString())
            }
            ADDRESS -> {
                // Unlike the other branches, ADDRESS sends nothing when the argument is not an
                // Address. No request is made and no LiveData changes.
                if ( any is Address){
                    json = JSONObject()
                    json.put("edit_type", ADDRESS.name)
                    // The Address is converted to a JSON string and parsed back into a JSONObject,
                    // so it is nested as an object rather than as a quoted string.
                    val addressInfo = JSONObject(JsonUtils.toJsonString(any))
                    json.put(ADDRESS.name.toLowerCase(), addressInfo)
                    updateUserInfo(json.toString())
                }
            }

            PIC_URLS -> {
                // A null or non-list argument produces an empty array, so [] is sent. Because
                // generics are erased, the cast only checks for a MutableList and does not check
                // the element types.
                val jsonArray = JSONArray()
                (any as? MutableList<String>)?.forEach {
                    jsonArray.put(it)
                }
                json.put("edit_type", PIC_URLS.name)
                json.put(PIC_URLS.name.toLowerCase(), jsonArray)
                updateUserInfo(json.toString())
            }
            VOICE_URL->{
                val url = any as? String
                json.put("edit_type", VOICE_URL.name)
                json.put(VOICE_URL.name.toLowerCase(), url ?: "")
                updateUserInfo(json.toString())
            }
            OFFICIAL_PIC_URLS-> {
                val jsonArray = JSONArray()
                (any as? MutableList<String>)?.forEach {
                    jsonArray.put(it)
                }
                json.put("edit_type", OFFICIAL_PIC_URLS.name)
                json.put(OFFICIAL_PIC_URLS.name.toLowerCase(), jsonArray)
                updateUserInfo(json.toString())
            }
            SIGN-> {
                val sign = any as? String
                json.put("edit_type", SIGN.name)
                json.put(SIGN.name.toLowerCase(), sign ?: "")
                updateUserInfo(json.toString())
            }
            POSITION-> {
                // The local is named sign, but its value is sent under the "position" key.
                val sign = any as? String
                json.put("edit_type", POSITION.name)
                json.put(POSITION.name.toLowerCase(), sign ?: "")
                updateUserInfo(json.toString())
            }


        }
    }

    /**
     * On success, the exact request JSON is passed to UserHelper.saveUserInfo. That JSON contains
     * edit_type plus only the one edited field.
     */
    private fun updateUserInfo(json: String) {
        LoginRepository.instance.updateUserInfo(UserHelper.getAccessToken(), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))?.enqueue(object : SimpleSafeCallback<BaseResult>() {
            override fun onSafeSuccess(response: Response<BaseResult>?) {
                finishSuccess.value = true
                UserHelper.saveUserInfo(json)
            }

            override fun onFail(code: String?, message: String?) {
                errMsg.value = message
            }

        })
    }

    /**
     * 上传头像
     */
    fun requestUploadAvatar(imagePath: String, fileSize: Int) {
        // The file is sent as form field "file", with a text part "AVATAR" as the upload type. The
        // fileSize argument is not read.
        val file = File(imagePath)
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", file.name, RequestBody.create(MediaType.parse("image/*"), file))
        LoginRepository.instance.uploadImage(
            UserHelper.getAccessToken(),
            body,
            RequestBody.create(MediaType.parse("text/plain"), "AVATAR")
        ).enqueue(object : SimpleSafeCallback<UploadAvatarResult>() {
            override fun onSafeSuccess(response: Response<UploadAvatarResult>?) {
                val url = response?.body()?.url
                // An empty or missing URL keeps the previous avatarUrl but still reports success.
                if (!url.isNullOrEmpty()) {
                    avatarUrl = url
                }
                uploadAvatarSuccess.value = true
            }

            override fun onFail(code: String?, message: String?) {
                // Any failure, whatever its code, sets headPicInvalid. The server message is not
                // passed on.
                headPicInvalid.value = true
            }

        })
    }

    fun requestUploadFile(
        pic: String?,
        type: String,
        typeName: String,
        positionKey: String,
        fileSize: Int,
        context: Context
    ) {
        // Files larger than 5242000 bytes are compressed to at most that size before upload, while
        // smaller files are posted directly. For example, a 6,000,000-byte picture is compressed,
        // but a 5,000,000-byte one is sent as is.
        if (fileSize > 5242000) {
            EasyImgCompress.withSinglePic(context, pic)
                .maxSize(5242000)//文件大小 ≤ 5MB
                .enableLog(true)//显示日志
                .setOnCompressSinglePicListener(object : OnCompressSinglePicListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(file: File) {
                        // Only the compressed file is uploaded. The original path is not used
                        // after compression succeeds.
                        postPhoto(file, type, typeName, positionKey)
                    }

                    // A compression error is emitted on uploadSuccess with its message for
                    // that picture.
                    override fun onError(error: String) {
                        val uploadData = UploadPublishStatus()
                        uploadData.errorMsg = error
                        uploadData.positionKey = positionKey
                        uploadData.typeName = typeName
                        // Uses postValue, which may be called from any thread, whereas the network
                        // callbacks in postPhoto assign value directly.
                        uploadSuccess.postValue(uploadData)
                    }
                })
                .start()
        } else {
            postPhoto(File(pic), type, typeName, positionKey)
        }
    }


    /**
     * The type string is sent to the server as the text part. positionKey and typeName are never
     * sent; they are only copied into the emitted status.
     */
    internal fun postPhoto(file: File, type: String, typeName: String, positionKey: String) {
        val requestFile: RequestBody = RequestBody.create(MediaType.parse("image/*"), file)
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestFile)
        LoginRepository.instance.uploadImage(
            UserHelper.getAccessToken(),
            body,
            RequestBody.create(MediaType.parse("text/plain"), type)
        ).enqueue(object : SimpleSafeCallback<UploadAvatarResult>() {
            override fun onSafeSuccess(response: Response<UploadAvatarResult>?) {
                // A success status has isDelete false. If the response carries no URL, imgPhotoUrl
                // is left unset but the status is still emitted.
                val uploadData = UploadPublishStatus()
                uploadData.isDelete = false
                uploadData.positionKey = positionKey
                uploadData.typeName = typeName
                val url = response?.body()?.url
                if (!url.isNullOrEmpty()) {
                    uploadData.imgPhotoUrl = url
                }
                uploadSuccess.value = uploadData
            }

            override fun onFail(code: String?, message: String?) {
                // A failure status carries the server code and message alongside the slot
                // identifiers, so observers tell it apart from success by errorCode and errorMsg.
                val uploadData = UploadPublishStatus()
                uploadData.errorCode = code
                uploadData.errorMsg = message
                uploadData.positionKey = positionKey
                uploadData.typeName = typeName
                uploadSuccess.value = uploadData
            }
        })
    }

    fun deletePicWall(deleteItem: String) {
        // Always deletes under the fixed type "PIC_URLS". The success handler updates nothing and
        // no failure handler is overridden here, so no LiveData in this class reports the outcome.
        LoginRepository.instance.deleteInfo("PIC_URLS", UserHelper.getAccessToken(), deleteItem)
            ?.enqueue(object : SimpleSafeCallback<BaseResult>() {
                override fun onSafeSuccess(response: Response<BaseResult>?) {
                }
            })
    }
}
