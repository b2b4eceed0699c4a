package com.renranex.roar.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.ToastUtils
import com.draridex.hwpeiyuyin.R

/**
 * Publishes the dynamic: waits while photos still upload, refuses photos the check rejected,
 * needs some text, a photo or a voice, then posts the text, the uploaded photo URLs and the voice.
 */
internal class PublishClickListener(private val activity: PublishDynamicActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        if (activity.checkOutPhotoImages()) {
            ToastUtils.showToast("图片上传中，请稍后")
            return
        }
        if (activity.checkOutPhotoImagesOnShuMei()) {
            activity.showErrorTipDialog()
            return
        }
        val content = activity.findViewById<EditText>(R.id.tv_publish_content)?.text?.toString()?.trim().orEmpty()
        val photos = activity.getCompletedPhotos()
        if (TextUtils.isEmpty(content) && photos.isEmpty() && TextUtils.isEmpty(activity.voiceUrl)) {
            ToastUtils.showToast("请输入要发布的内容")
            return
        }
        activity.viewModel.postDynamicInfo(content, photos, activity.voiceUrl)
    }
}
