/*
 * On true, loads the local avatar file into mMyAvatar as a circle crop with a time-based
 * signature. checkoutGoMain then runs after every flag, whether true or false.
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

class RegisterAvatarObserver(private val activity: NewRegisterInformationPerfectionActivity) : Observer<Boolean> {
    override fun onChanged(it: Boolean?) {
        //加载图片
        if (it!!) {
            Glide.with(activity).setDefaultRequestOptions(RequestOptions.circleCropTransform().signature(TimeSignature(TimeUtils.GetNowTime())))
                    .load(Uri.fromFile(File(activity.mLocalAvatarImagePath)))
                    .into(activity.findViewById<RoundImageView>(R.id.mMyAvatar))
        }
        activity.checkoutGoMain()
    }
}
