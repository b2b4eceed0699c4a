/*
 * Measures with the width spec passed as both width and height, so the height is held to the same
 * constraint as the width.
 */
package com.renranex.roar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ProportionalRelativeLayout extends RelativeLayout {
    public ProportionalRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //高度沿用宽度的测量规格
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);

    }
}
