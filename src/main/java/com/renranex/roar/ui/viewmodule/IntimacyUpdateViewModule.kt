/*
 * View model that only holds a bindSuccess LiveData flag for observers.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

class IntimacyUpdateViewModule : KotlinBaseViewModel() {

    var bindSuccess = MutableLiveData<Boolean>()

    fun addFollow() {
    }
}
