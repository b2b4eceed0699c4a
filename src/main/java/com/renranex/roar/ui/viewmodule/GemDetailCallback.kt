/*
 * Stores a page of gem consumption details on LoveDetailViewModule and signals the result through
 * the same getSuccess flag as the other detail requests.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.ConsumeDetailListResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class GemDetailCallback(val loveDetailViewModule: LoveDetailViewModule) : RoarCallback<ConsumeDetailListResult>() {

    override fun onResponse(call: Call<ConsumeDetailListResult>, response: Response<ConsumeDetailListResult>) {
        super.onResponse(call, response)
        // Needs an HTTP 2xx, a non-null body and a body code of 0; otherwise getSuccess becomes
        // false and datas keeps its previous list.
        if (response.isSuccessful && response.body() != null && response.body()!!.code == 0) {
            // datas is assigned before getSuccess, so observers of true read the new list; a null
            // list throws first.
            loveDetailViewModule.datas = response.body()?.dataList ?: throw NullPointerException()
            loveDetailViewModule.getSuccess.value = true
        } else {
            loveDetailViewModule.getSuccess.value = false
        }
    }
}
