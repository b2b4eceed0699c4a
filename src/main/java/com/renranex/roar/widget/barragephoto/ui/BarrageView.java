/*
 * A self-reposting task calls shoot while the view is started; each shot asks the adapter for its
 * next item, measures the item's view, puts it in a randomly chosen allowed lane and animates its
 * translationX across the view. Running animators are kept in a list so stop can cancel them and
 * clear the view, which also happens on detach.
 */
package com.renranex.roar.widget.barragephoto.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.BarrageAdapter;
import unnamed.BarrageItem;

/**
 * Danmaku view: every {@link Options#setInterval(long) interval} it takes the adapter's next item,
 * puts its view in a lane (top, middle and/or bottom, as the gravity bits allow) at the right edge
 * and lets it fly to the left, where it is removed.
 */
public class BarrageView extends FrameLayout {
    public static final int GRAVITY_TOP = 1;
    public static final int GRAVITY_MIDDLE = 2;
    public static final int GRAVITY_BOTTOM = 4;

    /** How the barrage runs; each setter returns the options, for chaining. */
    public static class Options {
        /**
         * Defaults: all three lanes, a shot every 500 ms, one pass through the items, and 6 s for
         * each flight.
         */
        int gravity = GRAVITY_TOP | GRAVITY_MIDDLE | GRAVITY_BOTTOM;
        long interval = 500L;
        int model = 1;
        boolean click = true;
        int repeat = 1;
        long duration = 6000L;

        public Options setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Options setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        /** 1: items fly at one speed. */
        public Options setModel(int model) {
            this.model = model;
            return this;
        }

        public Options setClick(boolean click) {
            this.click = click;
            return this;
        }

        /** How often the items come round; -1 for ever. */
        public Options setRepeat(int repeat) {
            this.repeat = repeat;
            return this;
        }

        public Options setDuration(long duration) {
            this.duration = duration;
            return this;
        }
    }

    private Options options = new Options();
    private BarrageAdapter<? extends BarrageItem> adapter;
    private final Random random = new Random();
    private final List<Animator> running = new ArrayList<>();
    private int rounds;
    private boolean started;

    private final Runnable shootTask = new Runnable() {
        @Override
        public void run() {
            shoot();
            // The task reschedules itself only while started, and never more often than every 16
            // ms, even with a smaller or negative interval.
            if (started) postDelayed(this, Math.max(options.interval, 16L));
        }
    };

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(true);
    }

    public void setOptions(Options options) {
        this.options = options == null ? new Options() : options;
    }

    public <T extends BarrageItem> void setAdapter(BarrageAdapter<T> adapter) {
        this.adapter = adapter;
        rounds = 0;
        start();
    }

    public void start() {
        if (started) return;
        started = true;
        post(shootTask);
    }

    public void stop() {
        started = false;
        removeCallbacks(shootTask);
        // Iterates over a copy because cancelling ends each animator, and its end listener removes
        // it from running.
        for (Animator animator : new ArrayList<>(running)) animator.cancel();
        running.clear();
        removeAllViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void shoot() {
        // With no adapter, or before the view has a width, nothing is shot, but the task keeps
        // repeating, so shooting begins once the view is laid out.
        if (adapter == null || adapter.isDestroyed() || getWidth() == 0) return;
        int countBefore = adapter.getCount();
        // Example: with repeat 3 the flag is true while rounds is 0 or 1 and false from 2 on; with
        // the default of 1 it is false from the start; any negative value keeps it true.
        boolean repeat = options.repeat < 0 || rounds < options.repeat - 1;
        BarrageItem item = adapter.next(repeat);
        if (item == null) return;
        // A pass is counted when the returned item is the adapter's last item, as counted before
        // the call.
        if (countBefore > 0 && adapter.getItem(countBefore - 1) == item) rounds++;
        View view = ((BarrageAdapter) adapter).getView(this, item);
        view.setClickable(options.click);
        // An unspecified width lets the item take its natural width; its height is capped at this
        // view's height.
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = laneTop(view.getMeasuredHeight());
        addView(view, lp);
        view.setTranslationX(getWidth());
        // Starting at the view's width and ending at minus the item width, the item enters just
        // off the right edge and has fully left on the left side when it is removed.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", getWidth(), -view.getMeasuredWidth());
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(options.duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                running.remove(animation);
                removeView(view);
            }
        });
        running.add(animator);
        animator.start();
    }

    private int laneTop(int itemHeight) {
        List<Integer> lanes = new ArrayList<>();
        // Example: height 300 and item height 60 give free 240, so the lanes are 0, 120 and 240; a
        // gravity with no lane bit falls back to the top.
        int free = Math.max(0, getHeight() - itemHeight);
        if ((options.gravity & GRAVITY_TOP) != 0) lanes.add(0);
        if ((options.gravity & GRAVITY_MIDDLE) != 0) lanes.add(free / 2);
        if ((options.gravity & GRAVITY_BOTTOM) != 0) lanes.add(free);
        if (lanes.isEmpty()) lanes.add(0);
        // The lane is picked at random, with no check for items already flying in it.
        return lanes.get(random.nextInt(lanes.size()));
    }
}
