/*
 * Shows text with a toggle below it, and the toggle appears only when the text runs past
 * maxCollapsedLines lines. When setText or setMaxCollapsedLines sets relayout, onMeasure first
 * measures the text with no line cap to learn its full height and line count. It then caps the
 * lines and measures again to record the collapsed height. A click on the toggle flips expanded
 * and runs an Animation that steps the whole view's height between those recorded heights, and
 * touches are intercepted while animating is set.
 */
package com.renranex.roar.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text that collapses to a few lines with a "全文" toggle below it; tapping the toggle animates
 * the height open or closed ("收起").
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    /**
     * Length of the height animation in milliseconds.
     */
    private static final int ANIMATION_DURATION = 300;
    /** The text part. */
    final TextView textView;
    private final TextView toggleView;
    OnExpandStateChangeListener expandStateListener;
    /** Alpha the text fades to while animating. */
    float alpha = 0.7f;
    boolean animating;
    /** True while collapsed (the toggle then offers to expand). */
    boolean expanded = true;
    /** Height of everything but the text, measured after layout. */
    int heightDiff;
    /**
     * Line limit in the collapsed state; the toggle is shown only when the text has more lines
     * than this.
     */
    private int maxCollapsedLines = 6;
    /**
     * Height of the whole view in the collapsed state (capped text plus toggle), recorded by
     * onMeasure and used as the end height when collapsing.
     */
    private int collapsedHeight;
    /**
     * Height of the text with no line cap, from the first measuring pass; expanding grows the view
     * by its difference from the current text height.
     */
    private int textHeightWithMaxLines;
    /**
     * Set by setText and setMaxCollapsedLines so the next onMeasure redoes the two-pass measure,
     * and cleared there.
     */
    private boolean relayout;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(Color.parseColor("#333333"));
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleView = new TextView(context);
        toggleView.setTextColor(Color.parseColor("#5B7DB1"));
        toggleView.setOnClickListener(this);
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        relayout = true;
        textView.setText(text);
        // Empty or null text hides the view; onMeasure skips its two-pass logic while GONE, so
        // relayout stays set until the view is shown again.
        setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setMaxCollapsedLines(int lines) {
        maxCollapsedLines = lines;
        relayout = true;
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        // The toggle is hidden when the text fits, so there is nothing to toggle.
        if (toggleView.getVisibility() != VISIBLE) return;
        expanded = !expanded;
        toggleView.setText(expanded ? "全文" : "收起");
        animating = true;
        final int start = getHeight();
        // Example: a view height of 200 with the text at 150 px now and 300 px uncapped gives an
        // expand end of 350; collapsing goes back to collapsedHeight.
        final int end = expanded ? collapsedHeight : getHeight() + textHeightWithMaxLines - textView.getHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float t, Transformation tr) {
                // t runs from 0 to 1; with start 200 and end 350, t = 0.5 gives 275.
                int height = (int) (start + (end - start) * t);
                // The text's max height leaves heightDiff for the rest of the layout, so the text
                // is clipped to the animated height.
                textView.setMaxHeight(height - heightDiff);
                getLayoutParams().height = height;
                requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // Tells the animation framework that the view's bounds change on every frame.
                return true;
            }
        };
        animation.setDuration(ANIMATION_DURATION);
        animation.setAnimationListener(new ExpandAnimationListener(this));
        // Cancels an animation still running from an earlier click before the new one starts.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        // While animating is set, touches are kept from the children, so the toggle cannot be hit
        // mid-animation.
        return animating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!relayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        // First pass: the toggle is hidden and there is no line cap, so getLineCount and the
        // measured height reflect the full text.
        toggleView.setVisibility(GONE);
        textView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Text that fits keeps the first pass's measurement with the toggle hidden.
        if (textView.getLineCount() <= maxCollapsedLines) return;
        textHeightWithMaxLines = textView.getMeasuredHeight();
        // Only the collapsed state caps the lines; an expanded view keeps the full text.
        if (expanded) textView.setMaxLines(maxCollapsedLines);
        toggleView.setVisibility(VISIBLE);
        toggleView.setText(expanded ? "全文" : "收起");
        // The second pass measures with the cap applied and the toggle shown, so when expanded is
        // true the measured height is the collapsed height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (expanded) {
            post(new ExpandHeightRunnable(this));
            collapsedHeight = getMeasuredHeight();
        }
    }

    /** Fades {@code view} to {@code alpha} at once (used when an expand/collapse starts). */
    static void applyAlphaAnimation(View view, float alpha) {
        AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
        animation.setDuration(0);
        // A zero-length animation with fillAfter leaves the view at alpha after it ends.
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }
}
