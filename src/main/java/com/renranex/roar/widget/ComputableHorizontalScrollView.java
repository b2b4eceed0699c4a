/*
 * A HorizontalScrollView that passes every scroll position change on to one optional listener.
 */
package com.renranex.roar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ComputableHorizontalScrollView extends HorizontalScrollView {
    /**
     * Holds a single listener; setting a new one replaces it, and null stops the callbacks.
     */
    private OnScrollChangedListener scrollListener;

    public interface OnScrollChangedListener {
        void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public ComputableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The superclass runs first, so the view's scroll state is already updated when the
        // listener is called.
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        OnScrollChangedListener listener = this.scrollListener;
        if (listener != null) {
            // Receives the new and old scroll positions exactly as the framework passed them.
            listener.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.scrollListener = listener;
    }
}
