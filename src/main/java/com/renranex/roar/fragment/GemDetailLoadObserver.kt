/*
 * Re-enables load-more after every gem detail request. On success it also passes the view model's
 * data to the fragment, flagged as a first page when mNextRequestPage is 1.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer

internal class GemDetailLoadObserver(val fragment: NewWalletDimensionalGemDetailedFragment) : Observer<Boolean> {
    override fun onChanged(success: Boolean?) {
        if (success == true) {
            this.fragment.mAdater.setEnableLoadMore(true)
            this.fragment.setData(this.fragment.mNextRequestPage == 1,
                    this.fragment.viewModel.datas)
        } else {
            this.fragment.mAdater.setEnableLoadMore(true)
        }
    }
}
