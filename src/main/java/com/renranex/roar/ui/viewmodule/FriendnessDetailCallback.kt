/*
 * Posts the intimacy detail result to friendnessDetailLiveData on success; failures set nothing in
 * this class.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.FriendnessDetailResult
import unnamed.RoarCallback

/**
 * 我们的亲密度详细信息回调
 */
class FriendnessDetailCallback(val ourIntimacyModule: OurIntimacyViewModule) : RoarCallback<FriendnessDetailResult>(){

    override fun onSuccess(result: FriendnessDetailResult) {
        super.onSuccess(result)
        ourIntimacyModule.friendnessDetailLiveData.value = result
    }

}
