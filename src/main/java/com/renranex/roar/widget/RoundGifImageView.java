/*
 * Paints the view's bitmap, or a snapshot of its GIF's current frame, through a BitmapShader so
 * the image fills a rounded rectangle instead of being drawn by the superclass. init copies styled
 * attributes into fields once. onMeasure then turns an unset radius into half the content size on
 * each measure pass. draw reads those fields to paint the background fill, the image, the border
 * and any squared quadrants, in that order. The radii draw uses are therefore those of the last
 * measure unless setCornerRadius fixed them, and every setter except setMemeBackgroundColor
 * requests a redraw.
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

import com.draridex.hwpeiyuyin.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Image view that draws its bitmap, or its GIF's current frame, clipped to a rounded rectangle,
 * with an optional border, background fill and squared corners. notRound hands drawing back to the GIF view unchanged.
 */
class RoundGifImageView extends GifImageView {
    /**
     * Border stroke in pixels; zero or less skips the border. The styled attribute supplies pixels
     * directly, while setBorderWidth converts from dp.
     */
    private int borderWidth;
    /**
     * A true corner flag leaves that corner rounded; false makes draw repaint that quarter of the
     * view square.
     */
    private boolean cornerBottomLeft = true;
    private boolean cornerBottomRight = true;
    private boolean cornerTopLeft = true;
    private boolean cornerTopRight = true;
    /**
     * Colour list resolved against the current drawable state when the border is drawn; kept as-is
     * when the attribute gives no list.
     */
    private ColorStateList borderColor = ColorStateList.valueOf(-1);
    private boolean notRound = false;
    /**
     * Zero disables the background fill; any other value is painted as a rounded rectangle over
     * the whole view, under the image.
     */
    private int memeBackgroundColor = 0;
    /**
     * Radii actually handed to drawRoundRect; onMeasure overwrites them when the matching
     * specified radius is zero.
     */
    private int radiusX;
    private int radiusY;
    /**
     * Radius as configured by attribute or setCornerRadius; zero tells onMeasure to derive the
     * radius from the measured size instead.
     */
    private int specifiedRadiusX;
    private int specifiedRadiusY;

    public RoundGifImageView(Context context) {
        super(context);
        this.init(context, null, 0);
    }

