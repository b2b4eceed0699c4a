package com.renranex.roar.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import unnamed.CenterImageSpan;

/**
 * A room rank badge: the badge picture with the rank title written over its right part.
 */
final class RoomLevelTitleSpan extends CenterImageSpan {
    final int textSizeDp;
    final Bitmap badge;
    final int badgeWidth;
    final String title;

    RoomLevelTitleSpan(Context context, Bitmap bitmap, int textSizeDp, Bitmap badge, int badgeWidth, String title) {
        super(context, bitmap);
        this.textSizeDp = textSizeDp;
        this.badge = badge;
        this.badgeWidth = badgeWidth;
        this.title = title;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        if (title == null || title.isEmpty()) {
            return;
        }
        paint.setColor(Color.WHITE);
        paint.setTextSize(ScreenUtil.dp2px(textSizeDp));
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        int centreY = (top + bottom) / 2;
        int baseline = (int) (centreY - (fm.top + fm.bottom) / 2);
        // The icon takes the left third of the badge; the title is centred on the rest.
        float textX = x + badgeWidth * 2 / 3f;
        canvas.drawText(title, textX, baseline, paint);
    }
}
