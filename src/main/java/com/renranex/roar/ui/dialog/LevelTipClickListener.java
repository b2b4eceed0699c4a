/*
 * Shows a popup anchored to the clicked level label. The popup pairs the label's text with a fixed
 * note that gifting and other spending in any room raises the level. The clicked view must be a
 * TextView, or the cast throws ClassCastException.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.utils.ScreenUtil;

import unnamed.NoticePopupWindow;

class LevelTipClickListener implements View.OnClickListener {
    final MyDataCardDialog owner;

    LevelTipClickListener(MyDataCardDialog myDataCardDialog) {
        owner = myDataCardDialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NoticePopupWindow noticePopupWindow = new NoticePopupWindow(owner.getContext());
        noticePopupWindow.setData(((TextView) v).getText().toString(), "在平台任意房间内进行送礼等消费行为就可提升等级。");
        noticePopupWindow.showOnAnchor(v, 1, 4, 0, -ScreenUtil.dp2px(16));
    }
}
