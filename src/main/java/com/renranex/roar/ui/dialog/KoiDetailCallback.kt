/*
 * Handles the koi detail response. On success it stamps the request id onto the result and hands
 * the result to KoiDialogHelper to show. On a failure with code 4513 it shows the server message
 * and broadcasts an open-gift-panel event that carries the same id. The id is read from a
 * Ref.IntRef, so each callback sees the value at the moment it runs.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.GiftPanelBean
import com.renranex.roar.entity.KoiDetailResult
import com.renranex.roar.utils.KoiDialogHelper
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.widget.RoomSelectTargetUserView
import kotlin.jvm.internal.Ref
import unnamed.RoarCallback

class KoiDetailCallback(
    private val requestIdRef: Ref.IntRef
) : RoarCallback<KoiDetailResult>() {

    override fun onSuccess(result: KoiDetailResult) {
        super.onSuccess(result)
        result.requestId = requestIdRef.element
        KoiDialogHelper.showKoiComeDetail(result)
    }

    override fun onFail(result: KoiDetailResult) {
        super.onFail(result)
        // Other failure codes get only the handling in super.onFail.
        if (result.code == 4513) {
            ToastUtils.showToast(result.serverMsg)
            ObserverCenter.getInstance().notifyDataChanged(
                IssueKey.ISSUE_KEY_OPEN_GIFT_PANEL,
                GiftPanelBean(null, RoomSelectTargetUserView.TAB_GIFT, false, 7, requestIdRef.element)
            )
        }
    }
}
