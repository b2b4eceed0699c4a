package com.renranex.roar.ui.activity

import android.widget.TextView
import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.utils.StringUtils2

class ExchangeLoveFinanceObserver(private val activity: ExchangeLoveActivity) : Observer<Boolean>{
    override fun onChanged(t: Boolean?) {
        // A null value throws. On true, formatted income is shown, and missing finance data leaves
        // the text unchanged.
        if (t!!) {
            activity.viewModel.finance?.let {
                activity.findViewById<TextView>(R.id.zhenaiRemainTv).text = StringUtils2.formatString2(it.income)

            }
        }
    }

}
