/*
 * Once user info comes back successfully, posts one ObserverCenter notice picked by the owner's
 * itemType. Matching is exact and case-sensitive: "CAR", "ROOM_SPEECH_BUBBLE" and "HOME_FLOAT"
 * each have their own key, and any other value, e.g. "car" or "FRAME", posts the frame key.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.UserHelper

// 用户信息刷新后，按购买的商品类型发出通知
class PurchaseSuccessNotifier(private val owner: PurchaseResultCallback) : UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
        when (owner.itemType) {
            "CAR" ->
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_PURCHASE_SUCCESSFUL_CAR)
            "ROOM_SPEECH_BUBBLE" ->
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_PURCHASE_SUCCESSFUL_BUBBLE)
            "HOME_FLOAT" ->
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_PURCHASE_SUCCESSFUL_FLOATING_SCREEN)
            else ->
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_PURCHASE_SUCCESSFUL_FRAME)
        }
    }
}
