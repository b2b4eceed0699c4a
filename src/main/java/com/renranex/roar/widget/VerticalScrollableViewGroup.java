/*
 * A FrameLayout that stacks its children vertically and pages between them with vertical drag and
 * fling gestures. onInterceptTouchEvent decides when a vertical drag starts, and onTouchEvent then
 * scrolls the content and on release calls snapToScreen or snapToDestination. snapToScreen starts
 * a Scroller animation and stores pendingViewIndex; computeScroll drives the frames and, once the
 * animation ends, commits the new current index and notifies OnCurrentViewChangedListener. Moving
 * past the first or last child wraps around, with dispatchDraw painting the far-end child from its
 * drawing cache meanwhile. ObserverCenter gets an event when a drag first moves in each direction.
 */
package com.renranex.roar.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.ScreenUtil;

public class VerticalScrollableViewGroup extends FrameLayout {
    /**
     * Fling threshold for a release, compared with a velocity in px per 250 ms; on a 2400 px tall
     * screen it is 800, i.e. 3200 px/s.
     */
    private static final int screenThirdHeight = ScreenUtil.getHeightPixels() / 3;
    public static int minSwipeDistance = 70;
    public static int maxSwipeDistance = 230;
    /**
     * touchMaxY and touchRangeX are static, so all instances share them, and each construction
     * recomputes them in initViewGroup.
     */
    public static int touchMaxY;
    public static int touchRangeX;
    // States
    private int scrollState;
    private boolean isScrollingPrevious;
    private boolean isScrollingNext;
    /**
     * These two flags make onTouchEvent post ISSUE_PRE_PLAY_NEXT_VIDEO only once per drag
     * direction, and resetSlideData clears them at release.
     */
    private boolean notifiedPreviousVideo;
    private boolean notifiedNextVideo;
    private int currentYVelocity;
    /**
     * Set when a tracked touch goes down, so the first detected drag cancels the current child's
     * long press just once.
     */
    private boolean pendingLongPress;
    /**
     * Set at DOWN by both touch methods, then updated on every dragged MOVE in onTouchEvent to
     * give per-event deltas.
     */
    private float lastY;
    private float downX;
    private VelocityTracker velocityTracker;

    // View-related
    private Scroller scroller;
    /**
     * Target child of a running snap, or -1 when none; computeScroll commits it when the Scroller
     * finishes, and dispatchDraw uses it to choose what to draw.
     */
    private int pendingViewIndex = -1;
    private int currentViewIndex;
    private int defaultViewIndex;
    /**
     * Doubled in initViewGroup, so a gesture must move twice the system slop before it counts.
     */
    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    /**
     * When true a drag moves the content under the finger; when false onTouchEvent doesn't scroll
     * during MOVE and the intercept needs a move over an eighth of the height.
     */
    private boolean runtimeScrollMotion = true;
    /**
     * -1 while scrolling above the first child, 1 while scrolling past the last, 0 otherwise; any
     * other value than 0 makes dispatchDraw paint the wrapped-in child from its drawing cache.
     */
    private int wrapDirection = 0;
    /**
     * True only for gestures whose DOWN landed inside the touch area; MOVE handling in both touch
     * methods is skipped otherwise.
     */
    private boolean isTouchTracking = false;
    private OnCurrentViewChangedListener currentViewChangedListener;
    private boolean manualScrollEnabled = true;
    /**
     * Snap animation length in ms; 0 makes snapToScreen use the distance in pixels as the
     * duration.
     */
    private int scrollDuration = 100;
    private boolean layoutEnabled = true;
    private boolean upScrollEnabled = true;
    private boolean downScrollEnabled = true;
    /**
     * While true, onTouchEvent returns false for every event, so no drag can scroll the pages.
     */
    private boolean pauseScroll = false;
    private TouchCallback touchCallback;
    private boolean horizontalListenerEnabled = false;
    private int unusedSwipeLimit = 60;

    public VerticalScrollableViewGroup(Context context) {
        super(context);
        initViewGroup();
    }

