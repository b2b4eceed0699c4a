/*
 * Stores the loaded trend on the module and then loads its comments; a failure code sets deleteTag
 * to true instead.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.TrendData
import unnamed.RoarCallback

internal class TrendDetailCallback(private val module: TrendDetailViewModule): RoarCallback<TrendData>() {
    override fun onFail(code: Int) {
        super.onFail(code)
        module.deleteTag.value = true
    }

    override fun onSuccess(data: TrendData?) {
        super.onSuccess(data)
        module.trendDataResult = data
        module.loadComments()
    }

}
