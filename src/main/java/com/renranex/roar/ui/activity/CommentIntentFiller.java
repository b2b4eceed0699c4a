/*
 * Fills an Intent with the comment text and the current comment id, reading the id from the
 * observed activity's view model at the moment it is invoked.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;

import com.renranex.roar.ui.viewmodule.MyQzoneViewModel;

import kotlin.Unit;
import unnamed.ParamFunction;

class CommentIntentFiller implements ParamFunction<Intent, Unit> {
    final CommentUpdateObserver activityState;
    final String comment;

    CommentIntentFiller(CommentUpdateObserver observer, String comment) {
        this.activityState = observer;
        this.comment = comment;
    }

    @Override
    public Unit invoke(Intent intent) {
        intent.putExtra("comment", this.comment);
        // The activity's view model must be a MyQzoneViewModel, or this cast throws
        // ClassCastException.
        intent.putExtra("commentId", ((MyQzoneViewModel) this.activityState.activity.viewModel).getCommentId());
        return null;
    }
}
