/*
 * Reloads the user page after any successful HTTP status, without reading the body's code.
 * Failures cause no reload.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class IntimacyDescCallback(val viewModule:MyIntimacyDescViewModule):RoarCallback<BaseResult>(){
    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        if(response.isSuccessful){
            viewModule.loadUserPage()
        }
    }
}
