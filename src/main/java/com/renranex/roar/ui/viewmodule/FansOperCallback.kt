/*
 * On a successful operation, runs the base handling, then notifies the optional listener. With a
 * null listener, success has no further effect.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.fragment.FansFragment
import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class FansOperCallback(private val listener: FansFragment.OperSuccessListener?) : RoarCallback<BaseResult>() {
    override fun onSuccess(t: BaseResult) {
        super.onSuccess(t)
        listener?.onOperSuccess()
    }
}
