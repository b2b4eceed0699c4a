/*
 * Wraps toNextPage in a Runnable so the entry activity's move to the next page can be scheduled as
 * a task.
 */
package com.renranex.roar.ui.launch

/**
 * 跳转下一页任务
 */
class NextPageRunnable(private val activity: EntryActivity) : Runnable {
    override fun run() {
        activity.toNextPage()
    }
}
