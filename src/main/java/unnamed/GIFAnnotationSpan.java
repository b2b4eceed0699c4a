/*
 * Draws a drawable in place of a run of text, showing the placeholder until Glide delivers the
 * image through the nested SpanTarget to onImageReady. onImageReady sizes the image, starts it if
 * it is Animatable, and re-sets the text so the layout measures again. getSize reports the width
 * and centres the line metrics on the font, draw centres the image in its line, and the
 * Drawable.Callback methods route an animation's redraws and frame timing through the TextView.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * An image span that shows a placeholder and loads the image at the url into the text view's
 * line; animated images play. The image is scaled to the desired height.
 */
public class GIFAnnotationSpan extends ReplacementSpan implements Drawable.Callback {
    private final TextView textView;
    private final int verticalOffset;
    private final int desiredSize;
    private Drawable drawable;

    /**
     * getSize and draw read the placeholder's bounds, so a placeholder with no bounds set takes
     * zero width until the image arrives.
     */
    public GIFAnnotationSpan(TextView textView, String source, Drawable placeholder, int verticalOffset, int desiredSize) {
        this.textView = textView;
        this.drawable = placeholder;
        this.verticalOffset = verticalOffset;
        this.desiredSize = desiredSize;
        // With a null source or textView no load starts and the placeholder stays.
        if (source != null && textView != null) {
            Glide.with(textView.getContext()).load(source).into(new SpanTarget(this));
        }
    }

    void onImageReady(Drawable resource) {
        int height = desiredSize;
        int intrinsicHeight = resource.getIntrinsicHeight();
        // Keeps the aspect ratio: a 200x100 image with desiredSize 50 gets width 200*50/100 = 100,
        // and an image with no intrinsic height becomes a desiredSize square.
        int width = intrinsicHeight > 0 ? resource.getIntrinsicWidth() * height / intrinsicHeight : height;
        resource.setBounds(0, 0, width, height);
        drawable = resource;
        if (resource instanceof Animatable) {
            // Makes the animation's invalidate and schedule calls reach the TextView through the
            // three callback methods below.
            resource.setCallback(this);
            ((Animatable) resource).start();
        }
        // Re-setting the text makes the line measure the new image size.
        textView.setText(textView.getText());
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fontFm = paint.getFontMetricsInt();
            // The midpoint of the font's top and bottom: top -30 and bottom 10 give centre -10, so
            // a 40-high image gets ascent and top -30 and bottom and descent 10.
            int centre = fontFm.top + (fontFm.bottom - fontFm.top) / 2;
            fm.ascent = centre - rect.height() / 2;
            fm.top = fm.ascent;
            fm.bottom = centre + rect.height() / 2;
            fm.descent = fm.bottom;
        }
        // onImageReady sets bounds from 0, so for the loaded image right equals its width.
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        canvas.save();
        // A 60-high line with a 40-high image at top 0 gives (60 - 40) / 2 = 10, plus
        // verticalOffset.
        int transY = (bottom - top - drawable.getBounds().height()) / 2 + top + verticalOffset;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable who) {
        textView.invalidate();
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
        // The Drawable passes an absolute uptimeMillis time and postDelayed wants a delay, hence
        // the subtraction.
        textView.postDelayed(what, when - android.os.SystemClock.uptimeMillis());
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
        textView.removeCallbacks(what);
    }

    static final class SpanTarget extends CustomTarget<Drawable> {
        private final GIFAnnotationSpan span;

        SpanTarget(GIFAnnotationSpan span) {
            this.span = span;
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            span.onImageReady(resource);
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }
    }
}
