/*
 * Declares only a private loadDatas built on launchUI, and its body is empty.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

class ApplyRoomViewModule :KotlinBaseViewModel(){

    private fun loadDatas() = launchUI {

    }

}
