/*
 * Handles the avatar flag for FinishUserInfoActivity; false does nothing. When the flag is true,
 * it loads the local file at mLocalAvatarImagePath into mIconAvatar as a circle crop. It then
 * marks the activity as having an avatar and re-evaluates the next button.
 */
package com.renranex.roar.ui.activity

import android.net.Uri
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.renranex.roar.R
import com.renranex.roar.utils.TimeUtils
import com.renranex.roar.widget.RoundImageView
import java.io.File
import unnamed.TimeSignature

class FinishUserInfoAvatarObserver(private val activity: FinishUserInfoActivity) : Observer<Boolean?> {
    override fun onChanged(it: Boolean?) {
        //加载图片
        if (it!!) {
            // A signature built from the current time becomes part of Glide's cache key, so a
            // newer photo saved at the same path need not come from cache.
            Glide.with(activity)
                .setDefaultRequestOptions(
                    RequestOptions.circleCropTransform().signature(TimeSignature(TimeUtils.GetNowTime()))
                )
                .load(Uri.fromFile(File(activity.mLocalAvatarImagePath)))
                .into(activity.findViewById<RoundImageView>(R.id.mIconAvatar))
            activity.hasAvatar = true
            activity.updateNextBtn()
        }
    }
}
