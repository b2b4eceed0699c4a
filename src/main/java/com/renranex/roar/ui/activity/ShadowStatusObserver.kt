/*
 * Handles the result of changing the shadow ID setting. Success reloads the status. Failure shows
 * a toast and reassigns nobilityShadowResultLiveData its own value so its observers run again.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.utils.ToastUtils

class ShadowStatusObserver internal constructor(private var activity: PrivacyActivity) : Observer<Boolean?>{
    override fun onChanged(t: Boolean?) {
        if (t!!) {
            activity.getUserShadowIdStatus()
        } else {
            ToastUtils.showToast("设置失败!")
            activity.viewModel.nobilityShadowResultLiveData.value = activity.viewModel.nobilityShadowResultLiveData.value
        }
    }
}
