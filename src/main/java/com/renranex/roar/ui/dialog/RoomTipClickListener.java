/*
 * Shows a popup anchored to the clicked room-level label. The popup pairs the label's text with a
 * fixed note that daily login, chatting and gifting in the current room raise the level. The view
 * must be a TextView for the cast to succeed, and it uses a different showOnAnchor overload from
 * LevelTipClickListener.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import unnamed.NoticePopupWindow;

class RoomTipClickListener implements View.OnClickListener {
    final MyDataCardDialog owner;

    RoomTipClickListener(MyDataCardDialog myDataCardDialog) {
        owner = myDataCardDialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NoticePopupWindow noticePopupWindow = new NoticePopupWindow(owner.getContext());
        noticePopupWindow.setData(((TextView) v).getText().toString(), "在当前房间内，每日登录，聊天，送礼互动等行为就可提升等级。");
        noticePopupWindow.showOnAnchor(v, 1, 4, true);
    }
}
