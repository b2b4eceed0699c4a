/*
 * Puts three full-size pages into a VerticalScrollableViewGroup inside an activity. Each page has
 * a click listener, so it claims touches itself. A synthetic flick is then dispatched through the
 * window's root view, moving up from 40% to 10% of the group's height in five 16 ms steps while
 * the looper clock moves with it. After frames run, the pager must be on page index 1, the second
 * page.
 */
package com.renranex.roar.widget;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The room's vertical pager: a swipe up over a page that takes touches itself still turns to the next page. */
@RunWith(RobolectricTestRunner.class)
public class VerticalScrollableViewGroupTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void aSwipeUpOverAPressablePageTurnsToTheNextPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VerticalScrollableViewGroup pages = new VerticalScrollableViewGroup(activity);
        for (int i = 0; i < 3; i++) {
            View page = new View(activity);
            page.setOnClickListener(v -> { }); // the page takes the touch, as the room's buttons and lists do
            pages.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        activity.setContentView(pages);
        // Running the main looper lets layout happen, so the width, height and window position
        // read below are real.
        shadowOf(Looper.getMainLooper()).idle();

        int[] at = new int[2];
        // Window coordinates are used because events are dispatched from the root view.
        pages.getLocationInWindow(at);
        // Example for a height of 1000 at y 0: from is 400 and to is 100, a 300 px swipe up.
        float x = at[0] + pages.getWidth() / 2f, from = at[1] + pages.getHeight() * 0.4f, to = at[1] + pages.getHeight() * 0.1f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i <= 5; i++) { // a quick flick up, of about a tenth of a second
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Step i is timed i×16 ms after the down event and lies i/5 of the way along. For i =
            // 2, y = 400 − 300×2/5 = 280.
            MotionEvent move = MotionEvent.obtain(now, now + i * 16L, action, x, from + (to - from) * i / 5, 0);
            pages.getRootView().dispatchTouchEvent(move);
            move.recycle();
            // The looper clock advances by the same 16 ms as the event times.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        Touch.frames(pages.getRootView());
        // Index 1 is the second page, one page on from the first.
        assertEquals(1, pages.getCurrentView());
    }
}
