package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Spinner
import com.renranex.roar.network.repository.RoomRepository
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.R as RoarR

/**
 * The ban sheet's OK button: bans the user from the current room with the chosen reason;
 * BanUserCallback closes the sheet on success.
 */
class BanUserClickListener(internal val dialog: BanUserDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val reason = (dialog.findViewById<Spinner>(RoarR.id.spinnerNote)?.selectedItem as? BanUserDialog.AdapterData)?.obj as? String
        if (reason.isNullOrEmpty()) {
            ToastUtils.showToast("请选择封禁原因")
            return
        }
        RoomRepository.banUser(RoomStateHolder.currRoomID, dialog.userId, reason, false)
            .enqueue(BanUserCallback(this))
    }
}
