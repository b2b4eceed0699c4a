/*
 * View model with no state; its loadDatas performs no work.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

class FrdViewModule : KotlinBaseViewModel() {

    fun loadDatas() {
    }
}
