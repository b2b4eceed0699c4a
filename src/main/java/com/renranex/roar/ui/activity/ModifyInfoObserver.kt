/*
 * A single shared observer that closes the progress dialog on every result and, only on success,
 * notifies ObserverCenter subscribers under the modified-user-info key.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.ToastUtils

object ModifyInfoObserver : Observer<Boolean> { // 修改用户信息结果回调
    override fun onChanged(t: Boolean) {
        // Dismissal comes first, so a failed result also clears the progress dialog.
        ToastUtils.dismissProgressDialog()
        if (t) {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_MODIFY_USERINNO_SUCCESS)
        }
    }

}
