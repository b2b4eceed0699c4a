// Stand-in for CardStackView's layout manager (com.yuyakaido.android.cardstackview.CardStackLayoutManager).
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.yuyakaido.android.cardstackview.internal.DisplayUtil;

import java.util.List;

/**
 * Stacks up to visibleCount cards, the one at topPosition on top and each one below it smaller
 * (scaleInterval) and shifted (translationInterval dp) towards stackFrom. The top card follows a drag
 * (RecyclerView scrolling) and tilts up to maxDegree; released past swipeThreshold of the view's size
 * in an allowed direction it flies off, otherwise it springs back. swipe() does the same on its own.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private final Context context;
    private final CardStackListener listener;
    private StackFrom stackFrom = StackFrom.None;
    private int visibleCount = 3;
    private float translationInterval = 8f;
    private float scaleInterval = 0.95f;
    private float swipeThreshold = 0.3f;
    private float maxDegree = 20f;
    private List<Direction> directions = Direction.HORIZONTAL;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeableMethod swipeableMethod = SwipeableMethod.AutomaticAndManual;
    /**
     * This stub uses the overlay interpolator only to pace how the lower cards rise during a drag
     * and never fades any overlay views on the top card, whereas the library's manager applies it
     * to the top card's left, right, top and bottom overlay views.
     */
    private Interpolator overlayInterpolator = new LinearInterpolator();
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();

    private int topPosition;
    private int appearedPosition = RecyclerView.NO_POSITION;
    private float dragX;
    private float dragY;
    private boolean dragging;
    private boolean animating;
    private RecyclerView recyclerView;

    public CardStackLayoutManager(Context context) {
        this(context, CardStackListener.DEFAULT);
    }

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.context = context;
        this.listener = listener == null ? CardStackListener.DEFAULT : listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (topPosition > count) {
            topPosition = count;
        }
        if (count == 0 || topPosition >= count) {
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        int shown = Math.min(visibleCount, count - topPosition);
        float offsetPx = DisplayUtil.dpToPx(context, translationInterval);
        // Deepest card first, so the top card is drawn last.
        for (int i = shown - 1; i >= 0; i--) {
            View child = recycler.getViewForPosition(topPosition + i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            layoutDecoratedWithMargins(child, left, top, right, bottom);
            if (i == 0) {
                child.setTranslationX(dragX);
                child.setTranslationY(dragY);
                child.setRotation(getWidth() == 0 ? 0f : maxDegree * Math.max(-1f, Math.min(1f, dragX / getWidth())));
                child.setScaleX(1f);
                child.setScaleY(1f);
            } else {
                // While the top card is dragged, the cards below move up towards their next place.
                float progress = overlayInterpolator.getInterpolation(dragRatio());
                float depth = i - progress;
                float scale = 1f - depth * (1f - scaleInterval);
                child.setRotation(0f);
                child.setScaleX(scale);
                child.setScaleY(scale);
                child.setTranslationX(stackFrom == StackFrom.Left ? -depth * offsetPx : stackFrom == StackFrom.Right ? depth * offsetPx : 0f);
                child.setTranslationY(stackFrom == StackFrom.Top ? -depth * offsetPx : stackFrom == StackFrom.Bottom ? depth * offsetPx : 0f);
            }
        }
        if (appearedPosition != topPosition) {
            appearedPosition = topPosition;
            final int position = topPosition;
            postEvent(new Runnable() {
                @Override
                public void run() {
                    View view = findViewByPosition(position);
                    if (view != null && position == topPosition) {
                        listener.onCardAppeared(view, position);
                    }
                }
            });
        }
    }

    private void postEvent(Runnable event) {
        if (recyclerView != null) {
            recyclerView.post(event);
        } else {
            event.run();
        }
    }

    private float dragRatio() {
        if (getWidth() == 0 || getHeight() == 0) {
            return 0f;
        }
        float rx = Math.abs(dragX) / getWidth();
        float ry = Math.abs(dragY) / getHeight();
        return Math.min(1f, Math.max(rx, ry) / Math.max(0.01f, swipeThreshold));
    }

    private Direction dragDirection() {
        if (Math.abs(dragX) >= Math.abs(dragY)) {
            return dragX < 0 ? Direction.Left : Direction.Right;
        }
        return dragY < 0 ? Direction.Top : Direction.Bottom;
    }

    private boolean manualAllowed() {
        return swipeableMethod.canSwipeManually() && !animating && topPosition < getItemCount();
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontal && manualAllowed();
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertical && manualAllowed();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (!manualAllowed()) {
            return 0;
        }
        dragging = true;
        dragX -= dx;
        onDragged(recycler, state);
        return dx;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (!manualAllowed()) {
            return 0;
        }
        dragging = true;
        dragY -= dy;
        onDragged(recycler, state);
        return dy;
    }

    private void onDragged(RecyclerView.Recycler recycler, RecyclerView.State state) {
        onLayoutChildren(recycler, state);
        listener.onCardDragging(dragDirection(), dragRatio());
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || !dragging) {
            return;
        }
        dragging = false;
        Direction direction = dragDirection();
        View top = findViewByPosition(topPosition);
        // Only the drag distance decides here, so a quick but short fling springs back; in the
        // library a fast enough fling also swipes the card away.
        if (top != null && dragRatio() >= 1f && directions.contains(direction)) {
            flyOut(top, direction, swipeAnimationSetting.getDuration(), swipeAnimationSetting.getInterpolator());
        } else {
            springBack(top);
        }
    }

    private void springBack(View top) {
        dragX = 0f;
        dragY = 0f;
        if (top != null) {
            top.animate().translationX(0f).translationY(0f).rotation(0f)
                    .setDuration(Duration.Normal.duration).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            requestLayout();
                        }
                    }).start();
        } else {
            requestLayout();
        }
        listener.onCardCanceled();
    }

    /** Swipes the top card with the current SwipeAnimationSetting, when automatic swiping is on. */
    void swipeTop() {
        if (!swipeableMethod.canSwipeAutomatically() || animating || topPosition >= getItemCount()) {
            return;
        }
        View top = findViewByPosition(topPosition);
        if (top == null) {
            return;
        }
        SwipeAnimationSetting setting = swipeAnimationSetting;
        flyOut(top, setting.getDirection(), setting.getDuration(), setting.getInterpolator());
    }

    private void flyOut(final View top, final Direction direction, int duration, Interpolator interpolator) {
        animating = true;
        int w = Math.max(getWidth(), 1);
        int h = Math.max(getHeight(), 1);
        float tx = direction == Direction.Left ? -2f * w : direction == Direction.Right ? 2f * w : top.getTranslationX();
        float ty = direction == Direction.Top ? -2f * h : direction == Direction.Bottom ? 2f * h : top.getTranslationY();
        float rotation = direction == Direction.Left ? -maxDegree : direction == Direction.Right ? maxDegree : top.getRotation();
        top.animate().translationX(tx).translationY(ty).rotation(rotation)
                .setDuration(Math.max(0, duration)).setInterpolator(interpolator)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        finishSwipe(top, direction);
                    }
                }).start();
    }

    private void finishSwipe(View top, Direction direction) {
        int swiped = topPosition;
        listener.onCardDisappeared(top, swiped);
        top.setTranslationX(0f);
        top.setTranslationY(0f);
        top.setRotation(0f);
        dragX = 0f;
        dragY = 0f;
        animating = false;
        topPosition = swiped + 1;
        listener.onCardSwiped(direction);
        requestLayout();
    }

    /** Brings back the last swiped card. */
    void rewindTop() {
        // Rewinding here jumps straight back to the previous card with no animation, whereas the
        // library animates the card back in according to its rewind animation setting.
        if (animating || topPosition <= 0) {
            return;
        }
        topPosition--;
        dragX = 0f;
        dragY = 0f;
        requestLayout();
        listener.onCardRewound();
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount() || animating) {
            return;
        }
        topPosition = position;
        dragX = 0f;
        dragY = 0f;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (position == topPosition + 1) {
            swipeTop();
        } else if (position == topPosition - 1) {
            rewindTop();
        } else {
            scrollToPosition(position);
        }
    }

    @Override
    public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        if (positionStart < topPosition) {
            topPosition = Math.max(positionStart, topPosition - itemCount);
        }
        appearedPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public void onItemsAdded(RecyclerView recyclerView, int positionStart, int itemCount) {
        if (positionStart < topPosition) {
            topPosition += itemCount;
        }
    }

    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        appearedPosition = RecyclerView.NO_POSITION;
    }

    public int getTopPosition() {
        return topPosition;
    }

    public void setTopPosition(int topPosition) {
        scrollToPosition(topPosition);
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom == null ? StackFrom.None : stackFrom;
        requestLayout();
    }

    public void setVisibleCount(int visibleCount) {
        if (visibleCount < 1) {
            throw new IllegalArgumentException("VisibleCount must be greater than 0.");
        }
        this.visibleCount = visibleCount;
        requestLayout();
    }

    public void setTranslationInterval(float translationInterval) {
        if (translationInterval < 0f) {
            throw new IllegalArgumentException("TranslationInterval must be greater than or equal 0.0f");
        }
        this.translationInterval = translationInterval;
        requestLayout();
    }

    public void setScaleInterval(float scaleInterval) {
        if (scaleInterval < 0f) {
            throw new IllegalArgumentException("ScaleInterval must be greater than or equal 0.0f.");
        }
        this.scaleInterval = scaleInterval;
        requestLayout();
    }

    public void setSwipeThreshold(float swipeThreshold) {
        if (swipeThreshold < 0f || swipeThreshold > 1f) {
            throw new IllegalArgumentException("SwipeThreshold must be 0.0f to 1.0f.");
        }
        this.swipeThreshold = swipeThreshold;
    }

    public void setMaxDegree(float maxDegree) {
        if (maxDegree < -90f || maxDegree > 90f) {
            throw new IllegalArgumentException("MaxDegree must be -90.0f to 90.0f");
        }
        this.maxDegree = maxDegree;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        this.swipeableMethod = swipeableMethod == null ? SwipeableMethod.None : swipeableMethod;
    }

    public void setOverlayInterpolator(Interpolator overlayInterpolator) {
        this.overlayInterpolator = overlayInterpolator == null ? new LinearInterpolator() : overlayInterpolator;
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting;
    }
}
