/*
 * Copies the accosted flag onto the adapter's first item when that item is TrendData, and
 * refreshes only that row. Other item types are left unchanged.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.entity.TrendData

class TrendAccostedObserver(private val activity: TrendDetailActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        activity.commentAdapter?.getItem(0)?.let {
            if (it is TrendData) {
                it.accosted = t!!
                activity.commentAdapter?.notifyItemChanged(0)
            }
        }
    }

}
