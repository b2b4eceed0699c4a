/*
 * Response predicate for the voice upload callback that returns true for every response, whatever
 * its content.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.result.UploadAvatarResult

import retrofit2.Response

import unnamed.ParamFunction

object UploadResponseFilter: ParamFunction<Response<UploadAvatarResult>, Boolean>{
    override fun invoke(response: Response<UploadAvatarResult>): Boolean {
        return true
    }
}