    public VerticalScrollableViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewGroup();
    }

    public VerticalScrollableViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViewGroup();
    }

    /**
     * The vertical touch area is everything above touchMaxY.
     */
    private boolean checkRange(float y) {
        return y < touchMaxY;
    }

    /**
     * checkRangeX accepts touches to the right of touchRangeX.
     */
    private boolean checkRangeX(float x) {
        return x > touchRangeX;
    }

    private void initViewGroup() {
        scroller = new Scroller(getContext(), new DecelerateInterpolator());
        currentViewIndex = defaultViewIndex;

        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop() << 1;

        // The touch area reaches 72 dp below three quarters of the screen width; on a 1080 px wide
        // screen at density 3 that is 810 + 216 = 1026 px.
        float touchBarTop = ScreenUtil.getWidthPixels() * 0.75f;
        int touchBarHeight = ScreenUtil.dp2px(72);
        touchMaxY = (int) touchBarTop + touchBarHeight;
        // Touches right of 296 dp also start tracking in the intercept, e.g. 888 px at density 3.
        touchRangeX = ScreenUtil.dp2px(296);
    }

    /**
     * Chooses a child from how far the drag left the current page: more than a quarter height
     * above or below moves one child that way, anything less returns to the current child.
     */
    private void snapToDestination() {
        final int screenHeight = getHeight();
        final int centerY = getScrollY() + (screenHeight >> 1);
        // Starts at the child count, so a centre past the last page wraps to the first child in
        // snapToScreen, and a negative centre gives -1, which wraps to the last.
        int resultViewIndex = getChildCount();
        if (centerY < 0) {
            resultViewIndex = -1;
        } else if (centerY <= screenHeight * resultViewIndex) {
            final int currentY = currentViewIndex * screenHeight;
            final int toThreshold = screenHeight / 4;
            // E.g. height 2000 on child 1 (offset 2000): scrollY 1400 is 600 above, over the 500
            // threshold, so child 0; scrollY 1600 is only 400 above, so child 1 again.
            if (getScrollY() < currentY) {
                if (currentY - getScrollY() > toThreshold) {
                    resultViewIndex = currentViewIndex - 1;
                } else {
                    resultViewIndex = currentViewIndex;
                }
            } else if (getScrollY() > currentY && getScrollY() - currentY > toThreshold) {
                resultViewIndex = currentViewIndex + 1;
            } else {
                resultViewIndex = currentViewIndex;
            }
        }
        snapToScreen(resultViewIndex);
    }

    /**
     * Called when a snap ends: clears the wrap direction and stops cache drawing for ViewGroup
     * children.
     */
    void resetChildrenCache() {
        wrapDirection = 0;
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View layout = getChildAt(i);
            if (layout instanceof ViewGroup) {
                ((ViewGroup) layout).setAlwaysDrawnWithCacheEnabled(false);
            }
        }
    }

    /**
     * Turned on before drags and snaps so each child has a drawing cache that dispatchDraw can
     * paint when wrapping.
     */
    void enableChildrenCache() {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View layout = getChildAt(i);
            layout.setDrawingCacheEnabled(true);
            if (layout instanceof ViewGroup) {
                ((ViewGroup) layout).setAlwaysDrawnWithCacheEnabled(true);
            }
        }
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame moves to its current offset; if the offset hasn't
        // changed, invalidate alone keeps frames coming.
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            int oldX = getScrollX();
            int oldY = getScrollY();
            if (x == oldX && y == oldY) {
                invalidate();
            } else {
                scrollTo(scroller.getCurrX(), scroller.getCurrY());
            }
        } else if (pendingViewIndex != -1) {
            currentViewIndex = Math.max(0, Math.min(pendingViewIndex, getChildCount() - 1));
            pendingViewIndex = -1;
            resetChildrenCache();
            final int x = getScrollX();
            final int y = getScrollY();
            final int screenY = (currentViewIndex * getHeight());
            if (y != screenY) {
                scrollTo(x, screenY);
            }
            // The listener hears only about committed pages, after the scroll position is final.
            if (currentViewChangedListener != null) {
                currentViewChangedListener.onCurrentViewChanged(this, currentViewIndex);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (getChildCount() == 0) {
            return;
        }
        // When idle, only the current child is drawn, since it fills the visible page.
        final boolean prevDraw = scrollState != SCROLL_STATE_DRAGGING && pendingViewIndex == -1;
        if (prevDraw) {
            if (getChildAt(currentViewIndex) == null) {
                return;
            }
            try {
                drawChild(canvas, getChildAt(currentViewIndex), getDrawingTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        final long drawTime = getDrawingTime();
        // During a snap to a neighbour or a wrapping snap, only the current and target children
        // are drawn.
        if (pendingViewIndex >= 0 && pendingViewIndex < getChildCount() && (Math.abs(currentViewIndex - pendingViewIndex) == 1 || wrapDirection != 0)) {
            final View v = getChildAt(currentViewIndex);
            final View newView = getChildAt(pendingViewIndex);
            if (v != null) {
                drawChild(canvas, v, drawTime);
                if (wrapDirection == 0) {
                    drawChild(canvas, newView, drawTime);
                } else {
                    // When wrapping around, the target child is drawn from its drawing cache
                    final Paint pt = new Paint();
                    // A wrap toward the last child draws it one height above the top; a wrap
                    // toward the first draws it at child count times the height, just past the
                    // last page.
                    if (wrapDirection < 0) {
                        if (newView.getDrawingCache() != null) {
                            canvas.drawBitmap(newView.getDrawingCache(), newView.getLeft(), -newView.getHeight(), pt);
                        }
                    } else {
                        if (newView.getDrawingCache() != null) {
                            canvas.drawBitmap(newView.getDrawingCache(), newView.getLeft(), getHeight() * getChildCount(), pt);
                        }
                    }
                }
            }
        } else {
            // Otherwise, while dragging or on a snap across more than one child, all children are
            // drawn, plus the wrapped-in end child from cache if the drag went past an end.
            final int count = getChildCount();
            for (int i = 0; i < count; i++) {
                drawChild(canvas, getChildAt(i), drawTime);
            }
            if (wrapDirection != 0) {
                final Paint pt = new Paint();
                if (wrapDirection < 0) {
                    final View v = getChildAt(getChildCount() - 1);
                    if (v.getDrawingCache() != null) {
                        canvas.drawBitmap(v.getDrawingCache(), v.getLeft(), -v.getHeight(), pt);
                    }
                } else {
                    final View v = getChildAt(0);
                    if (v.getDrawingCache() != null) {
                        canvas.drawBitmap(v.getDrawingCache(), v.getLeft(), getHeight() * getChildCount(), pt);
                    }
                }
            }
        }
    }

    @Override
    public boolean dispatchUnhandledMove(View focused, int direction) {
        // Horizontal focus moves map to the previous or next child, and fall through to the
        // default when already at the first or last child.
        if (direction == FOCUS_LEFT) {
            if (getCurrentView() > 0) {
                snapToScreen(getCurrentView() - 1);
                return true;
            }
        } else if (direction == FOCUS_RIGHT) {
            if (getCurrentView() < getChildCount() - 1) {
                snapToScreen(getCurrentView() + 1);
                return true;
            }
        }
        return super.dispatchUnhandledMove(focused, direction);
    }

    public int getCurrentView() {
        return currentViewIndex;
    }

    public OnCurrentViewChangedListener getOnCurrentViewChangedListener() {
        return currentViewChangedListener;
    }

    public boolean isDefaultViewShowing() {
        return currentViewIndex == defaultViewIndex;
    }

    public boolean isEnableRuntimeScrollMotion() {
        return runtimeScrollMotion;
    }

    /**
     * With runtime motion, finished means not dragging and no snap pending; without it, only that
     * the Scroller has stopped.
     */
    public boolean isScrollFinish() {
        return runtimeScrollMotion && scrollState != SCROLL_STATE_DRAGGING && pendingViewIndex == -1
                || !runtimeScrollMotion && scroller.isFinished();
    }

    public void moveToDefaultScreen() {
        snapToScreen(defaultViewIndex);
        // Focus is requested right away, before the snap animation ends.
        getChildAt(defaultViewIndex).requestFocus();
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        final int action = ev.getAction();
        // With manual scrolling off, nothing is intercepted and children get every event.
        if (!manualScrollEnabled) {
            return false;
        }
        if (horizontalListenerEnabled && touchCallback != null) {
            touchCallback.onTouch(ev);
        }
        // Once a drag has started, every later MOVE is taken from the children.
        if ((action == MotionEvent.ACTION_MOVE) && (scrollState != SCROLL_STATE_GUARD)) {
            return true;
        }
        final float x = ev.getX();
        final float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                if (isTouchTracking) {
                    // xMoved is measured from the DOWN point and yMoved from lastY, which this
                    // method sets only at DOWN.
                    boolean xMoved = (int) Math.abs(x - downX) > touchSlop;
                    boolean yMoved = (int) Math.abs(y - lastY) > touchSlop;
                    // The tracker is fed from the DOWN on, so velocity spans the gesture so far; it
                    // is recycled at UP or CANCEL.
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    }
                    velocityTracker.addMovement(ev);
                    if (velocityTracker != null) {
                        // Velocity in px per second, capped at the system maximum fling speed.
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        currentYVelocity = (int) (velocityTracker
                                .getYVelocity(ev.getPointerId(ev.getActionIndex())) * 1.0F);
                    }
                    // A drag starts only when the finger has passed the slop, is faster than the
                    // minimum fling speed and has moved more vertically than horizontally.
                    if ((xMoved || yMoved)
                            && Math.abs(currentYVelocity) > minFlingVelocity
                            && (((int) Math.abs(lastY - y)) > (int) Math.abs(x - downX))) {
                        if (yMoved) {
                            if (runtimeScrollMotion) {
                                scrollState = SCROLL_STATE_DRAGGING;
                                enableChildrenCache();
                            } else {
                                // Without runtime motion the finger must travel over an eighth of
                                // the height, e.g. more than 250 px on a 2000 px page.
                                if (((int) Math.abs(lastY - y)) > (getHeight() >> 3)) {
                                    scrollState = SCROLL_STATE_DRAGGING;
                                } else {
                                    scrollState = SCROLL_STATE_GUARD;
                                }
                            }
                        }
                        if (pendingLongPress) {
                            pendingLongPress = false;
                            getChildAt(currentViewIndex).cancelLongPress();
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                downX = x;
                lastY = y;
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                velocityTracker.addMovement(ev);
                // A DOWN during a running snap counts as a drag at once, so the new gesture takes
                // over from the animation.
                scrollState = scroller.isFinished()
                        ? SCROLL_STATE_GUARD
                        : SCROLL_STATE_DRAGGING;
                // Tracking starts only inside the touch area: above touchMaxY or right of
                // touchRangeX.
                if (checkRange(y) || checkRangeX(x)) {
                    pendingLongPress = true;
                    isTouchTracking = true;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                scrollState = SCROLL_STATE_GUARD;
                pendingLongPress = false;
                isTouchTracking = false;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                scrollState = SCROLL_STATE_GUARD;
                pendingLongPress = false;
                isTouchTracking = false;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
            default:
                break;
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Keeps ancestors from taking the gesture while this group may still want it.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return scrollState != SCROLL_STATE_GUARD;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are stacked top to bottom at their measured sizes; GONE children take no space,
        // so hiding one shifts later pages up.
        int childTop = 0;
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                final int childHeight = child.getMeasuredHeight();
                child.layout(0, childTop, child.getMeasuredWidth(), childTop + childHeight);
                childTop += childHeight;
            }
        }
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        int index;
        if (pendingViewIndex != -1) {
            index = pendingViewIndex;
        } else {
            index = currentViewIndex;
        }

        // Always false, so no descendant takes focus through this call.
        return false;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        if (pauseScroll) {
            return false;
        }
        // With one child or none there is nothing to page to, so the default FrameLayout handling
        // applies.
        if (getChildCount() <= 1) {
            return super.onTouchEvent(ev);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        final int action = ev.getAction();
        final float y = ev.getY();
        ev.getX();
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                if (isTouchTracking && manualScrollEnabled && runtimeScrollMotion && scrollState == SCROLL_STATE_DRAGGING) {
                    // A negative delta means the finger moved down, which scrolls toward the
                    // previous child.
                    final int deltaY = (int) (lastY - y);
                    lastY = y;
                    if (deltaY < 0) {
                        // Allowed while the offset stays at least one page height after the move,
                        // or whenever down scrolling is enabled.
                        if ((getScrollY() + deltaY >= getHeight()) || downScrollEnabled) {
                            // At or above the top, wrapDirection -1 makes dispatchDraw show the
                            // last child above the first.
                            if (getScrollY() <= 0) {
                                wrapDirection = -1;
                            }
                            scrollBy(0, deltaY);
                            isScrollingPrevious = true;
                            isScrollingNext = false;
                            notifiedNextVideo = false;
                            if (!notifiedPreviousVideo) {
                                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_PRE_PLAY_NEXT_VIDEO, Integer.valueOf(0));
                                notifiedPreviousVideo = true;
                            }
                        }
                    } else if (deltaY > 0 && ((getScrollY() + deltaY <= getHeight()) || upScrollEnabled)) {
                        // Upward scrolling is allowed while the offset stays within one page
                        // height after the move, or whenever up scrolling is enabled.
                        final View bottomChild = getChildAt(getChildCount() - 1);
                        // Space left below the visible page; at the last child it is 0, so
                        // wrapDirection becomes 1 and two more pages are allowed, e.g. with three
                        // 2000 px children at scrollY 4000 up to 4000 px.
                        int availableToScroll = bottomChild.getBottom() - getScrollY() - getHeight();
                        if (availableToScroll <= 0) {
                            wrapDirection = 1;
                            availableToScroll += getHeight() << 1;
                        }
                        if (availableToScroll > 0) {
                            scrollBy(0, Math.min(availableToScroll, deltaY));
                            isScrollingNext = true;
                            isScrollingPrevious = false;
                            notifiedPreviousVideo = false;
                            if (!notifiedNextVideo) {
                                // Argument 1 marks a drag toward the next child, 0 toward the
                                // previous.
                                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_PRE_PLAY_NEXT_VIDEO, Integer.valueOf(1));
                                notifiedNextVideo = true;
                            }
                        }
                    }
                }
                // Any MOVE that reaches here marks the gesture as dragging, even if it didn't
                // scroll.
                scrollState = SCROLL_STATE_DRAGGING;
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (manualScrollEnabled && scrollState == SCROLL_STATE_DRAGGING) {
                    VelocityTracker vt = velocityTracker;
                    // Measured in px per 250 ms against screenThirdHeight: positive is a downward
                    // fling to the previous child, negative an upward one to the next.
                    vt.computeCurrentVelocity(250);
                    int velocityY = (int) vt.getYVelocity();
                    if (velocityY > screenThirdHeight) {
                        if (downScrollEnabled) {
                            snapToScreen(currentViewIndex - 1);
                        }
                    } else if (velocityY < -screenThirdHeight) {
                        if (upScrollEnabled) {
                            snapToScreen(currentViewIndex + 1);
                        }
                    } else {
                        // A slow release snaps by position instead of speed.
                        snapToDestination();
                    }
                    if (velocityTracker != null) {
                        // currentViewIndex still holds the page from before any snap, so this
                        // moves to that page's offset; a started snap keeps animating from the
                        // start point the Scroller already holds.
                        scrollTo(0, currentViewIndex * getHeight());
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                }
                scrollState = SCROLL_STATE_GUARD;
                isTouchTracking = false;
                resetSlideData();
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                // Touches at or below touchMaxY are refused here, so the gesture goes to other
                // views.
                if (checkRange(y)) {
                    isTouchTracking = true;
                    // Aborting jumps the Scroller to its end, so the next computeScroll commits
                    // any pending snap.
                    scroller.abortAnimation();
                    lastY = y;
                } else {
                    isTouchTracking = false;
                    return false;
                }
                break;
            }
            default:
                break;
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean immediate) {
        final int subView = indexOfChild(child);
        // A child asking to be visible is snapped to unless it is already the settled current
        // page.
        if ((subView == currentViewIndex) && scroller.isFinished()) {
            return false;
        }
        snapToScreen(subView);
        return true;
    }

    public void resetSlideData() {
        notifiedPreviousVideo = false;
        notifiedNextVideo = false;
        isScrollingPrevious = false;
        isScrollingNext = false;
    }

    public void setCurrentView(int currentView) {
        // Unlike a snap, this jumps at once and uses getFullActivityHeight minus the navigation
        // bar height as the page height; e.g. 2340 - 126 = 2214, so child 2 scrolls to 4428. The
        // context must be an Activity.
        currentViewIndex = Math.max(0, Math.min(currentView, getChildCount() - 1));
        int height = ScreenUtil.getNavigationBarHeight2((Activity)getContext());
        LogUtils.i("xxxx","height = "+height +",crolltoY="+(currentViewIndex * (ScreenUtil.getFullActivityHeight()-height)));
        scrollTo(0, currentViewIndex * (ScreenUtil.getFullActivityHeight()-height));

        // The listener is called even when the index didn't change.
        if (currentViewChangedListener != null) {
            currentViewChangedListener.onCurrentViewChanged(this, currentViewIndex);
        }
        invalidate();
    }

    /**
     * Enables or disables scrolling down to the previous child.
     *
     * @param enabled true if scrolling down to the previous child is enabled
     */
    public void setEnableDownScroll(final boolean enabled) {
        downScrollEnabled = enabled;
    }

    public void setEnableHorizontalListener(final boolean enable) {
        horizontalListenerEnabled = enable;
    }

    /**
     * Shows or hides the first and third child; disabling also scrolls back to the top.
     *
     * @param enabled true if those children are displayed, false if they should be gone
     */
    public void setEnableLayout(final boolean enabled) {
        layoutEnabled = enabled;
        final int childrenCount = getChildCount();
        if (childrenCount > 2) {
            for (int i = 0; i < childrenCount; i++) {
                final View v = getChildAt(i);
                // Only the first and third children are toggled, and only when there are at least
                // three.
                if (i == 0 || i == 2) {
                    if (layoutEnabled) {
                        v.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(v, View.VISIBLE);
                    } else {
                        v.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(v, View.GONE);
                    }
                }
            }
        }
        // Hidden pages take no space in onLayout, so offset 0 shows the first visible child.
        if (!enabled) {
            scrollTo(0, 0);
        }
    }

    public void setEnableManualScroll(final boolean enable) {
        manualScrollEnabled = enable;
    }

    public void setEnableRuntimeScrollMotion(final boolean enabled) {
        runtimeScrollMotion = enabled;
    }

    public void setEnableUpScroll(final boolean enabled) {
        upScrollEnabled = enabled;
    }

    public void setOnCurrentViewChangedListener(
            final OnCurrentViewChangedListener currentViewChangedListener) {
        this.currentViewChangedListener = currentViewChangedListener;
    }

    public void setOnTouchCallback(final TouchCallback callback) {
        this.touchCallback = callback;
    }

    public void setPauseScroll(boolean pauseScroll) {
        this.pauseScroll = pauseScroll;
    }

    public void setScrollDuration(int duration) {
        scrollDuration = duration;
    }

    /**
     * Static, so this changes the touch area of every instance until the next one is constructed.
     */
    public void setTouchMaxY(int value) {
        touchMaxY = value;
    }

    public void snapToScreen(int whichScreen) {
        // A running snap is cancelled so the new one starts from the current position.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        final boolean changedViews = whichScreen != currentViewIndex;
        final int countBounds = getChildCount() - 1;
        final int newX = (whichScreen * getHeight());
        // The delta comes from the unclamped index, so -1 or the child count animates one page
        // past the top or bottom before the wrap lands.
        final int delta = newX - getScrollY();
        // Nothing to do if the target is current and already aligned.
        if (!changedViews && delta == 0) {
            return;
        }
        enableChildrenCache();
        // E.g. with three children, -1 becomes child 2 with wrapDirection -1, and 3 becomes child
        // 0 with wrapDirection 1.
        if (whichScreen < 0) {
            wrapDirection = -1;
            whichScreen = countBounds;
        } else if (whichScreen > countBounds) {
            wrapDirection = 1;
            whichScreen = 0;
        } else {
            wrapDirection = 0;
        }
        pendingViewIndex = whichScreen;
        View focusedChild = getFocusedChild();
        // Focus leaves the outgoing child so it doesn't stay on a page that scrolls away.
        if (focusedChild != null && changedViews && focusedChild == getChildAt(currentViewIndex)) {
            focusedChild.clearFocus();
        }
        int duration = scrollDuration;
        // A zero duration makes the time follow the distance, e.g. 600 px takes 600 ms.
        if (duration == 0) {
            duration = Math.abs(delta);
        }
        scroller.startScroll(0, getScrollY(), 0, delta, duration);
        invalidate();
    }

    /**
     * Idle state: onInterceptTouchEvent returns false and children handle the touch.
     */
    private static final int SCROLL_STATE_GUARD = 0;

    /**
     * Dragging state: this group consumes the gesture and scrolls or snaps.
     */
    private static final int SCROLL_STATE_DRAGGING = 1;

    // Interfaces
    public static interface OnCurrentViewChangedListener {
        /**
         * Called from computeScroll after a snap commits and from setCurrentView.
         */
        public abstract void onCurrentViewChanged(View view,
                                                  int currentViewIndex);
    }

    public static interface TouchCallback {
        /**
         * Receives every intercepted event while the horizontal listener is enabled and manual
         * scrolling is on.
         */
        public abstract void onTouch(MotionEvent ev);
    }

}
