/*
 * When run, sets newUserTaskTips to true on the owner's guide module.
 */
package com.renranex.roar.ui.viewmodule

class NewUserTaskTipsRunnable(val owner: UserGuideHandler) : Runnable {
    override fun run() {
        owner.guideModule.newUserTaskTips.value = true
    }
}
