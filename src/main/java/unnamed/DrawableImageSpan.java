package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A centred image span over a drawable whose bounds are already set (see {@link CenterImageSpan}).
 */
public class DrawableImageSpan extends CenterImageSpan {
    public DrawableImageSpan(Drawable drawable) {
        super(drawable);
    }
}
