package com.renranex.roar.widget;

import android.view.animation.Animation;

import com.renranex.roar.entity.MessageTemplate;

/**
 * Slide-in of the PK marquee: once the view is in place, the template's content starts
 * scrolling. Errors while adding the content are printed, not thrown.
 */
class MarqueeAnimationListener implements Animation.AnimationListener {
    final PKMobileGiftMarqueeView view;
    final MessageTemplate template;

    MarqueeAnimationListener(PKMobileGiftMarqueeView view, MessageTemplate template) {
        this.view = view;
        this.template = template;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.busy = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            view.marqueeLayout.requestAddContent(template);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
