/*
 * Passes the ID-hiding request outcome to DynamicInteractDialog: doIDHiddenSuccess(true) on
 * success, false on any failure code.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class IdHiddenResultCallback(private val dialog: DynamicInteractDialog) : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        dialog.doIDHiddenSuccess(true)
    }

    override fun onFail(code: Int) {
        super.onFail(code)
        dialog.doIDHiddenSuccess(false)
    }
}
