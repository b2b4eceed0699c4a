/*
 * A plain View that moves its ripple background's hotspot to the touch point on each press before
 * handling the event normally, so the ripple starts where the finger lands.
 */
package com.renranex.roar.widget.ripple;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RippleView extends View {
    public RippleView(Context context) {
        super(context);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable background = getBackground();
        // Only touch-down events on API 21 or later are checked, and only a RippleDrawable
        // background is moved.
        if(event.getAction() == MotionEvent.ACTION_DOWN &&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if(background instanceof RippleDrawable) {
                background.setHotspot(event.getX(), event.getY());
            }
        }
        // The base class still decides whether the event is consumed, so click and pressed-state
        // handling work as for any View.
        return super.onTouchEvent(event);
    }
}
