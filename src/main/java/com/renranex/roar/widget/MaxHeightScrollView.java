/*
 * ScrollView whose measured height never exceeds maxHeight. That value is read from the
 * MaxHeightScrollView styleable and defaults to 300 dp; shorter content keeps its own height.
 */
package com.renranex.roar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.renranex.roar.R;
import com.renranex.roar.ui.jchat.DipUtils;

public class MaxHeightScrollView extends ScrollView {
    private int maxHeight;

    /**
     * Both shorter constructors chain to the three-argument one, so every path reads maxHeight.
     */
    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        // Index 0 is the styleable's first attribute. The default is converted from dp to pixels
        // by DipUtils.
        this.maxHeight = styledAttributes.getDimensionPixelSize(0,DipUtils.dip2px(300.0f));
        styledAttributes.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored, so the content is never taller than maxHeight.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(this.maxHeight, View.MeasureSpec.AT_MOST));
    }
}
