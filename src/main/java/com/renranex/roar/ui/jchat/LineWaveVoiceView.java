package com.renranex.roar.ui.jchat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

/**
 * Voice level bars on both sides of a time text ("01:15"): while recording, the recorder's level
 * is sampled ten times a second and the bars move outwards from the text.
 */
public class LineWaveVoiceView extends View {
    private static final int BAR_COUNT = 12;
    /** Set by the record button: recording started by a long press. */
    public boolean q;
    /** Set by the record button: playing back instead of recording (the bars then pulse). */
    public boolean r;
    volatile boolean running;
    private final LinkedList<Float> levels = new LinkedList<>();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MediaRecorder recorder;
    private String text = "";
    private int tick;

    public LineWaveVoiceView(Context context) {
        this(context, null);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barPaint.setColor(Color.parseColor("#EC265F"));
        barPaint.setStrokeWidth(2 * density);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        resetLevels();
    }

    private void resetLevels() {
        synchronized (levels) {
            levels.clear();
            for (int i = 0; i < BAR_COUNT; i++) levels.add(0.1f);
        }
    }

    public void setRecorder(MediaRecorder recorder) {
        this.recorder = recorder;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        postInvalidate();
    }

    public void resetText() {
        setText(" 00:00 ");
    }

    /** Starts sampling on a background thread until {@link #stopRecord()}. */
    public synchronized void startRecord() {
        if (running) return;
        running = true;
        resetLevels();
        new Thread(new WaveRefreshTask(this), "voice-wave").start();
    }

    public synchronized void stopRecord() {
        running = false;
        resetLevels();
        postInvalidate();
    }

    /** Takes one level sample: the recorder's amplitude, or a pulse while playing back. */
    void refreshElement() {
        float level;
        if (!r && recorder != null) {
            int amplitude;
            try {
                amplitude = recorder.getMaxAmplitude();
            } catch (RuntimeException e) {
                amplitude = 0;
            }
            level = Math.max(0.1f, Math.min(1f, amplitude / 12000f));
        } else {
            level = 0.2f + 0.6f * (float) Math.abs(Math.sin(tick++ / 3.0));
        }
        synchronized (levels) {
            levels.addFirst(level);
            levels.removeLast();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float textWidth = textPaint.measureText(text);
        float centerY = h / 2f;
        float gap = (w - textWidth) / 2f / (BAR_COUNT + 1);
        synchronized (levels) {
            for (int i = 0; i < BAR_COUNT; i++) {
                float half = levels.get(i) * h / 2f;
                float leftX = (w - textWidth) / 2f - gap * (i + 1);
                float rightX = (w + textWidth) / 2f + gap * (i + 1);
                canvas.drawLine(leftX, centerY - half, leftX, centerY + half, barPaint);
                canvas.drawLine(rightX, centerY - half, rightX, centerY + half, barPaint);
            }
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, w / 2f, centerY - (fm.ascent + fm.descent) / 2, textPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        running = false;
    }
}
