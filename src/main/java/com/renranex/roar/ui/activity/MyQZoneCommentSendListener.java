/*
 * Sends the text in the activity's input field as a comment through the view model, using the
 * clicked view's tag as the target id. Empty input gives a toast instead, and any exception clears
 * the tag.
 */
package com.renranex.roar.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.viewmodule.MyQzoneViewModel;
import com.renranex.roar.utils.ToastUtils;
import com.draridex.hwpeiyuyin.R;

import unnamed.ActivityMyQzoneBinding;

class MyQZoneCommentSendListener implements View.OnClickListener {
    final MyQZoneActivity activity;

    MyQZoneCommentSendListener(MyQZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        try {
            // Trimming first means input made only of spaces counts as empty and is rejected
            // below.
            String trim = ((ActivityMyQzoneBinding) this.activity.binding).inputEdit.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                ToastUtils.showToast(R.string.comment_need_not_empty);
                return;
            }
            // the tag holds the id of the item being commented on
            Object tag = v.getTag();
            // With no tag set, nothing is sent and no message is shown.
            if (tag != null) {
                ((MyQzoneViewModel) this.activity.viewModel).sentComment(trim, (String) tag, "");
            }
        } catch (Exception e) {
            // Any failure, such as a tag that is not a String, clears the tag, so later clicks
            // send nothing until it is set again.
            v.setTag(null);
        }
    }
}
