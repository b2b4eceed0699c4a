/*
 * After user info reloads, opens FamilyCenterActivity with a null family id and closes the invite
 * detail screen.
 */
package com.renranex.roar.ui.activity.family

import com.renranex.roar.utils.UserHelper

class FamilyJoinUserInfoCallback(val joinObserver: FamilyJoinResultObserver) : UserHelper.UserInfoCallback{
    override fun onGetUserSuccess() {
        joinObserver.activity.startActivity(FamilyCenterActivity.getIntent(joinObserver.activity, null))
        joinObserver.activity.finish()
    }
}
