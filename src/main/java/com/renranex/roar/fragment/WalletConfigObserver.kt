/*
 * Applies a recharge or exchange config: its list goes to the pay amount adapter when one exists,
 * and the week card and promoter data go to initBanner.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.result.RechargeOrEXChangeConfig

/**
 * 支付配置
 */
internal class WalletConfigObserver(private val fragment: NewWalletDecibelsFragment) : Observer<RechargeOrEXChangeConfig?> {
    override fun onChanged(it: RechargeOrEXChangeConfig?) {
        // A null config changes nothing.
        if (it == null) return
        fragment.payAmountAdapter?.setNewData(it.list)
        fragment.initBanner(
            it.weekCardActivityData,
            it.promoterActivityData
        )
    }
}
