/*
 * Lays out children as a RelativeLayout while a RoundViewDelegate reads the rv_ attributes and
 * paints the rounded background. The delegate is built after super() returns and paints again
 * whenever layout changes the bounds.
 */
package com.renranex.roar.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** RelativeLayout with a rounded, stroked background kept by its {@link RoundViewDelegate}. */
public class RoundRelativeLayout extends RelativeLayout {
    private final RoundViewDelegate delegate;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        delegate = new RoundViewDelegate(this, context, attrs);
        // The first paint happens before any layout, so height is 0 and a half-height radius falls
        // back to cornerRadius.
        delegate.setBgSelector();
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed && delegate.isRadiusHalfHeight()) delegate.setBgSelector();
    }
}
