package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer

class ExchangeLoveSuccessObserver(private val activity: ExchangeLoveActivity) : Observer<Boolean>{
    /**
     * Finance data is refreshed only after a successful exchange; false does nothing.
     */
    override fun onChanged(isSuccess: Boolean) {
        if (isSuccess) {
            activity.viewModel.getFinance()
        }
    }
}
