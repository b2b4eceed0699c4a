/*
 * A ViewPager that takes the height of its current page and can have paging switched off.
 * onMeasure measures the child at the current item index with unbounded height, forces the pager
 * to that height and caches it in measuredHeight. resetHeight later copies that cached height into
 * the layout params. The scrollable flag gates both touch handling and interception.
 */
package com.renranex.roar.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {

    /**
     * Holds the last value passed to resetHeight.
     */
    private int minChildCount;
    /**
     * Height of the current page from the latest measure pass; it stays 0 until a page has been
     * measured.
     */
    private int measuredHeight = 0;

    /**
     * When false, the pager neither intercepts touches nor drags.
     */
    private boolean scrollable = true;

    public boolean isScrollble() {
        return scrollable;
    }

    public void setScrollble(boolean scrollble) {
        this.scrollable = scrollble;
    }

    public MyViewPager(Context context){
        super(context);
    }

    public void updateData(){

    }
    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Size the pager to the height of the current page
            View child = getChildAt(getCurrentItem());
            // With no child at that index, such as before any page is added, the pager measures
            // with the height spec it was given.
            if (child != null) {
                // An UNSPECIFIED height spec lets the page report its full content height instead
                // of being limited by the parent.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0,
                        MeasureSpec.UNSPECIFIED));
                measuredHeight = child.getMeasuredHeight();
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight,
                        MeasureSpec.EXACTLY);
            }

        // The width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes the touch without handing it to ViewPager, so no drag happens
        // while scrolling is off. Release and cancel still reach ViewPager so the page settles.
        int action = event.getActionMasked();
        if(!scrollable && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) return true;
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves the touch with the child views, so taps and scrolls inside a page
        // still work while paging is off.
        if(!scrollable) return false;
        return super.onInterceptTouchEvent(event);
    }

    /**
     * The cached height is applied only when there are more children than current. For example,
     * current 2 with 3 children sets the height, while 2 children change nothing.
     */
    public void resetHeight(int current) {
            this.minChildCount = current;
            if (getChildCount() > current) {
                // The cast requires the pager's parent to be a LinearLayout; any other layout
                // params type throws ClassCastException.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
                // When no params are set yet, new ones fill the parent's width and use the cached
                // height.
                if (params == null) {
                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, measuredHeight);
                } else {
                    params.height = measuredHeight;
                }
                setLayoutParams(params);

            }
    }
}
