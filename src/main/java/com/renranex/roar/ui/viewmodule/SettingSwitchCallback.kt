/*
 * Stores the inverse of the switch result: isSwitchRet true sets cpDlgState false, and false sets
 * it true.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.SwitchResult

import unnamed.ApiCallback

/**
 * 获取CP切换状态
 */
class SettingSwitchCallback(private val settingModule: SettingViewModule) : ApiCallback<SwitchResult>() {
    override fun onSuccess(result: SwitchResult) {
        super.onSuccess(result)
        settingModule.cpDlgState.value = !result.isSwitchRet
    }
}
