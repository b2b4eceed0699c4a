package com.renranex.roar.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renranex.roar.utils.TypefaceManager;

/**
 * The gift count on a gift stripe ("x 12"), which pops (grows, then shrinks back) each time the
 * count changes.
 */
public class GiftComRelativeLayout extends RelativeLayout {

    public interface OnAnimationCompletedListener {
        void onAnimationCompleted();
    }

    /** Animation started when the current one ends (the shrink after the grow). */
    Animation nextAnimation;
    private final TextView digitView;

    public GiftComRelativeLayout(Context context) {
        this(context, null);
    }

    public GiftComRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        digitView = new TextView(context);
        digitView.setTextColor(Color.parseColor("#FFE44D"));
        digitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        Typeface din = isInEditMode() ? null : TypefaceManager.getDinfont();
        digitView.setTypeface(din != null ? din : Typeface.DEFAULT_BOLD);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_VERTICAL);
        addView(digitView, lp);
    }

    /** Shows {@code count}, prefixed by "x " when {@code withX} is set. */
    public void initDataAndDraw(int count, boolean withX) {
        digitView.setText(withX ? "x " + count : String.valueOf(count));
    }

    /** Grows the count to 1.5x in 150 ms and back in 150 ms; {@code listener} hears when it is done. */
    public void startScaleAnimation(OnAnimationCompletedListener listener) {
        clearAnimation();
        ScaleAnimation grow = new ScaleAnimation(1f, 1.5f, 1f, 1.5f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.5f);
        grow.setDuration(150);
        ScaleAnimation shrink = new ScaleAnimation(1.5f, 1f, 1.5f, 1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.5f);
        shrink.setDuration(150);
        shrink.setAnimationListener(new GiftStripeAnimationListener(this, listener));
        nextAnimation = shrink;
        grow.setAnimationListener(new GiftLayoutAnimationListener(this));
        startAnimation(grow);
    }
}
