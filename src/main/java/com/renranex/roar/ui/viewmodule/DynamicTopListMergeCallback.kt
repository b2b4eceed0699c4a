package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.DynamicListResult
import unnamed.RoarCallback

class DynamicTopListMergeCallback internal constructor(
    private val module: DynamicModule,
    private val result: DynamicListResult?
) :
    RoarCallback<DynamicListResult?>() {

    override fun onSuccess(result2: DynamicListResult?) {
        super.onSuccess(result2)
        if (result2 != null) {
            // New items are prepended at index 0 onto the list held from construction. A null
            // result2 or null items leaves that list unchanged.
            result2.items?.let { (this.result?.items as MutableList<com.renranex.roar.entity.DynamicData>?)?.addAll(0, it) }
        }
        // This posts the existing result, not result2, so observers always see the merged list, or
        // null if none was given.
        module.dynamicListLiveData.value = result
    }
}
