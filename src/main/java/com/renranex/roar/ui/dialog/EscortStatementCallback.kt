/*
 * Fills CommonWordsDialog's list from an escort statement response: hides the loading spinner,
 * sets the empty view when there are no items, replaces the adapter data, and can scroll to the
 * last item.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.renranex.roar.R
import com.renranex.roar.entity.EscortStatementResult
import unnamed.RoarCallback

class EscortStatementCallback(
    private val owner: CommonWordsDialog,
    private val bottom: Boolean
) : RoarCallback<EscortStatementResult?>() {
    override fun onSuccess(result: EscortStatementResult?) {
        super.onSuccess(result)
        try {
            owner.findViewById<ProgressBar>(R.id.loadProgress)?.visibility = View.GONE
            // A null result or null items also count as empty.
            if (result?.items.isNullOrEmpty()) {
                owner.mAdapter?.emptyView = owner.emptyView
            }
            owner.mAdapter?.setNewData(result?.items ?: emptyList())

            if (bottom) {
                owner.findViewById<RecyclerView>(R.id.rvCommonWordsList)?.smoothScrollToPosition(
                    (owner.mAdapter?.data?.size ?: 1) - 1
                )
            }
        } catch (e: Exception) {
        }
    }
}
