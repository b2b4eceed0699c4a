package standin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.OverScroller;
import android.widget.TextView;

import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * A person's press on a phone of 360x780 dp (robolectric.properties): the view must be shown, have a size, lie inside
 * its window (a scrolling parent first scrolls it into view) and show words, a picture or a background; the touch then
 * goes to its window at the view's centre, so whatever lies on top there takes it.
 */
public final class Touch {

    private Touch() {
    }

    public static void tap(View v) {
        press(v, null, 0);
    }

    /** A long press: the touch is held at the view's centre past the long-press time. */
    public static void hold(View v) {
        press(v, null, ViewConfiguration.getLongPressTimeout() + 100);
    }

    /** A tap on these words (the last time the text reads them, e.g. a link at its end) where the text view shows them. */
    public static void tap(TextView v, String words) {
        Layout layout = v.getLayout();
        int start = v.getText().toString().lastIndexOf(words), end = start + words.length();
        if (layout == null || start < 0) throw new AssertionError("a person can't press " + words + ": not in " + v.getText());
        int line = layout.getLineForOffset(start);
        float right = end >= layout.getLineEnd(line) ? layout.getLineRight(line) : layout.getPrimaryHorizontal(end);
        press(v, new float[]{v.getTotalPaddingLeft() + (layout.getPrimaryHorizontal(start) + right) / 2 - v.getScrollX(),
                v.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f - v.getScrollY()}, 0);
    }

    private static void press(View v, float[] point, long heldMs) {
        shadowOf(Looper.getMainLooper()).idle();
        still(v);
        if (v != null && v.isShown()) {
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String why = why(v);
        int[] at = new int[2];
        float x = 0, y = 0;
        if (why == null) {
            v.getLocationInWindow(at);
            x = at[0] + (point == null ? v.getWidth() / 2f : point[0]);
            y = at[1] + (point == null ? v.getHeight() / 2f : point[1]);
            why = point == null ? null : outside(v, x, y);
        }
        if (why != null) throw new AssertionError("a person can't press " + name(v) + ": " + why);
        View root = v.getRootView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        down.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(heldMs));
        MotionEvent up = MotionEvent.obtain(now, now + heldMs, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(up);
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A swipe across v from right to left (a pager turns to its next page), then the frames in which the page slides. */
    public static void swipeLeft(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        String why = why(v);
        if (why != null) throw new AssertionError("a person can't swipe " + name(v) + ": " + why);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float y = at[1] + v.getHeight() / 2f, from = at[0] + v.getWidth() * 0.9f, to = at[0] + v.getWidth() * 0.1f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i <= 5; i++) { // a quick flick, of about a tenth of a second
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent move = MotionEvent.obtain(now, now + i * 16L, action, from + (to - from) * i / 5, y, 0);
            v.getRootView().dispatchTouchEvent(move);
            move.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        frames(v.getRootView());
    }

    /** A pull down: the touch goes down near the view's top, drags a third of the window down and lets go. */
    public static void pull(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        String why = why(v);
        if (why != null) throw new AssertionError("a person can't pull " + name(v) + ": " + why);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View root = v.getRootView();
        float x = at[0] + v.getWidth() / 2f, y = at[1] + Math.min(v.getHeight() / 4f, 40);
        long now = SystemClock.uptimeMillis();
        // The refresh spinner settles by a view animation, whose end a phone reports as it draws the window at each
        // frame's time; Robolectric runs view animations by itself and reports no end, so here the window is drawn so.
        ShadowView.setUseRealViewAnimations(true);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i <= 60; i++) {
            if (i <= 21) {
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 21 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                MotionEvent e = MotionEvent.obtain(now, SystemClock.uptimeMillis(), action, x, y + Math.min(i, 20) * root.getHeight() / 60f, 0);
                root.dispatchTouchEvent(e);
                e.recycle();
            }
            ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            root.draw(new Canvas(bitmap));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        ShadowView.setUseRealViewAnimations(false);
    }

    /** Draws the window frame by frame, so that a drawer or a pager slides as on a phone (Robolectric draws none). */
    public static void frames(View root) {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 40; i++) {
            root.draw(new Canvas(bitmap));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /**
     * A person taps once the screen stands still: while a list, pager or scroll view that holds v still slides (its
     * first touch would only stop it), its frames run.
     */
    private static void still(View v) {
        if (v != null && sliding(v)) frames(v.getRootView());
    }

    private static boolean sliding(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            Object scroller = field(p, "mScroller"), state = field(p, "mScrollState");
            if (scroller instanceof OverScroller && !((OverScroller) scroller).isFinished() || state instanceof Integer && (Integer) state != 0) {
                return true;
            }
        }
        return false;
    }

    /** The field of that name in o's class or a parent class, or null if it has none. */
    private static Object field(Object o, String name) {
        try {
            return ReflectionHelpers.getField(o, name);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Why a person can't press v, or null. */
    public static String why(View v) {
        if (v == null) return "no such view";
        for (View c = v; !v.isShown(); c = (View) c.getParent()) { // names the view that hides it
            if (c.getVisibility() != View.VISIBLE) return "not shown: " + name(c) + (c.getVisibility() == View.GONE ? " is gone" : " is invisible");
            if (!(c.getParent() instanceof View)) return "not shown: not in a window";
        }
        if (v.getWidth() <= 0 || v.getHeight() <= 0) return "size " + v.getWidth() + "x" + v.getHeight();
        if (!shows(v)) return "it shows nothing";
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return outside(v, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
    }

    /** Why a touch at x, y of v's window can't reach v (it lies outside the window or a parent), or null. */
    private static String outside(View v, float x, float y) {
        View root = v.getRootView();
        if (x < 0 || y < 0 || x > root.getWidth() || y > root.getHeight()) return "its centre lies outside the window";
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            View parent = (View) c.getParent();
            Rect shown = new Rect();
            if (!parent.getGlobalVisibleRect(shown) || !shown.contains((int) x, (int) y)) {
                return "its centre lies outside " + name(parent);
            }
        }
        return null;
    }

    private static boolean shows(View v) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() <= 0 || v.getHeight() <= 0) return false;
        if (v.getBackground() != null) return true;
        if (v instanceof TextView) {
            if (((TextView) v).getText().length() > 0) return true;
            for (Drawable d : ((TextView) v).getCompoundDrawables()) if (d != null) return true;
        }
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    private static String name(View v) {
        if (v == null) return "it";
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return v.getClass().getSimpleName();
        }
    }
}
