/*
 * Edits a live room through three asynchronous requests: loading its info, uploading a cover image
 * and saving changed fields. Each request is enqueued with a callback built with this view model,
 * so results come back through its public fields and LiveData rather than return values. No method
 * here reads those fields, so this class does not enforce any order between the calls.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.renranex.roar.entity.RoomInfoBean
import com.renranex.roar.network.repository.LoginRepository
import com.renranex.roar.network.repository.RoomRepository
import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ModifyRoomVM : KotlinBaseViewModel() {
    /**
     * Not assigned within this class, so it stays null until other code sets it.
     */
    var roomInfo: LiveRoomInfoResult? = null
    var failCode: Int = 0

    var getInfoSuccess = MutableLiveData<Boolean>()
    var finishSuccess = MutableLiveData<Boolean>()
    var uploadCoverSuccess = MutableLiveData<Boolean>()
    /**
     * Starts as an empty string rather than null, and is not updated here after an upload.
     */
    var coverUrl: String? = ""
    var tagLisg: MutableList<String> = arrayListOf()
    var errCodeLiveData = MutableLiveData<String>()

    /**
     * roomId, token and password go to the repository as separate arguments; only the visible room
     * fields go into the JSON body.
     */
    fun modifyRoomInfo(roomId: Int, token: String, title: String, notice: String,
                       cover: String, welcome: String, tag: String, password: String,modeData:LiveRoomInfoResult.ModeData?) {
        val roomDataBean = RoomInfoBean()
        roomDataBean.title = title
        roomDataBean.notice = notice
        roomDataBean.cover = cover
        roomDataBean.welcome_msg = welcome
        roomDataBean.tag = tag
        // With a default Gson, a null modeData is left out of the JSON instead of being sent as
        // null.
        roomDataBean.mode_data = modeData
        // Uses the older OkHttp create(MediaType, String) overload and declares UTF-8, so the
        // serialized JSON is sent as UTF-8.
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                Gson().toJson(roomDataBean))
        RoomRepository.instance.modifyRoomInfo(roomId, token, password, requestBody)
                .enqueue(ModifyRoomCallback(this))
    }

    fun requestUploadAvatar(imagePath: String) {
        val file = File(imagePath)
        // The file is not opened here; OkHttp reads it when the body is written, so a bad path
        // only fails once the request is sent.
        val requestFile = RequestBody.create(MediaType.parse("image/*"), file)
        // Sends the image as the multipart part named "file", keeping the file's own name.
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        // A second plain-text part carries the fixed value "COVER" next to the image.
        val type = RequestBody.create(MediaType.parse("text/plain"), "COVER")
        // Takes the token from UserHelper, whereas modifyRoomInfo takes it from its caller.
        LoginRepository.instance.uploadImage(UserHelper.getAccessToken(), body,
                type).enqueue(CoverUploadCallback(this))
    }

    fun getRoomInfo(roomId: Int, password: String) {
        RoomRepository.instance.getRoomInfo(roomId, password).enqueue(ModifyRoomInfoCallback(this))
    }
}
