/*
 * Handles the submit click of the force-close-room dialog. It reads the chosen duration from the
 * spinner and the trimmed remark. If the remark is non-empty, it sends a force-close request for
 * the current room, and ForceCloseRoomCallback receives the response.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.network.repository.RoomRepository
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ToastUtils

internal class ForceCloseRoomClickListener(val dialog: ForceCloseRoomDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // A selection that is not AdapterData yields null, and then nothing happens.
        val time = (dialog.findViewById<Spinner>(R.id.spinnerTime)).selectedItem as? ForceCloseRoomDialog.AdapterData
        time?.run {
            val remarkContent = (dialog.findViewById<EditText>(R.id.mEditRemarkTv))?.text?.toString()?.trim()
            // A blank remark such as "  " trims to empty and only raises a toast; no request is
            // sent.
            if (!remarkContent.isNullOrEmpty()) {
                RoomRepository.foreCloseRoom(RoomStateHolder.currRoomID, time.obj, remarkContent).enqueue(ForceCloseRoomCallback(this@ForceCloseRoomClickListener))
            } else {
                ToastUtils.showToast("通知内容不能为空")
            }
        }
    }
}
