/*
 * Handles the confirm click of the full-server confession dialog: it reports the click to the
 * VdsAgent hook, and when the entered text has non-blank content it hides the keyboard and passes
 * the target user's id and the text to the confession callback.
 */
package com.renranex.roar.utils;

import android.view.View;
import android.widget.EditText;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.entity.Message;

class ConfessionSubmitListener implements View.OnClickListener {
    final CustomDialogManager manager;
    final EditText editText;
    final CustomDialogManager.ConfessionCallback callback;
    final Message.UserRelationConfession confession;

    ConfessionSubmitListener(CustomDialogManager customDialogManager, EditText editText2, CustomDialogManager.ConfessionCallback confessionCallback, Message.UserRelationConfession userRelationConfession) {
        this.manager = customDialogManager;
        this.editText = editText2;
        this.callback = confessionCallback;
        this.confession = userRelationConfession;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Blank or whitespace-only input does nothing, and the dialog is built with auto-dismiss
        // off, so it stays open.
        if (this.editText.getText().toString().trim().length() > 0) {
            InputMethodUtils.hideKeyboard(this.editText);
            if (this.callback != null) {
                // The text passed on is the raw text, not the trimmed copy used for the check.
                this.callback.confession(this.confession.getData().getUserId(), this.editText.getText().toString());
            }
        }
    }
}
