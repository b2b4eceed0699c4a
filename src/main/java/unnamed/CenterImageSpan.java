/*
 * Replaces ImageSpan's baseline placement. getSize sets the span's font metrics so the drawable is
 * centred on the vertical middle of the text. draw then places it midway between the line's top
 * and bottom.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span drawn centred on the line's text instead of sitting on the baseline.
 */
public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    public CenterImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fontFm = paint.getFontMetricsInt();
            int fontHeight = fontFm.bottom - fontFm.top;
            int drawableHeight = rect.height();
            // Example: font top -30 and bottom 8 give fontHeight 38 and centre -11; a 20-pixel
            // drawable then gets ascent -21 and bottom -1.
            int centre = fontFm.top + fontHeight / 2;
            fm.ascent = centre - drawableHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centre + drawableHeight / 2;
            fm.descent = fm.bottom;
        }
        // The advance width is the bounds' right edge, which equals the width when the bounds
        // start at 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        // Saving and restoring keeps the translation from moving whatever is drawn after the span.
        canvas.save();
        // Example: top 0, bottom 50 and a 20-pixel drawable give (50 - 20) / 2 + 0 = 15.
        int transY = (bottom - top - drawable.getBounds().height()) / 2 + top;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
