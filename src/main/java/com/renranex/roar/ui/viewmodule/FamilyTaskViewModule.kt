/*
 * Loads the current user's family tasks and claims daily or weekly task awards. The task request
 * takes the family id from the stored user info, while the two award calls take it from the
 * caller. Each request gets a callback holding this view model.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.FamilyTaskResult
import com.renranex.roar.network.repository.FamilyRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

class FamilyTaskViewModule: KotlinBaseViewModel() {
    var familyTaskInfo = MutableLiveData<FamilyTaskResult?>()
    var drawAwardSuccess = MutableLiveData<Boolean>()

    fun getTaskInfo() {
        // With no user info or no family, no request is made and familyTaskInfo keeps its last
        // value.
        UserHelper.getUserInfo()?.homeGroupInfo?.let {
            FamilyRepository.getFamilyTask(it.id).enqueue(FamilyTaskCallback(this))
        }
    }

    fun drawDailyTaskAward(homeGroupId: Int) {
        FamilyRepository.drawDailyTaskAward(homeGroupId).enqueue(DrawAwardCallback(this))
    }

    fun drawWeekTaskAward(homeGroupId: Int) {
        FamilyRepository.drawWeekTaskAward(homeGroupId).enqueue(FamilyWeekTaskAwardCallback(this))
    }

}
