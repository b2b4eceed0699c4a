/*
 * Reacts to interactive-menu events for one item sent from the gift dialog. When the item is
 * charged from the bag, a bag decrease and a successful send both refresh the dialog's bag view.
 * They also reload the nested gift page's menu list, if that view exists. A successful send also
 * notifies observers of the send-gift-success key, whatever the charge type.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.R
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.RoomHDItemBean
import com.renranex.roar.ui.viewmodule.GiftVM
import com.renranex.roar.widget.RoomHudongNestedGiftPage

class GiftSentListener internal constructor(private val bean: RoomHDItemBean,
                                            private val giftDialog: GiftDialog
) : GiftVM.InteractiveMenuListener {

    override fun onBagsLower() {
        if (bean.charge_type == RoomHDItemBean.CHARGE_TYPE_BAG) {
            giftDialog.updateBagGiftViewAfterSent(0)
            giftDialog.findViewById<RoomHudongNestedGiftPage>(R.id.roomHudongNestedGiftPage)?.getInteractiveMenuList()
        }
    }

    override fun onSendSeccess() {
        if (bean.charge_type == RoomHDItemBean.CHARGE_TYPE_BAG) {
            giftDialog.updateBagGiftViewAfterSent(0)
            giftDialog.findViewById<RoomHudongNestedGiftPage>(R.id.roomHudongNestedGiftPage)?.getInteractiveMenuList()
        }
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SEND_GIFT_SUCCESS)
    }
}
