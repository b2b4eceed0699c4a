/*
 * After RoarCallback's own success handling, it notifies a FollowFragment listener that the follow
 * operation succeeded.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.fragment.FollowFragment
import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class FollowOperCallback(private val listener: FollowFragment.OnOperSuccessListener): RoarCallback<BaseResult>(){
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        listener.onOperSuccess()
    }
}
