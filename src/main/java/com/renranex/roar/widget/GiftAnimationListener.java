/*
 * Listens to the animation that brings a SuperMobileGiftMarqueeView in. At the start it marks the
 * view active, shows it and reports the visibility change to VdsAgent. At the end it hands the
 * message template to the marquee so its content is added.
 */
package com.renranex.roar.widget;

import android.view.View;
import android.view.animation.Animation;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.entity.MessageTemplate;
import com.renranex.roar.utils.LogUtils;

class GiftAnimationListener implements Animation.AnimationListener {
    final SuperMobileGiftMarqueeView view;
    final MessageTemplate template;

    GiftAnimationListener(SuperMobileGiftMarqueeView view, MessageTemplate template) {
        this.view = view;
        this.template = template;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.active = true;
        view.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(view, View.VISIBLE);
        LogUtils.e("=========================", "onAnimationStart");
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Any failure while adding content is printed and swallowed, so the animation callback
        // itself does not throw.
        try {
            view.marquee.requestAddContent(template);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
