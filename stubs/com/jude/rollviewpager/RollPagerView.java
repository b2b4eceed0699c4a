// Stand-in for RollViewPager's view (com.jude.rollviewpager.RollPagerView): an auto-advancing ViewPager with a page hint.
package com.jude.rollviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;

/**
 * A ViewPager plus a hint view along the bottom. With a play delay (default 3000 ms) and more than one
 * page it moves to the next page after each delay, pausing while touched.
 */
public class RollPagerView extends RelativeLayout {
    private final ViewPager viewPager;
    private View hintView;
    private int playDelay = 3000;
    private int hintGravity = Gravity.CENTER;
    private boolean touching;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter == null || adapter.getCount() <= 1 || playDelay <= 0) {
                return;
            }
            if (!touching) {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next >= adapter.getCount() ? 0 : next, next < adapter.getCount());
            }
            postDelayed(this, playDelay);
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollPagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateHint(position);
            }
        });
        setHintView(null);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        if (adapter instanceof LoopPagerAdapter) {
            viewPager.setCurrentItem(((LoopPagerAdapter) adapter).getStartPosition(), false);
        }
        onDataChanged();
    }

    /** Rebuilds the hint for the adapter's pages and restarts the timer. */
    public void onDataChanged() {
        initHint();
        restartPlay();
    }

    public void setPlayDelay(int delay) {
        this.playDelay = delay;
        restartPlay();
    }

    public void setHintGravity(int gravity) {
        this.hintGravity = gravity;
        initHint();
    }

    /** A View implementing HintView, or null for none. */
    public void setHintView(HintView hint) {
        if (hintView != null) {
            removeView(hintView);
        }
        hintView = hint instanceof View ? (View) hint : null;
        if (hintView != null) {
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            int pad = Util.dip2px(getContext(), 6);
            hintView.setPadding(pad, pad, pad, pad);
            addView(hintView, params);
            initHint();
        }
    }

    private int realCount() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter instanceof LoopPagerAdapter) {
            return ((LoopPagerAdapter) adapter).getRealCount();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    private void initHint() {
        if (hintView instanceof HintView) {
            ((HintView) hintView).initView(realCount(), hintGravity);
            updateHint(viewPager.getCurrentItem());
        }
    }

    private void updateHint(int position) {
        int real = realCount();
        if (hintView instanceof HintView && real > 0) {
            ((HintView) hintView).setCurrent(position % real);
        }
    }

    public void pause() {
        removeCallbacks(advance);
    }

    public void resume() {
        restartPlay();
    }

    public boolean isPlaying() {
        return playDelay > 0 && realCount() > 1 && isAttachedToWindow();
    }

    private void restartPlay() {
        removeCallbacks(advance);
        if (playDelay > 0 && realCount() > 1 && isAttachedToWindow()) {
            postDelayed(advance, playDelay);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
