/*
 * Pull-to-refresh listener that calls loadData on its TeamFightApplyDialog on every swipe.
 */
package com.renranex.roar.ui.dialog

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class LoadDataRefreshListener(private val dialog: TeamFightApplyDialog) : SwipeRefreshLayout.OnRefreshListener {
	override fun onRefresh() {
		this.dialog.loadData()
	}
}
