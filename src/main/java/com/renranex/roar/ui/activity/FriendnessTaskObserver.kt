/*
 * Passes each friendliness task list result from the observed LiveData to the intimacy activity,
 * which updates its task list from it.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.result.FriendnessTaskListResult

internal class FriendnessTaskObserver<T>(private val activity: MyIntimacyActivity) :
    Observer<FriendnessTaskListResult> {
    override fun onChanged(result: FriendnessTaskListResult) {
        activity.updateTaskList(result)
    }
}
