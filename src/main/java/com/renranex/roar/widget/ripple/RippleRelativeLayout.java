/*
 * A RelativeLayout that moves its ripple background's hotspot to the point where a press starts,
 * even when a child view goes on to handle the touch. It does this in onInterceptTouchEvent, which
 * sees down events before they reach the children, and then returns the normal interception
 * result.
 */
package com.renranex.roar.widget.ripple;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class RippleRelativeLayout extends RelativeLayout {
    public RippleRelativeLayout(Context context) {
        super(context);
    }

    public RippleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RippleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Only the attribute-taking constructors call this, and it does nothing, so all three
     * constructors behave alike.
     */
    private void init(Context context, AttributeSet attrs) {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Drawable background = getBackground();
        // setHotspot and RippleDrawable need API 21; on older devices and for any non-ripple
        // background the event passes through untouched.
        if(event.getAction() == MotionEvent.ACTION_DOWN &&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if(background instanceof RippleDrawable) {
                background.setHotspot(event.getX(), event.getY());
            }
        }

        // Interception is left as the base class decides, so children still receive the touch.
        return super.onInterceptTouchEvent(event);


    }
}
