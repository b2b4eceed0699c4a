/*
 * Turns gesture detector callbacks into actions on the owning HorizontalListView. Down and fling
 * events go straight to the list. Scroll distance is added to the list's nextX under the list's
 * lock, and then a relayout is requested. Taps and long presses are matched against the on-screen
 * bounds of each visible child to fire the list's item listeners, with the adapter position taken
 * as leftViewIndex + 1 + child index.
 */
package com.renranex.roar.widget;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontalGestureListener extends GestureDetector.SimpleOnGestureListener {

    final HorizontalListView listView;

    HorizontalGestureListener(HorizontalListView listView) {
        this.listView = listView;
    }

    /**
     * Both sides are in raw screen coordinates: the event's getRawX/getRawY against the child's
     * getLocationOnScreen rect. Because of that, the list's own offset and scroll don't affect the
     * test. Rect.contains excludes the right and bottom edges.
     */
    private boolean isEventWithinView(MotionEvent e, View child) {
        Rect viewRect = new Rect();
        int[] childPosition = new int[2];
        child.getLocationOnScreen(childPosition);
        int left = childPosition[0];
        int right = left + child.getWidth();
        int top = childPosition[1];
        int bottom = top + child.getHeight();
        viewRect.set(left, top, right, bottom);
        return viewRect.contains((int) e.getRawX(), (int) e.getRawY());
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return listView.onDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return listView.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // The first child whose bounds contain the press wins. The loop stops there even when no
        // listener is set, so at most one item reacts.
        int childCount = listView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = listView.getChildAt(i);
            if (isEventWithinView(e, child)) {
                if (listView.onItemLongClickListener != null) {
                    // Position example: with leftViewIndex -1, child 0 maps to adapter position 0
                    // and child 2 to position 2.
                    listView.onItemLongClickListener.onItemLongClick(listView, child, listView.leftViewIndex + 1 + i, listView.adapter.getItemId(listView.leftViewIndex + 1 + i));
                }
                break;
            }
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // GestureDetector reports distanceX as the previous x minus the current x, so dragging
        // left makes nextX grow. The int cast drops fractions, so a 0.7 px step moves nothing.
        synchronized (listView) {
            listView.nextX += (int) distanceX;
        }
        listView.requestLayout();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Returns true even when no child is hit, so every confirmed tap is consumed.
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            if (isEventWithinView(e, child)) {
                if (listView.onItemClickListener != null) {
                    // The click listener fires before the selected listener, and both get the same
                    // position and id.
                    listView.onItemClickListener.onItemClick(listView, child, listView.leftViewIndex + 1 + i, listView.adapter.getItemId(listView.leftViewIndex + 1 + i));
                }
                if (listView.onItemSelectedListener != null) {
                    listView.onItemSelectedListener.onItemSelected(listView, child, listView.leftViewIndex + 1 + i, listView.adapter.getItemId(listView.leftViewIndex + 1 + i));
                }
                break;
            }
        }
        return true;
    }
}
