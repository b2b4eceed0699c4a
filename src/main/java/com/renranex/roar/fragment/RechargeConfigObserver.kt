package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.result.RechargeOrEXChangeConfig

/**
 * 充值配置观察者
 * 监听充值配置变化
 */
internal class RechargeConfigObserver(
    private val walletFragment: NewWalletTrueLoveFragment
) : Observer<RechargeOrEXChangeConfig> {

    override fun onChanged(it: RechargeOrEXChangeConfig) {
        walletFragment.run {
            // Nothing happens while mExchageAdataer is null. Otherwise the new list replaces the
            // old data.
            mExchageAdataer?.setNewData(it.list)
        }
    }
}
