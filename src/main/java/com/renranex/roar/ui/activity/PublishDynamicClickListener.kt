/*
 * Clicking asks the publish screen to request its camera permissions.
 */
package com.renranex.roar.ui.activity

import android.view.View

class PublishDynamicClickListener(private val activity: PublishDynamicActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.requestPermission(activity.cameraPermissions)
    }
}
