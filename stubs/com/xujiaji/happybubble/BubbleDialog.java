// Stand-in for HappyBubble's anchored bubble dialog (com.xujiaji.happybubble.BubbleDialog).
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog that shows its content inside a BubbleLayout placed next to a clicked view, with the
 * bubble's pointer aimed at that view. Setters return the dialog typed as the caller asks.
 */
public class BubbleDialog extends Dialog {

    public enum Position {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private BubbleLayout bubbleLayout;
    private View contentView;
    private View clickedView;
    private Position position = Position.TOP;
    private int offsetX;
    private int offsetY;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int margin;
    private boolean transparentBackground;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BubbleDialog> T self() {
        return (T) this;
    }

    public <T extends BubbleDialog> T addContentView(View view) {
        this.contentView = view;
        return self();
    }

    public <T extends BubbleDialog> T setClickedView(View view) {
        this.clickedView = view;
        return self();
    }

    public <T extends BubbleDialog> T setPosition(Position position) {
        if (position != null) {
            this.position = position;
        }
        return self();
    }

    public <T extends BubbleDialog> T setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return self();
    }

    public <T extends BubbleDialog> T setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return self();
    }

    public <T extends BubbleDialog> T setBubbleLayout(BubbleLayout bubbleLayout) {
        this.bubbleLayout = bubbleLayout;
        return self();
    }

    /** Width and height of the bubble (px or a LayoutParams constant) and its margin from the screen edge. */
    public <T extends BubbleDialog> T setLayout(int width, int height, int margin) {
        this.width = width;
        this.height = height;
        this.margin = margin;
        return self();
    }

    /** Removes the dim behind the bubble. */
    public <T extends BubbleDialog> T setTransParentBackground() {
        this.transparentBackground = true;
        return self();
    }

    @Override
    public void show() {
        if (bubbleLayout == null) {
            bubbleLayout = new BubbleLayout(getContext());
        }
        if (contentView != null && contentView.getParent() != bubbleLayout) {
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            bubbleLayout.removeAllViews();
            bubbleLayout.addView(contentView);
        }
        bubbleLayout.setLook(lookFor(position));
        if (bubbleLayout.getParent() == null) {
            setContentView(bubbleLayout);
        }
        placeWindow();
        super.show();
    }

    private static BubbleLayout.Look lookFor(Position position) {
        switch (position) {
            case LEFT:
                return BubbleLayout.Look.RIGHT;
            case RIGHT:
                return BubbleLayout.Look.LEFT;
            case BOTTOM:
                return BubbleLayout.Look.TOP;
            default:
                return BubbleLayout.Look.BOTTOM;
        }
    }

    private void placeWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        if (transparentBackground) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        params.gravity = Gravity.TOP | Gravity.START;
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        int bubbleW = width > 0 ? width : measured(true, screenWidth);
        int bubbleH = height > 0 ? height : measured(false, screenWidth);
        if (clickedView != null) {
            int[] loc = new int[2];
            clickedView.getLocationOnScreen(loc);
            int anchorX = loc[0];
            int anchorY = loc[1];
            int anchorW = clickedView.getWidth();
            int anchorH = clickedView.getHeight();
            int x;
            int y;
            switch (position) {
                case LEFT:
                    x = anchorX - bubbleW - offsetX;
                    y = anchorY + anchorH / 2 - bubbleH / 2 + offsetY;
                    break;
                case RIGHT:
                    x = anchorX + anchorW + offsetX;
                    y = anchorY + anchorH / 2 - bubbleH / 2 + offsetY;
                    break;
                case BOTTOM:
                    x = anchorX + anchorW / 2 - bubbleW / 2 + offsetX;
                    y = anchorY + anchorH + offsetY;
                    break;
                default:
                    x = anchorX + anchorW / 2 - bubbleW / 2 + offsetX;
                    y = anchorY - bubbleH - offsetY;
                    break;
            }
            x = Math.max(margin, Math.min(x, screenWidth - bubbleW - margin));
            y = Math.max(0, Math.min(y, screenHeight - bubbleH));
            params.x = x;
            params.y = y;
            // Aim the pointer at the anchor's centre.
            if (position == Position.TOP || position == Position.BOTTOM) {
                bubbleLayout.setLookPosition(anchorX + anchorW / 2 - x - bubbleLayout.getLookWidth() / 2);
            } else {
                bubbleLayout.setLookPosition(anchorY + anchorH / 2 - y - bubbleLayout.getLookWidth() / 2);
            }
        }
        window.setAttributes(params);
    }

    private int measured(boolean wantWidth, int screenWidth) {
        int widthSpec = width > 0
                ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST);
        int heightSpec = height > 0
                ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        bubbleLayout.measure(widthSpec, heightSpec);
        return wantWidth ? bubbleLayout.getMeasuredWidth() : bubbleLayout.getMeasuredHeight();
    }
}
