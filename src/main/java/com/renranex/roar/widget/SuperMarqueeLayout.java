/*
 * Shows one child at a time and slides it in from the right as a marquee, driven by a Scroller and
 * computeScroll. requestAddContent builds the child through BuildChildViewListener, measures it
 * and places it just past the right edge. It then jumps the scroll 80% of the inner width, and
 * phase 1 smooth-scrolls a further 15% while fading the child in. A child narrower than the
 * container ends the run there. Otherwise phase 2 scrolls to childWidth when phase2Enabled is set;
 * if it isn't, a MarqueeUnlockRunnable is posted once and redraws keep polling. Each finished run
 * posts a ScrollResetRunnable 2 s later.
 */
package com.renranex.roar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Scroller;

import com.renranex.roar.utils.ScreenUtil;

public class SuperMarqueeLayout extends ViewGroup {

  private Scroller scroller;
  final float speedFactor = 0.5F;
  private int scrollVelocity;
  private final float density;
  private final int animDuration = 2000;
  private boolean pauseScheduled;
  private final static int BASE_VELOCITY = 50;
  private int childWidth;
  private BuildChildViewListener childViewBuilder;
  /**
   * 0 means idle; the two constants below mark phase 1 and phase 2.
   */
  int scrollPhase;
  private static final int SCROLL_PHASE_SCROLL_REMAINED = 1;
  private static final int SCROLL_PHASE_SCROLL_SMOOTHLY = 2;
  private float phaseDistance;
  private float startX;
  boolean phase2Enabled;
  OnScrollCompletedListener scrollListener;

  public SuperMarqueeLayout(Context context) {
    this(context, null);
  }

