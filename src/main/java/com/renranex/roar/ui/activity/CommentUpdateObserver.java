/*
 * Handles the result of a comment submission on MyQZoneActivity; a false value does nothing. On
 * true it reads the typed comment, opens the trend detail screen when both a trend id and a
 * comment id are set, then toggles the input layout and broadcasts a comment-count update.
 */
package com.renranex.roar.ui.activity;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.ui.viewmodule.MyQzoneViewModel;

import unnamed.ActivityMyQzoneBinding;

class CommentUpdateObserver implements Observer<Boolean> {
    final MyQZoneActivity activity;

    CommentUpdateObserver(MyQZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean success) {
        if (success.booleanValue()) {
            // Read before toggleInputLayout runs below, so the callback gets the text as typed.
            String commentText = ((ActivityMyQzoneBinding)this.activity.binding).inputEdit.getText().toString();
            if (!TextUtils.isEmpty(((MyQzoneViewModel)this.activity.viewModel).getTrendId()) && !TextUtils.isEmpty(((MyQzoneViewModel)this.activity.viewModel).getCommentId())) {
                TrendDetailActivity.Companion.enterDynamicDetail(this.activity, "个人主页", ((MyQzoneViewModel)this.activity.viewModel).getTrendId(), new CommentDetailCallback(this, commentText));
            }

            this.activity.toggleInputLayout();
            // Sent whether or not the detail screen was opened.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_UPDATE_COMMENT_COUNT);
        }

    }
}
