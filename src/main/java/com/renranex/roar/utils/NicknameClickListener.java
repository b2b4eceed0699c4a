/*
 * Confirm button of the nickname dialog. The trimmed text is checked, the keyboard is hidden, the
 * callback gets the nickname and the manager closes the dialog, in that order.
 */
package com.renranex.roar.utils;

import android.view.View;
import android.widget.EditText;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Confirms the typed nickname; an empty one is refused and the dialog stays open.
 */
class NicknameClickListener implements View.OnClickListener {
    final CustomDialogManager manager;
    final EditText editText;
    final CustomDialogManager.NickNameUpdateCallback callback;

    NicknameClickListener(CustomDialogManager manager, EditText editText, CustomDialogManager.NickNameUpdateCallback callback) {
        this.manager = manager;
        this.editText = editText;
        this.callback = callback;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Trimming means "  abc " is sent as "abc", while text of spaces only becomes empty and is
        // refused with a toast.
        String nick = editText.getText().toString().trim();
        if (nick.isEmpty()) {
            ToastUtils.showToast("昵称不能为空");
            return;
        }
        InputMethodUtils.hideKeyboard(editText);
        if (callback != null) {
            callback.updateIntimacyNickName(nick);
        }
        manager.dismissCustomIntimacyNickNameDialog();
    }
}
