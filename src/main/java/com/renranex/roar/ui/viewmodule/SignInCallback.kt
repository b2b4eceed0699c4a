/*
 * Sets the family homepage module's signInSuccess flag to true when the sign-in request succeeds.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

internal class SignInCallback(private val module: FamilyHomepageViewModule): RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        module.signInSuccess.value = true
    }

}
