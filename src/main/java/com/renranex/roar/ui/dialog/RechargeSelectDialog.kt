/*
 * Bottom-anchored dialog that lists payment methods for a recharge and keeps the amount and
 * listener passed to show. The constructor sizes the window and builds the list, then calls
 * setData. setData fills the list from the shared companion info, or from default Alipay and
 * WeChat entries, marks one entry as checked, and then removes the first entry through
 * hiddenAlipay. Item clicks and the recharge button are handled by AlipayItemClickListener and
 * AlipayRechargeClickListener, both of which receive this dialog. Dismissing the dialog unchecks
 * every entry and sends a recharge-cancel analytics event.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R as RoarR
import com.renranex.roar.result.AlipayInfo
import com.renranex.roar.result.FinanceInfoResult.PayTypeRemarkInfo
import com.renranex.roar.ui.adapter.RechargeListAdapter
import com.renranex.roar.utils.AnalyticsEvents
import com.draridex.hwpeiyuyin.R
import org.json.JSONObject
import unnamed.BaseDialog
import unnamed.SpHelper
import java.math.BigDecimal

class RechargeSelectDialog(private val context: Context) :
    BaseDialog(context, R.layout.recharge_select_dlg) {
    /**
     * The amount from the latest show(money, listener) call; it is null until then.
     */
    var money: BigDecimal? = null
    var adapter: RechargeListAdapter? = null
    var mListener: PayListener? = null
    /**
     * Stretches the window to the display width, anchors it bottom-centre and applies the
     * AnimationDialog window animation; the context must be an Activity, or the cast throws.
     */
    private fun setBottomDialogAttributes(context: Context) {
        val wm = (context as Activity).windowManager
        val window = this.window
        val lp = window!!.attributes
        val d = wm.defaultDisplay
        lp.width = d.width
        window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        window.attributes = lp
        window.decorView.setPadding(0, 0, 0, 0)
        window.setWindowAnimations(R.style.AnimationDialog)
    }

    /**
     * Stores the amount and listener before super.show, so both are set once the dialog is
     * visible.
     */
    fun show(money: BigDecimal, listener: PayListener) {
        this.money = money
        this.mListener = listener
        super.show()
    }

    /**
     * Removes index 0, which setData always fills with Alipay, and checks the new first entry.
     * With the two default entries, only WeChat remains and it becomes checked.
     */
    fun hiddenAlipay() {
        if (adapter != null) {
            adapter!!.remove(0)
            adapter!!.data[0].isChecked = true
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Unchecks every entry; the adapter is not notified here, so the change shows only when the
     * rows are next bound.
     */
    fun clearData() {
        if (adapter != null) {
            var i = 0
            val count = adapter!!.data.size
            while (i < count) {
                adapter!!.data[i].isChecked = false
                i++
            }
        }
    }

    /**
     * super.dismiss runs first; any exception thrown by the cleanup and tracking that follow is
     * swallowed.
     */
    override fun dismiss() {
        super.dismiss()
        try {
            clearData()
            // When a gift-pack purchase source is set, the cancel event carries the pack price and
            // source; otherwise it is sent with no properties.
            if (!TextUtils.isEmpty(AnalyticsEvents.giftPackBuySource)) {
                val jsonObj = JSONObject()
                jsonObj.put(
                    "GiftPackPrice", AnalyticsEvents.giftPackRechargePaymentAmout
                )
                jsonObj.put("GiftPackBuySource", AnalyticsEvents.giftPackBuySource)
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.h_Recharge_Cancel, jsonObj)
            } else {
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.h_Recharge_Cancel)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Runs at construction, so the list is filled before the first show; setData relies on adapter
     * being assigned just above it.
     */
    init {
        setCanceledOnTouchOutside(true)
        setBottomDialogAttributes(context)
        val linearLayoutManager = LinearLayoutManager(this.context)
        val rechargeList = findViewById<RecyclerView>(RoarR.id.rechargeList)
        rechargeList?.layoutManager = linearLayoutManager
        adapter = RechargeListAdapter()
        rechargeList.adapter = adapter
        findViewById<TextView>(RoarR.id.rechargeTv).setOnClickListener(AlipayRechargeClickListener(this))
        adapter?.setOnItemClickListener(AlipayItemClickListener(this))
        setData()
    }

    /**
     * Appends a default Alipay entry with the local icon and label.
     */
    private fun initZfb(alipayInfos: MutableList<AlipayInfo>) {
        val alipayInfo = AlipayInfo()
        alipayInfo.typeId = R.drawable.icon_zfb_icon
        alipayInfo.typeName = "支付宝"
        alipayInfos.add(alipayInfo)
    }

    /**
     * Appends a default WeChat entry; setData ignores the returned Boolean.
     */
    private fun initWx(alipayInfos: MutableList<AlipayInfo>): Boolean {
        val alipayInfo = AlipayInfo()
        alipayInfo.typeId = R.drawable.icon_wx_icon
        alipayInfo.typeName = "微信"
        return alipayInfos.add(alipayInfo)
    }

    /**
     * Builds the list in a fixed order, Alipay at index 0 and WeChat at index 1. Entries supplied
     * in info get the local icon, and missing ones are replaced by defaults. Exceptions are
     * swallowed, and hiddenAlipay runs afterwards either way.
     */
    fun setData() {
        try {
            val datas: MutableList<AlipayInfo> = ArrayList()
            if (info == null) {
                initZfb(datas)
                initWx(datas)
            } else {
                val payInfo: PayTypeRemarkInfo? = info
                if (payInfo != null) {
                    if (payInfo.alipayInfo != null) {
                        payInfo.alipayInfo.typeId = R.drawable.icon_zfb_icon
                        datas.add(payInfo.alipayInfo)
                    } else {
                        initZfb(datas)
                    }
                    if (payInfo.wechatPay != null) {
                        payInfo.wechatPay.typeId = R.drawable.icon_wx_icon
                        datas.add(payInfo.wechatPay)
                    } else {
                        initWx(datas)
                    }
                }
            }
            setDefaultChecked(datas)
            adapter?.setNewData(datas)
        } catch (e: Exception) {
        }
        hiddenAlipay()
    }

    /**
     * When info has any entry, each checked flag copies isRecommend; otherwise the stored
     * preference (default "0") checks index 1 if it is "0", or index 0 if not. The same rule is
     * the fallback when nothing ends up checked, and any exception checks index 1. Example: info
     * with two unrecommended entries and preference "0" gives WeChat checked.
     */
    private fun setDefaultChecked(datas: MutableList<AlipayInfo>) {
        try {
            val defaultName =
                SpHelper.getString("recharge_default_type", "0")
            if (info != null && (info!!.alipayInfo != null || info!!.wechatPay != null)) {
                for (info in datas) {
                    info.isChecked = info.isRecommend
                }
            } else {
                if (defaultName == "0") datas[1].isChecked = true else datas[0].isChecked = true
            }
            var isChecked = false
            for (info in datas) {
                if (info.isChecked) isChecked = true
            }
            if (!isChecked) {
                if (defaultName == "0") datas[1].isChecked = true else datas[0].isChecked = true
            }
        } catch (e: Exception) {
            datas[1].isChecked = true
        }
    }

    /**
     * One callback per payment method, each given the recharge amount.
     */
    interface PayListener {
        fun onWebchatPay(money: BigDecimal)
        fun onAlipay(money: BigDecimal)
    }

    companion object {
        /**
         * Shared by every instance; setData reads it only at construction, so it must be set
         * before the dialog is created to take effect.
         */
        @JvmStatic
        var info: PayTypeRemarkInfo? = null
            get() = field
            set(value) {
                field = value
            }
    }
}
