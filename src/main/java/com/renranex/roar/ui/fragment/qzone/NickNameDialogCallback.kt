/*
 * Passes the nickname chosen in the nickname dialog to the view model, with the user id from the
 * result the dialog was opened with.
 */
package com.renranex.roar.ui.fragment.qzone

import com.renranex.roar.result.CustomNickNameResult
import com.renranex.roar.utils.CustomDialogManager

/**
 * 亲密关系称呼修改回调
 */
internal class NickNameDialogCallback(private val fragment: MyQZoneAboutFragment,
                                      private val nickNameResult: CustomNickNameResult) : CustomDialogManager.NickNameUpdateCallback {
    override fun updateIntimacyNickName(nickName: String?) {
        // A null nickName is passed on unchanged.
        fragment.viewModel.settingCustomNickname(nickNameResult.userId, nickName)
    }
}
