/*
 * Closes the room-edit screen when the observed save result is true.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer

/**
 * 修改房间信息成功的观察者
 */
class ModifyRoomInfoFinishObserver(mActivity: ModifyRoomInfoActivity) : Observer<Boolean> {
    private val activity = mActivity

    override fun onChanged(it: Boolean?) {
        if (it!!) {
            activity.finish()
        } else {
            // On false, the screen still closes if the view model's failCode equals 4225. Any
            // other code leaves it open.
            if (activity.viewModel.failCode == 4225) {
                activity.finish()
            }
        }
    }
}
