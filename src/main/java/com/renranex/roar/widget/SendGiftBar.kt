/*
 * Gift-sending bar showing the user's balance and a quantity selector for the chosen gift. While
 * attached it listens to the observer center: send or charge success refreshes the balance, and
 * gift selection stores the gift id and shows or hides the selector. The chosen count lives in a
 * lazily built GiftCountPopup.
 */
package com.renranex.roar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.renranex.roar.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.GiftListResult
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.roundview.RoundRelativeLayout

import unnamed.GiftCountPopup
import unnamed.GiftNumPopupWindow

//发送礼物栏：数量选择
class SendGiftBar(mContext: Context, attrs: AttributeSet) : RelativeLayout(mContext, attrs), DataObserver {
    /**
     * Popups are built on first access; getCount and resetCount force creation of the count popup.
     */
    private val numsPopLazy = lazy {  GiftCountPopup(context) }
    private val mPopLazy = lazy { GiftNumPopupWindow(context) }

    internal val numsPop : GiftCountPopup by numsPopLazy
    private val mPop : GiftNumPopupWindow by mPopLazy

    /**
     * Id of the most recently selected gift from ISSUE_GIFT_SELECT; stays 0 until one arrives.
     */
    internal var giftId: Int = 0

    public fun setNumberText(number: Int) {
        findViewById<TextView>(R.id.numTv).text = "$number"
    }

    public fun getCount(): Int {
        return numsPop.number
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_SEND_GIFT_SUCCESS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_CHARGE_SUCCESS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_GIFT_SELECT, this)
    }

    override fun onDataChanged(key: IssueKey, value: Any?) {
        when(key) {
            IssueKey.ISSUE_SEND_GIFT_SUCCESS, IssueKey.ISSUE_CHARGE_SUCCESS -> {
                showBalance()
            }
            IssueKey.ISSUE_GIFT_SELECT -> {
                // A value that is not a GiftListResult.Gift yields null: giftId is kept and the
                // quantity selector is shown enabled.
                val message = value as? GiftListResult.Gift
                message?.let {
                    giftId = it.id
                    // Type 1 or NOBILITY gifts hide and disable the quantity selector and return
                    // early, skipping the price check below.
                    if(it.type == 1 || it.showType == "NOBILITY") {
                        findViewById<RoundRelativeLayout>(R.id.numV).isEnabled = false
                        findViewById<RoundRelativeLayout>(R.id.numV).visibility = View.GONE
                        findViewById<TextView>(R.id.sendBtn)?.setBackgroundResource(com.draridex.hwpeiyuyin.R.drawable.select_btn_bg_4dp)
                        return
                    }
                }
                // The selector is also hidden for an original price of at least 50000 or type 5 or
                // 6; price 49999 with type 2 keeps it visible, while 50000 hides it.
                var isMostExpensiveMic = (message?.originalPrice ?: 0) >= 50000
                isMostExpensiveMic = (message?.type == 5 ||message?.type == 6) || isMostExpensiveMic
                findViewById<RoundRelativeLayout>(R.id.numV).isEnabled = !isMostExpensiveMic
                if (isMostExpensiveMic) {//全麦礼物
                    findViewById<RoundRelativeLayout>(R.id.numV).visibility = View.GONE
                    findViewById<TextView>(R.id.sendBtn)?.setBackgroundResource(com.draridex.hwpeiyuyin.R.drawable.select_btn_bg_4dp)
                } else {
                    findViewById<RoundRelativeLayout>(R.id.numV).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.sendBtn)?.setBackgroundResource(com.draridex.hwpeiyuyin.R.drawable.select_btn_bg_1_24dp)
                }
            }
            else -> {}
        }
    }

    /**
     * Unregisters this bar so the observer center stops delivering events to a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ObserverCenter.getInstance().removeObserver(this)
    }

    /**
     * Once children are inflated, the balance is requested, the count shows 1, and numV and
     * chargeV get their click handlers.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        showBalance()
        setNumberText(1)

        findViewById<RoundRelativeLayout>(R.id.numV).setOnClickListener(GiftNumClickListener(this))

        findViewById<RelativeLayout>(R.id.chargeV).setOnClickListener(PayClickListener(this))
    }

    public fun resetCount() {
        findViewById<TextView>(R.id.numTv).text = "1"
        numsPop.resetNumber()
    }

    /**
     * 显示当前用户的余额
     */
    public fun showBalance() {
        UserHelper.requestUserInfo(BalanceUpdateCallback(this))
    }
}
