/*
 * Closes the verify activity held by the parent observer once user info has been fetched.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.utils.UserHelper

class FinishOnUserInfoListener(private val parent: VerifyIdResultObserver<*>) : UserHelper.UserInfoCallback{
    override fun onGetUserSuccess() {
        parent.verifyActivity.finish()
    }
}
