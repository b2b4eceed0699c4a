/*
 * Uploads or deletes the user's voice identity recording, using the current access token. Both
 * requests name the field "VOICE_URL". Their callbacks receive this view model and are the code
 * that sets uploadSuccess or deleteSuccess. recSndUrl starts as an empty string, not null.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.network.repository.LoginRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 文件名： com.renranex.roar.ui.viewmodule.RecordSoundVM
 * 描述：RecordSoundVM
 */
class RecordSoundVM : KotlinBaseViewModel() {

    var recSndUrl: String? = "" // 录制的声音在线地址
    var uploadSuccess = MutableLiveData<Boolean>() // 上传声音成功
    var deleteSuccess = MutableLiveData<Boolean>() // 删除声音成功

    /** 删除语音身份 */
    fun deleteVoice() {
        // deleteInfo may return null; the safe call then skips enqueueing, so no callback runs and
        // deleteSuccess is not set.
        LoginRepository.instance.deleteInfo("VOICE_URL", UserHelper.getAccessToken())
            ?.enqueue(DeleteRecordCallback(this))
    }

    /** 上传语音身份 */
    fun requestUploadVoice(filePath: String?) {
        val file = File(filePath)
        // The recording is sent as a multipart part named "file" that carries the file's own name.
        // A separate plain-text part names the field being updated.
        val filePart = MultipartBody.Part.createFormData(
            "file", file.name,
            RequestBody.create(MediaType.parse("image/*"), file)
        )
        val name = RequestBody.create(MediaType.parse("text/plain"), "VOICE_URL")
        LoginRepository.instance.uploadImage(
            UserHelper.getAccessToken(), filePart, name
        ).enqueue(RecordUploadCallback(this))
    }
}
