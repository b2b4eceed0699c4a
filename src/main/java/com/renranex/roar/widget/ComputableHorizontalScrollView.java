package com.renranex.roar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Passes scroll changes to one listener. Setting a new one replaces the old, and null removes it.
 */
public class ComputableHorizontalScrollView extends HorizontalScrollView {
    private OnScrollChangedListener scrollListener;

    public interface OnScrollChangedListener {
        /**
         * Arguments are new x, new y, old x, old y, as in View.onScrollChanged.
         */
        void onScrollChanged(int i, int i2, int i3, int i4);
    }

    public ComputableHorizontalScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onScrollChanged(int i, int i2, int i3, int i4) {
        super.onScrollChanged(i, i2, i3, i4);
        OnScrollChangedListener onScrollChangedListener = this.scrollListener;
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(i, i2, i3, i4);
        }
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.scrollListener = onScrollChangedListener;
    }
}
