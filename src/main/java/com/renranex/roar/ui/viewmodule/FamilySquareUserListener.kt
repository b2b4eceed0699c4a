package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.FamilyInfoEntity
import com.renranex.roar.network.repository.FamilyRepository
import com.renranex.roar.utils.UserHelper

class FamilySquareUserListener constructor(internal val viewModule: FamilySquareViewModule) :
        UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
        // With a home group, the active list waits for FamilySquareFamilyInfoCallback. Without one, an empty
        // FamilyInfoEntity fills in and the active list loads at once.
        if (UserHelper.userInfo != null && UserHelper.userInfo?.homeGroupInfo != null) {
            FamilyRepository.familyInfo(UserHelper.userInfo?.homeGroupInfo?.id
                    ?: 0).enqueue(FamilySquareFamilyInfoCallback(this))
            // loadOnePage runs in both branches without waiting for the family info.
            viewModule.loadOnePage()
        } else {
            viewModule.myFamilyInfo = FamilyInfoEntity()
            viewModule.loadActiveList()
            viewModule.loadOnePage()
        }
    }
}
