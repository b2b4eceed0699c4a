// Stand-in for ViewPagerLayoutManager's carousel (com.leochuan.CarouselLayoutManager).
package com.leochuan;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Pages with itemSpace px between items; items shrink towards minScale away from the centre. */
public class CarouselLayoutManager extends ViewPagerLayoutManager {
    private final int itemSpace;
    private float minScale = 0.8f;
    private RecyclerView.ItemDecoration spacing;

    public CarouselLayoutManager(Context context, int itemSpace) {
        this(context, itemSpace, HORIZONTAL);
    }

    public CarouselLayoutManager(Context context, int itemSpace, int orientation) {
        super(context, orientation, false);
        this.itemSpace = itemSpace;
    }

    public int getItemSpace() {
        return itemSpace;
    }

    public void setMinScale(float minScale) {
        this.minScale = Math.max(0f, Math.min(1f, minScale));
        requestLayout();
    }

    public float getMinScale() {
        return minScale;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        if (spacing == null) {
            final int half = itemSpace / 2;
            spacing = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
                    if (getOrientation() == HORIZONTAL) {
                        outRect.set(half, 0, half, 0);
                    } else {
                        outRect.set(0, half, 0, half);
                    }
                }
            };
            view.addItemDecoration(spacing);
        }
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        if (spacing != null) {
            view.removeItemDecoration(spacing);
            spacing = null;
        }
        super.onDetachedFromWindow(view, recycler);
    }

    @Override
    protected void setItemViewProperty(View itemView, float targetOffset) {
        float scale = 1f - (1f - minScale) * Math.min(1f, Math.abs(targetOffset));
        itemView.setScaleX(scale);
        itemView.setScaleY(scale);
    }
}
