/*
 * On each load result re-enables load more; on true it also passes the view model's datas to
 * setData.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer

/**
 * 收益记录观察者
 */
internal class ProfitLoadObserver(private val fragment: NewWalletTrueLoveDetailedFragment)
    : Observer<Boolean> {

    override fun onChanged(t: Boolean?) {
        if (t!!) {
            fragment.mAdater.setEnableLoadMore(true)
            // mNextRequestPage 1 marks a first load, so setData gets true for it.
            fragment.setData(fragment.mNextRequestPage == 1, fragment.viewModel.datas)
        } else {
            fragment.mAdater.setEnableLoadMore(true)
        }
    }
}
