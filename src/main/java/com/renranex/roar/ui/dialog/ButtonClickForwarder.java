/*
 * Forwards a click on whatever view this is set on to the data card dialog's goMyZoneButton, so
 * that view acts like the button.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 将点击事件转发给资料卡上的按钮
 */
class ButtonClickForwarder implements View.OnClickListener {
    final MyDataCardDialog holder;
    ButtonClickForwarder(MyDataCardDialog holder){
        this.holder = holder;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // performClick runs the button's own click listener, so a change to that listener applies
        // here too.
        holder.goMyZoneButton.performClick();
    }
}
