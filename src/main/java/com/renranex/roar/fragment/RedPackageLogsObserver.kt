package com.renranex.roar.fragment

import androidx.lifecycle.Observer

class RedPackageLogsObserver(private val fragment: RedPackageSndLogsragment) : Observer<Boolean> {

    /**
     * categoryType picks the sent or received adapter, and any other category does nothing.
     * Load-more is re-enabled either way. Data is applied only on refresh, with a first argument
     * of true while mNextRequestPage is 1.
     */
    override fun onChanged(isRefresh: Boolean) {
        if (isRefresh) {
            if (fragment.categoryType == RedPackageSndLogsragment.sndLogsTypeValue) {
                fragment.mSndAdater.setEnableLoadMore(true)
                fragment.setSndData(fragment.mNextRequestPage == 1, fragment.viewModel.sndDatas)
            } else if (fragment.categoryType == RedPackageSndLogsragment.getLogsTypeValue) {
                fragment.mGetAdater.setEnableLoadMore(true)
                fragment.setRecvData(fragment.mNextRequestPage == 1, fragment.viewModel.recvDatas)
            }
        } else {
            if (fragment.categoryType == RedPackageSndLogsragment.sndLogsTypeValue) {
                fragment.mSndAdater.setEnableLoadMore(true)
            } else if (fragment.categoryType == RedPackageSndLogsragment.getLogsTypeValue) {
                fragment.mGetAdater.setEnableLoadMore(true)
            }
        }
    }
}
