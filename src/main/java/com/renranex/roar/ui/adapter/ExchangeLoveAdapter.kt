/*
 * Binds each exchange grid cell from a Data entry. The cell shows the amount as 真爱值 and a tenth of
 * it as 分贝, and an optional reward line with an icon in front. Taps on the exchange button are
 * reported through a listener that must be set beforehand with setOnExchargeListener.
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

/**真爱值兑换列表*/
class ExchangeLoveAdapter : BaseQuickAdapter<Data, BaseViewHolder>(R.layout.layout_exchange_love_grid_item) {
    internal var lister: OnExchargeListener? = null

    override fun convert(helper: BaseViewHolder?, item: Data?) {
        var fenbeiTv = helper?.getView<TextView>(R.id.fenbeiTv)
        var exCharge = helper?.getView<TextView>(R.id.exCharge)
        var itemDisp = helper?.getView<TextView>(R.id.itemDisp)
        var itemDispLayout = helper?.getView<LinearLayout>(R.id.itemDispLayout)
        var rootView = helper?.getView<RoundRelativeLayout>(R.id.rootView)

        // The division is done in Double and toLong truncates it, so amount 1000.0 gives 100 分贝
        // and 1000 真爱值, and 15.0 gives 1 分贝. A null item or amount counts as 0.
        fenbeiTv?.text = "${StringUtils2.formatString2(((item?.amount ?: 0.0) / 10).toLong())}分贝"
        exCharge?.text = "${StringUtils2.formatString2((item?.amount ?: 0.0).toLong())}真爱值"

        fenbeiTv?.visibility = View.VISIBLE
        item?.name?.let {
            itemDisp?.visibility = View.VISIBLE
            itemDisp?.text = it
        }

        val length = item?.name?.length ?: 0
        if (length > 0) {
            itemDispLayout?.visibility = View.VISIBLE
            itemDisp?.visibility = View.VISIBLE
            // The four characters of "icon" are covered by the award image span over indices 0 to
            // 4, so the name follows the image after a space.
            val ssb = SpannableString("icon ${item?.name}")
            val imageSpan = CenteredImageSpan(
                    mContext,
                    R.drawable.recharge_award_icon,
                    CenteredImageSpan.ALIGN_CENTER
            )
            ssb.setSpan(imageSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            itemDisp?.text = ssb
        } else {
            itemDispLayout?.visibility = View.GONE
        }

        exCharge?.setOnClickListener {
            // If the item or its id is missing, 0 is sent.
            lister?.OnExchargeBtn(item?.id?.toLong() ?: 0L)
        }
    }

    interface OnExchargeListener {
        fun OnExchargeBtn(id: Long)
    }

    fun setOnExchargeListener(lister: OnExchargeListener) {
        this.lister = lister
    }
}
