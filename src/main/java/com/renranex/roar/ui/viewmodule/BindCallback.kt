/*
 * When the bind request succeeds, runs the base success handling and then sets bindSuccess on the
 * given SettingViewModule to true.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BindResult
import unnamed.RoarCallback

class BindCallback(val settingViewModule: SettingViewModule) : RoarCallback<BindResult>() {

    override fun onSuccess(result: BindResult) {
        super.onSuccess(result)
        settingViewModule.bindSuccess.value = true
    }
}
