/*
 * Sends the items of a family list result to the view model's topList LiveData.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.FamilyInfoEntity
import unnamed.RoarCallback

// 家族榜单列表
class FamilyTopListCallback constructor(private val viewModule: FamilySquareViewModule)
    : RoarCallback<BaseListResult<FamilyInfoEntity>>() {
    override fun onSuccess(res: BaseListResult<FamilyInfoEntity>?) {
        super.onSuccess(res)
        // A null result posts null, not an empty list.
        viewModule.topList.value  = res?.items
    }

    override fun onFail(errorCode: Int) {
        super.onFail(errorCode)
        // Failure also posts null, so observers must read null as having no list to show.
        viewModule.topList.value  = null
    }
}
