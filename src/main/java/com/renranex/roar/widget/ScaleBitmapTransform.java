/*
 * Picasso transformation that scales images down while keeping the aspect ratio. Wide images get
 * height 60 with width capped at 400. Tall or square images get width 60 with height capped at
 * 600. Images already inside those limits come back unchanged.
 */
package com.renranex.roar.widget;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class ScaleBitmapTransform implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        // Zero sides would break the aspect-ratio division, so the source passes through
        // untouched.
        if (source.getWidth() == 0 || source.getHeight() == 0){
            return source;
        }
        int targetWidth, targetHeight;
        double aspectRatio;
        if (source.getWidth() > source.getHeight()) {
            //宽图
            if (source.getHeight() < 60 && source.getWidth() <= 400) {
                return source;
            }
            // Example: 300x100 gives ratio 3, height 60 and width 180. 1000x100 gives width 600,
            // which is capped to 400 with height 40.
            aspectRatio = (double) source.getWidth() / (double) source.getHeight();
            targetHeight = 60;
            targetWidth = (int) (60 * aspectRatio);
            if (targetWidth > 400) {
                targetWidth = 400;
                targetHeight = (int) (400 / aspectRatio);
            }
            // Truncation can yield 0 for extreme ratios, and createScaledBitmap rejects a zero
            // size.
            if (targetWidth == 0 || targetHeight == 0) {
                return source;
            }
        } else {
            //长图
            if (source.getWidth() < 60 && source.getHeight() <= 600) {
                return source;
            }
            aspectRatio = (double) source.getHeight() / (double) source.getWidth();
            targetWidth = 60;
            targetHeight = (int) (60 * aspectRatio);
            if (targetHeight > 600) {
                targetHeight = 600;
                targetWidth = (int) (600 / aspectRatio);
            }
            if (targetWidth == 0 || targetHeight == 0) {
                return source;
            }
        }
        Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
        // Picasso expects the source to be recycled whenever a different bitmap is returned.
        if (result != source) {
            // Same bitmap is returned if sizes are the same
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        // A constant key makes every instance share the same cache entries.
        return "desiredWidth desiredHeight";
    }
}
