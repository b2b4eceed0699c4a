/*
 * Reports the result of one publish upload as an UploadPublishStatus, keyed by positionKey, on
 * uploadSuccess. A network failure, a failed response and a success with an empty url each post
 * status false. All of these except onFail also show a toast naming the label. Voice uploads
 * tagged VOICE_URL_WITH_SHUMEI_CHECK instead broadcast voiceCheckId through ObserverCenter and
 * post no status.
 */
package com.renranex.roar.ui.viewmodule

import android.text.TextUtils
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.UploadAvatarResult
import com.renranex.roar.result.UploadPublishStatus
import com.renranex.roar.utils.ToastUtils
import retrofit2.Call
import unnamed.ParamFunction
import unnamed.RoarCallback

class PublishUploadCallback constructor(private val viewModule: PublishDynamicViewModule,
                                        private val tag: String,
                                        private val label: String,
                                        private val positionKey: String,
                                        ob: ParamFunction<retrofit2.Response<UploadAvatarResult>, Boolean>?) : RoarCallback<UploadAvatarResult>(ob) {
    /**
     * Uses setValue on the LiveData, so each callback has to arrive on the main thread.
     */
    private fun setBean(status: Boolean, url: String) {
        val bean = UploadPublishStatus()
        bean.positionKey = positionKey
        bean.status = status
        bean.url = url
        viewModule.uploadSuccess.value = bean
    }

    /**
     * This path posts a failed status without a toast.
     */
    override fun onFail(errorCode: Int) {
        super.onFail(errorCode)
        setBean(false, "")
    }

    override fun onFailure(call: Call<UploadAvatarResult>, t: Throwable) {
        super.onFailure(call, t)
        ToastUtils.showToast("上传${label}失败")
        setBean(false, "")
    }

    override fun onSuccess(res: UploadAvatarResult) {
        super.onSuccess(res)
        // This branch leaves uploadSuccess unchanged; the result travels only through the observer
        // notification.
        if ("VOICE_URL_WITH_SHUMEI_CHECK" == tag) {
            //通知语音检测结果
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_USER_PUBLISH_MIC_VOICE_CHECK_INTERFACE,
                    res.voiceCheckId)
        } else {
            if (!TextUtils.isEmpty(res.url)) {
                // Every successful non-voice upload overwrites recSndUrl, so it holds the most
                // recent url.
                viewModule.recSndUrl = res.url
                setBean(true, res.url)
            } else {
                ToastUtils.showToast("上传${label}失败")
                setBean(false, "")
            }
        }
    }
}
