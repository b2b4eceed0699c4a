/*
 * Turns the reply to a posted comment into view-model state. Code 21609 only raises showAdDialog.
 * Any other reply publishes a fresh SendMessageResult whose status, id and image url observers
 * read from sentCommentResponse.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.SendMessageResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class TrendDetailSendCommentCallback(val trendDetailModule: TrendDetailViewModule, val imgUrl: String) :
    RoarCallback<SendMessageResult>() {
    override fun onResponse(call: Call<SendMessageResult>, response: Response<SendMessageResult>) {
        super.onResponse(call, response)
        // 21609：需要弹出广告对话框
        if (response.body() != null && response.body()!!.code == 21609) {
            trendDetailModule.showAdDialog.value = true
        } else {
            val result = SendMessageResult()
            // Any other code, or a null body, yields status false with no id.
            if (response.body() != null && response.body()!!.code == 0) {
                // The new comment's id is kept on the view model as well as in the published
                // result. A null id in the body is stored as null in both.
                trendDetailModule.commentId = response.body()?.id
                result.id = response.body()?.id
                result.imgUrl = imgUrl
                result.status = true
            } else {
                result.status = false
            }
            trendDetailModule.sentCommentResponse.value = result
        }
    }

}
