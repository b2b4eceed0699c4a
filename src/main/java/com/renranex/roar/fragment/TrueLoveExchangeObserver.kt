/*
 * After a successful exchange, signalled by a true emission, reloads finance through the view
 * model and broadcasts ISSUE_KEY_TRUE_LOVE_SUCCESSFUL_EXCHANGE through ObserverCenter.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

/**
 * 甄爱币兑换观察者
 * 监听甄爱币兑换成功事件
 */
internal class TrueLoveExchangeObserver(
    private val walletFragment: NewWalletTrueLoveFragment
) : Observer<Boolean> {

    override fun onChanged(it: Boolean?) {
        // False and null emissions do nothing.
        if(it == true){
            walletFragment.run {
                viewModel.getFinance()
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TRUE_LOVE_SUCCESSFUL_EXCHANGE)
            }
        }
    }
}
