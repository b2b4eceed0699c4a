/*
 * Scrolls a row of adapter views sideways and keeps only the children that overlap the view. Each
 * onLayout turns the move from currentX to the target nextX into a shift dx, drops children that
 * the shift carries fully out, and adds adapter views at either edge to fill the gap. It then lays
 * the children out side by side from displayOffset. Fling and scrollTo move nextX through the
 * Scroller and request a layout, and while the Scroller is still running onLayout posts a
 * LayoutRunnable. Removed children are queued and offered back to the adapter as convert views.
 */
package com.renranex.roar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * A list that scrolls sideways: children from the adapter are laid out left to right, only the
 * visible ones exist, and scrolled-out views are recycled. Drag and fling scroll it; taps and long
 * presses reach the item listeners.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    ListAdapter adapter;
    /**
     * Adapter position just left of the first child, or -1 when the first child is item 0.
     */
    int leftViewIndex = -1;
    /**
     * Adapter position of the next item to add after the last child.
     */
    private int rightViewIndex = 0;
    /**
     * Scroll position the next layout moves to; currentX is where the last layout left it.
     */
    int nextX;
    private int currentX;
    /**
     * Largest scroll position, unbounded until the last item has been added.
     */
    private int maxX = Integer.MAX_VALUE;
    /**
     * Left edge of the first child relative to this view, which is zero or negative.
     */
    private int displayOffset = 0;
    private final Scroller scroller;
    private final GestureDetector gesture;
    /**
     * Views removed from either edge, reused as convertView in adapter.getView; poll gives null
     * when the queue is empty.
     */
    private final Queue<View> removedViewQueue = new LinkedList<>();
    OnItemSelectedListener onItemSelectedListener;
    OnItemClickListener onItemClickListener;
    OnItemLongClickListener onItemLongClickListener;
    boolean dataChanged = false;
    private final ListDataObserver dataObserver = new ListDataObserver(this);

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gesture = new GestureDetector(context, new HorizontalGestureListener(this));
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        // Unregisters from the old adapter so its changes no longer reach this view.
        if (adapter != null) adapter.unregisterDataSetObserver(dataObserver);
        adapter = newAdapter;
        if (adapter != null) adapter.registerDataSetObserver(dataObserver);
        reset();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /** Forgets every child and scroll position; the next layout starts at the first item. */
    synchronized void reset() {
        leftViewIndex = -1;
        rightViewIndex = 0;
        displayOffset = 0;
        currentX = 0;
        nextX = 0;
        // maxX stays unbounded until the last item is laid out again.
        maxX = Integer.MAX_VALUE;
        scroller.forceFinished(true);
        removeAllViewsInLayout();
        requestLayout();
    }

    public synchronized void scrollTo(int x) {
        // Scrolls from nextX by the difference to x; later layouts read the Scroller to move.
        scroller.startScroll(nextX, 0, x - nextX, 0);
        requestLayout();
    }

    private void addAndMeasureChild(View child, int viewPos) {
        LayoutParams params = child.getLayoutParams();
        // A child without params gets a wrapped width and a matched height.
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        // Adding in layout with preventRequestLayout set keeps this from requesting another layout
        // while onLayout runs.
        addViewInLayout(child, viewPos, params, true);
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) return;
        // After a data change every child is dropped and rebuilt from the first item, but nextX
        // takes the old scroll position so the rebuild scrolls back to where it was.
        if (dataChanged) {
            int oldCurrentX = currentX;
            reset();
            removeAllViewsInLayout();
            nextX = oldCurrentX;
            dataChanged = false;
        }
        if (scroller.computeScrollOffset()) nextX = scroller.getCurrX();
        // Scroll is clamped to the range 0 to maxX, and a fling that hits either end is stopped.
        if (nextX <= 0) {
            nextX = 0;
            scroller.forceFinished(true);
        }
        if (nextX >= maxX) {
            nextX = maxX;
            scroller.forceFinished(true);
        }
        // Scrolling forward makes dx negative. Example: currentX 100 and nextX 130 give dx -30, so
        // every child moves 30 px left.
        int dx = currentX - nextX;
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);
        currentX = nextX;
        // Keeps laying out while the Scroller still runs.
        if (!scroller.isFinished()) post(new LayoutRunnable(this));
    }

    private void fillList(int dx) {
        int edge = 0;
        // With no children, both edges start at 0.
        View child = getChildAt(getChildCount() - 1);
        if (child != null) edge = child.getRight();
        fillListRight(edge, dx);
        edge = 0;
        child = getChildAt(0);
        if (child != null) edge = child.getLeft();
        fillListLeft(edge, dx);
    }

    private void fillListRight(int rightEdge, int dx) {
        // Adds items until the right edge, shifted by dx, reaches the view width or the adapter
        // runs out.
        while (rightEdge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
            View child = adapter.getView(rightViewIndex, removedViewQueue.poll(), this);
            addAndMeasureChild(child, -1);
            rightEdge += child.getMeasuredWidth();
            if (rightViewIndex == adapter.getCount() - 1) {
                // maxX is fixed when the last item goes in. Example: currentX 0, a content right
                // edge of 900 and a width of 600 give maxX 300; content narrower than the view
                // gives 0.
                maxX = Math.max(0, currentX + rightEdge - getWidth());
            }
            rightViewIndex++;
        }
    }

    private void fillListLeft(int leftEdge, int dx) {
        // Adds earlier items at index 0 while the shifted left edge still shows a gap; each added
        // width moves displayOffset left so the existing children keep their positions.
        while (leftEdge + dx > 0 && leftViewIndex >= 0) {
            View child = adapter.getView(leftViewIndex, removedViewQueue.poll(), this);
            addAndMeasureChild(child, 0);
            leftEdge -= child.getMeasuredWidth();
            leftViewIndex--;
            displayOffset -= child.getMeasuredWidth();
        }
    }

    private void removeNonVisibleItems(int dx) {
        View child = getChildAt(0);
        // A child whose right edge falls at or left of 0 after the shift is recycled, and its
        // width moves displayOffset right because the next child now starts the row. With dx -30,
        // a child whose right edge is 20 goes.
        while (child != null && child.getRight() + dx <= 0) {
            displayOffset += child.getMeasuredWidth();
            removedViewQueue.offer(child);
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        // Likewise, a child starting at or past the right edge is recycled, and rightViewIndex
        // steps back so the item is added again later.
        while (child != null && child.getLeft() + dx >= getWidth()) {
            removedViewQueue.offer(child);
            removeViewInLayout(child);
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void positionItems(int dx) {
        if (getChildCount() == 0) return;
        // Children are laid out edge to edge from displayOffset plus the shift, at the top of this
        // view.
        displayOffset += dx;
        int left = displayOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            child.layout(left, 0, left + width, child.getMeasuredHeight());
            left += width;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        // The gesture detector sees every event after the children do, so drags and flings work
        // over items that handle touches.
        handled |= gesture.onTouchEvent(ev);
        return handled;
    }

    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        synchronized (this) {
            // velocityX is negated because a leftward swipe, which has negative velocity, moves
            // toward larger scroll positions; the fling is bounded to the range 0 to maxX.
            scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        }
        requestLayout();
        return true;
    }

    boolean onDown(MotionEvent e) {
        // A new touch stops any running fling or scroll.
        scroller.forceFinished(true);
        return true;
    }
}
