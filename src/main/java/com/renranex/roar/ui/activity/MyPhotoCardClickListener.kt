/*
 * Opens the current user's own page when clicked, passing the photo card label as the source. It
 * reports the click to the analytics agent before navigating.
 */
package com.renranex.roar.ui.activity

import android.app.Activity
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.ModifyFitCenterImageRoundViewE

internal class MyPhotoCardClickListener(private val activity: MyPhotoCardActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val photoImg = activity.findViewById<ModifyFitCenterImageRoundViewE>(R.id.photoImg)
        // The image view's context is cast to Activity for navigation, so this throws if that view
        // is not hosted directly by an Activity.
        UserHelper.enterUserPage(photoImg.context as Activity, UserHelper.getUserId(), "我的交友卡片")
    }
}
