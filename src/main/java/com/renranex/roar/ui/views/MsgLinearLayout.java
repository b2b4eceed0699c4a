package com.renranex.roar.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Message bar at the bottom of the user page. Touches on the bar stay with it, so they do not
 * reach the scrolling page behind it.
 */
public class MsgLinearLayout extends LinearLayout {

    public MsgLinearLayout(Context context) {
        super(context);
    }

    public MsgLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }
}
