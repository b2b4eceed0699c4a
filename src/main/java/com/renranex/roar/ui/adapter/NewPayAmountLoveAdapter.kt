/*
 * Binds a recharge option into a grid cell: the amount scaled by 100 in one text, the amount with
 * a ¥ sign on the button, and an optional reward line led by an inline icon. A button tap hands
 * the item's amount to the listener set through setOnPayAmountListener; with none set the tap does
 * nothing.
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
import com.draridex.hwpeiyuyin.R

class NewPayAmountLoveAdapter : BaseQuickAdapter<Data, BaseViewHolder>(R.layout.new_layout_pay_amount_grid_item) {

    internal var payAmountListener: OnPayAmountListener? = null

    override fun convert(helper: BaseViewHolder?, item: Data?) {
        val fenbeiTv = helper?.getView<TextView>(R.id.fenbeiTv)
        val recharge = helper?.getView<TextView>(R.id.recharge)
        val itemDisp = helper?.getView<TextView>(R.id.itemDisp)
        val itemDispLayout = helper?.getView<LinearLayout>(R.id.itemDispLayout)

        val price = item?.amount
        // For amount 6.0 the value formatted is 600; a missing amount gives 0.
        fenbeiTv?.text = StringUtils2.formatString2(((item?.amount ?: 0.0)*100).toLong())

        // toLong drops the fraction first, so an amount of 6.99 is formatted as 6.
        recharge?.text = "¥" + StringUtils2.formatString2(((item?.amount ?: 0.0)).toLong())

        fenbeiTv?.visibility = View.VISIBLE
        // The reward layout is hidden first and shown only for a non-empty name, so a recycled
        // cell never keeps an earlier reward.
        itemDispLayout?.visibility = View.GONE
        if ((item?.name?.length ?: 0) > 0) {
            itemDispLayout?.visibility = View.VISIBLE
            itemDisp?.visibility = View.VISIBLE

            // 开头的 "icon" 作为占位，替换成图片
            val imgText = "icon ${item?.name}"
            // 创建SpannableString
            val spannableString = SpannableString(imgText)
            // 需要替换文字的下标
            val start = 0
            // Indices 0 to 4 cover exactly the "icon" placeholder, leaving the space and the name
            // as plain text.
            val end = 4
            // 创建ImageSpan
            val imageSpan = CenteredImageSpan(mContext, R.drawable.recharge_award_icon, CenteredImageSpan.ALIGN_CENTER)
            // 用ImageSpan替换指定的文字区域
            spannableString.setSpan(
                imageSpan, // 所需替换的图片
                start, // 替换的开始下标
                end, //替换的结束下标
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            itemDisp?.text = spannableString
        }
        // The listener is replaced on every bind, so a recycled cell reports the amount of the
        // item it now shows.
        recharge?.setOnClickListener {
            payAmountListener?.OnRechargeBtn(item?.amount?:0.0)
        }
    }

    fun setOnPayAmountListener(lister: OnPayAmountListener) {
        payAmountListener = lister
    }

    interface OnPayAmountListener {
        fun OnRechargeBtn(amount:Double)
    }

}
