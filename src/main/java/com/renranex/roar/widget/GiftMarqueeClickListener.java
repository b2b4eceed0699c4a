/*
 * Click handler for one marquee message: when its template has a non-empty href, it gets a room ID
 * from that href through the marquee view.
 */
package com.renranex.roar.widget;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.entity.MessageTemplate;
import com.renranex.roar.utils.RoomStateHolder;

class GiftMarqueeClickListener implements View.OnClickListener {
    final PKMobileGiftMarqueeView marqueeView;
    final MessageTemplate template;
    GiftMarqueeClickListener(PKMobileGiftMarqueeView owner, MessageTemplate template) {
        this.marqueeView = owner;
        this.template = template;
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (!TextUtils.isEmpty(template.getHref())) {
            int RoomID = marqueeView.getSharpNumber(template.getHref());
            // Only a room other than the current one triggers showSecConfigure, with a fixed
            // source label as the second argument.
            if (RoomStateHolder.INSTANCE.getCurrRoomID() != RoomID) {
                marqueeView.showSecConfigure(RoomID, "跑道");
            }
        }
    }
}
