/*
 * Touch listener that makes the keyboard's input field focusable again when it is touched while
 * unfocused, letting the touch continue to normal handling.
 */
package com.renranex.roar.ui.jchat;

import android.view.MotionEvent;
import android.view.View;

/**
 * 聊天页面触摸事件处理
 */
class FocusTouchListener implements View.OnTouchListener {

    final XhsEmoticonsKeyBoard keyBoard;

    FocusTouchListener(XhsEmoticonsKeyBoard keyBoard) {
        this.keyBoard = keyBoard;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 输入框未获得焦点时，使其可以获取焦点
        if (!keyBoard.inputEdit.isFocused()) {
            keyBoard.inputEdit.setFocusable(true);
            keyBoard.inputEdit.setFocusableInTouchMode(true);
        }
        // Returning false leaves the event unconsumed, so the view still does its usual touch
        // handling.
        return false;
    }
}
