// Stand-in for EasyImgCompress (com.zs.easy.imgcompress.EasyImgCompress), a JitPack-only image compressor.
package com.zs.easy.imgcompress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Compresses one picture on a worker thread to a JPEG of at most maxSize bytes (quality first, then
 * size halving) in the app's cache dir, and reports on the main thread.
 */
public final class EasyImgCompress {

    /** Listener form with onFailure(path) instead of onError(message). */
    public interface OnCompressSinglePicListener {
        void onStart();

        void onSuccess(File file);

        void onFailure(String filePath);
    }

    public static SinglePicBuilder withSinglePic(Context context, String path) {
        return new SinglePicBuilder(context, path);
    }

    public static final class SinglePicBuilder {
        private final Context context;
        private final String path;
        private long maxSize = 1024L * 1024L;
        private boolean log;
        private com.zs.easy.imgcompress.listener.OnCompressSinglePicListener listener;
        private OnCompressSinglePicListener failureListener;

        SinglePicBuilder(Context context, String path) {
            this.context = context;
            this.path = path;
        }

        public SinglePicBuilder maxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public SinglePicBuilder enableLog(boolean enable) {
            this.log = enable;
            return this;
        }

        public SinglePicBuilder setOnCompressSinglePicListener(com.zs.easy.imgcompress.listener.OnCompressSinglePicListener listener) {
            this.listener = listener;
            return this;
        }

        public SinglePicBuilder setOnCompressSinglePicListener(OnCompressSinglePicListener listener) {
            this.failureListener = listener;
            return this;
        }

        public void start() {
            final Handler main = new Handler(Looper.getMainLooper());
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onStart();
                    if (failureListener != null) failureListener.onStart();
                }
            });
            Thread worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    final long begin = System.currentTimeMillis();
                    File out = null;
                    String error = null;
                    try {
                        out = compress();
                    } catch (Exception | OutOfMemoryError e) {
                        error = String.valueOf(e.getMessage());
                    }
                    final File result = out;
                    final String message = error;
                    if (log) {
                        Log.i("EasyImgCompress", "compress " + path + " -> " + result + " in "
                                + (System.currentTimeMillis() - begin) + " ms" + (message == null ? "" : ", error " + message));
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (result != null) {
                                if (listener != null) listener.onSuccess(result);
                                if (failureListener != null) failureListener.onSuccess(result);
                            } else {
                                if (listener != null) listener.onError(message);
                                if (failureListener != null) failureListener.onFailure(path);
                            }
                        }
                    });
                }
            }, "EasyImgCompress");
            worker.setDaemon(true);
            worker.start();
        }

        private File compress() throws IOException {
            if (path == null || !new File(path).isFile()) {
                throw new IOException("file not found: " + path);
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Start near 2k px on the long side so the bitmap fits in memory.
            int longSide = Math.max(bounds.outWidth, bounds.outHeight);
            int sample = 1;
            while (longSide / sample > 2560) {
                sample *= 2;
            }
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("not a decodable image: " + path);
            }
            byte[] bytes = encode(bitmap);
            while (bytes.length > maxSize && bitmap.getWidth() > 64 && bitmap.getHeight() > 64) {
                Bitmap smaller = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                bitmap.recycle();
                bitmap = smaller;
                bytes = encode(bitmap);
            }
            bitmap.recycle();
            File dir = new File(context.getCacheDir(), "EasyImgCompress");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File out = new File(dir, "compress_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream fos = new FileOutputStream(out);
            try {
                fos.write(bytes);
            } finally {
                fos.close();
            }
            return out;
        }

        /** Lowers JPEG quality in steps of 10 until the data fits maxSize or quality reaches 10. */
        private byte[] encode(Bitmap bitmap) {
            int quality = 90;
            byte[] bytes;
            do {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                bytes = bos.toByteArray();
                quality -= 10;
            } while (bytes.length > maxSize && quality >= 10);
            return bytes;
        }
    }
}
