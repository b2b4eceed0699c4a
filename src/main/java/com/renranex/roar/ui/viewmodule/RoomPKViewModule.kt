/*
 * Holds only one observable string and has no methods or requests of its own that update it.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

class RoomPKViewModule :KotlinBaseViewModel(){
    //禁言的提示
    var muteFlag=MutableLiveData<String>()

}
