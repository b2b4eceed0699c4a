/*
 * Binds exchange tiles: each shows amount/10 in fenbeiTv, the full amount labelled 真爱值, and an
 * optional name line prefixed with an award icon. A click on exCharge reports the tile's whole
 * amount to the listener set through setOnExchargeListener.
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

class NewExchangeLoveAdapter : BaseQuickAdapter<Data,BaseViewHolder>(R.layout.new_layout_exchange_love_grid_item) {

    /**
     * Receives the exchange amount truncated to a Long, or 0 when the item or amount is null.
     */
    interface ExchargeListener{
        fun OnExchargeBtn(value : Long)
    }

    internal var listener: ExchargeListener? = null


    override fun convert(helper: BaseViewHolder?, item: Data?) {

        val fenbeiTv = helper?.getView<TextView>(R.id.fenbeiTv)
        val exCharge = helper?.getView<TextView>(R.id.exCharge)
        val itemDisp = helper?.getView<TextView>(R.id.itemDisp)
        val itemDispLayout = helper?.getView<LinearLayout>(R.id.itemDispLayout)

        val item1 = item

        // Amount is divided by 10 then truncated, e.g. 1005.0 becomes 100.5 and shows as 100; a
        // null amount shows 0.
        fenbeiTv?.text = StringUtils2.formatString2(((item1?.amount ?: 0.0) / 10).toLong())

        exCharge?.text = StringUtils2.formatString2((item1?.amount ?: 0.0).toLong()) + "真爱值"

        fenbeiTv?.visibility = View.VISIBLE

        if (item1?.name != null){
            itemDisp?.visibility = View.VISIBLE
            itemDisp?.text = item1.name
        }

        // A non-empty name replaces the plain text set above with a spannable; a null or empty
        // name hides the whole layout.
        if(item1?.name?.length ?: 0 > 0){
            itemDispLayout?.visibility = View.VISIBLE
            itemDisp?.visibility = View.VISIBLE
            val spannable = SpannableString("icon ${item1?.name}")
            val imageSpan = CenteredImageSpan(mContext, R.drawable.recharge_award_icon, android.text.style.ImageSpan.ALIGN_CENTER)

            // The span covers indices 0 to 4, exactly the four-character "icon" placeholder, so
            // the award image is drawn in its place before the name.
            spannable.setSpan(imageSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            itemDisp?.text = spannable
        }else{
            itemDispLayout?.visibility = View.GONE
        }

        exCharge?.setOnClickListener {
            listener?.OnExchargeBtn(item1?.amount?.toLong() ?: 0)
        }

    }

    fun setOnExchargeListener(lister : ExchargeListener){
        listener = lister
    }
}
