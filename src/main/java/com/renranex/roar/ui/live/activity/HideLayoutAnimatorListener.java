/*
 * When an animation ends, hides the activity's slide layout, reports the change to the tracking
 * SDK, and resets the layout's left margin to -8 dp and its tag to null. Start, cancel and repeat
 * events are ignored.
 */
package com.renranex.roar.ui.live.activity;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.utils.ScreenUtil;

class HideLayoutAnimatorListener implements Animator.AnimatorListener {

    final LiveAudioRoomActivity activity;

    HideLayoutAnimatorListener(LiveAudioRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        RelativeLayout layout = activity.binding.slideLayout;
        layout.setVisibility(View.GONE);
        // A visibility change made directly in code is reported to the tracking SDK by hand.
        VdsAgent.onSetViewVisibility(layout, View.GONE);
        ViewGroup.LayoutParams params = activity.binding.slideLayout.getLayoutParams();
        // The cast requires the parent to supply margin-aware params. Without params, both the
        // margin and the tag keep their old values.
        if (params != null) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) params;
            lp.leftMargin = ScreenUtil.dp2px(-8);
            activity.binding.slideLayout.setLayoutParams(lp);
            // The tag is cleared only together with the margin reset.
            activity.binding.slideLayout.setTag(null);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
