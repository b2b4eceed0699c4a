/*
 * Clips an ImageView's bitmap to a rounded rectangle by painting it through a BitmapShader rather
 * than letting ImageView draw it. init copies styled attributes into fields once. onMeasure
 * replaces an unset radius with half the content size on each measure pass. draw reads those
 * fields to paint the background fill, the image, the border and any squared quadrants, in that
 * order. When notRound is false and the drawable is not a BitmapDrawable, draw paints nothing at
 * all, not even the view background.
 */
package com.renranex.roar.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.draridex.hwpeiyuyin.R;

public class RoundImageView extends ImageView {
    /**
     * Border stroke in pixels; only positive values draw a border.
     */
    private int borderWidth;
    /**
     * A false flag makes draw repaint that quarter of the view with the image, squaring the
     * corner.
     */
    private boolean cornerBottomLeft = true;
    private boolean cornerBottomRight = true;
    private boolean cornerTopLeft = true;
    private boolean cornerTopRight = true;
    /**
     * Colour list resolved against the drawable state at draw time; the attribute replaces it only
     * when present.
     */
    private ColorStateList borderColor = ColorStateList.valueOf(-1);
    private boolean notRound = false;
    /**
     * Non-zero values are filled as a rounded rectangle across the full view, beneath the image.
     */
    private int memeBackgroundColor = 0;
    /**
     * Radii used for the fill, image and border; recomputed by onMeasure while the specified
     * radius is zero.
     */
    private int radiusX;
    private int radiusY;
    /**
     * Configured radius; zero means "derive from size" to onMeasure.
     */
    private int specifiedRadiusX;
    private int specifiedRadiusY;

