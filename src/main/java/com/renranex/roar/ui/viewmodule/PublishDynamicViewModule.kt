/*
 * Backs the publish screen. It uploads images through LoginRepository, posts the finished text,
 * image URLs and voice URL to PublishRepository, and requests a voice check, each by enqueuing a
 * callback that is handed this view model. requestUploadFile decides whether a picture is
 * compressed before postPhoto sends it. Its two overloads differ only in carrying a subposition
 * through to the callback or to the failure status. Results come back through those callbacks and
 * the LiveData fields, except a compression failure, which is posted to uploadSuccess here.
 */
package com.renranex.roar.ui.viewmodule

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.renranex.roar.network.repository.LoginRepository
import com.renranex.roar.network.repository.PublishRepository
import com.renranex.roar.result.BaseResult
import com.renranex.roar.result.UploadAvatarResult
import com.renranex.roar.result.UploadPublishStatus
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper
import com.zs.easy.imgcompress.EasyImgCompress
import com.zs.easy.imgcompress.listener.OnCompressSinglePicListener
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class PublishDynamicViewModule : KotlinBaseViewModel() {
    var voiceUploadSuccessUrl: String? = null


    var recSndUrl: String? = ""
    /**
     * Set here only when compression fails. The status carries positionKey, and subposition in the
     * second overload, so an observer can match it to its slot.
     */
    var uploadSuccess = MutableLiveData<UploadPublishStatus>()
    var voiceUploadSuccess = MutableLiveData<Boolean>() // 是否上传声音地址成功
    var publishSuccess = MutableLiveData<Boolean>()// 是否上传动态信息成功
    val showAdDialog = MutableLiveData<Boolean>()



    /**
     * 上传图片接口
     */
    internal fun postPhoto(file: File, type: String, typeName: String?, positionKey: String, ) {
        val body= MultipartBody.Part.createFormData("file",file.name ,
            RequestBody.create(MediaType.parse("image/*"),file))
        // typeName may be null here; the callback receives an empty string in its place.
        LoginRepository.Companion.instance.uploadImage(UserHelper.getAccessToken(), body, RequestBody.create(MediaType.parse("text/plain"), type))
            .enqueue(PublishUploadCallback(this, type, typeName.orEmpty(), positionKey, null))
    }

    fun postDynamicInfo(content: String, picUrls: List<String>, voiceUrl: String){
        // The ?. means a null call from the repository is silently skipped, so neither the
        // callback nor publishSuccess hears anything.
        PublishRepository.Companion.instance.postDynamicInfo(content, picUrls, voiceUrl)?.enqueue(PublishDynamicCallback(this))
    }

    fun requestShuMeiVoiceCheck(voiceCheckId : String){

        PublishRepository.Companion.instance.requestShuMeiVoiceCheck(voiceCheckId).enqueue(VoiceCheckCallback(this))
    }

    fun requestUploadFile(filePath: String, type: String,typeName:String,positionKey: String,fileSize: Int,context: Context) {
        // Only the "PIC_URL_WITH_SHUMEI_CHECK" type is ever compressed; any other type, or a
        // picture at or under the threshold, is uploaded as is. Example: a 6,000,000-byte picture
        // of that type goes through compression, while a 4,000,000-byte one goes straight to
        // postPhoto.
        if ("PIC_URL_WITH_SHUMEI_CHECK" == type && fileSize > 5242000) {//大于约5MB时先压缩
            // The upload is started from the listener's onSuccess with the compressed file, not
            // from this method, so nothing is sent until compression reports back.
            EasyImgCompress.withSinglePic(context, filePath)
                .maxSize(5242000)//压缩目标大小
                .enableLog(true)//是否开启时间等日志监听显示
                .setOnCompressSinglePicListener(object :
                    OnCompressSinglePicListener {//设置回调
                    override fun onStart() {//开始压缩
                    }

                    override fun onSuccess(zipFile: File) {//压缩成功
                        postPhoto(zipFile,type,typeName,positionKey)
                    }

                    // If compression fails, postPhoto is never called and a failed status is
                    // posted for this slot.
                    override fun onError(filePath: String) {//压缩失败
                        uploadSuccess.value = UploadPublishStatus(false, positionKey, type, typeName, "")
                    }
                }).start()//开始压缩
        } else {
                // fileSize comes from the caller and is not checked against the file on disk.
                postPhoto(File(filePath),type,typeName,positionKey)

        }
    }

    /**
     * 上传图片接口(带有位置)
     */
    internal fun postPhoto(file: File, type: String, typeName: String?,positionKey: String, subposition:Int) {
        val body= MultipartBody.Part.createFormData("file",file.name ,
            RequestBody.create(MediaType.parse("image/*"),file))
        // Same request as the other postPhoto, except that subposition is passed to
        // PublishUploadSubCallback.
        LoginRepository.Companion.instance.uploadImage(UserHelper.getAccessToken(), body, RequestBody.create(MediaType.parse("text/plain"), type))
            .enqueue(PublishUploadSubCallback(this, type, typeName.orEmpty(), positionKey, subposition, null))
    }

    fun requestUploadFile(filePath: String, type: String,typeName: String,positionKey: String,fileSize: Int,context: Context,subposition:Int) {
        if ("PIC_URL_WITH_SHUMEI_CHECK" == type && fileSize > 5242000) {//大于约5MB时先压缩
            EasyImgCompress.withSinglePic(context, filePath)
                .maxSize(5242000)//压缩目标大小
                .enableLog(true)//是否开启时间等日志监听显示
                .setOnCompressSinglePicListener(object :
                    OnCompressSinglePicListener {//设置回调
                    override fun onStart() {//开始压缩
                    }

                    override fun onSuccess(zipFile: File) {//压缩成功
                        postPhoto(zipFile,type,typeName,positionKey,subposition)
                    }

                    override fun onError(filePath: String) {//压缩失败
                        // The failed status includes subposition so the observer can match both
                        // the slot and the sub-slot.
                        uploadSuccess.value = UploadPublishStatus(false, positionKey, type, typeName, "", subposition)
                    }
                }).start()//开始压缩
        } else {

            postPhoto(File(filePath),type,typeName,positionKey,subposition)

        }
    }

}
