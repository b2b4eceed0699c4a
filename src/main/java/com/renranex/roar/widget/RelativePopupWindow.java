/*
 * Positions a popup relative to an anchor view. showOnAnchor first measures the content view so
 * its size is known, then shifts x and y by the vertical and horizontal position codes. With
 * clipping enabled, the offsets are passed to showAsDropDown, which measures from the anchor's
 * bottom-left. Without clipping, the offsets are first turned into window coordinates based at the
 * anchor's bottom-left, and the popup is placed with showAtLocation.
 */
package com.renranex.roar.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import android.view.ViewGroup;

public class RelativePopupWindow extends PopupWindow {
    public RelativePopupWindow() {
    }

    public RelativePopupWindow(Context context) {
        super(context);
    }

    public RelativePopupWindow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RelativePopupWindow(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @TargetApi(11)
    public RelativePopupWindow(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    public RelativePopupWindow(View view) {
        super(view);
    }

    public RelativePopupWindow(View view, int width, int height) {
        super(view, width, height);
    }

    public RelativePopupWindow(View view, int width, int height, boolean focusable) {
        super(view, width, height, focusable);
    }

    public RelativePopupWindow(int width, int height) {
        super(width, height);
    }

    /**
     * WRAP_CONTENT measures UNSPECIFIED. Any other size measures EXACTLY.
     */
    private static int getDropDownMeasureSpecMode(int layoutSize) {
        return layoutSize != ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED;
    }

    /**
     * Keeps the size bits and picks the mode from the layout size. For example, a width of 300
     * becomes EXACTLY 300, and WRAP_CONTENT becomes UNSPECIFIED.
     */
    private static int makeDropDownMeasureSpec(int layoutSize) {
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(layoutSize), getDropDownMeasureSpecMode(layoutSize));
    }

    /**
     * Shows with clipping enabled by default.
     */
    public void showOnAnchor(View view, int verticalPosition, int horizontalPosition, int x, int y) {
        showOnAnchor(view, verticalPosition, horizontalPosition, x, y, true);
    }

    /**
     * Vertical codes: 0 centers on the anchor, 1 places the popup above it, 3 aligns top edges and
     * 4 aligns bottom edges; any other code leaves it just below. Horizontal codes: 0 centers, 1
     * places it to the left, 2 to the right and 4 aligns right edges; any other code aligns left
     * edges. For example, with an anchor height of 40 and a popup height of 100, code 0 subtracts
     * 50 + 20 = 70 from y.
     */
    public void showOnAnchor(View view, int verticalPosition, int horizontalPosition, int x, int y, boolean clippingEnabled) {
        setClippingEnabled(clippingEnabled);
        View contentView = getContentView();
        contentView.measure(makeDropDownMeasureSpec(getWidth()), makeDropDownMeasureSpec(getHeight()));
        int measuredWidth = contentView.getMeasuredWidth();
        int measuredHeight = contentView.getMeasuredHeight();
        if (!clippingEnabled) {
            // 转换为窗口内的绝对坐标，以锚点底部为基准
            int[] location = new int[2];
            view.getLocationInWindow(location);
            x += location[0];
            y = y + location[1] + view.getHeight();
        }
        switch (verticalPosition) {
            case 0:
                y -= (measuredHeight / 2) + (view.getHeight() / 2);
                break;
            case 1:
                y -= measuredHeight + view.getHeight();
                break;
            case 3:
                y -= view.getHeight();
                break;
            case 4:
                y -= measuredHeight;
                break;
        }
        switch (horizontalPosition) {
            case 0:
                x += (view.getWidth() / 2) - (measuredWidth / 2);
                break;
            case 1:
                x -= measuredWidth;
                break;
            case 2:
                x += view.getWidth();
                break;
            case 4:
                x -= measuredWidth - view.getWidth();
                break;
        }
        if (clippingEnabled) {
            // Gravity 0 keeps x and y as plain offsets from the anchor's bottom-left.
            PopupWindowCompat.showAsDropDown(this, view, x, y, 0);
        } else {
            // Gravity 0 adds no gravity adjustment, so x and y act as window coordinates. The
            // VdsAgent call reports the show to the analytics SDK.
            showAtLocation(view, 0, x, y);
            VdsAgent.showAtLocation(this, view, 0, x, y);
        }
    }

    /**
     * Same as the full overload with no extra offset.
     */
    public void showOnAnchor(View view, int verticalPosition, int horizontalPosition, boolean clippingEnabled) {
        showOnAnchor(view, verticalPosition, horizontalPosition, 0, 0, clippingEnabled);
    }

    /**
     * No extra offset, with clipping enabled.
     */
    public void showOnAnchor(View view, int verticalPosition, int horizontalPosition) {
        showOnAnchor(view, verticalPosition, horizontalPosition, 0, 0);
    }
}
