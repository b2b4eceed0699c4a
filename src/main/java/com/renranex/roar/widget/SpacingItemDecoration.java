/*
 * Sets RecyclerView item offsets for two-column layouts. Span 0 gets full spacing on its outer
 * side and half in the middle, and span 1 the reverse. Staggered items may use innerSpacing for
 * the middle gap. Top offsets depend on includeEdge.
 */
package com.renranex.roar.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    /**
     * When false, positions 0 and 1 get a top offset. When true, grid position 0 gets no offsets
     * at all.
     */
    private boolean includeEdge;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
        includeEdge = true;
    }

    public SpacingItemDecoration(int spacing, int innerSpacing) {
        this.spacing = spacing;
        includeEdge = true;
        this.innerSpacing = innerSpacing;
    }

    public SpacingItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    /**
     * Middle gap for staggered items. It is set only by the two-int constructor, and a value of 0
     * falls back to spacing.
     */
    private int innerSpacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 获取view 的 RecyclerView.LayoutParams ，然后再获取当前view的position
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // 瀑布流布局
        if (!(params instanceof StaggeredGridLayoutManager.LayoutParams) || ((StaggeredGridLayoutManager.LayoutParams) params).isFullSpan()) {
            // Reached for non-staggered params and for full-span staggered ones. Only grid params
            // get side and bottom offsets here, so full-span and linear items receive only the top
            // offset.
            if (params instanceof GridLayoutManager.LayoutParams) {
                if (includeEdge && params.getViewAdapterPosition() == 0) {
                    return;
                }
                GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) params;
                // Example: spacing 30 gives span 0 left 30, right 15 and bottom 10, and span 1
                // left 15, right 30 and bottom 10. Spans above 1 get no side offsets.
                if (lp.getSpanIndex() == 0) {
                    outRect.left = spacing;
                    outRect.right = spacing / 2;
                    outRect.bottom = spacing / 3;
                } else if (lp.getSpanIndex() == 1) {
                    outRect.left = spacing / 2;
                    outRect.right = spacing;
                    outRect.bottom = spacing / 3;

                }
            }
        } else {
            //一定要转型为 StaggeredGridLayoutManager.LayoutParams
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) params;
            if (p.getSpanIndex() == 0) {
                outRect.left = spacing;
                // With innerSpacing 20 and spacing 30, span 0 gets left 30 and right 10, and span
                // 1 gets left 10 and right 30, so the middle gap totals 20.
                if (innerSpacing > 0) {
                    outRect.right = innerSpacing / 2;

                } else {
                    outRect.right = spacing / 2;
                }
                outRect.bottom = spacing;

            } else if (p.getSpanIndex() == 1) {
                if (innerSpacing > 0) {
                    outRect.left = innerSpacing / 2;
                } else {
                    outRect.left = spacing / 2;
                }
                outRect.bottom = spacing;
                outRect.right = spacing;

            }
        }
        // This overwrites any top value set above. Only positions 0 and 1 get spacing on top, and
        // only when includeEdge is false.
        if (!includeEdge && (params.getViewAdapterPosition() == 0 || params.getViewAdapterPosition() == 1)) {
            outRect.top = spacing;
        } else {
            outRect.top = 0;
        }

    }
}
