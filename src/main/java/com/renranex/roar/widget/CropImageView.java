/*
 * A single Matrix holds the picture's placement. Layout fits it once to cover the frame, drag and
 * pinch post translations and scales onto it, and saving replays the same matrix on an off-screen
 * canvas mapped from the frame to the output bitmap. The fitted flag makes a new drawable or
 * output size refit on the next layout, while ordinary layouts keep the user's placement.
 */
package com.renranex.roar.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows a picture under a fixed crop frame (the output's aspect ratio, centred); the user drags and
 * pinches the picture, and {@link #saveImage(String)} writes the framed part as a JPEG of the
 * output size.
 */
public class CropImageView extends ImageView {
    private final Matrix matrix = new Matrix();
    private final RectF frame = new RectF();
    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private int outputWidth;
    private int outputHeight;
    private float lastX, lastY;
    private boolean fitted;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        maskPaint.setColor(0x99000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling around the gesture's focus point keeps the spot between the fingers
                // fixed on screen.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /** Size of the saved picture in pixels; 0 keeps the frame's size on screen (square frame). */
    public void setOutputSize(int width, int height) {
        outputWidth = width;
        outputHeight = height;
        fitted = false;
        requestLayout();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitted = false;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Width starts at 80% of the view, and height follows the output ratio but is capped at
        // 80% of the view height; width is then recomputed from that height. For example, a
        // 1000x800 view with 600x800 output gives ratio 1.333, h = min(1066.7, 640) = 640 and w =
        // 480.
        float w = getWidth() * 0.8f;
        float ratio = outputWidth > 0 && outputHeight > 0 ? (float) outputHeight / outputWidth : 1f;
        float h = Math.min(w * ratio, getHeight() * 0.8f);
        w = h / ratio;
        frame.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        Drawable d = getDrawable();
        // Fitting waits until both the drawable and the frame have a size. For example, a
        // 2000x1000 picture in a 480x640 frame gets scale max(0.24, 0.64) = 0.64, so it becomes
        // 1280x640 and overflows only sideways.
        if (!fitted && d != null && d.getIntrinsicWidth() > 0 && frame.width() > 0) {
            // The picture starts scaled to cover the frame, centred on it.
            float scale = Math.max(frame.width() / d.getIntrinsicWidth(), frame.height() / d.getIntrinsicHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate(frame.centerX() - d.getIntrinsicWidth() * scale / 2, frame.centerY() - d.getIntrinsicHeight() * scale / 2);
            setImageMatrix(matrix);
            fitted = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the scale detector first so pinches are tracked; returning true
        // keeps this view receiving the whole gesture.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging needs one finger and no pinch in progress, but the last point is
                // updated anyway, so a drag after a pinch starts without a jump.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path mask = new Path();
        // Even-odd fill turns the frame rectangle into a hole in the full-view rectangle, so only
        // the outside is dimmed.
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addRect(frame, Path.Direction.CW);
        canvas.drawPath(mask, maskPaint);
        canvas.drawRect(frame, framePaint);
    }

    /** Writes the framed part of the picture to {@code path}; false when there is nothing to save or writing fails. */
    public boolean saveImage(String path) {
        Drawable d = getDrawable();
        if (d == null || frame.width() <= 0 || path == null) return false;
        // With no output size the bitmap matches the on-screen frame, rounded to whole pixels.
        int w = outputWidth > 0 ? outputWidth : Math.round(frame.width());
        int h = outputHeight > 0 ? outputHeight : Math.round(frame.height());
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        // The picture is mapped by the view matrix, then shifted so the frame's top-left is the
        // origin, then scaled from frame size to output size. For example, a 480x640 frame saved
        // at 600x800 scales by 1.25 both ways.
        canvas.scale(w / frame.width(), h / frame.height());
        canvas.translate(-frame.left, -frame.top);
        canvas.concat(matrix);
        d.draw(canvas);
        try (FileOutputStream stream = new FileOutputStream(path)) {
            return out.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            return false;
        } finally {
            // The bitmap is recycled on every path, including success, so it is never usable after
            // return.
            out.recycle();
        }
    }
}
