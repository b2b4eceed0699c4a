/*
 * Binds recharge options (Data) into a grid item showing a 分贝 amount, a ¥ price and an optional
 * award line. Each bind hides the award line and shows it only when the item's name is non-empty,
 * with an award icon in front. Taps on the price go to OnPayAmountListener.
 */
package com.renranex.roar.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.Data
import com.renranex.roar.utils.StringUtils2
import com.renranex.roar.widget.CenteredImageSpan
import com.renranex.roar.widget.roundview.RoundRelativeLayout
import com.draridex.hwpeiyuyin.R

class PayAmountLoveAdapter : BaseQuickAdapter<Data, BaseViewHolder>(R.layout.layout_pay_amount_grid_item) {
    internal var lister: OnPayAmountListener? = null

    override fun convert(helper: BaseViewHolder?, item: Data?) {

        val fenbeiTv = helper?.getView<TextView>(R.id.fenbeiTv)
        val rechargeTv = helper?.getView<TextView>(R.id.recharge)
        val itemDispTv = helper?.getView<TextView>(R.id.itemDisp)
        val disLayout = helper?.getView<LinearLayout>(R.id.itemDispLayout)
        helper?.getView<RoundRelativeLayout>(R.id.rootView)

        val rechargeData = item

        val amount = rechargeData?.amount ?: 0.0


        // 分贝 is amount × 100 truncated to Long: 6.5 gives 650, and a null item gives 0.
        fenbeiTv?.text = "${(StringUtils2.formatString2((100*(rechargeData?.amount ?: 0.0)).toLong()).toString())}分贝"
        // The price is formatted from amount truncated to Long, so 6.5 is formatted from 6.
        rechargeTv?.text = "\u00A5${StringUtils2.formatString2(((rechargeData?.amount ?: 0.0).toLong()))}"

        fenbeiTv?.visibility = View.VISIBLE
        // Hidden first on every bind so a recycled holder does not keep a previous item's award
        // line.
        disLayout?.visibility = View.GONE

        val disLength=(rechargeData?.name)?.length ?: 0

        if (disLength > 0) {
            disLayout?.visibility = View.VISIBLE

            itemDispTv?.visibility = View.VISIBLE
            // 前 4 个字符 "icon" 替换为奖励图标
            val tag = "icon "+(rechargeData?.name)
            val span = SpannableString(tag)
            val imgSpan = CenteredImageSpan(mContext, R.drawable.recharge_award_icon, CenteredImageSpan.ALIGN_CENTER)
            // Indexes 0 to 4 cover exactly "icon", leaving the space between the image and the
            // name.
            span.setSpan(imgSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            itemDispTv?.text = span
        }

        // Clicks do nothing until setOnPayAmountListener is called; a null item reports 0.0.
        rechargeTv?.setOnClickListener {
            lister?.OnRechargeBtn(rechargeData?.amount ?: 0.0)
        }
    }

    interface OnPayAmountListener {
        fun OnRechargeBtn(amount: Double)
    }

    fun setOnPayAmountListener(lister: OnPayAmountListener) {
        this.lister = lister
    }
}
