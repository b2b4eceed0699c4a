/*
 * Feeds the family games list into FamilyGamesViewModule.listLiveData: the page's items on success
 * and null on a failure code.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.FamilyPlayItem

import unnamed.RoarCallback

class FamilyGamesCallback constructor(private val familyGamesModule: FamilyGamesViewModule) : RoarCallback<BaseListResult<FamilyPlayItem>>() {

    override fun onFail(code: Int) {
        super.onFail(code)
        // Setting null rather than an empty list keeps a failure distinct from a success that has
        // no items.
        familyGamesModule.listLiveData.value = null
    }

    override fun onSuccess(result: BaseListResult<FamilyPlayItem>) {
        super.onSuccess(result)
        familyGamesModule.listLiveData.value = result.items
    }
}
