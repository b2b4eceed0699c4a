/*
 * Draws the bitmap badge through CenterImageSpan, then draws white, centred text over it at
 * textSizeDp, shifted right by 0.7 of offsetX.
 */
package com.renranex.roar.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import unnamed.CenterImageSpan;

final class TextBadgeSpan extends CenterImageSpan{
    final int textSizeDp;
    final String text;
    final int offsetX;

    TextBadgeSpan(Context context, Bitmap bitmap, int textSizeDp, String text, int offsetX) {
        super(context, bitmap);
        this.textSizeDp = textSizeDp;
        this.text = text;
        this.offsetX = offsetX;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(ScreenUtil.dp2px(textSizeDp));
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // FontMetrics top is negative and bottom positive, so half their sum is the glyph centre's
        // offset from the baseline. For example, top -30, bottom 8 and centreY 50 give a baseline
        // of 50 - (-22 / 2) = 61, centring the text vertically.
        float matricHeight =  fontMetrics.top + fontMetrics.bottom;
        int centreY = (top + bottom) / 2;
        int baseline = (int) (centreY - matricHeight / 2);
        // With CENTER alignment, x plus 0.7 * offsetX sets the horizontal centre of the text.
        canvas.drawText(this.text, x + offsetX * 0.7f, baseline, paint);
    }
}
