/*
 * Measures its visible children and groups them greedily into rows, recording each row's children
 * in rows. onLayout then places the children row by row from those lists, so it depends on the
 * measure pass before it. A row is as tall as its tallest child including margins. Each child
 * advances along the row by its measured width plus its horizontal margins. Children must carry
 * MarginLayoutParams; the generate and check overrides convert any other params.
 */
package com.renranex.roar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right, wrapping to a new row when a child does not fit. The
 * children of each row are kept in {@link #rows}; {@link #specifyLines(int)} trims the layout to
 * its first rows and {@link #restoreLayout()} puts the trimmed children back.
 */
public class FlowLayout extends ViewGroup {
    /** Children of each laid-out row, from the last measure. */
    final List<List<View>> rows = new ArrayList<>();
    /** Every child as it was before the last trim. */
    final List<View> childViews = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit nothing wraps, and every child sits on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        rows.clear();
        List<View> row = new ArrayList<>();
        int rowWidth = 0, rowHeight = 0, totalHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Each child is measured against the parent's whole spec with no space marked as used,
            // not against the room left in the row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child that would overflow starts a new row, but only if the current row already
            // has a child, so a child wider than maxWidth gets a row of its own. Example: maxWidth
            // 300 and children of 120, 120 and 120 (margins included) give rows of 240 and 120.
            if (rowWidth + childWidth > maxWidth && !row.isEmpty()) {
                rows.add(row);
                widest = Math.max(widest, rowWidth);
                totalHeight += rowHeight;
                row = new ArrayList<>();
                rowWidth = 0;
                rowHeight = 0;
            }
            row.add(child);
            rowWidth += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
        }
        // The last row is never closed inside the loop, so it is added here.
        if (!row.isEmpty()) {
            rows.add(row);
            widest = Math.max(widest, rowWidth);
            totalHeight += rowHeight;
        }
        // Only an EXACTLY spec fixes the width; otherwise the width is the widest row plus
        // padding, cut to the spec size under AT_MOST. With the rows above and padding of 10 on
        // each side, that is 260.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : widest + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) width = Math.min(width, widthSize);
        // resolveSize takes the content height under UNSPECIFIED, the spec size under EXACTLY and
        // the smaller of the two under AT_MOST.
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        // Positions come from the padding, not from l, t, r and b; GONE children are in no row and
        // are not laid out.
        for (List<View> row : rows) {
            int left = getPaddingLeft();
            int rowHeight = 0;
            for (View child : row) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childLeft = left + lp.leftMargin;
                int childTop = top + lp.topMargin;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            // The next row starts below this row's tallest child plus its margins.
            top += rowHeight;
        }
    }

    /** Keeps only the children of the first {@code lineCount} rows, once the layout is measured. */
    public void specifyLines(int lineCount) {
        post(new FlowLayoutRelayoutTask(this, lineCount));
    }

    /** Puts back every child removed by {@link #specifyLines(int)}. */
    public void restoreLayout() {
        post(new FlowLayoutRefreshTask(this));
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
