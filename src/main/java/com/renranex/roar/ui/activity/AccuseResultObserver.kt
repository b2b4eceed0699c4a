/*
 * Watches a Boolean accuse result and closes the screen once the report succeeds.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.utils.ToastUtils

class AccuseResultObserver(val activity: AccuseActivity) : Observer<Boolean> {
    override fun onChanged(b: Boolean) {
        // A false value does nothing and leaves the screen open.
        if(b) {
            ToastUtils.showToast("举报成功")
            activity.finish()
        }
    }
}
