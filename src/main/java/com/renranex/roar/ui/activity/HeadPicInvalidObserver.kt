/*
 * Stores the head-picture validity flag on the registration screen and shows a long toast when the
 * flag is invalid. It then reruns the activity's checkoutGoMain.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.draridex.hwpeiyuyin.R
import com.renranex.roar.utils.ToastUtils

class HeadPicInvalidObserver constructor(val activity: NewRegisterInformationPerfectionActivity) : Observer<Boolean> {

    override fun onChanged(isInvalid: Boolean) {
        activity.headPicInvalid = isInvalid
        if (isInvalid) {
            ToastUtils.showLongToast(activity.getString(R.string.head_pic_invalid_tips))
        }
        // Runs in both cases, after headPicInvalid has been updated, so the check sees the new
        // value.
        activity.checkoutGoMain()
    }

}
