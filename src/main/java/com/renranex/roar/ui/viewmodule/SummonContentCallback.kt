/*
 * Network callback that runs the base response handling, then copies the items of a successful
 * response with a body into the edit view model's content list.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.SummonContentListBean
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class SummonContentCallback(val viewModel: SummonEditViewModel) : RoarCallback<SummonContentListBean>() {
    public override fun onResponse(call: Call<SummonContentListBean>, response: Response<SummonContentListBean>) {
        super.onResponse(call, response)
        // A failed response or a null body leaves the list untouched; missing items post an empty
        // list instead.
        if (response.isSuccessful && response.body() != null) {
            viewModel.contentList.value = response.body()?.items ?: emptyList()
        }
    }
}
