/*
 * Reports the start-summon request to SummonEditViewModel: an error code sets startSummonFail
 * true, while success first broadcasts the returned bean, even if null, under
 * ISSUE_RD_MEETING_LIKE_PERSON through ObserverCenter and then sets startSummonFail false.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.UserCallInfoBean
import unnamed.RoarCallback

class StartSummonCallback(private val viewModel: SummonEditViewModel) :
    RoarCallback<UserCallInfoBean?>() {
    override fun onFail(code: Int) {
        super.onFail(code)
        viewModel.startSummonFail.value = true
    }

    override fun onSuccess(bean: UserCallInfoBean?) {
        super.onSuccess(bean)
        ObserverCenter.getInstance()
            .notifyDataChanged(IssueKey.ISSUE_RD_MEETING_LIKE_PERSON, bean)
        viewModel.startSummonFail.value = false
    }
}
