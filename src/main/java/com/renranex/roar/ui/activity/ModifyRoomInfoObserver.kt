/*
 * After a successful modify result, refills the views from the view model's room info. Failures
 * are ignored.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer

class ModifyRoomInfoObserver(val activity: ModifyRoomInfoActivity) : Observer<Boolean> {
    override fun onChanged(isSuccess: Boolean) {
        if(isSuccess){
            activity.fillDataToView(activity.viewModel.roomInfo)
        }
    }
}
