/*
 * Bridges the custom intimacy dialog to the view model. A chosen name is saved for the result's
 * user, and a refresh request loads the next page of suggested words.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.result.CustomIntimacyResult
import com.renranex.roar.utils.CustomDialogManager

class IntimacyDescUpdater internal constructor(private val activity: MyIntimacyDescActivity,private val result: CustomIntimacyResult): CustomDialogManager.IntimacyUpdateCallback {
    override fun updateIntimacy(name: String) {
        activity.viewModel.settingCustomIntimacy(result.userId,name)
    }

    override fun updateIntimacyData() {
        // after the last page, start again from the first one
        val page = if(result.words!!.page == result.words!!.totalPage) 1 else result.words!!.page + 1
        activity.viewModel.getCustomIntimacyInfo(result.userId,page)
    }
}
