/*
 * Reports each file upload to FinishUserInfoViewModule.uploadSuccess as a new UploadPublishStatus
 * tagged with positionKey, so observers can tell which slot finished. A non-empty URL gives status
 * true with that URL. An empty URL, an error code or a network failure gives status false with an
 * empty URL. The empty-URL and network-failure paths also show a toast built from itemName, and an
 * error code adds no toast here.
 */
package com.renranex.roar.ui.viewmodule

import android.text.TextUtils
import com.renranex.roar.result.UploadAvatarResult
import com.renranex.roar.result.UploadPublishStatus
import com.renranex.roar.utils.ToastUtils
import retrofit2.Call
import unnamed.RoarCallback

class UploadFileCallback(
    private val viewModule: FinishUserInfoViewModule,
    private val itemName: String,
    private val positionKey: String
) : RoarCallback<UploadAvatarResult>() {
    override fun onFail(code: Int) {
        super.onFail(code)
        setBean(false, "")
    }

    override fun onFailure(call: Call<UploadAvatarResult>, t: Throwable) {
        super.onFailure(call, t)
        ToastUtils.showToast("上传$itemName" + "失败")
        setBean(false, "")
    }

    private fun setBean(success: Boolean, url: String) {
        val bean = UploadPublishStatus()
        bean.positionKey = positionKey
        bean.status = success
        bean.url = url
        viewModule.uploadSuccess.value = bean
    }

    override fun onSuccess(result: UploadAvatarResult) {
        super.onSuccess(result)
        if (!TextUtils.isEmpty(result.url)) {
            val url = result.url
            setBean(true, url)
        } else {
            ToastUtils.showToast("上传$itemName" + "失败")
            setBean(false, "")
        }
    }
}
