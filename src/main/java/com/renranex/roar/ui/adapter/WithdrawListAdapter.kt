/*
 * Shows one withdrawal record per row: the status text and its color, the amount and the time.
 */
package com.renranex.roar.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.WithdrawData
import com.draridex.hwpeiyuyin.R

class WithdrawListAdapter : BaseQuickAdapter<WithdrawData, BaseViewHolder>(R.layout.withdraw_list_item_layout) {
    override fun convert(holder: BaseViewHolder?, data: WithdrawData?) {
        // PASS shows the amount with a minus sign in green. REFUSE shows it without a minus sign,
        // in red, with the remark. WAIT_AUDIT shows it with a minus sign in orange. Any other
        // status only updates the time.
        when(data?.status) {
            "PASS" -> {
                holder?.setText(R.id.stateTv, "提现${data?.cash_amount}元-已通过")
                holder?.getView<TextView>(R.id.stateTv)?.setTextColor(Color.parseColor("#00C323"))
                holder?.setText(R.id.valueTv, "-${data?.amount}")
            }
            "REFUSE" -> {
                holder?.setText(R.id.stateTv, "提现${data?.cash_amount}元-被拒绝（${data?.remark}）")
                holder?.getView<TextView>(R.id.stateTv)?.setTextColor(Color.parseColor("#FF5555"))
                holder?.setText(R.id.valueTv, "${data?.amount}")
            }
            "WAIT_AUDIT" -> {
                holder?.setText(R.id.stateTv, "提现${data?.cash_amount}元-审核中")
                holder?.getView<TextView>(R.id.stateTv)?.setTextColor(Color.parseColor("#FF8F46"))
                holder?.setText(R.id.valueTv, "-${data?.amount}")
            }
        }
        // The time is set for every row, whatever its status.
        holder?.setText(R.id.timeTv, data?.time)
    }
}