  public SuperMarqueeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    scroller = new Scroller(context, new AccelerateDecelerateInterpolator());
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    density = metrics.density;
    // Default speed is 50 dp per second, rounded to pixels: density 3 gives 150 px/s.
    scrollVelocity = (int)(density * BASE_VELOCITY + 0.5f);
  }

  /**
   * Throws when no builder is set. addViewInLayout skips requestLayout, and onLayout is empty, so
   * the position set by layoutViewFromRight is kept.
   */
  private void addView(Object data) {
    if (childViewBuilder == null) {
      throw new IllegalArgumentException("need a listener of BuildChildViewListener");
    }

    if (getChildCount() > 0) {
      removeAllViews();
    }

    int index = 0;
    View childView = childViewBuilder.onChildViewBuild(data, null);
    ViewGroup.LayoutParams lp = childView.getLayoutParams();
    // A child with no params fills the height and wraps its width.
    if (lp == null) {
      lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    addViewInLayout(childView, index, lp);

    // The child is measured by hand here because onMeasure and onLayout never touch children.
    int childWidthSpec = getWidthMeasureSpec(getInnerWidth(), childView);
    int childHeightSpec = getHeightMeasureSpec(getInnerHeight(), childView);
    childView.measure(childWidthSpec, childHeightSpec);
    childWidth = childView.getMeasuredWidth();
    int childHeight = childView.getMeasuredHeight();

    layoutViewFromRight(childView, childWidth, childHeight);
  }

  /**
   * Height is exact: the child's positive lp.height if it has one, otherwise the container height.
   * MATCH_PARENT and WRAP_CONTENT are negative, so they fall back to the container height.
   */
  private int getHeightMeasureSpec(int defaultHeight, View childView) {
    int heightSpec = MeasureSpec.makeMeasureSpec(defaultHeight, MeasureSpec.EXACTLY);
    LayoutParams lp = childView.getLayoutParams();
    if (lp == null) {
      return heightSpec;
    }

    if (lp.height > 0) {
      heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
    }

    return heightSpec;
  }

  /**
   * Before the first measure, falls back to a positive lp.height or to 30dp.
   */
  private int getInnerHeight() {
    int height = getMeasuredHeight();
    if (height == 0) {
      LayoutParams lp = getLayoutParams();
      if (lp == null || lp.height <= 0) {
        height = ScreenUtil.dp2px(30);
      } else {
        height = lp.height;
      }
    }
    return height;
  }

  /**
   * Before the first measure, falls back to a positive lp.width or to the screen width.
   */
  private int getInnerWidth() {
    int width = getMeasuredWidth();
    if (width == 0) {
      LayoutParams lp = getLayoutParams();
      if (lp == null || lp.width <= 0) {
        width = ScreenUtil.getWidthPixels();
      } else {
        width = lp.width;
      }
    }
    return width;
  }

  /**
   * Width is UNSPECIFIED unless lp.width is positive, so a wrap-content child measures to its
   * natural width, which may exceed the container.
   */
  private int getWidthMeasureSpec(int defaultWidth, View childView) {
    int widthSpec = MeasureSpec.makeMeasureSpec(defaultWidth, MeasureSpec.UNSPECIFIED);
    LayoutParams lp = childView.getLayoutParams();
    if (lp == null) {
      return widthSpec;
    }

    if (lp.width > 0) {
      widthSpec = MeasureSpec.makeMeasureSpec(lp.width , MeasureSpec.EXACTLY);
    }
    return widthSpec;
  }

  /**
   * With left set to the inner width, the child starts just beyond the right edge and can't be
   * seen while scrollX is 0.
   */
  private void layoutViewFromRight(View childView, int width, int height) {
    int left = getInnerWidth();
    childView.layout(left, 0, left + width, 0 + height);
  }

  private void runAnimation() {
    // Example with inner width 1000: scrollX jumps to 800, so the child appears at x = 200.
    // setFinalX then makes the scroller start from 800. scrollBy is relative, so without
    // resetScroll the jumps build up.
    scrollBy((int)(getInnerWidth() * 0.8F), 0);
    scroller.setFinalX(getScrollX());
    scrollPhase1();
  }

  private void scrollEnd() {
    // Waits 2 s after the scroll finishes before the reset runs. Clearing the phase keeps later
    // redraws from posting the reset again.
    scrollPhase = 0;
    int resetDelayTime = 2000;
    postDelayed(new ScrollResetRunnable(this), resetDelayTime);
  }

  private void scrollPhase1() {
    scrollPhase = SCROLL_PHASE_SCROLL_REMAINED;
    startX = scroller.getFinalX();
    // With width 1000, phase 1 scrolls 150 px and ends at 950, leaving the child at x = 50.
    phaseDistance = getInnerWidth() * 0.15F;
    smoothScrollBy((int)phaseDistance);
  }

  private void scrollPhase2() {
    scrollPhase = SCROLL_PHASE_SCROLL_SMOOTHLY;
    // Scrolling to childWidth brings the child's right edge to the container's right edge: 1000 +
    // childWidth - childWidth = 1000.
    smoothScrollTo(childWidth);
  }

  private void smoothScrollBy(int distance) {
    // Duration in ms is distance × 1000 / velocity, so 150 px at 150 px/s takes 1000 ms.
    int duration = Math.abs(distance * 1000 / scrollVelocity);
    int startX = scroller.getFinalX();
    scroller.startScroll(startX, 0, distance, 0, duration);
    invalidate();
  }

  private void smoothScrollTo(int destX) {
    // The distance is measured from the scroller's final X, not from the current scrollX.
    int distance = destX - scroller.getFinalX();
    smoothScrollBy(distance);
  }

  @Override
  public void computeScroll() {
    if (scroller.computeScrollOffset()) {
      scrollTo(scroller.getCurrX(), scroller.getCurrY());

      if (getChildCount() > 0) {
        if (scrollPhase == SCROLL_PHASE_SCROLL_REMAINED) {
          // Alpha is the fraction of phase 1 covered. Starting at 800 with distance 150, x = 875
          // gives 0.5.
          float alpha = Math.abs((scroller.getCurrX() - startX) / phaseDistance);
          getChildAt(0).setAlpha(alpha);
        } else {
          getChildAt(0).setAlpha(1.0f);
        }
      }

      // Posting another invalidate keeps computeScroll running every frame until the scroller
      // finishes.
      postInvalidate();
    } else {
      if (scrollPhase == SCROLL_PHASE_SCROLL_REMAINED) {
        // A child narrower than the container is already fully visible after phase 1, so the run
        // ends.
        if (childWidth < getInnerWidth()) {
          scrollEnd();
        } else {
          if (phase2Enabled) {
            scrollPhase2();
          } else {
            if (!pauseScheduled) {
              // pauseScheduled lets the unlock runnable be posted only once. postInvalidate keeps
              // calling back here until the phase or the flags change.
              postDelayed(new MarqueeUnlockRunnable(this), 800);
              pauseScheduled = true;
            }
            postInvalidate();
          }
        }
      } else if (scrollPhase == SCROLL_PHASE_SCROLL_SMOOTHLY) {
        scrollEnd();
      }
    }
  }

  /**
   * Left empty on purpose, so children keep the position given by layoutViewFromRight.
   */
  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {

  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Takes the spec sizes as they are, whatever the mode.
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    setMeasuredDimension(width, height);
  }

  public void requestAddContent(Object data) {
    addView(data);
    runAnimation();
  }

  public void setVelocityInDip(int sp) {
    if (sp != 0) {
      // The value is in dp per second with no rounding, unlike the default; 0 is ignored.
      scrollVelocity = (int) (density * sp);
    }
  }

  /**
   * set velocity by the multiple of {@link #BASE_VELOCITY}
   */
  public void setVelocityMultiple(float factor) {
    // Example: factor 2 with density 3 gives (150 + 0.5) × 2 = 301 px/s.
    scrollVelocity = (int) ((density * BASE_VELOCITY + 0.5f) * factor);
  }

  public void setOnScrollCompletedListener(OnScrollCompletedListener listener) {
    scrollListener = listener;
  }

  public void setBuildChildViewListener(BuildChildViewListener listener) {
    childViewBuilder = listener;
  }

  public interface OnScrollCompletedListener {

    public void onScrollCompleted();
  }

  public interface BuildChildViewListener {

    public View onChildViewBuild(Object data, View reuseView);
  }

  /**
   * Resets the scroll position and both flags. The running scroller and scrollPhase are left
   * unchanged.
   */
  public void resetScroll() {
    setScrollX(0);
    scroller.setFinalX(0);
    phase2Enabled = false;
    pauseScheduled = false;
  }

}
