/*
 * Prepares a GiftDialog each time it is shown. It registers the dialog with ObserverCenter for
 * thirteen gift, koi fish and discount issue keys, refreshes the page indicator and the send bar's
 * balance, and then settles which gift the pager starts on. A pending selection recorded on the
 * dialog is consumed once and cleared; otherwise the pager picks its default. When the room's
 * hudong flag is set, the nested interactive gift page also loads its menu and gets its own show
 * call.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface

import com.renranex.roar.R
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.widget.RoomHudongNestedGiftPage
import com.renranex.roar.widget.SendGiftBar
import com.renranex.roar.widget.gift.GiftViewPager

internal class GiftDialogShowListener(private val dialog: GiftDialog) : DialogInterface.OnShowListener {
        override fun onShow(p0: DialogInterface?) {
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_DISMISS_GIFT_DLG, dialog)
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_GIFT_SELECT, dialog)
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_UPDATE_GIFT_DLG_INDICATOR, dialog)
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_REACH_CP_GIFT_SELECT, dialog)
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_INTERACTIVE_GIFT_SELECT, dialog)
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_GIF_DIALOG_KOI_FISH, dialog)
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_GIF_DIALOG_KOI_FISH_STATUS, dialog)
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_KOI_FISH_STATUS_START, dialog)
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_KOI_FISH_STATUS_END, dialog)
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_KOI_FISH_GIF_STATUS_END, dialog)
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_GIF_DISCOUNT_NEXT, dialog)
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_GIF_DISCOUNT_START, dialog)
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_GIF_DISCOUNT_CLOSE, dialog)
            dialog.updatePageIndicator()
            dialog.findViewById<SendGiftBar>(R.id.sendV).showBalance()
            // Selection runs only when the pager has no selected gift yet, so a gift picked
            // earlier stays selected when the dialog is reopened.
            if (dialog.findViewById<GiftViewPager>(R.id.viewpager).selectedGift == null) {
                // Both the flag and a non-null pendingState are needed; with the flag alone,
                // execution falls through to the default selection.
                if (dialog.hasPendingSelect && dialog.pendingState != null) {
                    if (dialog.pendingState?.selectCategoryId != null) {
                        // firstSelectedId comes from selectedIdMap under the pending category, and
                        // a missing entry yields 0: category 5 absent from the map sets 0. A
                        // pending state without a category leaves firstSelectedId unchanged, but
                        // the pending fields are still cleared.
                        dialog.findViewById<GiftViewPager>(R.id.viewpager).firstSelectedId = dialog.selectedIdMap[dialog!!.pendingState?.selectCategoryId!!]
                            ?: 0
                    }
                    // Clearing both fields makes a pending selection apply to one show only.
                    dialog.hasPendingSelect = false
                    dialog.pendingState = null
                } else {
                    dialog.findViewById<GiftViewPager>(R.id.viewpager).setDefaultSelectedGift();
                }
            }

            // Both calls are safe calls, so a layout without roomHudongNestedGiftPage skips them.
            if (RoomStateHolder.hudongSvgaFlag) {
                dialog.findViewById<RoomHudongNestedGiftPage>(R.id.roomHudongNestedGiftPage)?.getInteractiveMenuList()
                dialog.findViewById<RoomHudongNestedGiftPage>(R.id.roomHudongNestedGiftPage)?.onShow();
            }


        }
    }
