/*
 * Re-enables load-more on every change. Only a true value applies the view model's data, passing
 * true as the first argument while mNextRequestPage is 1.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer

class NewWalletDetailObserver(private val fragment: NewWalletDecibelsDetailedFragment) : Observer<Boolean> {

    override fun onChanged(isRefresh: Boolean) {
        if (isRefresh) {
            fragment.mAdater.setEnableLoadMore(true)
            fragment.setData(fragment.mNextRequestPage == 1, fragment.viewModel.datas)
        } else {
            fragment.mAdater.setEnableLoadMore(true)
        }
    }
}
