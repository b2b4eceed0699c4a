/*
 * Drives the room settings screen for the current room from RoomStateHolder: loading topics and
 * room info, uploading a cover image and saving edited fields. Each method only enqueues a request
 * and passes this view model to a callback, so the LiveData fields are never written in this
 * class. A cover upload may first go through image compression, whose listener also receives this
 * view model and the original size.
 */
package com.renranex.roar.ui.viewmodule

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.renranex.roar.entity.RoomInfoBean
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.network.repository.LoginRepository
import com.renranex.roar.network.repository.RoomRepository
import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.result.RoomTopicsResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.UserHelper
import com.zs.easy.imgcompress.EasyImgCompress
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class RoomSettingViewModel : KotlinBaseViewModel() {
    var errCodeLiveData:MutableLiveData<String> = MutableLiveData()
    var roomInfo:MutableLiveData<LiveRoomInfoResult> = MutableLiveData()
    var roomTopResult:MutableLiveData<RoomTopicsResult> = MutableLiveData()
    var changeTopicSuccess:MutableLiveData<Boolean> = MutableLiveData()

    val roomCoverUrl = MutableLiveData<String>()
    val finishSuccess = MutableLiveData<Boolean>()


    fun loadConfig() {
        LiveRoomRepository.getRoomTopics(RoomStateHolder.getCurrRoomID(), UserHelper.getAccessToken())
            .enqueue(RoomTopicsCallback(this))

    }

    /**
     * 获取当前房间信息
     */
    fun loadRoomInfo() {
        // Room info needs the stored room password as well as the room ID.
        RoomRepository
            .getRoomInfo(RoomStateHolder.getCurrRoomID(), RoomStateHolder.getRoomPass()).enqueue(
                RoomSettingCallback(this))
    }

    /**
     * Sends a multipart upload made of the image as part "file" under its own file name, plus a
     * plain-text part with the value COVER.
     */
    fun requestUploadAvatar(file: File){
        val requestFile = RequestBody.create(MediaType.parse("image/*"), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        LoginRepository
            .uploadImage(
                UserHelper.getAccessToken(),
                body,
                RequestBody.create(MediaType.parse("text/plain"), "COVER")
            )
            .enqueue(RoomSettingCoverUploadCallback(this))
    }


    fun requestUploadFile(path :String?, size:Int, context : Context){
        // Files over 5242000 are compressed with that same limit and all others upload directly.
        // For example, size 6000000 is compressed, while 5242000 is sent as it is.
        if (size > 5242000) {
            //压缩
            EasyImgCompress.withSinglePic(context, path)
                .maxSize(5242000)
                .enableLog(true)
                .setOnCompressSinglePicListener(AvatarCompressListener(this,size))
                .start()
        } else {
            //上传图片
            requestUploadAvatar(File(path))
        }

    }


    /**
     * 修改房间信息
     * @param title 房间title
     * @param notice 房间公告
     * @param cover 房间封面
     * @param welcomeMsg 欢迎消息
     * @param tag 房间标签
     * @param modeData 麦序信息
     * @param password 房间密码
     * @param topicId 主题id
     */
    fun modifyRoomInfo(
        title: String? = null,
        notice: String? = null,
        cover: String? = null,
        welcomeMsg: String? = null,
        tag: String? = null,
        password: String? = null,
        topicId: Int? = null,
        modeData: LiveRoomInfoResult.ModeData? = null,
        type:RoomSettingType
    ) {

        // Only the fields passed in are set, and a default Gson skips null fields, so settings
        // left untouched are omitted from the JSON. The password is not part of the body; it is
        // passed as its own request argument.
        val mRoomInfoBean = RoomInfoBean()
        mRoomInfoBean.title = title
        mRoomInfoBean.notice = notice
        mRoomInfoBean.cover = cover
        mRoomInfoBean.welcome_msg = welcomeMsg
        mRoomInfoBean.tag = tag
        mRoomInfoBean.mode_data = modeData
        mRoomInfoBean.topic_id = topicId
        // type goes to the callback together with this view model and plays no part in building
        // the request.
        RoomRepository
            .modifyRoomInfo(
                RoomStateHolder.getCurrRoomID(),
                UserHelper.getAccessToken(),
                password,
                RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    Gson().toJson(mRoomInfoBean)
                )
            )
            .enqueue(RoomSettingModifyCallback(this, type))
    }

    /**
     * Names the setting that a modifyRoomInfo call targets; it is passed on to the callback, not
     * used to build the body.
     */
    enum class RoomSettingType {
        TITLE, NOTICE, COVER, WELCOME_MESSAGE, TAG, MODE, TOPIC
    }


}
