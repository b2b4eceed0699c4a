/*
 * After the base handling, reloads the user page whenever the HTTP status is 2xx, without looking
 * at the BaseResult body's own code.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult

import retrofit2.Call
import retrofit2.Response

import unnamed.ApiCallback

class QzoneUserPageRefreshCallback(private val model: MyQzoneAboutViewModel) : ApiCallback<BaseResult>() {
    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        if (response.isSuccessful) {
            model.loadUserPage()
        }
    }
}
