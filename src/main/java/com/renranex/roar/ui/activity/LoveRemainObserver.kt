/*
 * Once the view model reports the finance data loaded, shows the remaining balance and prefills
 * the withdrawal amount field.
 */
package com.renranex.roar.ui.activity

import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.utils.StringUtils2

internal class LoveRemainObserver<T>(private val activity: WithDrawLoveActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        if (t == true) {
            val finance = activity.viewModel.finance
            if (finance != null) {
                activity.findViewById<TextView>(R.id.loveRemainTv)
                        .setText("${StringUtils2.formatString2(finance.income)}")
                // The field is prefilled only when income exceeds minAmount times 100; below that
                // it keeps its text. Larger incomes are capped at maxAmount times minAmount.
                if (finance.income > activity.minAmount * 100) {
                    if (finance.income > activity.maxAmount * activity.minAmount) {
                        activity.findViewById<EditText>(R.id.numEd)
                                .setText("${activity.maxAmount * activity.minAmount}")
                    } else {
                        // With integer values the division rounds down: minAmount 10, maxAmount
                        // 500 and income 2550 give 2550/1000*100*10 = 2000.
                        activity.findViewById<EditText>(R.id.numEd)
                                .setText("${finance.income / (activity.minAmount * 100) * 100 * activity.minAmount}")
                    }
                }
            }
        }
    }
}
