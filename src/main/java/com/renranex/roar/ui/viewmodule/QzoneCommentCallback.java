/*
 * Interprets the reply to a comment sent by MyQzoneViewModel.sentComment. One code raises the ad
 * dialog, code 0 records the new comment and its trend, and anything else reports failure.
 */
package com.renranex.roar.ui.viewmodule;

import com.renranex.roar.entity.SendMessageResult;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class QzoneCommentCallback extends RoarCallback<SendMessageResult> {
    final MyQzoneViewModel viewModel;
    final String trendId;

    QzoneCommentCallback(MyQzoneViewModel viewModel, String trendId) {
        super();
        this.viewModel = viewModel;
        this.trendId = trendId;
    }

    @Override
    public void onResponse(Call<SendMessageResult> call, Response<SendMessageResult> response) {
        super.onResponse(call, response);
        try {
            // Code 21609 shows the ad dialog and returns without setting sentCommentResponse. A
            // null body falls through and is posted as a failed send.
            if (response.body() != null && response.body().getCode() == 21609) {
                //显示广告弹层
                viewModel.showAdDialog.setValue(true);
                return;
            }
            if (response.body() != null && response.body().getCode() == 0) {
                // commentId and trendId are written before sentCommentResponse fires, so an
                // observer of that flag can read both through getCommentId and getTrendId.
                viewModel.commentId = response.body().getId();
                viewModel.trendId = trendId;
                viewModel.sentCommentResponse.setValue(true);
                // Once the comment is accepted, this trend's entry, if any, is removed from
                // sentTrendComments.
                viewModel.sentTrendComments.remove(viewModel.trendId);
            } else {
                viewModel.sentCommentResponse.setValue(false);
            }
        } catch (Exception e) {

        }
    }
}
