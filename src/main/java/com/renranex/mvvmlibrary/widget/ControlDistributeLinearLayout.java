package com.renranex.mvvmlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.renranex.mvvmlibrary.R;

/**
 * LinearLayout that can swallow all touch events before its children see them, driven by the
 * distribute_event attribute.
 */
public class ControlDistributeLinearLayout extends LinearLayout {

    private boolean isDistributeEvent = false;

    public ControlDistributeLinearLayout(Context context) {
        this(context, null);
    }

    public ControlDistributeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlDistributeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.ControlDistributeLinearLayout);
        // Defaults to false when the attribute is absent, so children receive touches normally.
        isDistributeEvent = a.getBoolean(R.styleable.ControlDistributeLinearLayout_distribute_event, false);
        a.recycle();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes the whole gesture from the children, starting with the first event.
        // The value is read on each event, so setDistributeEvent applies to the next touch.
        return isDistributeEvent();
    }

    /**
     * 为true时拦截触摸事件，不再分发到子控件
     */
    public boolean isDistributeEvent() {
        return isDistributeEvent;
    }

    /**
     * 设置为true时拦截触摸事件，不再分发到子控件
     */
    public void setDistributeEvent(boolean distributeEvent) {
        isDistributeEvent = distributeEvent;
    }

}
