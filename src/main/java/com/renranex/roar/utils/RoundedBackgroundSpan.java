/*
 * Replaces a span of text with the same text drawn inside a 1-pixel rounded outline in
 * strokeColor, padded by cornerRadius on each side. getSize measures the text and stores the
 * padded width, and draw builds the outline from that stored width, so getSize has to run before
 * draw.
 */
package com.renranex.roar.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 一个类，用于在SpannableString中设置圆角描边，例：
 * SpannableString string = new SpannableString("内容");
 * string.setSpan(new RoundedBackgroundSpan(Color.GREEN,U.dp2px(2)), len-added, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
 */
public class RoundedBackgroundSpan extends ReplacementSpan {

    private int strokeColor;
    /**
     * Padded width written by getSize and read by draw.
     */
    private int textWidth;
    private int cornerRadius;

    public RoundedBackgroundSpan(int strokeColor,int cornerRadius) {
        super();
        this.strokeColor = strokeColor;
        this.cornerRadius= cornerRadius;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {

        int color=paint.getColor();
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setAntiAlias(true);
        // The outline runs from the baseline's ascent to its descent, so its height follows the
        // font and not the line.
        RectF rect = new RectF(x, y + paint.ascent(), x + textWidth, y + paint.descent());
        // 绘制圆角描边
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0);
        // The caller's colour is put back so the text keeps its own colour inside the outline.
        paint.setColor(color);
        // 文字绘制到画布上
        canvas.drawText(text, start, end, x + cornerRadius, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Example: text 40 px wide with radius 4 gives 48; fm is left untouched, so line height
        // does not change.
        textWidth = (int) (paint.measureText(text, start, end)+2*cornerRadius);
        return textWidth;
    }

}
