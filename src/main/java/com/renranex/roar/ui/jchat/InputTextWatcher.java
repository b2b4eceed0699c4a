/*
 * Runs after each edit of the keyboard's input text and keeps the send button shown and the voice
 * button hidden in both cases. Only the send button's background changes: a gradient when there is
 * text and a green one when the field is empty.
 */
package com.renranex.roar.ui.jchat;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.draridex.hwpeiyuyin.R;

/**
 * 输入框管理
 */
class InputTextWatcher implements TextWatcher {

    final XhsEmoticonsKeyBoard keyBoard;

    InputTextWatcher(XhsEmoticonsKeyBoard keyBoard) {
        this.keyBoard = keyBoard;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)) {
            TextView sendButton = keyBoard.sendButton;
            sendButton.setVisibility(View.VISIBLE);
            // Reports the visibility change to the analytics agent as well as making the real
            // setVisibility call.
            VdsAgent.onSetViewVisibility(sendButton, View.VISIBLE);
            keyBoard.voiceButton.setVisibility(View.GONE);
            keyBoard.sendButton.setBackgroundResource(R.drawable.gradient_btn_bg);
        } else {
            // The empty branch still shows the send button, so clearing the text never brings the
            // voice button back.
            keyBoard.voiceButton.setVisibility(View.GONE);
            TextView sendButton = keyBoard.sendButton;
            sendButton.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(sendButton, View.VISIBLE);
            keyBoard.sendButton.setBackgroundResource(R.drawable.green_btn_bg);
        }
    }
}
