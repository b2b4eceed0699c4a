package com.renranex.roar.ui.dialog

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.viewmodule.GiftVM

class GiftDialogInteractiveMenuSendCallback internal constructor() : GiftVM.InteractiveMenuListener {
    /**
     * Broadcasts gift-send success to every observer of ISSUE_SEND_GIFT_SUCCESS.
     */
    override fun onSendSeccess() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SEND_GIFT_SUCCESS);
    }

    /**
     * Low bag stock needs no action here.
     */
    override fun onBagsLower() {
    }
}
