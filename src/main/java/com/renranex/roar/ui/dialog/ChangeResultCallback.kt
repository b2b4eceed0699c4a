/*
 * Handles the reply to a change request made from a RoomMarkDialog. If the HTTP call succeeds and
 * the body's code is 0, it closes the dialog, shows a success toast and runs the dialog's
 * onAddSuccess hook. Otherwise it shows the server's message.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class ChangeResultCallback (val dialog: RoomMarkDialog): RoarCallback<BaseResult>(){

    override fun onFailure(call: Call<BaseResult>, t: Throwable) {
        super.onFailure(call, t)
    }

    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        // When the response is not successful at HTTP level, nothing is done beyond the base class
        // call.
        super.onResponse(call, response)
        if (response.isSuccessful) {
            // A missing body maps to -1, so it takes the error branch.
            val code = response.body()?.code ?: -1
            if (code == 0) {
                dialog.dismiss()
                ToastUtils.showToast("修改成功");
                dialog.onAddSuccess?.invoke()
            } else {
                val serverMsg = response.body()?.serverMsg ?: ""
                ToastUtils.showToast(serverMsg)
            }
        }
    }
}
