/*
 * Draws a circle of water whose surface height comes from waterLevelRatio and whose two waves
 * slide with waveShiftRatio. onDraw clips the canvas to a circle, fills the back wave a quarter
 * wave length ahead, draws the front wave over it, and then strokes the border outside the clip.
 * Each setter invalidates, so the next draw uses the new value.
 */
package com.renranex.roar.widget.waterwave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round glass filled with water up to {@link #setWaterLevelRatio(float) a level}; two sine
 * waves (front and back) run across the surface as {@link #setWaveShiftRatio(float)} moves.
 */
public class WaveView extends View {
    private float waterLevelRatio = 0.5f;
    private float waveShiftRatio = 0f;
    private float amplitudeRatio = 0.05f;
    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint behindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final Path wave = new Path();

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frontPaint.setColor(Color.parseColor("#CCFF5E8E"));
        behindPaint.setColor(Color.parseColor("#66FF5E8E"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.parseColor("#FFFF5E8E"));
    }

    /** 0 is empty and 1 is full; values outside are clamped. */
    public void setWaterLevelRatio(float ratio) {
        // Clamping comes first, so 1.4 is stored as 1, and a value equal to the current level
        // causes no redraw.
        float clamped = Math.max(0f, Math.min(1f, ratio));
        if (clamped != waterLevelRatio) {
            waterLevelRatio = clamped;
            invalidate();
        }
    }

    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    /** Horizontal position of the waves, as a part (0..1) of one wave length. */
    public void setWaveShiftRatio(float ratio) {
        waveShiftRatio = ratio;
        invalidate();
    }

    public float getWaveShiftRatio() {
        return waveShiftRatio;
    }

    /** Wave height as a part of the view height. */
    public void setAmplitudeRatio(float ratio) {
        amplitudeRatio = ratio;
        invalidate();
    }

    public float getAmplitudeRatio() {
        return amplitudeRatio;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // Skips drawing before layout, which also keeps drawWave from dividing by a zero width.
        if (w == 0 || h == 0) return;
        float radius = Math.min(w, h) / 2f;
        clip.reset();
        clip.addCircle(w / 2f, h / 2f, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        drawWave(canvas, behindPaint, waveShiftRatio + 0.25f);
        drawWave(canvas, frontPaint, waveShiftRatio);
        canvas.restore();
        // Drawn after restore so it is not clipped, and inset by half the stroke width so the
        // whole stroke stays inside the view.
        canvas.drawCircle(w / 2f, h / 2f, radius - borderPaint.getStrokeWidth() / 2, borderPaint);
    }

    private void drawWave(Canvas canvas, Paint paint, float shift) {
        int w = getWidth(), h = getHeight();
        // Surface y counts down from the top: a height of 200 at ratio 0.3 puts the surface at
        // 140, with waves swinging 10 px up and down at the default amplitude of 0.05.
        float level = h * (1f - waterLevelRatio);
        float amplitude = h * amplitudeRatio;
        wave.reset();
        wave.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            // One full sine period spans the view width, so shift 0 and shift 1 give the same
            // path, and a shift animated from 0 to 1 repeats without a jump.
            double angle = 2 * Math.PI * ((double) x / w + shift);
            wave.lineTo(x, (float) (level + amplitude * Math.sin(angle)));
        }
        // Samples every 4 px, and closing the path down to the bottom corners turns the surface
        // line into a filled area.
        wave.lineTo(w, h);
        wave.close();
        canvas.drawPath(wave, paint);
    }
}
