/*
 * When the view model signals true, writes the formatted gem count from its finance data into the
 * balance text view. Nothing changes while finance is null.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.utils.StringUtils2
import com.renranex.roar.widget.DinNumTextView

internal class GemBalanceObserver(val fragment: NewWalletDimensionalGemFragment) : Observer<Boolean?> {
    override fun onChanged(it: Boolean?) {
        if (it == true) {
            this.fragment.viewModel.finance?.let {
                // requireView() throws if the fragment has no view when the signal arrives.
                this.fragment.requireView().findViewById<DinNumTextView>(R.id.dimensional_balance)
                        .setText(StringUtils2.formatString2(this.fragment.viewModel.finance?.gem
                                ?: 0L).toString())
            }
        }
    }
}
