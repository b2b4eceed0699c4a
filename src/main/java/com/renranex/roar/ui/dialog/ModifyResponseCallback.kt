/*
 * Handles the server reply to a room-mode change made from RoomPatternDialog. Only HTTP-successful
 * replies are checked. Code 0 closes the dialog, shows a success toast and runs the optional
 * onAddSuccess hook. Code 4209 shows the server message in an error dialog, and any other code
 * shows that message as a toast.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class ModifyResponseCallback(val dialog: RoomPatternDialog) : RoarCallback<BaseResult>() {
    override fun onFailure(call: Call<BaseResult>, t: Throwable) {
        super.onFailure(call, t)
    }

    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        if (response.isSuccessful) {
            // A missing body or code becomes -1, which falls to the else branch and shows an empty
            // message.
            when (response.body()?.code?: -1) {
                0 -> {
                    dialog.dismiss()
                    ToastUtils.showToast("修改成功")
                    dialog.onAddSuccess?.invoke()
                }
                4209 -> {
                    var errorMsg = response?.body()?.serverMsg?:""
                    dialog.showErrorDlg(errorMsg)
                }
                else -> {
                    var errorMsg = response?.body()?.serverMsg?:""
                    ToastUtils.showToast(errorMsg)
                }
            }
        }
    }

}
