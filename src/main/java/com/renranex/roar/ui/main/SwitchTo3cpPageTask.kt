/*
 * Runnable that broadcasts a request to switch to the 3cp page through ObserverCenter; one shared
 * instance is exposed.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

internal class SwitchTo3cpPageTask : Runnable {
    override fun run() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SWITCH_TO_3CP_PAGE)
    }

    companion object {
        val instance = SwitchTo3cpPageTask()
    }
}
