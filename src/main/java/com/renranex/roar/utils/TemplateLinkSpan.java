/*
 * Behaves the same as TemplateHrefSpan: a click is reported to GrowingIO and then handled by
 * MessageSpanUtils.handleHrefAction with the href and template, and drawing uses the given color
 * with no underline.
 */
package com.renranex.roar.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.entity.MessageTemplate;

final class TemplateLinkSpan extends ClickableSpan {

    final String href;
    final MessageTemplate template;
    final int color;

    TemplateLinkSpan(String href, MessageTemplate template, int color) {
        this.href = href;
        this.template = template;
        this.color = color;
    }

    /**
     * Tracking call first, then the shared href handler.
     */
    @Override @Instrumented public void onClick(View widget) {
        VdsAgent.onClick(this, widget);
        MessageSpanUtils.handleHrefAction(href, template);
    }

    /**
     * Replaces ClickableSpan's default link color and underline after super applies them.
     */
    @Override public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
