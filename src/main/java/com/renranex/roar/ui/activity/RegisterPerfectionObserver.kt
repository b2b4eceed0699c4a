/*
 * When profile completion reports true, this opens the main screen, notifies ObserverCenter
 * subscribers of ISSUE_MODIFY_USERINNO_SUCCESS and finishes this activity; false leaves the screen
 * open.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.main.MainActivity

internal class RegisterPerfectionObserver<T>(private val activity: NewRegisterInformationPerfectionActivity) :
    Observer<Boolean> {
    override fun onChanged(aBoolean: Boolean) {
        if (aBoolean) {
            activity.startActivity(MainActivity::class.java)
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_MODIFY_USERINNO_SUCCESS)
            activity.finish()
        }
    }
}
