/*
 * A vertical LinearLayout that feeds gift messages into a GiftStripeManager built around it. Gifts
 * come in through addGift, and also from ObserverCenter notifications under
 * MESSAGE_PARSE_PRIVATE_CHAT_GIFT_NOTIFY. Those notifications only arrive while the view is
 * attached, because it subscribes on attach and unsubscribes on detach.
 */
package com.renranex.roar.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message

import unnamed.GiftStripeManager

class PrivateChatGiftQueueLayout: LinearLayout,
    DataObserver {
    private var giftQueue: GiftStripeManager? = null

    constructor(mContext: Context, attrs: AttributeSet) : super(mContext, attrs) {
        orientation = VERTICAL
        giftQueue = GiftStripeManager(mContext,this)
    }

    fun addGift(gift: Message.SendGiftModel) {
        giftQueue?.addGift(gift)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ObserverCenter.getInstance().addObserver(IssueKey.MESSAGE_PARSE_PRIVATE_CHAT_GIFT_NOTIFY, this)
    }

    override fun onDataChanged(key: IssueKey?, o: Any?) {
        if(key == IssueKey.MESSAGE_PARSE_PRIVATE_CHAT_GIFT_NOTIFY){
            // Payloads of any other type are ignored.
            if(o is Message.SendGiftModel){
                giftQueue?.addGift(o)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ObserverCenter.getInstance().removeObserver(this)
        // Detaching also stops the manager's gifts, after the subscription is removed.
        giftQueue?.stopGift()
    }

}
