/*
 * Backs a family home page. Its three requests fetch family info, sign in and apply to join, all
 * through FamilyRepository. Each is enqueued with a callback that gets this view model, and live
 * data fields hold the results.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.FamilyInfoEntity
import com.renranex.roar.network.repository.FamilyRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

class FamilyHomepageViewModule: KotlinBaseViewModel() {
    var familyInfo = MutableLiveData<FamilyInfoEntity>()
    var signInSuccess = MutableLiveData<Boolean>()
    var applySuccess = MutableLiveData<Boolean>()

    /**
     * Zero means no family was chosen. getFamilyInfo then uses the user's own family, while apply
     * sends 0 as is.
     */
    var familyId = 0

    fun getFamilyInfo() {
        // Without a family id, fall back to the current user's own family
        val id =
        if (familyId != 0) familyId
        else UserHelper.getUserInfo()?.homeGroupInfo?.id?:0
        FamilyRepository.getFamilyInfo(id).enqueue(FamilyInfoCallback(this))
    }

    fun signIn() {
        // Sign-in always targets the user's own family and ignores familyId; with no user info or
        // family it sends 0.
        val id = UserHelper.getUserInfo()?.homeGroupInfo?.id?:0
        FamilyRepository.signIn(id).enqueue(SignInCallback(this))
    }

    fun apply() {
        FamilyRepository.applyJoin(familyId).enqueue(FamilyApplyCallback(this))
    }

}
