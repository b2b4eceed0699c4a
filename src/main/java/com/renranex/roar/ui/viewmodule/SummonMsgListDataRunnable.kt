/*
 * Posts a possibly null list of summon message users to datasLiveData when run; because it sets
 * value directly, run must happen on the main thread.
 */
package com.renranex.roar.ui.viewmodule

internal class SummonMsgListDataRunnable(private val viewModule: SummonMsgListViewModule, private val datas: List<com.renranex.roar.result.SummonMsgListResult.SummonMsgUser>?) : Runnable {
    override fun run() {
        viewModule.datasLiveData.value = datas
    }
}
