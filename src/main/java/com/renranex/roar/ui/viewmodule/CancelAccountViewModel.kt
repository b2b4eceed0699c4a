/*
 * Handles account cancellation in three steps: check eligibility, send an SMS code to a given
 * number, then cancel with the code and a reason. Each step uses the current access token and
 * reports through its own LiveData via a callback holding this view model.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.CheckCancelAccountResult
import com.renranex.roar.entity.UserCallInfoBean
import com.renranex.roar.network.repository.UserRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

class CancelAccountViewModel : KotlinBaseViewModel() {
    var checkCancelAccountResult = MutableLiveData<CheckCancelAccountResult>()
    var userInfo = MutableLiveData<UserCallInfoBean>()
    var sendVerifyCodeSuccess = MutableLiveData<Boolean>()
    var cancelAccountSuccess = MutableLiveData<Boolean>()

    fun checkCancelAccount() {
        UserRepository.checkCancelAccount(UserHelper.getAccessToken()).enqueue(CheckCancelAccountCallback(this))
    }

    fun sendSmsCode(mPhoneNum:String) {
        UserRepository.sendSmsCode(mPhoneNum,UserHelper.getAccessToken()).enqueue(SendVerifyCodeCallback(this))
    }
    fun cancelAccount(verifyCode:String,reason:String) {
        // Does nothing if no user info or mobile is stored. The cancel request uses the stored
        // mobile, not a number passed in.
        UserHelper.getUserInfo()?.mobile?.let {
            UserRepository.cancelAccount(it,UserHelper.getAccessToken(),verifyCode,reason).enqueue(CancelAccountCallback(this,verifyCode,reason))
        }
    }
}
