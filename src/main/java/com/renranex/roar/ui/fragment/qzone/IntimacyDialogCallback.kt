/*
 * Links the custom intimacy dialog to the fragment's view model, keeping the result the dialog was
 * opened with so that both calls use its user id.
 */
package com.renranex.roar.ui.fragment.qzone

import com.renranex.roar.result.CustomIntimacyResult
import com.renranex.roar.utils.CustomDialogManager

/**
 * 自定义亲密关系弹窗回调
 */
internal class IntimacyDialogCallback constructor(
    private val fragment: MyQZoneAboutFragment,
    private val intimacyResult: CustomIntimacyResult
) : CustomDialogManager.IntimacyUpdateCallback {
    /**
     * Sends the name chosen for that user.
     */
    override fun updateIntimacy(name: String) {
        fragment.viewModel.settingCustomIntimacy(intimacyResult.userId, name)
    }

    override fun updateIntimacyData() {
        // Pages cycle: page 2 of 5 requests page 3, and the last page (5 of 5) starts again at 1.
        // The words field must be non-null or !! throws.
        var page = 1
        if (intimacyResult.words!!.page != intimacyResult.words!!.totalPage) {
            page = intimacyResult.words!!.page + 1
        }
        fragment.viewModel.getCustomIntimacyInfo(intimacyResult.userId, page)
    }
}
