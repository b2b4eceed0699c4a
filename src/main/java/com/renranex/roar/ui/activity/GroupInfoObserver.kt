/*
 * Applies group-battle info from a LiveData to the group battle activity. A result with a
 * non-empty seat list updates the remaining-count label, replaces the seat adapter's data and sets
 * the time views. A null result or an empty seat list leaves the screen as it was.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R.id
import com.renranex.roar.entity.GroupInfoResult
import com.draridex.hwpeiyuyin.R

class GroupInfoObserver<T> constructor(private val activity: StartGroupBattleActivity) : Observer<GroupInfoResult> {
    override fun onChanged(result: GroupInfoResult?) {
        result?.let {
            if (!it.seatLst.isNullOrEmpty()) {
                // A non-null leftTimes shows the label with the count formatted into a string
                // resource. Otherwise the label is emptied and set to GONE, so it takes no space.
                if (it.leftTimes != null) {
                    activity.findViewById<TextView>(id.tvRemainCount)?.let { view ->
                        view.visibility = View.VISIBLE
                        VdsAgent.onSetViewVisibility(view, View.VISIBLE)
                    }
                    activity.findViewById<TextView>(id.tvRemainCount)?.text =
                        activity.getString(R.string.remain_pk_count, it.leftTimes ?: 0)
                } else {
                    activity.findViewById<TextView>(id.tvRemainCount)?.text = ""
                    activity.findViewById<TextView>(id.tvRemainCount)?.let { view ->
                        view.visibility = View.GONE
                        VdsAgent.onSetViewVisibility(view, View.GONE)
                    }
                }
                // Clearing before setNewData drops the old seats. A null adapter skips the seat
                // list, but the time views still update, with an empty list when timeList is null.
                activity.peopleAdapter?.clear()
                activity.peopleAdapter?.setNewData(it.seatLst)
                activity.setTimeView(it.timeList ?: emptyList())
            }
        }
    }
}
