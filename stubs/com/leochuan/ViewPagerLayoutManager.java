// Stand-in for ViewPagerLayoutManager (com.leochuan.ViewPagerLayoutManager): a paging RecyclerView layout manager.
package com.leochuan;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in a row (or column) that snaps page by page to the centre, reports page changes,
 * and lets subclasses style each child by its distance from the centre (setItemViewProperty).
 * Children more than maxVisibleItemCount/2 pages from the centre are hidden.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private OnPageChangeListener onPageChangeListener;
    private int currentPosition = RecyclerView.NO_POSITION;
    private int maxVisibleItemCount = -1;
    private float moveSpeed = 1f;
    private boolean infinite;
    private RecyclerView recyclerView;
    private PagerSnapHelper snapHelper;

    public ViewPagerLayoutManager(Context context) {
        this(context, HORIZONTAL, false);
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    public void setMaxVisibleItemCount(int maxVisibleItemCount) {
        this.maxVisibleItemCount = maxVisibleItemCount;
        requestLayout();
    }

    public int getMaxVisibleItemCount() {
        return maxVisibleItemCount;
    }

    public void setMoveSpeed(float moveSpeed) {
        this.moveSpeed = moveSpeed <= 0 ? 1f : moveSpeed;
    }

    public float getMoveSpeed() {
        return moveSpeed;
    }

    /** Only records the wish: the list ends at its first and last item. */
    public void setInfinite(boolean infinite) {
        // In the library, true lets the pages wrap around endlessly; this stub keeps only the
        // flag.
        this.infinite = infinite;
    }

    public boolean getInfinite() {
        return infinite;
    }

    /** The page at the centre, or 0 before anything was laid out. */
    public int getCurrentPosition() {
        if (currentPosition == RecyclerView.NO_POSITION) {
            int centre = findCentrePosition();
            return centre == RecyclerView.NO_POSITION ? 0 : centre;
        }
        return currentPosition;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        if (snapHelper == null && view.getOnFlingListener() == null) {
            snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(view);
        }
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(null);
            snapHelper = null;
        }
        recyclerView = null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        boolean settled = centreEnds();
        applyItemProperties();
        if (settled && currentPosition == RecyclerView.NO_POSITION && getItemCount() > 0) {
            updateCurrent(findCentrePosition());
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        applyItemProperties();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        applyItemProperties();
        return scrolled;
    }

    /**
     * Pads the list by half of (its size - an item's size) so the first and last items can sit in the
     * centre too; false while that padding is still to be applied.
     */
    private boolean centreEnds() {
        final RecyclerView view = recyclerView;
        View first = getChildCount() > 0 ? getChildAt(0) : null;
        if (view == null || first == null) {
            return true;
        }
        final boolean horizontal = getOrientation() == HORIZONTAL;
        int size = horizontal ? getDecoratedMeasuredWidth(first) : getDecoratedMeasuredHeight(first);
        final int pad = Math.max(0, ((horizontal ? getWidth() : getHeight()) - size) / 2);
        boolean same = horizontal
                ? view.getPaddingLeft() == pad && view.getPaddingRight() == pad
                : view.getPaddingTop() == pad && view.getPaddingBottom() == pad;
        if (same) {
            return true;
        }
        view.post(new Runnable() {
            @Override
            public void run() {
                view.setClipToPadding(false);
                if (horizontal) {
                    view.setPadding(pad, view.getPaddingTop(), pad, view.getPaddingBottom());
                } else {
                    view.setPadding(view.getPaddingLeft(), pad, view.getPaddingRight(), pad);
                }
                // Keep the current page (the first one before any selection) in the centre.
                scrollToPositionWithOffset(currentPosition == RecyclerView.NO_POSITION ? 0 : currentPosition, 0);
            }
        });
        return false;
    }

    /** Scrolls until the item sits in the centre, then reports it as the selected page. */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }

            @Override
            protected float calculateSpeedPerPixel(android.util.DisplayMetrics displayMetrics) {
                return super.calculateSpeedPerPixel(displayMetrics) / moveSpeed;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        updateCurrent(position);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(state);
        }
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            updateCurrent(findCentrePosition());
        }
    }

    private void updateCurrent(int position) {
        if (position == RecyclerView.NO_POSITION || position >= getItemCount() || position == currentPosition) {
            return;
        }
        currentPosition = position;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(position);
        }
    }

    private int findCentrePosition() {
        int centre = centreOfParent();
        int best = RecyclerView.NO_POSITION;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            int distance = Math.abs(centreOf(child) - centre);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = getPosition(child);
            }
        }
        return best;
    }

    private int centreOfParent() {
        return getOrientation() == HORIZONTAL
                ? getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2
                : getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
    }

    private int centreOf(View child) {
        return getOrientation() == HORIZONTAL
                ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2
                : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2;
    }

    private void applyItemProperties() {
        int centre = centreOfParent();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            int size = getOrientation() == HORIZONTAL ? getDecoratedMeasuredWidth(child) : getDecoratedMeasuredHeight(child);
            float pages = size == 0 ? 0f : (centreOf(child) - centre) / (float) size;
            boolean visible = maxVisibleItemCount <= 0 || Math.abs(pages) <= maxVisibleItemCount / 2f;
            child.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            setItemViewProperty(child, pages);
        }
    }

    /** Styles a child that sits targetOffset pages away from the centre (negative: before it). */
    protected void setItemViewProperty(View itemView, float targetOffset) {
    }
}
