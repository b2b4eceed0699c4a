/*
 * Sends a tap to VerifyIDActivity's next step: VerifyIDWithNoActivity when the user has no
 * realNameInfo, otherwise the view model's createRoom.
 */
package com.renranex.roar.ui.activity

import android.view.View

import com.renranex.roar.utils.UserHelper

internal class GotoNextClickListener(val activity: VerifyIDActivity):View.OnClickListener {
    /**
     * Stops a second CreateRoomSuccessObserver from being added on repeated taps; each extra
     * observer would show its own success dialog.
     */
    private var createRoomObserved = false

    override fun onClick(v: View?) {
        if (UserHelper.getUserInfo()?.realNameInfo == null) {
            activity.startActivity(VerifyIDWithNoActivity::class.java)
        } else {
            if (!createRoomObserved) {
                activity.viewModel.createRoomSuccess.observe(activity, CreateRoomSuccessObserver(this@GotoNextClickListener))
                createRoomObserved = true
            }
            activity.viewModel.createRoom()
        }
    }
}
