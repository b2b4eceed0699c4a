/*
 * Reacts to a Boolean load result for FenbeiDeatilActivity by re-enabling load-more in both cases.
 * Only on true does it pass viewModel.datas to setData, flagged as a first page when
 * mNextRequestPage is 1.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer

class FenbeiDetailObserver(private val fenbeiDetailActivity: FenbeiDeatilActivity) : Observer<Boolean> {
    override fun onChanged(b: Boolean?) {
        if (b!!) {
            fenbeiDetailActivity.mAdater.setEnableLoadMore(true)
            fenbeiDetailActivity.setData(fenbeiDetailActivity.mNextRequestPage == 1, fenbeiDetailActivity.viewModel.datas)
        } else {
            fenbeiDetailActivity.mAdater.setEnableLoadMore(true)
        }
    }

}
