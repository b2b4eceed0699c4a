/*
 * Handles the result of an avatar upload. On true, it loads the local avatar file into the round
 * avatar view as a circle crop, marks the activity as having an avatar and rechecks its step view.
 * False and null are both ignored.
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

internal class HeadPicChangedObserver<T>(private val activity: CompleteHeadPicActivity) : Observer<Boolean> {

    override fun onChanged(isSuccess: Boolean?) {
        if (true == isSuccess) {
            // The request signature is built from the current time, so successive reloads of the
            // same file path are not tied to a single signature.
            Glide.with(activity)
                    .setDefaultRequestOptions(RequestOptions.circleCropTransform()
                            .signature(TimeSignature(TimeUtils.GetNowTime())))
                    .load(Uri.fromFile(File(activity.mLocalAvatarImagePath)))
                    .into(activity.findViewById<RoundImageView>(R.id.mIconAvatar))
            // hasAvatar must be set before checkStepView() runs, so the check sees the new avatar.
            activity.hasAvatar = true
            activity.checkStepView()
        }
    }
}
