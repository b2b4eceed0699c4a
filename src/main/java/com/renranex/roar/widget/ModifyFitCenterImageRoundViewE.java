/*
 * Image view that clips its drawing to a rounded rectangle with four corner radii. init reads the
 * radii from XML at construction, onLayout caches the size, and onDraw builds a clip path from
 * both before the inherited drawing runs, so no rounding appears before the first layout.
 */
package com.renranex.roar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.renranex.roar.R;

/**
 * 圆角ImageView
 */
public class ModifyFitCenterImageRoundViewE extends ModifyFitCenterImageView {

    /**
     * A corner attribute equal to this value counts as unset and falls back to the general radius.
     */
    private int defaultRadius = 0;//默认圆角大小
    /**
     * 圆角大小
     */
    private int topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius;
    private int radius;
    /**
     * Cached in onLayout and 0 before it, which always fails the size check in onDraw.
     */
    private float viewWidth, viewHeight;

    public ModifyFitCenterImageRoundViewE(Context context) {
        super(context);
        init(context, null);
    }

    public ModifyFitCenterImageRoundViewE(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ModifyFitCenterImageRoundViewE(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From this API level up the view is drawn in software, so the clipPath in onDraw runs
            // on a software canvas.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        if (attributeSet != null) {
            TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.RoundCornerImageView);
            // Indices are positions in the RoundCornerImageView styleable array; a missing
            // attribute gives 0.
            radius = a.getDimensionPixelOffset(2, defaultRadius);
            topLeftRadius = a.getDimensionPixelOffset(1, defaultRadius);
            topRightRadius = a.getDimensionPixelOffset(4, defaultRadius);
            bottomRightRadius = a.getDimensionPixelOffset(3, defaultRadius);
            bottomLeftRadius = a.getDimensionPixelOffset(0, defaultRadius);
            // Example: radius 8 with only bottomLeft set to 4 gives corners 8, 8, 8, 4; an
            // explicit 0 corner also becomes 8.
            if (defaultRadius == topLeftRadius) topLeftRadius = radius;
            if (defaultRadius == topRightRadius) topRightRadius = radius;
            if (defaultRadius == bottomRightRadius) bottomRightRadius = radius;
            if (defaultRadius == bottomLeftRadius) bottomLeftRadius = radius;
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path;
        // Each side must fit its larger corner pair, otherwise the image is drawn unclipped; width
        // 100 with left 60 and right 50 needs 110, so nothing is clipped.
        int leftRadius = Math.max(topLeftRadius, bottomLeftRadius);
        int rightRadius = Math.max(topRightRadius, bottomRightRadius);
        int topRadius = Math.max(topLeftRadius, topRightRadius);
        int bottomRadius = Math.max(bottomRightRadius, bottomLeftRadius);
        if (viewWidth >= leftRadius + rightRadius && viewHeight > topRadius + bottomRadius) {
            path = new Path();
            // Runs clockwise from the end of the top-left corner; each corner is a quadratic curve
            // with its control point at the view's corner.
            path.moveTo(topLeftRadius, 0);
            path.lineTo(viewWidth - topRightRadius, 0);
            path.quadTo(viewWidth, 0, viewWidth, topRightRadius);
            path.lineTo(viewWidth, viewHeight - bottomRightRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);
            path.lineTo(bottomLeftRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);
            path.lineTo(0, topLeftRadius);
            path.quadTo(0, 0, topLeftRadius, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    /**
     * New radii show on the next onDraw, as neither setter requests a redraw.
     */
    public void setRadius(int radius) {
        this.radius = radius;
        topLeftRadius = radius;
        topRightRadius = radius;
        bottomRightRadius = radius;
        bottomLeftRadius = radius;
    }

    public void setRadius(int radius, int topLeftRadius, int topRightRadius, int bottomRightRadius, int bottomLeftRadius) {
        this.radius = radius;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }
}
