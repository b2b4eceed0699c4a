/*
 * Handles a voice upload reply for the publish or chat-up dialog. On success the returned
 * voiceCheckId goes to that dialog's checkShumei; on a transport failure its checkCount is reset
 * to 0 and a failure toast is shown; on code 504 the publish spinner is hidden and the publish
 * button shown again. The optional ParamFunction is passed unchanged to RoarCallback.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R
import com.renranex.roar.result.UploadAvatarResult
import com.renranex.roar.utils.ToastUtils
import retrofit2.Call
import retrofit2.Response
import unnamed.BaseDialog
import unnamed.ParamFunction
import unnamed.RoarCallback

/** Used by both PublishDialog and ChatUpAddDialog, which share the voice views and check flow. */
class UploadVoiceCallback(
    private val dialog: BaseDialog,
    p: ParamFunction<Response<UploadAvatarResult>, Boolean>?
) : RoarCallback<UploadAvatarResult>(p) {

            override fun onFail(i: Int) {
                super.onFail(i)
                // Only code 504 restores the views; other codes get just the base handling.
                if (i == 504){
                  //隐藏加载进度，恢复发布按钮
                        val progerss = dialog.findViewById<ProgressBar>(R.id.ivPublishMicLoading)
                        // Each lookup is null-checked, so a dialog lacking one of these ids skips
                        // that view.
                        if (progerss != null) {
                            progerss.visibility = View.GONE
                            // VdsAgent is told of each visibility change alongside the direct set.
                            VdsAgent.onSetViewVisibility(progerss, View.GONE)
                        }
                        val okbtn = dialog.findViewById<Button>(R.id.dialog_publish_ok)
                        if (okbtn != null) {
                            okbtn.visibility = View.VISIBLE
                            VdsAgent.onSetViewVisibility(okbtn, View.VISIBLE)
                        }
                    }
            }

            override fun onFailure(call: Call<UploadAvatarResult>, t: Throwable) {
                super.onFailure(call, t)
                // Any other dialog type gets only the toast.
                when (dialog) {
                    is PublishDialog -> dialog.checkCount = 0
                    is ChatUpAddDialog -> dialog.checkCount = 0
                }
                ToastUtils.showToast("上传语音失败")
            }

            override fun onSuccess(result: UploadAvatarResult) {
                super.onSuccess(result)
                val id = result.voiceCheckId
                // Any other dialog type ignores the result.
                when (dialog) {
                    is PublishDialog -> dialog.checkShumei(id)
                    is ChatUpAddDialog -> dialog.checkShumei(id)
                }
            }
        }
