/*
 * Updates the wallet screen's balance and today's income text when the finance flag emits true,
 * reading the numbers from viewModel.finance. Each coin amount is formatted with formatString2 and
 * shown next to a yuan amount, which is exchangeRate times the coin amount passed to
 * formatString4.
 */
package com.renranex.roar.fragment

import android.widget.TextView
import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.utils.StringUtils2
import com.renranex.roar.widget.DinNumTextView

/**
 * 财务信息观察者
 * 监听财务信息变化
 */
internal class FinanceInfoObserver(
    private val walletFragment: NewWalletTrueLoveFragment
) : Observer<Boolean> {

    override fun onChanged(it: Boolean?) {
        // Only a true emission refreshes. Nothing changes while finance is null.
        if (it == true) {
            walletFragment.run {
                val financeInfo = viewModel.finance
                // Inside let, it is the finance object, which shadows the Boolean parameter.
                financeInfo?.let {
                    // 更新余额
                    requireView().findViewById<DinNumTextView>(R.id.zhenaiRemainTv).text = StringUtils2.formatString2(it.income).toString()
                    // For example, an income of 200 with an exchangeRate of 0.5 gives 100.0 before
                    // formatString4 formats it.
                    requireView().findViewById<TextView>(R.id.zhenaiRemainTv2).text = " = ${StringUtils2.formatString4((exchangeRate * it.income).toDouble())} 元"
                    
                    // 更新今日收益
                    requireView().findViewById<TextView>(R.id.new_love_gif).text = StringUtils2.formatString2(viewModel.finance?.today_income ?: 0L).toString()
                    requireView().findViewById<TextView>(R.id.new_love_escort).text = "${StringUtils2.formatString2(viewModel.finance?.today_escort_income ?: 0L).toString()} (${StringUtils2.formatString4((exchangeRate * (viewModel.finance?.today_escort_income ?: 0L)).toDouble())}元)"
                    requireView().findViewById<TextView>(R.id.new_love_gif).text = "${StringUtils2.formatString2(viewModel.finance?.today_income ?: 0L).toString()} (${StringUtils2.formatString4((exchangeRate * (viewModel.finance?.today_income ?: 0L)).toDouble())}元)"
                }
            }
        }
    }
}
