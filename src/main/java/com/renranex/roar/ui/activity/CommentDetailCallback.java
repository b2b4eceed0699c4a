package com.renranex.roar.ui.activity;

import android.content.Intent;

import com.renranex.roar.ui.viewmodule.MyQzoneViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adds the replied comment to the trend detail intent, so the detail page opens at that comment
 * with the text just sent.
 */
class CommentDetailCallback implements Function1<Intent, Unit> {
    final CommentUpdateObserver observer;
    final String commentText;

    CommentDetailCallback(CommentUpdateObserver observer, String commentText) {
        this.observer = observer;
        this.commentText = commentText;
    }

    @Override
    public Unit invoke(Intent intent) {
        intent.putExtra("commentId", ((MyQzoneViewModel) observer.activity.viewModel).getCommentId());
        intent.putExtra("comment", commentText);
        return Unit.INSTANCE;
    }
}
