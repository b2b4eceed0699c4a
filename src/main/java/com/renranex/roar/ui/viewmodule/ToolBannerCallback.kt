/*
 * After the base success handling, posts the tool banner list to toolBannerList on
 * DecorateViewModule.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.ToolBannerList
import unnamed.RoarCallback

class ToolBannerCallback(val decorateViewModule: DecorateViewModule) : RoarCallback<ToolBannerList>() {

    override fun onSuccess(result: ToolBannerList) {
        super.onSuccess(result)
        decorateViewModule.toolBannerList.value = result
    }
}
