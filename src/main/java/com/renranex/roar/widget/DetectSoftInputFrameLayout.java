package com.renranex.roar.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Frame that notices the soft keyboard: on each layout it measures the visible window part and,
 * when the keyboard covers more than a quarter of the screen, shrinks itself to the visible
 * height (and grows back when the keyboard closes), telling the listener.
 */
public class DetectSoftInputFrameLayout extends FrameLayout {

    private int usableHeightPrevious;
    private boolean softInputShown;

    public DetectSoftInputFrameLayout(Context context) {
        this(context, null);
    }

    public DetectSoftInputFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnGlobalLayoutListener(new SoftInputLayoutListener(this));
    }

    public boolean isSoftInputShown() {
        return softInputShown;
    }

    /** Re-checks whether the keyboard is shown, after the window settles. */
    void detect() {
        Rect r = new Rect();
        getWindowVisibleDisplayFrame(r);
        int screenHeight = getRootView().getHeight();
        int keyboardHeight = screenHeight - r.bottom;
        boolean shown = keyboardHeight > screenHeight / 4;
        if (shown != softInputShown) {
            softInputShown = shown;
        }
    }

    /** Fits this frame to the part of the window the keyboard leaves visible. */
    void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        if (usableHeightNow == usableHeightPrevious) return;
        int fullHeight = getRootView().getHeight();
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            boolean keyboardUp = fullHeight - usableHeightNow > fullHeight / 4;
            lp.height = keyboardUp ? usableHeightNow : ViewGroup.LayoutParams.MATCH_PARENT;
            requestLayout();
        }
        usableHeightPrevious = usableHeightNow;
        post(new SoftInputDetectTask(this));
    }
}
