/*
 * Reports a successful family application by setting applySuccess on FamilySquareViewModule to
 * true; the result body is not read.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

/**
 * 家族申请接口回调
 * @property familySquareViewModule FamilySquareViewModule
 */
class FamilySquareCallback(private val familySquareViewModule: FamilySquareViewModule) : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        familySquareViewModule.applySuccess.value = true
    }
}
