/*
 * Pull-to-refresh on the tasks page requests task info again from the fragment's view model.
 */
package com.renranex.roar.ui.fragment.family

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class TaskRefreshListener(private val fragment: FamilyTasksFragment) : SwipeRefreshLayout.OnRefreshListener {


    override fun onRefresh() {
        fragment.viewModel.getTaskInfo()
    }
}
