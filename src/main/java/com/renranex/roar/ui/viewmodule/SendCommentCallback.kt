/*
 * Handles the reply to posting a comment on a trend and sets TrendsViewModel state from the
 * response code.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.SendMessageResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class SendCommentCallback(
    private val trendsViewModel: TrendsViewModel,
    private val trendId: String
) : RoarCallback<SendMessageResult>() {


    override fun onResponse(call: Call<SendMessageResult>, response: Response<SendMessageResult>) {
        super.onResponse(call, response)
        try {
            // Code 21609 only raises showAdDialog and returns, so sentCommentResponse is not set
            // in that case.
            if(response.body()?.code == 21609){
                trendsViewModel.showAdDialog.value = true
                return
            }
            if (response.body() != null && response.body()!!.code == 0) {
                // A null id becomes the text "null" through toString.
                trendsViewModel.commentId = response.body()?.id.toString()
                trendsViewModel.trendId = trendId
                trendsViewModel.sentCommentResponse.value = true
                // Removes the commentList entry keyed by this trend id once the comment is
                // accepted.
                trendsViewModel.commentList.remove(trendsViewModel.trendId)
            } else {
                trendsViewModel.sentCommentResponse.value = false
            }
        } catch (e: Exception) {

        }
    }


}
