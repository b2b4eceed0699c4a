/*
 * Reacts to a claim result by showing a toast, turning on the refresh spinner and requesting task
 * info again. The Boolean value is never checked.
 */
package com.renranex.roar.ui.fragment.family

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renranex.roar.R
import com.renranex.roar.utils.ToastUtils

internal class FamilyTaskClaimObserver(private val fragment: FamilyTasksFragment) : Observer<Boolean> {

    override fun onChanged(result: Boolean?) {
        // 领取成功
        ToastUtils.showToast("领取成功")

        fragment.view?.findViewById<SwipeRefreshLayout>(R.id.srfRefresh)?.isRefreshing = true
        fragment.viewModel.getTaskInfo() // 刷新任务列表
    }
}
