/*
 * After a successful toggle, toasts the name of the chosen state and calls loadData on the view
 * model again; a null name prints as "null".
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import unnamed.RoarCallback

internal class NobilityStateToggleCallback(private val viewModel: NobilityOnlineStateSettingVM, private val selectedName: String?): RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        ToastUtils.showToast("已切换为\"$selectedName\"")
        viewModel.loadData()
    }
}
