/*
 * Handles the consume-detail response for LoveDetailViewModule. An HTTP success whose body code is
 * 0 stores dataList in datas and sets getSuccess true; any other response sets getSuccess false.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.ConsumeDetailListResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class ConsumeDetailCallback(private val viewModule: LoveDetailViewModule) : RoarCallback<ConsumeDetailListResult>() {
    override fun onResponse(
        call: Call<ConsumeDetailListResult>,
        response: Response<ConsumeDetailListResult>
    ) {
        super.onResponse(call, response)
        if (response.isSuccessful && response.body()?.code == 0) {
            val dataList = response.body()?.dataList!!
            // datas is set before the flag, so observers reacting to true see the new list.
            viewModule.datas = dataList
            viewModule.getSuccess.value = true
        } else {
            viewModule.getSuccess.value = false
        }
    }
}
