/*
 * When the follow request succeeds, runs the base handling and then sets JChatVM.addFollowed to
 * true.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class AddFollowedCallback(
    private val jChatViewModule: JChatVM
) : RoarCallback<BaseResult>(){

    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        jChatViewModule.addFollowed.value = true
    }

}
