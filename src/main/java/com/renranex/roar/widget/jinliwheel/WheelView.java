/*
 * The wheel keeps visibleItems + 1 slot frames and a fractional centre index, position;
 * layoutSlots binds each slot to the item for its row and shifts the slots by the fraction of
 * position. scroll animates position with a decelerating ValueAnimator, re-laying the slots on
 * every frame, and tells listeners started before the spin and finished, then scrolled, after it.
 * Data changes, a new visible count, the cyclic flag and size changes all lay the slots out again.
 */
package com.renranex.roar.widget.jinliwheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataAdapter;

/**
 * A slot-machine wheel: shows {@link #setVisibleItems(int) a few} of its adapter's items stacked
 * vertically and spins to an item with {@link #scroll(int, int, boolean)}. A cyclic wheel wraps
 * around its items.
 */
public class WheelView extends FrameLayout {
    private DataAdapter viewAdapter;
    private int visibleItems = 3;
    private boolean cyclic;
    private boolean drawShadows = true;
    /** Index (with fraction) of the item at the centre of the wheel. */
    private float position;
    private ValueAnimator animator;
    private final List<WheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<View> slots = new ArrayList<>();
    private final Paint shadowPaint = new Paint();
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebind();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setClipChildren(true);
    }

    public DataAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(DataAdapter adapter) {
        // The observer moves from the old adapter to the new one, and the old slots and spin
        // position are dropped.
        if (viewAdapter != null) viewAdapter.unregisterDataSetObserver(dataObserver);
        viewAdapter = adapter;
        if (viewAdapter != null) viewAdapter.registerDataSetObserver(dataObserver);
        removeAllViews();
        slots.clear();
        position = 0;
        rebind();
    }

    public void setVisibleItems(int count) {
        // Counts below one become one, which keeps the height / visibleItems division in
        // layoutSlots away from zero.
        visibleItems = Math.max(1, count);
        rebind();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebind();
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
        invalidate();
    }

    /** The item at the centre of the wheel. */
    public int getCurrentItem() {
        // Example: position 5.6 gives item 6; on a cyclic wheel of 5 items that wraps to 1.
        return wrap(Math.round(position));
    }

    public void addScrollingListener(WheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(WheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    /**
     * Spins {@code itemsToScroll} items on within {@code duration} ms, slowing down at the end. The
     * wheel never scrolls by touch, so a spin is always {@code withoutPullAndTouch}.
     */
    public void scroll(int itemsToScroll, int duration, boolean withoutPullAndTouch) {
        // Cancelling an earlier spin marks it cancelled, so its end callback neither snaps
        // position nor notifies; the new spin then starts from wherever the old one stopped.
        if (animator != null) animator.cancel();
        final float from = position;
        // Example: from position 2, spinning 23 items on a cyclic wheel of 10 ends at 25, and
        // getCurrentItem gives 5; a negative count spins the other way.
        final float to = position + itemsToScroll;
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(Math.max(0, duration));
        animator.setInterpolator(new DecelerateInterpolator(2f));
        animator.addUpdateListener(animation -> {
            position = (Float) animation.getAnimatedValue();
            layoutSlots();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) return;
                position = Math.round(to);
                layoutSlots();
                // Listeners are called over copies, so they can remove themselves while being
                // notified.
                for (WheelScrollListener listener : new ArrayList<>(scrollingListeners)) listener.onScrollingFinished(WheelView.this);
                for (WheelScrollListener listener : new ArrayList<>(scrollingListeners)) listener.onScrolled(WheelView.this);
            }
        });
        for (WheelScrollListener listener : new ArrayList<>(scrollingListeners)) listener.onScrollingStarted(this);
        animator.start();
    }

    private int count() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private int wrap(int index) {
        int n = count();
        if (n == 0) return -1;
        // Adding n before the second modulo keeps negative indexes in range, e.g. -1 with 10 items
        // becomes 9; a non-cyclic wheel gives -1 outside 0 to n - 1, as does an empty adapter.
        if (cyclic) return ((index % n) + n) % n;
        return index >= 0 && index < n ? index : -1;
    }

    private void rebind() {
        // Only adds slots, one more than the visible rows, so a row can slide in while the wheel
        // is between items.
        while (slots.size() < visibleItems + 1) {
            View slot = new FrameLayout(getContext());
            slots.add(slot);
            addView(slot, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        layoutSlots();
    }

    /** Binds the item views for the current position and moves them into place. */
    private void layoutSlots() {
        int height = getHeight();
        int itemHeight = height == 0 ? 0 : height / visibleItems;
        int first = (int) Math.floor(position);
        float frac = position - first;
        for (int i = 0; i < slots.size(); i++) {
            FrameLayout slot = (FrameLayout) slots.get(i);
            // Example: with 3 visible items and position 5.25, first is 5 and frac 0.25, so slots
            // 0 to 3 show items 4 to 7 at -0.25, 0.75, 1.75 and 2.75 item heights, putting item 5
            // a quarter row above the middle row.
            int index = wrap(first + i - visibleItems / 2);
            View old = slot.getChildCount() > 0 ? slot.getChildAt(0) : null;
            View item = null;
            if (index >= 0) {
                // index is non-negative only when the adapter has items, so viewAdapter is set
                // here; rows without an item ask the adapter for its empty item instead.
                item = viewAdapter.getItem(index, old, slot);
            } else if (viewAdapter != null) {
                item = viewAdapter.getEmptyItem(old, slot);
            }
            // A view the adapter hands back unchanged stays in place; a different view is first
            // taken from any other parent, since a view can have only one.
            if (item != old) {
                slot.removeAllViews();
                if (item != null) {
                    if (item.getParent() instanceof android.view.ViewGroup) ((android.view.ViewGroup) item.getParent()).removeView(item);
                    slot.addView(item);
                }
            }
            // Before layout the height is zero, so the slots keep their natural height and all sit
            // at offset zero until onSizeChanged lays them out again.
            if (itemHeight > 0) {
                LayoutParams lp = (LayoutParams) slot.getLayoutParams();
                if (lp.height != itemHeight) {
                    lp.height = itemHeight;
                    slot.setLayoutParams(lp);
                }
            }
            slot.setTranslationY((i - frac) * itemHeight);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::layoutSlots);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!drawShadows || getHeight() == 0) return;
        int band = getHeight() / visibleItems;
        // One item height at the top and at the bottom is covered, over the children, by a dark
        // gradient that fades towards the middle.
        shadowPaint.setShader(new LinearGradient(0, 0, 0, band, 0xAA000000, 0x00000000, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), band, shadowPaint);
        shadowPaint.setShader(new LinearGradient(0, getHeight() - band, 0, getHeight(), 0x00000000, 0xAA000000, Shader.TileMode.CLAMP));
        canvas.drawRect(0, getHeight() - band, getWidth(), getHeight(), shadowPaint);
    }
}
