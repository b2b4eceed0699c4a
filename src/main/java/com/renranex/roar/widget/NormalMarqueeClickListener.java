/*
 * Click handler for a normal marquee entry. When the template carries a non-empty href, its id is
 * extracted with getSharpNumber and passed to showSecConfigure with a fixed label.
 */
package com.renranex.roar.widget;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.entity.MessageTemplate;
import com.renranex.roar.utils.RoomStateHolder;

class NormalMarqueeClickListener implements View.OnClickListener {
    final SuperMobileGiftMarqueeView view;
    final MessageTemplate template;

    NormalMarqueeClickListener(SuperMobileGiftMarqueeView view, MessageTemplate template) {
        this.view = view;
        this.template = template;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (!TextUtils.isEmpty(template.getHref())) {
            int event_id = view.getSharpNumber(template.getHref());
            // No action when the extracted id matches the current room id, so tapping a link to
            // the open room does nothing.
            if (RoomStateHolder.INSTANCE.getCurrRoomID() != event_id) {
                view.showSecConfigure(event_id, "跑道");
            }
        }
    }
}
