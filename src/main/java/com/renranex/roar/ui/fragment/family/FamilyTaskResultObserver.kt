/*
 * Passes loaded family task data to the fragment: it stops the refresh spinner first, then hands
 * the possibly null result to setData.
 */
package com.renranex.roar.ui.fragment.family

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renranex.roar.R
import com.renranex.roar.entity.FamilyTaskResult

internal class FamilyTaskResultObserver(private val fragment: FamilyTasksFragment) : Observer<FamilyTaskResult?> {

    override fun onChanged(result: FamilyTaskResult?) {
        fragment.view?.findViewById<SwipeRefreshLayout>(R.id.srfRefresh)?.isRefreshing = false
        fragment.setData(result)
    }
}
