/*
 * After a successful cover upload, reloads the cover view from the activity's local image path,
 * sets hasCover and refreshes the next button; a false result changes nothing.
 */
package com.renranex.roar.ui.activity

import android.net.Uri
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.renranex.roar.R
import com.renranex.roar.utils.TimeUtils
import com.renranex.roar.widget.ModifyFitCenterImageRoundViewE
import java.io.File
import unnamed.TimeSignature

/**
 * 修改房间信息页 - 封面图修改成功观察者
 *
 * 当封面图修改成功时，用本地图片更新页面上展示的封面
 */
internal class ModifyAvatarObserver(
    private val activity: ModifyRoomInfoActivity
) : Observer<Boolean> {
    override fun onChanged(result: Boolean) {
        if (result) {
            val avatarUrl = activity.mLocalAvatarImagePath

            Glide.with(activity)
                .setDefaultRequestOptions(
                    RequestOptions.centerCropTransform().signature(TimeSignature(TimeUtils.GetNowTime()))
                )
                .load(Uri.fromFile(File(avatarUrl)))
                .into(activity.findViewById<ModifyFitCenterImageRoundViewE>(R.id.coverIv))

            activity.hasCover = true
            activity.updateNextBtn()
        }
    }
}
