/*
 * Asks the user to confirm returning a VIP card. It builds a ConfirmDialog whose texts name the
 * card and its room, wires the confirm button to VipCardClickListener and the cancel button to
 * DialogDismissListener, then shows it.
 */
package com.renranex.roar.ui.adapter

import android.text.SpannableString
import android.view.View
import com.renranex.roar.result.RoomVipCard
import com.renranex.roar.ui.dialog.ConfirmDialog
import java.util.Locale

class VipCardRefundClickListener(internal val adapter: VipCardAdapter, internal val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The clicked view must carry its RoomVipCard as its tag; a null view or a different tag
        // throws.
        val roomvipCard = v!!.tag as RoomVipCard
        val dialog = ConfirmDialog(v.context)
        dialog.contentText = String.format(Locale.ENGLISH, "退回%s", roomvipCard.cardInfo.name)
        dialog.viceContentText = SpannableString(String.format("退回 %s 的%s，退回后无法撤销", roomvipCard.room_title, roomvipCard.cardInfo.name))
        dialog.negativeButtonText = "取消"
        dialog.positiveButtonText = "确认退回"
        dialog.setCanceledOnTouchOutside(false)
        dialog.positiveButtonClickListener = VipCardClickListener(this, roomvipCard)
        dialog.negativeButtonClickListener = DialogDismissListener(dialog)
        dialog.show()
    }

}
