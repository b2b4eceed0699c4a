/*
 * Acts on a tap only while young mode is on. If isLocalYoungMode holds, it opens OpenYoungActivity
 * with type 1. Otherwise, for a user whose info has the teen model flag, it runs the admin
 * young-mode check.
 */
package com.renranex.roar.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.activity.OpenYoungActivity
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.utils.YoungModeManager

internal class YoungModeClickListener(val fragment: MainRoomFragment) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        if (YoungModeManager.isCurYoungMode()) {
            if (YoungModeManager.isLocalYoungMode()) {
                fragment.startActivity(
                    Intent(fragment.activity, OpenYoungActivity::class.java).apply {
                        putExtra(OpenYoungActivity.getINTENT_YOUNG_TYPE_KEY(), 1)
                    }
                )
            } else {
                // Missing user info counts as not in teen mode.
                if (UserHelper.getUserInfo()?.isTeen_model == true) {
                    // The cast throws if the fragment is not attached to an activity.
                    YoungModeManager.checkIfIsAdminYoungMode(fragment.activity as Activity)
                }
            }
        }
    }
}
