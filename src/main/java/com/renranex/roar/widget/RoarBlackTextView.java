/*
 * A TextView locked to the black font: every call to setTypeface(Typeface) ignores its argument
 * and applies TypefaceManager.getBlackfont() instead.
 */
package com.renranex.roar.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renranex.roar.utils.TypefaceManager;

/**
 * 黑体字体
 */
public class RoarBlackTextView extends TextView {

    public RoarBlackTextView(Context context) {
        this(context, null);
    }

    public RoarBlackTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoarBlackTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null or any other typeface passed here is replaced, so a typeface given through this
     * method never takes effect.
     */
    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(TypefaceManager.getBlackfont());
    }
}
