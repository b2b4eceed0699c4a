/*
 * Updates the owning TextStyleHolder before forwarding each result to the wrapped callback. On
 * success it stores a typeface derived with the owner's style and updates the paint's measurement
 * state. On failure it builds a fallback typeface. In both cases resolved is set to true before
 * the delegate is called.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.core.content.res.ResourcesCompat;

class FontRequestCallbackWrapper extends ResourcesCompat.FontCallback {
    final TextStyleHolder owner;
    final TextPaint paint;
    final ResourcesCompat.FontCallback delegate;

    FontRequestCallbackWrapper(
            TextStyleHolder owner,
            TextPaint paint,
            ResourcesCompat.FontCallback delegate
    ) {
        this.owner = owner;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        owner.createFallbackTypeface();
        owner.resolved = true;
        delegate.onFontRetrievalFailed(reason);
    }

    @Override
    public void onFontRetrieved(Typeface typeface) {
        // The stored typeface has owner.style applied, but the paint update and the delegate both
        // receive the typeface exactly as retrieved.
        owner.typeface = Typeface.create(typeface, owner.style);
        owner.updateTextPaintMeasureState(paint, typeface);
        owner.resolved = true;
        delegate.onFontRetrieved(typeface);
    }
}
