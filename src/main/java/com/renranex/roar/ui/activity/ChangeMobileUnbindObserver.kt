/*
 * Observer that, on any value it receives, including false or null, shows the unbind-success toast
 * and then closes the activity.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.utils.ToastUtils

internal class ChangeMobileUnbindObserver(private val activity: ChangeMobileActivity) :
        Observer<Boolean> {

    override fun onChanged(it: Boolean?) {
        ToastUtils.showToast("解除绑定成功")
        activity.finish()
    }
}
