/*
 * Places a drawable inside a line of text. getSize reserves line height for it and draw paints it
 * at a matching vertical offset. Both read the bounds' bottom and right as height and width, so
 * the bounds should start at zero.
 */
package com.renranex.roar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    private String text;

    public CenteredImageSpan(Context context, int resourceId){
        super(context, resourceId);
    }

    public CenteredImageSpan(Context context, int resourceId, int verticalAlignment){
        super(context, resourceId, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();

        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Default case: the drawable's bottom lands on the bottom of the line.
        int transY = bottom-drawable.getBounds().bottom;
        // aligns bottom of the drawable with baseline of the text
         if (mVerticalAlignment == ALIGN_BASELINE) {
                        transY -= metrics.descent;

        }else if(mVerticalAlignment == ALIGN_CENTER) {
                        // Centres on the midpoint of ascent and descent. For example, y=100,
                        // ascent=-40 and descent=10 give a midpoint of 85, so a drawable 30 high
                        // starts at 70.
                        transY =
                                (y + metrics.descent + y + metrics.ascent) / 2 - drawable.getBounds().bottom / 2;

        }

        canvas.translate(x, transY);
        drawable.draw(canvas);
        // Restoring undoes the translate so later drawing on this canvas is not shifted.
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            // centre the drawable around a point a quarter of the font height above the baseline
            int fontHeight = metrics.bottom - metrics.top;
            int halfDrawableHeight = (rect.bottom - rect.top) / 2;
            int quarterFontHeight = fontHeight / 4;
            int below = halfDrawableHeight - quarterFontHeight;
            // Example: font top -50 and bottom 10 give a quarter of 15, and a drawable 40 high
            // gives a half of 20, so ascent is -35 and descent is 5.
            fm.ascent = -(halfDrawableHeight + quarterFontHeight);
            fm.top = fm.ascent;
            fm.bottom = below;
            fm.descent = below;
        }

        return rect.right;
    }

    public  void setTextStr(String text){
        this.text = text;
    }

    /**
     * Compared with mVerticalAlignment in draw; pass it to the three-argument constructor to get
     * centred placement.
     */
    public static int ALIGN_CENTER = 2;


}
