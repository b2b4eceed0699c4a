/*
 * ImageView that adjusts its measured size to keep the drawable's aspect ratio. With scaleByHeight
 * set, it keeps the measured height, optionally capped by maxHeight, and derives the width;
 * otherwise, when the scale type is FIT_CENTER, it keeps the width and derives the height. Padding
 * is left out of the ratio and added back.
 */
package com.renranex.roar.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.renranex.roar.storage.cache.CacheManager;

public class ModifyFitCenterImageView extends ImageView {

    /**
     * Height cap used only in scale-by-height mode; 0 or less means no cap.
     */
    private int maxHeight;
    private boolean scaleByHeight;


    public ModifyFitCenterImageView(Context context) {
        super(context);
    }

    public ModifyFitCenterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModifyFitCenterImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (scaleByHeight) {
            Drawable drawable;
            // An OutOfMemoryError triggers a low-memory notice and a GC request before one retry;
            // a second error propagates.
            try {
                drawable = getDrawable();
            } catch (OutOfMemoryError e) {
                CacheManager.notifyMemoryLow();
                System.gc();
                drawable = getDrawable();
            }
            if (drawable != null) {
                int d_w = drawable.getIntrinsicWidth();
                int d_h = drawable.getIntrinsicHeight();
                if (d_w > 0 && d_h > 0) {
                    int w = getMeasuredWidth();
                    int h = getMeasuredHeight();
                    if (maxHeight > 0)
                        h = Math.min(h, maxHeight);
                    //w/h = d_w/d_h;
                    int currentW = (h - getPaddingTop() - getPaddingBottom()) * d_w / d_h + getPaddingLeft() + getPaddingRight();
                    if (w != currentW) {
                        // Nothing changes unless the width differs, so the capped height is
                        // applied only together with a new width.
                        setMeasuredDimension(currentW, h);
                    }
                }
            }
        } else if (getScaleType() == ScaleType.FIT_CENTER) {
            Drawable drawable;
            try {
                drawable = getDrawable();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                CacheManager.notifyMemoryLow();
                System.gc();
                drawable = getDrawable();
            }
            if (drawable != null) {
                int d_w = drawable.getIntrinsicWidth();
                int d_h = drawable.getIntrinsicHeight();
                if (d_w > 0 && d_h > 0) {
                    int w = getMeasuredWidth();
                    int h = getMeasuredHeight();
                    //w/h = d_w/d_h;
                    int currentH = (w - getPaddingLeft() - getPaddingRight()) * d_h / d_w + getPaddingTop() + getPaddingBottom();
                    if (h != currentH) {
                        setMeasuredDimension(w, currentH);
                    }
                }
            }
        }
    }

    @Override
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setScaleByHeight(boolean scaleByHeight) {
        this.scaleByHeight = scaleByHeight;
    }
}
