/*
 * On a true flag, opens MainActivity, broadcasts the user-info-modified event through
 * ObserverCenter, and finishes FinishUserInfoActivity. A false flag is ignored.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.main.MainActivity

class FinishUserInfoSuccessObserver(private val activity: FinishUserInfoActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t) {
            activity.startActivity(MainActivity::class.java)
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_MODIFY_USERINNO_SUCCESS)
            activity.finish()
        }
    }
}
