/*
 * Static helpers for Android bitmaps and the shared image store. One method adds a new JPEG entry
 * to MediaStore and returns its content Uri. Others scale a bitmap with a Matrix, write it to a
 * file as PNG, report its allocated byte size and draw a grey-scale copy. The methods share no
 * state, and the resource overload of zoomImg decodes the image and then hands it to the Bitmap
 * overload. A null bitmap gives null, false or 0 rather than an exception.
 */
package com.renranex.roar.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap scaling, saving and effects.
 */
public class BitmapUtils {

    /** A new picture entry in the shared Pictures collection, for the camera to write into. */
    public static Uri createImagePathUri(Context context) {
        ContentValues values = new ContentValues();
        // The millisecond timestamp keeps names apart between calls, but two calls in the same
        // millisecond ask for the same name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH is the MediaStore column from Android 10 on that places the entry under
        // the shared Pictures folder.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        try {
            // insert can return null or throw, and a RuntimeException is logged and turned into
            // null, so callers must check the Uri before giving it to the camera.
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            LogUtils.e("BitmapUtils", "createImagePathUri: " + e.getMessage());
            return null;
        }
    }

    /** Scales to width x height; a 0 side keeps the aspect ratio from the other side. */
    public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        if (bm == null) {
            return null;
        }
        int width = bm.getWidth();
        int height = bm.getHeight();
        // This guards the divisions below against a zero-size bitmap.
        if (width <= 0 || height <= 0) {
            return bm;
        }
        float sx;
        float sy;
        // With neither side set, the same bitmap comes back, not a copy.
        if (newWidth <= 0 && newHeight <= 0) {
            return bm;
        } else if (newWidth <= 0) {
            sy = newHeight / (float) height;
            sx = sy;
        } else if (newHeight <= 0) {
            sx = newWidth / (float) width;
            sy = sx;
        } else {
            sx = newWidth / (float) width;
            sy = newHeight / (float) height;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        // filter=true smooths the scaled pixels, and for a 1:1 scale Android may return the source
        // bitmap itself.
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    /** Decodes a drawable resource and scales it like {@link #zoomImg(Bitmap, int, int)}. */
    public static Bitmap zoomImg(Resources res, int resId, int newWidth, int newHeight) {
        // decodeResource returns null for an undecodable resource, and zoomImg then returns null.
        Bitmap bm = BitmapFactory.decodeResource(res, resId);
        return zoomImg(bm, newWidth, newHeight);
    }

    /** Writes the bitmap as PNG to {@code path}. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The result of mkdirs is not checked, so a folder that cannot be made shows up as an
            // IOException from the stream and a false result.
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect here.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            LogUtils.e("BitmapUtils", "saveBitmap: " + e.getMessage());
            return false;
        }
    }

    public static int getBitmapSize(Bitmap bitmap) {
        // This is the memory reserved for the pixels, which can be larger than width x height x
        // bytes per pixel when the bitmap was reconfigured.
        return bitmap == null ? 0 : bitmap.getAllocationByteCount();
    }

    /** A grey-scale copy. */
    public static Bitmap grey(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 maps each pixel to a weighted luminance grey and leaves alpha unchanged.
        cm.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return out;
    }
}
