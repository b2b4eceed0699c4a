/*
 * Displays gift notifications as a vertical strip driven by a GiftStripeManager bound to this
 * layout. While attached to a window, it observes MESSAGE_PARSE_GIFT_NOTIFY on the shared
 * ObserverCenter and forwards each payload to the manager.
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

class GiftQueueLayout(mContext: Context, attrs: AttributeSet) :
    LinearLayout(mContext, attrs), DataObserver {
    private val hostContext: Context = mContext
    private var giftQueueManager: GiftStripeManager? = null

    init {
        orientation = VERTICAL
        giftQueueManager = GiftStripeManager(hostContext, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering here pairs with the removal on detach, so the center stops calling a view
        // that is off screen.
        ObserverCenter.getInstance().addObserver(IssueKey.MESSAGE_PARSE_GIFT_NOTIFY, this)
    }

    override fun onDataChanged(key: IssueKey, data: Any?) {
        if (key == IssueKey.MESSAGE_PARSE_GIFT_NOTIFY) {
            // Payloads of any other type are ignored.
            if (data is Message.SendGiftModel) {
                giftQueueManager?.addGift(data)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ObserverCenter.getInstance().removeObserver(this)
        // Detaching also stops the manager's running gifts.
        giftQueueManager?.stopGift();
    }
}
