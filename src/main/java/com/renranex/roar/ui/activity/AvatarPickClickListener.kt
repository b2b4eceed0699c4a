/*
 * Handles a tap on the avatar picker: it marks the pending upload as an avatar crop and selects
 * camera permission mode. Then it requests the camera and read permissions.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class AvatarPickClickListener constructor(private val activity: ModifyUserInfoActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this,v)
        activity.imgUploadType = ModifyUserInfoActivity.CROP_IMG_UPLOAD_AVATOR
        activity.permsType = activity.permsCamera
        activity.requestPermission(activity.cameraReadPerms)
    }

}
