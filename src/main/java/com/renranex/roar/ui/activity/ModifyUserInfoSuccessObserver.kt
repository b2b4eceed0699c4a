/*
 * Forwards a successful user-info modification to ObserverCenter subscribers. A false or null
 * value is ignored.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

internal object ModifyUserInfoSuccessObserver : Observer<Boolean> {
    override fun onChanged(it: Boolean?) {
        if (it == true) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_MODIFY_USERINNO_SUCCESS)
        }
    }
}
