package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * A centred image span for message text (see {@link CenterImageSpan}).
 */
public class CustomImageSpan extends CenterImageSpan {
    public CustomImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    public CustomImageSpan(Drawable drawable) {
        super(drawable);
    }
}
