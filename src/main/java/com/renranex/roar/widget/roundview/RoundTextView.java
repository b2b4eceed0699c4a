/*
 * TextView whose rounded background lives in a RoundViewDelegate. Its setters pass straight to the
 * delegate, which repaints on each call, and onLayout repaints again when the bounds change so a
 * half-height radius can use the real height.
 */
package com.renranex.roar.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** TextView with a rounded, stroked background kept by its {@link RoundViewDelegate}. */
public class RoundTextView extends TextView {
    private final RoundViewDelegate delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        delegate = new RoundViewDelegate(this, context, attrs);
        delegate.setBgSelector();
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    public void setStrokeColor(int color) {
        // Colours are ARGB ints, and each call replaces the whole background drawable.
        delegate.setStrokeColor(color);
    }

    public void setStrokePressColor(int color) {
        delegate.setStrokePressColor(color);
    }

    /** Stroke width in dp. */
    public void setStrokeWidth(int width) {
        delegate.setStrokeWidth(width);
    }

    public void setBackgroundPressColor(int color) {
        delegate.setBackgroundPressColor(color);
    }

    /** Sets the fill colour of the rounded background (not a plain colour background). */
    @Override
    public void setBackgroundColor(int color) {
        // The field is still null while the TextView constructor runs, because it is assigned only
        // after super() returns, so a call made from there falls back to a plain colour
        // background.
        if (delegate == null) super.setBackgroundColor(color);
        else delegate.setBackgroundColor(color);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && delegate.isRadiusHalfHeight()) delegate.setBgSelector();
    }
}
