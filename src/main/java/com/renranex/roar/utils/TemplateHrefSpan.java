/*
 * Turns a run of message text into a link. A click is reported to the GrowingIO agent and then
 * passed, with its href and template, to MessageSpanUtils.handleHrefAction. The text is drawn in
 * the given color without an underline.
 */
package com.renranex.roar.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.entity.MessageTemplate;

final class TemplateHrefSpan extends ClickableSpan {

    final String href;
    final MessageTemplate template;
    final int color;

    TemplateHrefSpan(String href, MessageTemplate template, int color) {
        this.href = href;
        this.template = template;
        this.color = color;
    }

    @Override
    @Instrumented
    public void onClick(View widget) {
        // Required by the @Instrumented click tracking; it runs before the action.
        VdsAgent.onClick(this, widget);
        MessageSpanUtils.handleHrefAction(href, template);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call applies ClickableSpan's default link color and underline, and the next
        // two lines override both.
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(false);
    }

}
