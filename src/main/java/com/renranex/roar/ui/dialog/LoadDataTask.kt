/*
 * Runnable that asks the callback owner's host to reload its data.
 */
package com.renranex.roar.ui.dialog

/**
 * 装载数据任务
 *
 */
class LoadDataTask(private val owner: ApplyMicResultCallback) : Runnable {
    override fun run() {
        owner.host.loadData()
    }

}
