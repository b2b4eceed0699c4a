/*
 * On a true bind result, shows a success toast and reloads the screen through initData. False does
 * nothing.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.utils.ToastUtils

internal class SettingBindObserver(private val activity: SettingActivity  ) : Observer<Boolean> {


    override fun onChanged(it: Boolean) {
        if (it) {
            ToastUtils.showToast("绑定成功！")
            activity.initData()
        }
    }
}
