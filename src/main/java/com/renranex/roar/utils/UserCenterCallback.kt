/*
 * After the base success handling, fills the user-center drawer's views from the result.
 */
package com.renranex.roar.utils

import com.renranex.roar.result.UserCenterResult
import unnamed.RoarCallback

class UserCenterCallback : RoarCallback<UserCenterResult>() {

    override fun onSuccess(result: UserCenterResult) {
        super.onSuccess(result)
        UserCenterDrawer.setViews(result)
    }
}
