package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * The typeface of a text appearance while its font is being fetched: a fallback is used until
 * the font arrives or fails.
 */
final class TextStyleHolder {
    final int style;
    final String fontFamily;
    Typeface typeface;
    boolean resolved;

    TextStyleHolder(String fontFamily, int style) {
        this.fontFamily = fontFamily;
        this.style = style;
    }

    void createFallbackTypeface() {
        if (typeface == null) {
            typeface = Typeface.create(fontFamily, style);
        }
        if (typeface == null) {
            typeface = Typeface.create(Typeface.DEFAULT, style);
        }
    }

    /** Applies the typeface to the paint, faking bold or italic the font does not have. */
    void updateTextPaintMeasureState(TextPaint paint, Typeface font) {
        paint.setTypeface(font);
        int fake = style & ~font.getStyle();
        paint.setFakeBoldText((fake & Typeface.BOLD) != 0);
        paint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0f);
    }
}
