/*
 * Prepares a private-chat gift dialog each time it appears. It registers the dialog for
 * gift-select and indicator-update notifications, refreshes the page indicator and balance,
 * selects the first type tab, and makes sure a gift is selected. A selection left pending on the
 * dialog is applied once and then cleared; otherwise the pager picks its default gift.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface
import android.view.View
import com.renranex.roar.R
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.widget.SendGiftBar
import com.renranex.roar.widget.prichatgift.PriChatGiftTypeIndicatorBar
import com.renranex.roar.widget.prichatgift.PriChatGiftViewPager

internal class GiftDialogOnShowListener(private val dialog: PrivateChatGiftDialog) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_GIFT_SELECT, dialog)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_UPDATE_GIFT_DLG_INDICATOR, dialog)
        dialog.updatePageIndicator()

        dialog.findViewById<SendGiftBar>(R.id.sendV)?.showBalance()
        (dialog.findViewById<View>(R.id.mTypeIndicator) as PriChatGiftTypeIndicatorBar).setSelectedTitle(0)
        val gift = dialog.findViewById<PriChatGiftViewPager>(R.id.viewpager).getSelectedGift()
        if (gift == null) {
            // This branch runs only when the pager has no selected gift yet. The pending fields
            // are cleared even when there is no category, so a later show does not reuse them.
            if (dialog.pendingSelect && dialog.pendingState != null) {
                // A category missing from selectedIdMap falls back to id 0.
                if (dialog.pendingState?.selectCategoryId != null) {
                    // The map must hold the pending category here.
                    dialog.findViewById<PriChatGiftViewPager>(R.id.viewpager)?.setFirstSelectedId(
                        dialog.selectedIdMap[dialog.pendingState?.selectCategoryId!!] ?: 0
                    )
                }
                dialog.pendingSelect = false
                dialog.pendingState = null
            } else {
                dialog.findViewById<PriChatGiftViewPager>(R.id.viewpager)?.setDefaultSelectedGift()
            }
        }
    }

}