    public RoundGifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs, 0);
    }

    public RoundGifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context, attrs, defStyle);
    }

    /**
     * Each read falls back to the field's current value, so an absent attribute keeps the default;
     * only the background colour falls back to zero. The specified radii are copied right after
     * the radii are read, which is what lets onMeasure tell a configured radius from an unset one.
     * defStyle is not passed to obtainStyledAttributes.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        if(attrs != null) {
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
            if(color != null) {
                this.borderColor = color;
            }
            this.memeBackgroundColor = array.getColor(1, 0);
            array.recycle();
        }

        // The GIF view's own setup (GifViewUtils.initImageView, postInit) already ran in the
        // GifImageView constructor; both are internal to that library.
    }

    // Applies the CENTER, CENTER_CROP and CENTER_INSIDE scale types to the shader matrix
    private void processScaleType(Matrix matrix, int xDrawable, int yDrawable, int xContainer, int yContainer) {
        // Other scale types return without touching the matrix, so the setRectToRect fit from draw
        // stands. Example for CENTER: container 100 wide and drawable 60 wide gives left =
        // (int)(0.5 + 20) = 20, so the image sits unscaled in the middle.
        ScaleType scaleType = this.getScaleType();
        if(ScaleType.CENTER == scaleType) {
            int top;
            int left = (int)(0.5F + 0.5F * (float)(xContainer - xDrawable));
            top = (int)(0.5F + 0.5F * (float)(yContainer - yDrawable));
            matrix.setTranslate((float)(left + this.getPaddingLeft()), (float)(top + this.getPaddingTop()));
        } else {
            float scale;
            if(ScaleType.CENTER_CROP == scaleType) {
                float dx = 0.0F;
                float dy = 0.0F;
                // CENTER_CROP scales by whichever side fills the container and centres the
                // overflow. Example: drawable 200x100 in 100x100 gives 20000 > 10000, so scale =
                // 100/100 = 1 and dx = 0.5 * (100 - 200) = -50, cropping 50 pixels from each side.
                if((long)(xDrawable * yContainer) > (long)(xContainer * yDrawable)) {
                    scale = (float)yContainer / (float)yDrawable;
                    dx = 0.5F * ((float)xContainer - (float)xDrawable * scale);
                } else {
                    scale = (float)xContainer / (float)xDrawable;
                    dy = 0.5F * ((float)yContainer - (float)yDrawable * scale);
                }

                matrix.setScale(scale, scale);
                matrix.postTranslate((float)((int)(dx + 0.5F) + this.getPaddingLeft()), (float)((int)(dy + 0.5F) + this.getPaddingTop()));
            } else if(ScaleType.CENTER_INSIDE == scaleType) {
                // CENTER_INSIDE only shrinks, never enlarges. Example: drawable 400x200 in 100x100
                // gives scale = min(0.25, 0.5) = 0.25, dx = 0 and dy = (int)(0.5 + 0.5 * 50) = 25.
                if(xDrawable <= xContainer && yDrawable <= yContainer) {
                    scale = 1.0F;
                } else {
                    scale = Math.min((float)xContainer / (float)xDrawable, (float)yContainer / (float)yDrawable);
                }

                float dx1 = (float)((int)(0.5F + 0.5F * ((float)xContainer - (float)xDrawable * scale)));
                float dy1 = (float)((int)(0.5F + 0.5F * ((float)yContainer - (float)yDrawable * scale)));
                matrix.setScale(scale, scale);
                matrix.postTranslate(dx1 + this.getPaddingLeft(), dy1 + this.getPaddingTop());
            }
        }

    }

    /**
     * Rounds to the nearest pixel for positive input; for example, density 2.0 and 3 dp give
     * (int)(6.5) = 6.
     */
    protected int dpToPx(float dp) {
        float density = this.getContext().getResources().getDisplayMetrics().density;
        return (int)(0.5F + density * dp);
    }

    @Override
    public void draw(Canvas canvas) {
        // Only this path draws drawables other than bitmaps and GIFs, and the view's background and
        // foreground. The rounded path below replaces super.draw entirely.
        if(this.notRound) {
            super.draw(canvas);
        } else {
            Drawable drawable = this.getDrawable();
            // A GIF is drawn from a copy of its current frame; it keeps invalidating the view as
            // it plays.
            if(drawable instanceof GifDrawable) {
                drawable = new BitmapDrawable(this.getResources(), ((GifDrawable)drawable).getCurrentFrame());
            }

            if(!(drawable instanceof BitmapDrawable)) {
                return;
            }

            BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
            if(bitmapDrawable == null) {
                bitmapDrawable = (BitmapDrawable)this.getResources().getDrawable(R.drawable.default_user_bg);
            }

            Bitmap bitmap = bitmapDrawable.getBitmap();
            if(bitmap == null) {
                return;
            }

            // CLAMP repeats the bitmap's edge pixels beyond its bounds. Parts of the rounded
            // rectangle the scaled image does not reach, such as CENTER_INSIDE margins, therefore
            // show stretched edge colour.
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            int w = this.getWidth();
            int h = this.getHeight();
            int left = this.getPaddingLeft();
            int right = this.getPaddingRight();
            int top = this.getPaddingTop();
            int bottom = this.getPaddingBottom();
            // Image area inside the padding; the background, border and squared quadrants use the
            // full view bounds instead.
            RectF rect = new RectF((float)left, (float)top, (float)(w - right), (float)(h - bottom));
            int xRect = bitmapDrawable.getBitmap().getWidth();
            int yRect = bitmapDrawable.getBitmap().getHeight();
            RectF bitmapRect = new RectF(0.0F, 0.0F, (float)xRect, (float)yRect);
            // Painted before the image so the image covers it wherever the two overlap.
            if(this.memeBackgroundColor != 0) {
                Paint backgroundPaint = new Paint();
                backgroundPaint.setColor(this.memeBackgroundColor);
                canvas.drawRoundRect(new RectF(0.0F, 0.0F, (float)w, (float)h), (float)this.radiusX, (float)this.radiusY, backgroundPaint);
            }

            Matrix matrix = new Matrix();
            // setRectToRect covers the other scale types. For CENTER, CENTER_CROP and
            // CENTER_INSIDE, processScaleType replaces this matrix and measures against the padded
            // content size.
            matrix.setRectToRect(bitmapRect, rect, Matrix.ScaleToFit.CENTER);
            this.processScaleType(matrix, xRect, yRect, w - left - right, h - top - bottom);
            shader.setLocalMatrix(matrix);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(shader);
            canvas.drawRoundRect(rect, (float)this.radiusX, (float)this.radiusY, paint);
            // The stroke is centred on its path, so insetting by half the width keeps it inside
            // the view; integer division makes a width of 5 inset by 2.
            if(this.borderWidth > 0) {
                Paint borderPaint = new Paint();
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setAntiAlias(true);
                borderPaint.setColor(this.borderColor.getColorForState(this.getDrawableState(), -1));
                borderPaint.setStrokeWidth((float)this.borderWidth);
                RectF rectBorder = new RectF(0.0F, 0.0F, (float)w, (float)h);
                rectBorder.inset((float)(this.borderWidth / 2), (float)(this.borderWidth / 2));
                canvas.drawRoundRect(rectBorder, (float)this.radiusX, (float)this.radiusY, borderPaint);
            }

            // Filling a quarter of the whole view with the same shader paint covers the
            // rounded-off corner there with image pixels, making that corner square. The quarter
            // is split at w/2 and h/2 of the full view, not the padded area.
            if(!this.cornerTopLeft) {
                canvas.drawRect(new Rect(0, 0, w / 2, h / 2), paint);
            }

            if(!this.cornerTopRight) {
                canvas.drawRect(new Rect(w / 2, 0, w, h / 2), paint);
            }

            if(!this.cornerBottomLeft) {
                canvas.drawRect(new Rect(0, h / 2, w / 2, h), paint);
            }

            if(!this.cornerBottomRight) {
                canvas.drawRect(new Rect(w / 2, h / 2, w, h), paint);
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();
        int height = this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom();
        // Without an explicit radius the corners round to half the content size
        if(this.specifiedRadiusX == 0) {
            // Example: a 120 by 80 content area gives radii 60 and 40, so the image is drawn as an
            // ellipse; a square area gives a circle.
            this.radiusX = width / 2;
        }

        if(this.specifiedRadiusY == 0) {
            this.radiusY = height / 2;
        }

    }

    public void setBorderColor(ColorStateList color) {
        this.borderColor = color;
        this.invalidate();
    }

    /**
     * Takes dp and stores pixels, unlike the attribute read in init, which is already in pixels.
     */
    public void setBorderWidth(int width) {
        this.borderWidth = this.dpToPx((float)width);
        this.invalidate();
    }

    /**
     * Storing the values as specified stops onMeasure from overriding them. Passing zero for an
     * axis drops that axis back to the automatic half-size radius at the next measure.
     */
    public void setCornerRadius(int radiusX, int radiusY) {
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.specifiedRadiusX = this.radiusX;
        this.specifiedRadiusY = this.radiusY;
        this.invalidate();
    }

    /**
     * Zero turns the fill off; no invalidate is called here.
     */
    public void setMemeBackgroundColor(int memeBackgroundColor) {
        this.memeBackgroundColor = memeBackgroundColor;
    }

    /**
     * True hands all drawing to the superclass, so rounding, border, background fill and corner
     * flags no longer apply.
     */
    public void setNotRound(boolean notRound) {
        this.notRound = notRound;
        this.invalidate();
    }

    /**
     * Each true keeps that corner rounded; false squares it on the next draw.
     */
    public void setRoundRadius(boolean cornerTopLeft, boolean cornerTopRight, boolean cornerBottomLeft, boolean cornerBottomRight) {
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomLeft = cornerBottomLeft;
        this.cornerBottomRight = cornerBottomRight;
        this.invalidate();
    }
}
