// Stand-in for HappyBubble's bubble frame (com.xujiaji.happybubble.BubbleLayout).
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that paints a rounded bubble with a triangular "look" (pointer) on one side and
 * keeps its children inside the bubble.
 */
public class BubbleLayout extends FrameLayout {

    public enum Look {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Look look = Look.BOTTOM;
    private int lookPosition = -1;
    private int lookWidth;
    private int lookLength;
    private int bubbleRadius;
    private int bubbleColor = Color.WHITE;
    private int shadowColor = Color.GRAY;
    private int shadowRadius;
    private int basePaddingLeft;
    private int basePaddingTop;
    private int basePaddingRight;
    private int basePaddingBottom;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The AttributeSet reaches only FrameLayout. HappyBubble's BubbleLayout reads its own XML
     * attributes for the pointer side, size, radius, colours and shadow, but this stub reads none
     * of them. A bubble declared in layout XML therefore starts with the code defaults set below
     * and changes only through the setters.
     */
    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        lookWidth = (int) (17 * density);
        lookLength = (int) (17 * density);
        bubbleRadius = (int) (8 * density);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        applyPadding();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        basePaddingLeft = left;
        basePaddingTop = top;
        basePaddingRight = right;
        basePaddingBottom = bottom;
        applyPadding();
    }

    private void applyPadding() {
        int l = basePaddingLeft + shadowRadius;
        int t = basePaddingTop + shadowRadius;
        int r = basePaddingRight + shadowRadius;
        int b = basePaddingBottom + shadowRadius;
        switch (look) {
            case LEFT:
                l += lookLength;
                break;
            case TOP:
                t += lookLength;
                break;
            case RIGHT:
                r += lookLength;
                break;
            default:
                b += lookLength;
                break;
        }
        super.setPadding(l, t, r, b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        RectF body = new RectF(shadowRadius, shadowRadius, w - shadowRadius, h - shadowRadius);
        switch (look) {
            case LEFT:
                body.left += lookLength;
                break;
            case TOP:
                body.top += lookLength;
                break;
            case RIGHT:
                body.right -= lookLength;
                break;
            default:
                body.bottom -= lookLength;
                break;
        }
        path.reset();
        path.addRoundRect(body, bubbleRadius, bubbleRadius, Path.Direction.CW);
        boolean horizontal = look == Look.TOP || look == Look.BOTTOM;
        float span = horizontal ? body.width() : body.height();
        float center = lookPosition >= 0 ? lookPosition + lookWidth / 2f : span / 2f;
        center = Math.max(bubbleRadius + lookWidth / 2f, Math.min(span - bubbleRadius - lookWidth / 2f, center));
        Path pointer = new Path();
        switch (look) {
            case LEFT:
                pointer.moveTo(body.left, body.top + center - lookWidth / 2f);
                pointer.lineTo(body.left - lookLength, body.top + center);
                pointer.lineTo(body.left, body.top + center + lookWidth / 2f);
                break;
            case TOP:
                pointer.moveTo(body.left + center - lookWidth / 2f, body.top);
                pointer.lineTo(body.left + center, body.top - lookLength);
                pointer.lineTo(body.left + center + lookWidth / 2f, body.top);
                break;
            case RIGHT:
                pointer.moveTo(body.right, body.top + center - lookWidth / 2f);
                pointer.lineTo(body.right + lookLength, body.top + center);
                pointer.lineTo(body.right, body.top + center + lookWidth / 2f);
                break;
            default:
                pointer.moveTo(body.left + center - lookWidth / 2f, body.bottom);
                pointer.lineTo(body.left + center, body.bottom + lookLength);
                pointer.lineTo(body.left + center + lookWidth / 2f, body.bottom);
                break;
        }
        pointer.close();
        path.addPath(pointer);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bubbleColor);
        if (shadowRadius > 0) {
            paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        } else {
            paint.clearShadowLayer();
        }
        canvas.drawPath(path, paint);
    }

    public void setLook(Look look) {
        this.look = look == null ? Look.BOTTOM : look;
        applyPadding();
        invalidate();
    }

    public Look getLook() {
        return look;
    }

    /** Offset of the pointer along its side, in px from the bubble's start; -1 centres it. */
    public void setLookPosition(int lookPosition) {
        this.lookPosition = lookPosition;
        invalidate();
    }

    public int getLookPosition() {
        return lookPosition;
    }

    public void setLookWidth(int lookWidth) {
        this.lookWidth = lookWidth;
        invalidate();
    }

    public int getLookWidth() {
        return lookWidth;
    }

    public void setLookLength(int lookLength) {
        this.lookLength = lookLength;
        applyPadding();
        invalidate();
    }

    public int getLookLength() {
        return lookLength;
    }

    public void setBubbleRadius(int bubbleRadius) {
        this.bubbleRadius = bubbleRadius;
        invalidate();
    }

    public void setBubbleColor(int bubbleColor) {
        this.bubbleColor = bubbleColor;
        invalidate();
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        invalidate();
    }

    public void setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
        applyPadding();
        invalidate();
    }
}
