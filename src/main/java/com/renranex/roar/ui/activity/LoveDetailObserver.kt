/*
 * Observes a load result for the love detail screen; both outcomes re-enable load-more, and only
 * true hands the view model's data to the activity.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer

class LoveDetailObserver(private val activity: LoveDeatilActivity) : Observer<Boolean>{

    override fun onChanged(t: Boolean?) {
        // A null value throws here; page 1 is passed as a fresh load, other pages as appended
        // data.
        if (t!!) {
            activity.mAdater.setEnableLoadMore(true)
            activity.setData(activity.mNextRequestPage == 1, activity.viewModel.datas)
        } else {
            activity.mAdater.setEnableLoadMore(true)
        }
    }

}
