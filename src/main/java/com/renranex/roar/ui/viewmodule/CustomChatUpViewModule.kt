/*
 * Loads and deletes the user's escort statements through the user service repository, sending the
 * stored access token or an empty string when there is none. The callbacks take this view model
 * and fill escortStatementResult and deleteStatus.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.EscortStatementResult
import com.renranex.roar.network.repository.UserServiceRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

class CustomChatUpViewModule : KotlinBaseViewModel(){
    var escortStatementResult = MutableLiveData<EscortStatementResult>()
    var deleteStatus = MutableLiveData<String>()

    fun deleteStatement(id:String){
        // The callback also gets the id, so it knows which statement the delete was for.
        UserServiceRepository.deleteEscortStatement(id,UserHelper.getAccessToken() ?: "").enqueue(DeleteStatusCallback(this,id))
    }

    fun getEscortStatement(){
        UserServiceRepository.getEscortStatement(UserHelper.getAccessToken() ?: "").enqueue(EscortStatementCallback(this))
    }
}
