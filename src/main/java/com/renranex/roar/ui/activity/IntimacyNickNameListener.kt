/*
 * Sends a nickname from the custom dialog to the activity's view model, paired with the bound
 * result's userId; a null nick is passed on as is.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.result.CustomNickNameResult
import com.renranex.roar.utils.CustomDialogManager

class IntimacyNickNameListener(
    private val activity: MyIntimacyDescActivity,
    private val result: CustomNickNameResult,
) : CustomDialogManager.NickNameUpdateCallback {
    override fun updateIntimacyNickName(nick: String?) {
        activity.viewModel.settingCustomNickname(result.userId, nick)
    }
}
