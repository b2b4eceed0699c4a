/*
 * On a successful apply-handling result, sends a change notice to observers and schedules
 * LoadDataRunnable 500 ms later.
 */
package com.renranex.roar.ui.dialog

import android.os.Handler

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.BaseResult

import unnamed.RoarCallback

/**
 * 组队战 / 麦位申请处理成功回调：发出通知，500ms 后执行 [LoadDataRunnable]。
 */
class TeamFightApplyCallback(val host: TeamFightApplyDialog) : RoarCallback<BaseResult>(){
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TEAM_FIGHT_APPLY_MIC_HANDLE_SUCCESS)
        // Handler() with no argument uses the current thread's Looper and throws if the thread has
        // none. The delayed runnable runs on that thread.
        val handler = Handler()
        handler.postDelayed(com.renranex.roar.ui.dialog.LoadDataRunnable(this),500)
    }
}