    public RoundImageView(Context context) {
        super(context);
        init(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Unlike the GIF variant's init, this takes no defStyle. Every read except the background
     * colour falls back to the field's current value. The radii are copied into the specified
     * fields immediately, so a radius given in XML survives onMeasure.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, com.renranex.roar.R.styleable.RoundAngleImageView);
            this.radiusX = array.getDimensionPixelSize(9, this.radiusX);
            this.radiusY = array.getDimensionPixelSize(10, this.radiusY);
            this.specifiedRadiusX = this.radiusX;
            this.specifiedRadiusY = this.radiusY;
            this.cornerTopLeft = array.getBoolean(6, this.cornerTopLeft);
            this.cornerTopRight = array.getBoolean(7, this.cornerTopRight);
            this.cornerBottomLeft = array.getBoolean(4, this.cornerBottomLeft);
            this.cornerBottomRight = array.getBoolean(5, this.cornerBottomRight);
            this.borderWidth = array.getDimensionPixelSize(2, this.borderWidth);
            this.notRound = array.getBoolean(3, this.notRound);
            ColorStateList color = array.getColorStateList(0);
            if (color != null) {
                this.borderColor = color;
            }
            this.memeBackgroundColor = array.getColor(1, 0);
            array.recycle();
        }
    }

    // Applies the CENTER, CENTER_CROP and CENTER_INSIDE scale types to the shader matrix
    private void processScaleType(Matrix matrix, int xDrawable, int yDrawable, int xContainer, int yContainer) {
        // Only CENTER, CENTER_CROP and CENTER_INSIDE reset the matrix; any other type leaves the
        // caller's fit in place.
        ScaleType scaleType = getScaleType();
        if (ScaleType.CENTER == scaleType) {
            int top;
            // Example: container 80, drawable 100 gives left = (int)(0.5 - 10) = -9, since the
            // cast truncates toward zero; an oversize image is centred and its edges fall outside.
            int left = (int) (0.5f + (((float) (xContainer - xDrawable)) * 0.5f));
            top = (int) (0.5f + (((float) (yContainer - yDrawable)) * 0.5f));
            matrix.setTranslate((float) (left + getPaddingLeft()), (float) (top + getPaddingTop()));
        } else if (ScaleType.CENTER_CROP == scaleType) {
            float dx = 0.0f;
            float dy = 0.0f;
            float scale;
            // Comparing cross products picks the axis to fill without dividing. Example: drawable
            // 100x300 in 100x100 gives 10000 < 30000, so scale = 1, dy = 0.5 * (100 - 300) = -100,
            // and the top and bottom are cropped.
            if (((long) (xDrawable * yContainer)) > ((long) (xContainer * yDrawable))) {
                scale = ((float) yContainer) / ((float) yDrawable);
                dx = (((float) xContainer) - (((float) xDrawable) * scale)) * 0.5f;
            } else {
                scale = ((float) xContainer) / ((float) xDrawable);
                dy = (((float) yContainer) - (((float) yDrawable) * scale)) * 0.5f;
            }
            matrix.setScale(scale, scale);
            matrix.postTranslate((float) ((int) (dx + 0.5f) + getPaddingLeft()), (float) ((int) (dy + 0.5f) + getPaddingTop()));
        } else if (ScaleType.CENTER_INSIDE == scaleType) {
            float scale2;
            // An image that already fits keeps its size. Example: drawable 50x50 in 100x100 gives
            // scale 1 and offsets of 25 each.
            if (xDrawable <= xContainer && yDrawable <= yContainer) {
                scale2 = 1.0f;
            } else {
                scale2 = Math.min(((float) xContainer) / ((float) xDrawable), ((float) yContainer) / ((float) yDrawable));
            }
            float dx2 = (float) ((int) (0.5f + (0.5f * (((float) xContainer) - (((float) xDrawable) * scale2)))));
            float dy2 = (float) ((int) (0.5f + (0.5f * (((float) yContainer) - (((float) yDrawable) * scale2)))));
            matrix.setScale(scale2, scale2);
            matrix.postTranslate(dx2 + getPaddingLeft(), dy2 + getPaddingTop());
        }
    }

    protected int dpToPx(float dp) {
        // Example: density 1.5 and 4 dp give (int)(6.5) = 6 pixels.
        return (int) ((getContext().getResources().getDisplayMetrics().density * dp) + 0.5f);
    }

    @Override
    public void draw(Canvas canvas) {
        // The superclass path is the only one that draws the view background, foreground and
        // non-bitmap drawables.
        if (this.notRound) {
            super.draw(canvas);
            return;
        }
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable == null) {
                bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.default_user_bg);
            }
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (bitmap != null) {
                // CLAMP extends the bitmap's edge pixels, so any part of the rounded rectangle
                // outside the scaled image shows edge colour.
                BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                int viewWidth = getWidth();
                int viewHeight = getHeight();
                int p_left = getPaddingLeft();
                int p_right = getPaddingRight();
                int p_top = getPaddingTop();
                int p_bottom = getPaddingBottom();
                // Content rectangle inside the padding; the background, border and corner squares
                // use the full view size instead.
                RectF viewRect = new RectF((float) p_left, (float) p_top, (float) (viewWidth - p_right), (float) (viewHeight - p_bottom));
                int drawableWidth = bitmapDrawable.getBitmap().getWidth();
                int drawableHeight = bitmapDrawable.getBitmap().getHeight();
                RectF drawableRect = new RectF(0.0f, 0.0f, (float) drawableWidth, (float) drawableHeight);
                // Painted before the image so the image lies on top.
                if (this.memeBackgroundColor != 0) {
                    Paint backgroundPaint = new Paint();
                    backgroundPaint.setColor(this.memeBackgroundColor);
                    canvas.drawRoundRect(new RectF(0.0f, 0.0f, (float) viewWidth, (float) viewHeight), (float) this.radiusX, (float) this.radiusY, backgroundPaint);
                }
                Matrix shaderMatrix = new Matrix();
                // This fit stands only for scale types other than CENTER, CENTER_CROP and
                // CENTER_INSIDE. processScaleType overwrites it for those, using the padded content
                // size.
                shaderMatrix.setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.CENTER);
                processScaleType(shaderMatrix, drawableWidth, drawableHeight, (viewWidth - p_left) - p_right, (viewHeight - p_top) - p_bottom);
                shader.setLocalMatrix(shaderMatrix);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setShader(shader);
                // The shader paints through the rounded rectangle, so only pixels inside it
                // appear; this is the clip.
                canvas.drawRoundRect(viewRect, (float) this.radiusX, (float) this.radiusY, paint);
                if (this.borderWidth > 0) {
                    Paint paintBorder = new Paint();
                    paintBorder.setStyle(Paint.Style.STROKE);
                    paintBorder.setAntiAlias(true);
                    paintBorder.setColor(this.borderColor.getColorForState(getDrawableState(), -1));
                    paintBorder.setStrokeWidth((float) this.borderWidth);
                    RectF rectF = new RectF(0.0f, 0.0f, (float) viewWidth, (float) viewHeight);
                    // Half the stroke lies outside its path, so insetting by borderWidth / 2 keeps
                    // it on screen; a width of 3 insets by 1.
                    rectF.inset((float) (this.borderWidth / 2), (float) (this.borderWidth / 2));
                    canvas.drawRoundRect(rectF, (float) this.radiusX, (float) this.radiusY, paintBorder);
                }
                // Reusing the image paint draws the image into the whole quarter, covering the
                // rounded-off corner; the split is at half the full view, ignoring padding.
                if (!this.cornerTopLeft) {
                    canvas.drawRect(new Rect(0, 0, viewWidth / 2, viewHeight / 2), paint);
                }
                if (!this.cornerTopRight) {
                    canvas.drawRect(new Rect(viewWidth / 2, 0, viewWidth, viewHeight / 2), paint);
                }
                if (!this.cornerBottomLeft) {
                    canvas.drawRect(new Rect(0, viewHeight / 2, viewWidth / 2, viewHeight), paint);
                }
                if (!this.cornerBottomRight) {
                    canvas.drawRect(new Rect(viewWidth / 2, viewHeight / 2, viewWidth, viewHeight), paint);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = (getMeasuredWidth() - getPaddingLeft()) - getPaddingRight();
        int height = (getMeasuredHeight() - getPaddingTop()) - getPaddingBottom();
        // Without an explicit radius the corners round to half the content size
        if (this.specifiedRadiusX == 0) {
            // Example: content 100 by 100 gives radii 50 and 50, a circle; 200 by 100 gives 100
            // and 50, an ellipse.
            this.radiusX = width / 2;
        }
        if (this.specifiedRadiusY == 0) {
            this.radiusY = height / 2;
        }
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ColorStateList getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(ColorStateList color) {
        this.borderColor = color;
        invalidate();
    }

    public void setBorderWidth(int width) {
        // The argument is in dp, while the XML attribute is already in pixels.
        this.borderWidth = dpToPx((float) width);
        invalidate();
    }

    /**
     * Storing both values as specified keeps onMeasure from replacing them; zero returns that axis
     * to the automatic half-size radius on the next measure.
     */
    public void setCornerRadius(int radiusX2, int radiusY2) {
        this.radiusX = radiusX2;
        this.radiusY = radiusY2;
        this.specifiedRadiusX = this.radiusX;
        this.specifiedRadiusY = this.radiusY;
        invalidate();
    }

    /**
     * Zero disables the fill; no redraw is requested here.
     */
    public void setMemeBackgroundColor(int memeBackgroundColor2) {
        this.memeBackgroundColor = memeBackgroundColor2;
    }

    /**
     * True bypasses all rounding, border, fill and corner handling in draw.
     */
    public void setNotRound(boolean notRound2) {
        this.notRound = notRound2;
        invalidate();
    }

    /**
     * Each false squares that corner on the next draw.
     */
    public void setRoundRadius(boolean cornerTopLeft2, boolean cornerTopRight2, boolean cornerBottomLeft2, boolean cornerBottomRight2) {
        this.cornerTopLeft = cornerTopLeft2;
        this.cornerTopRight = cornerTopRight2;
        this.cornerBottomLeft = cornerBottomLeft2;
        this.cornerBottomRight = cornerBottomRight2;
        invalidate();
    }
}
