/*
 * Click listener that reads one selected ID from GiftDialog, logs it and requests getGiftJinLiCome
 * for that ID, then hands the response to KoiDetailCallback.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.network.repository.RoomRepository
import com.renranex.roar.utils.LogUtils
import kotlin.jvm.internal.Ref

internal class KoiFishClickListener(private val dialog: GiftDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        // The ID is kept in an IntRef, so KoiDetailCallback gets the same holder object and not
        // just a copy of the number.
        val requestId: Ref.IntRef = Ref.IntRef()
        // When key 7L has no entry, or its entry is null, the request is sent with 0.
        requestId.element = (dialog.selectedIdMap.get(7L) as Int?) ?: 0
        LogUtils.e("ivKoiFishDetail", "requestId  " + requestId.element)
        RoomRepository.getGiftJinLiCome(requestId.element).enqueue(KoiDetailCallback(requestId))
    }
}
