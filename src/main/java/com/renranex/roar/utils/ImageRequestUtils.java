package com.renranex.roar.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.mvvmlibrary.ImageRequest;
import com.renranex.mvvmlibrary.ImageRequestHelper;
import com.renranex.roar.config.CacheConfig;
import com.renranex.roar.download.DownloadManager;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.ui.base.application.RoarBaseApplication;
import com.draridex.hwpeiyuyin.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Future;

import unnamed.ActivityTracker;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import unnamed.BroadcastSender;
import com.bumptech.glide.request.target.Target;

public class ImageRequestUtils {

    public interface PicHandler {
        public Drawable handPic(Drawable bitmap);
    }

    public static String getRealPathFromURI(Uri contentUri, Context contextApp) {
        String res = null;
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = null;
        try {
            // A null cursor, an unknown column or an empty result all throw inside the try, so the
            // method returns null. The cursor is closed on every path.
            cursor = contextApp.getContentResolver().query(contentUri, proj, null,
                    null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            res = cursor.getString(column_index);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return res;
    }

    public static void cancelRequest(View view, Context context) {
        // A null view has nothing to cancel and is ignored.
        if (view == null) return;
        ImageRequestHelper.with(context)
                .clear(view);
    }

    public static void removeFile(String path) {
        try {
            File file = new File(path);
            // Only regular files are deleted. Directories and missing paths are left alone, and
            // errors are swallowed.
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        } catch (Exception e) {

        }
    }

    public static void removeLoadPic(String path, Context context) {
        try {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // This removes the MediaStore row whose DATA column equals path exactly.
            resolver.delete(uri, MediaStore.Images.Media.DATA + "=?", new String[] { path });
            // From API 19, apps may no longer broadcast ACTION_MEDIA_MOUNTED, so only this one
            // file is rescanned. Older releases rescan the whole external storage.
            if (Build.VERSION.SDK_INT >= 19) {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                File file = new File(path);
                Uri contentUri = Uri.fromFile(file);
                intent.setData(contentUri);
                BroadcastSender.getInstance(context).sendBroadcast(intent);
            } else {
                BroadcastSender.getInstance(context).sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri
                        .parse("file://" + Environment.getExternalStorageDirectory())));
            }
        } catch (Exception e) {

        }
    }

    /**
     * 以Bitmap方式加载，GIF只显示第一帧
     */
    public static void requestGifAsImage(final ImageView targetView, String imgUrl, int reqWidth, int reqHeight, int placeHolder) {
        if (targetView == null) return;
        try {
             // Failures are logged with the message only and are not rethrown.
             ImageRequestHelper.with(targetView)
            .asBitmap()
             .load(imgUrl).override(reqWidth, reqHeight).placeholder(placeHolder).into(targetView);
        } catch (Exception e) {
            LogUtils.e("ImageUtils", e.getMessage());
        }
    }

    public static void requestImage(final ImageView targetView, String imgUrl, int placeHolder) {
        requestImage(targetView, imgUrl, Integer.MAX_VALUE, Integer.MAX_VALUE, placeHolder, true);
    }

    public static void requestImageForBg(Context context, String imgUrl , final View view, int placeHolder) {
        Glide.with(context).asBitmap()
            .load(imgUrl).into(new BackgroundBitmapTarget(view,context));
    }

    public static void requestImage(final ImageView targetView, String imgUrl, int reqWidth, int reqHeight, int placeHolder, boolean dontAnim, int round) {
        RequestOptions options = null;
        if (round > 0) {
            options = RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(round));
        }
        // Only a positive round adds the transform, but a disk cache strategy is set on both
        // paths, so options is never null past here.
        options = options == null ?
                RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE) :
                options.diskCacheStrategy(DiskCacheStrategy.NONE);
        ImageRequest<Drawable> request = ImageRequestHelper.with(targetView).load(imgUrl);
        if (dontAnim) {
            request.dontAnimate();
        }
        request.override(reqWidth, reqHeight).placeholder(placeHolder);
        if (options != null) {
            request.apply(options);
        }
        request.into(targetView);
    }


    public static void requestImage(final ImageView targetView, String imgUrl, int reqWidth, int reqHeight, int placeHolder) {
        requestImage(targetView, imgUrl, reqWidth, reqHeight, placeHolder, true);
    }

    /**
     * 异步拉去图片
     */
    public static void requestImageAsBitmap(Context context, String imgUrl, PathLoadListener listener) {
        Glide.with(context).asBitmap()
                .load(imgUrl).into(new BitmapSaveTarget(context, listener));
    }

    /**
     * 下载图片到外部存储的Pictures目录
     */
    public static void downloadImage(String imgUrl, FileLoadListener listener) {
        // This blocks on network I/O, so it must run off the main thread, where Android throws
        // NetworkOnMainThreadException. The file name is the last path segment of the URL, query
        // string included, so two URLs ending in the same segment share one file.
        String[] s = imgUrl.split("/");
        String fileName = s[s.length - 1];
        File tempFile = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES, fileName);
        File dir = tempFile.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        HttpURLConnection conn = null;
        FileOutputStream fit = null;
        InputStream is = null;
        try {
            URL url = new URL(imgUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            // The local copy is checked only after a 200 response. Any other status reports
            // failure even when the file already exists.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                int len = conn.getContentLength();
                if (tempFile.exists()) {
                    // Content-Length is -1 when the server does not send it, so the lengths never
                    // match and the file is downloaded again. A file cut short by an earlier
                    // failure also fails this check and is replaced.
                    if (len == tempFile.length()) {
                        //已经下载过了
                        listener.onResourceReady(tempFile);
                        return;
                    } else {
                        //长度不一致，说明不完整,重新下载
                        tempFile.delete();
                    }
                }
                tempFile.createNewFile();
            } else {
                listener.onLoadFailed();
                return;
            }
            is = conn.getInputStream();
            fit = new FileOutputStream(tempFile, false);
            byte[] ch = new byte[1 * 1024];
            int l = 0;
            while ((l = is.read(ch)) > 0) {
                fit.write(ch, 0, l);
            }
            listener.onResourceReady(tempFile);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onLoadFailed();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fit != null) {
                try {
                    fit.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * 下载图片,此方法耗时间
     * */
    public static void downloadImage(String imgUrl_,int drawableId_){
        // This blocks on network I/O like the other downloadImage and reports nothing to the
        // caller. The name is fixed per drawable id: id 7 gives icon_bubble_bg_7.9.png in the
        // image cache folder.
        File tempFile = new File(CacheConfig.getImageCacheFolderPath(), "icon_bubble_bg_" + drawableId_ + ".9.png");
        File dir = tempFile.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        HttpURLConnection conn = null;
        FileOutputStream fit = null;
        InputStream is = null;
        try {
            // 通过网络请求图片，并且将图片写入到本地
            URL url = new URL(imgUrl_);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                int len = conn.getContentLength();
                if (tempFile.exists()) {
                    // An existing file whose length equals Content-Length is kept without
                    // rewriting. A missing Content-Length (-1) never matches, so the file is
                    // fetched again.
                    if (len == tempFile.length()) {
                        //已经下载过了
                        return;
                    } else {
                        //长度不一致，说明不完整,重新下载
                        tempFile.delete();
                    }
                }
                tempFile.createNewFile();
            } else {
                return;
            }
            is = conn.getInputStream();
            fit = new FileOutputStream(tempFile, false);
            byte[] ch = new byte[1 * 1024];
            int l = 0;
            while ((l = is.read(ch)) > 0) {
                fit.write(ch, 0, l);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fit != null) {
                try {
                    fit.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    public static File loadImage(String imgUrl, FileLoadListener listener) {
        File file = null;
        try {
            LogUtils.v("ImageUtils", "loadImage imgUrl = " + imgUrl);
            Future<File> future = ImageRequestHelper.with(RoarBaseApplication.getApplication())
                    .asFile()
                    .load(imgUrl)
                    .centerCrop()
                    .listener(new ImageLoadListener(listener))
                    .submit();
            // submit() starts the load asynchronously, so a file is returned only if the load had
            // already completed by this check. Otherwise null comes back and the result arrives
            // through the listener.
            if(future.isDone()) {
                file = future.get();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    public static boolean isDestroy(Activity activity) {
        try{
            // A null activity counts as destroyed. isDestroyed() exists only from API 17, so older
            // devices rely on isFinishing() alone. Any exception reports the activity as alive.
            if (activity == null || activity.isFinishing() || android.os.Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()){
                return true;
            }
            return false;
        }catch (Exception e){
            return false;
        }
    }

    public static void getCacheImageDir(Context context, String imgUrl, ImageRequestUtils.ImagePathCallback listener) {

        // If the task cannot be queued, the callback still runs, with null.
        try {
            DownloadManager.instance().execute(
                new ImageFileLoadTask(context, imgUrl,
                    listener));
        } catch (Exception e) {
            if (listener != null) {
                listener.setImagePath(null);
            }
        }

    }

    public static void requestImageWithoutAnimation(final ImageView targetView, String imgUrl, int reqWidth, int reqHeight, int placeHolder) {
        requestImage(targetView, imgUrl, reqWidth, reqHeight, placeHolder, false);
    }

    public static void requestImageWithoutCache(final ImageView targetView, String imgUrl, int reqWidth, int reqHeight, int placeHolder) {
        if (targetView == null || isDestroy(ActivityTracker.scanForActivity(targetView.getContext()))) return;
        requestImage(targetView, imgUrl, reqWidth, reqHeight, placeHolder, false, 0);
    }

    public static void requestImageAsGif(final ImageView targetView, String imgUrl, int reqWidth, int reqHeight, int placeHolder) {
        requestImageAsGif(targetView, imgUrl, reqWidth, reqHeight, placeHolder, true, 0);
    }

    public static void requestImageAsGif(final ImageView targetView, String imgUrl, int reqWidth, int reqHeight, int placeHolder, boolean dontAnim, int round) {
        requestImageAsGif(targetView, imgUrl, reqWidth, reqHeight, placeHolder, dontAnim, false, null, round);
    }

    private static void requestImageAsGif(final ImageView targetView, String imgUrl, int reqWidth, int reqHeight, int placeHolder, boolean dontAnim, boolean focusWidth, RequestListener<GifDrawable> glideTarget, int round) {
        if (targetView == null) return;
        try {
            if(isDestroy(ActivityTracker.scanForActivity(targetView.getContext()))) {
                return;
            }

            ImageRequest<GifDrawable> request = dontAnim
                ? ImageRequestHelper
                .with(targetView)
                .asGif()
                .load(imgUrl)
                : ImageRequestHelper.with(targetView)
                    .asGif()
                    .load(imgUrl)
                    .dontAnimate();


            if (round != 0) {
                com.bumptech.glide.load.resource.bitmap.RoundedCorners roundedCorners = new com.bumptech.glide.load.resource.bitmap.RoundedCorners(round);
                RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
                request.apply(options.override(reqWidth, reqHeight));
            }
            // Both sizes equal to Integer.MAX_VALUE means no size was given, as requestImage(view,
            // url, placeHolder) passes, and the override is skipped. If only one of them is
            // MAX_VALUE, the override still applies.
            if (reqWidth == Integer.MAX_VALUE && reqHeight == Integer.MAX_VALUE) {
                if (glideTarget != null) {
                    request.placeholder(placeHolder).listener(glideTarget).into(targetView);
                } else {
                    request.placeholder(placeHolder).into(targetView);
                }
            } else {
                if (glideTarget != null) {
                    request.override(reqWidth, reqHeight).placeholder(placeHolder).listener(glideTarget).into(targetView);
                } else {
                    request.override(reqWidth, reqHeight).placeholder(placeHolder).into(targetView);
                }
            }
        } catch (Exception e) {
            LogUtils.e("ImageUtils", e.getMessage());
        }
    }

    public static void requestImage2(final ImageView targetView, String imgUrl, int reqWidth, int reqHeight, int placeHolder, int round) {
        requestImage2(targetView, imgUrl, reqWidth, reqHeight, placeHolder, true, round);
    }

    private static void requestImage2(final ImageView targetView, String imgUrl, int reqWidth, int reqHeight, int placeHolder, boolean dontAnim, boolean focusWidth, RequestListener<Drawable> glideTarget, int round) {
        if (targetView == null) return;
        try {
            if(isDestroy(ActivityTracker.scanForActivity(targetView.getContext()))) {
                return;
            }

            ImageRequest<Drawable> request = dontAnim
                    ? ImageRequestHelper
                    .with(targetView)
                    .load(imgUrl) :
                    ImageRequestHelper.with(targetView)
                        .load(imgUrl)
                        .dontAnimate();


            if (round != 0) {
                com.bumptech.glide.load.resource.bitmap.RoundedCorners roundedCorners = new com.bumptech.glide.load.resource.bitmap.RoundedCorners(round);
                RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
                request.apply(options.override(reqWidth, reqHeight));
            }
            if (reqWidth == Integer.MAX_VALUE && reqHeight == Integer.MAX_VALUE) {
                if (glideTarget != null) {
                    request.placeholder(placeHolder).listener(glideTarget).into(targetView);
                } else {
                    request.placeholder(placeHolder).into(targetView);
                }
            } else {
                if (glideTarget != null) {
                    request.override(reqWidth, reqHeight).placeholder(placeHolder).listener(glideTarget).into(targetView);
                } else {
                    request.override(reqWidth, reqHeight).placeholder(placeHolder).into(targetView);
                }
            }
        } catch (Exception e) {
            LogUtils.e("ImageUtils", e.getMessage());
        }
    }

    public static void requestImage(final ImageView targetView, String imgUrl, int reqWidth, int reqHeight, int placeHolder, boolean dontAnim) {
        requestImage(targetView, imgUrl, reqWidth, reqHeight, placeHolder, dontAnim, false, null, 0);
    }

    public static void requestImage(final ImageView targetView, String imgUrl, boolean dontAnim, int reqWidth, int reqHeight, int placeHolder) {
        requestImage(targetView, imgUrl, reqWidth, reqHeight, placeHolder, dontAnim, false, null, 0);
    }

    public static void requestImage(final ImageView targetView, String imgUrl, int reqWidth, int reqHeight, int placeHolder, RequestListener<Drawable> glideTarget) {
        requestImage(targetView, imgUrl, reqWidth, reqHeight, placeHolder, true, false, glideTarget, 0);
    }

    private static void requestImage(final ImageView targetView, String imgUrl, int reqWidth, int reqHeight, int placeHolder, boolean dontAnim, boolean focusWidth, RequestListener<Drawable> glideTarget, int round) {
        if (targetView == null) return;
        try {
            // isDestroy also treats a null activity as destroyed, so the load is skipped in that
            // case too.
            if(isDestroy(ActivityTracker.scanForActivity(targetView.getContext()))) {
                return;
            }

            ImageRequest<Drawable> request = dontAnim
                    ? ImageRequestHelper
                    .with(targetView)
                    .load(imgUrl)
                    : ImageRequestHelper.with(targetView)
                    .load(imgUrl)
                    .dontAnimate();

            // Any non-zero round, negative included, adds the rounded transform. Its options carry
            // the same override, so applying them keeps the requested size.
            if (round != 0) {
                com.bumptech.glide.load.resource.bitmap.RoundedCorners roundedCorners = new com.bumptech.glide.load.resource.bitmap.RoundedCorners(round);
                RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
                request.apply(options.override(reqWidth, reqHeight));
            }

            if (reqWidth == Integer.MAX_VALUE && reqHeight == Integer.MAX_VALUE) {
                if (glideTarget != null) {
                    request.placeholder(placeHolder).centerCrop().listener(glideTarget).into(targetView);
                } else {
                    request.placeholder(placeHolder).centerCrop().into(targetView);
                }
            } else {
                if (glideTarget != null) {
                    request.override(reqWidth, reqHeight).placeholder(placeHolder).centerCrop().listener(glideTarget).into(targetView);
                } else {
                    request.override(reqWidth, reqHeight).placeholder(placeHolder).centerCrop().into(targetView);
                }
            }
        } catch (Exception e) {
            LogUtils.e("ImageUtils", e.getMessage());
        }
    }

    public static void requestPic(final ImageView targetView, String imgUrl, int placeHolder, PicHandler handler) {
        if (targetView == null) return;
        PicHandlerTarget target = new PicHandlerTarget(handler, targetView);
        // The image is decoded at source size rather than view size.
        ImageRequestHelper.with(targetView.getContext())
                .load(imgUrl)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE)
                .placeholder(placeHolder)
                .error(R.drawable.icon_image_error)
                .centerCrop()
                .apply(
                        new RequestOptions().format(DecodeFormat.PREFER_RGB_565)
                                .timeout(10000)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .encodeQuality(50)
                )
                .into(target);
    }

    public static void requestImage2(final ImageView targetView, String imgUrl, int reqWidth, int reqHeight, int placeHolder) {
        requestImage2(targetView, imgUrl, reqWidth, reqHeight, placeHolder, true, 0);

    }

    public static void requestImage2(final ImageView targetView, String imgUrl, int reqWidth, int reqHeight, int placeHolder, boolean dontAnim, int round) {
        requestImage2(targetView, imgUrl, reqWidth, reqHeight, placeHolder, dontAnim, false, null, round);
    }

    public static void requestBackground(final View view, String imgUrl, int placeHolder ) {
        requestBackground(view, imgUrl, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, placeHolder, true);
    }

    public static void requestBackground(final View view, String imgUrl, int reqWidth, int reqHeight, int placeHolder, boolean dontAnim) {
        if(view == null) return;

        // view must be an ImageView, or the cast at into() throws ClassCastException.
        ImageRequestHelper.with(view)
            .load(imgUrl)
            .override(reqWidth, reqHeight)
            .placeholder(placeHolder)
            .centerCrop()
            .into((ImageView) view);
    }

    /**
     * 加载图片，交给ViewBackgroundTarget设置到View上
     * */
    public static void requestBg(final View view, final String imgUrl, final int resId){
        if(view == null) return;
        // The image goes to the view's background through ViewBackgroundTarget, so the view need
        // not be an ImageView.
        ViewBackgroundTarget target = new ViewBackgroundTarget(view);

        ImageRequestHelper.with(view.getContext())
            .load(imgUrl)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .placeholder(resId)
            .centerCrop()
            .into(target);
    }

    private static void setImageBackBitmap(ImageView iv, Bitmap bitmap, boolean shadow) {
        if (shadow) {
            iv.setImageBitmap(BitmapUtils.grey(bitmap));
        } else {
            iv.setImageBitmap(bitmap);
        }
    }

    public interface ImagePathCallback {
        void setImagePath(String imgPath);
    }

    public interface PathLoadListener {
        void onResourceReady(String path);

        void onLoadFailed();
    }

    public interface FileLoadListener {
        void onResourceReady(File file);

        void onLoadFailed();
    }

    public static void fadeIn(View targetView, float fromAlpha, float toAlpha, long durationMillis) {
        // An already visible view is left alone, so repeated calls do not restart the fade. Only
        // invisible or gone views are shown and animated.
        if (targetView.getVisibility() == View.VISIBLE) {
            return;
        }
        targetView.setVisibility(View.VISIBLE);
        // This reports the visibility change to the GrowingIO SDK.
        VdsAgent.onSetViewVisibility(targetView, View.VISIBLE);
        Animation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(durationMillis);
        targetView.startAnimation(animation);
    }

    public static Bitmap getBitmapForCache(Context context, String imgUrl, int reqWidth, int reqHeight) {
        try {
            Bitmap target = null;
            ImageView targetView = new ImageView(context);
            ImageRequestHelper.with(context)
                    .load(imgUrl)
                    .override(reqWidth, reqHeight)
                    .into(targetView);
            // into() on a fresh, unattached ImageView fills the drawable at once only when the
            // image is already in memory. Otherwise the drawable is still null here.
            Drawable drawable = targetView.getDrawable();

            if (drawable != null) {
                // A drawable that is not a BitmapDrawable throws here, and the catch below turns
                // that into null.
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                target = bitmapDrawable.getBitmap();
            } else {
                // On a miss, preloading warms the cache so a later call can hit it, and this call
                // returns null.
                ImageRequestHelper.with(context)
                        .load(imgUrl)
                        .override(reqWidth, reqHeight)
                        .preload();
            }

            return target;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Bitmap getBitmapForCache(Context context, String imgUrl) {
        return getBitmapForCache(context, imgUrl, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    /**
     * 截取中间
     *
     * @param bitmap     原图 bitmap
     * @param edgeLength 需要的尺寸， 即结果bitmap的宽度或高度，为正方形
     * @return 正方形 bitmap，失败时为 null
     */
    public static Bitmap centerCorpBitmap(Bitmap bitmap, int edgeLength) {
        if (null == bitmap) return null;
        int widthOrg = bitmap.getWidth();
        int heightOrg = bitmap.getHeight();

        int edg = Math.min(widthOrg, heightOrg);
        int longerEdge = edgeLength;
        //如果没有缩放,这不修改
        int scaledWidth = edg > longerEdge ? longerEdge : edg;
        int scaledHeight = edg > longerEdge ? longerEdge : edg;
        float xScale = (float) scaledWidth / edg;
        float yScale = (float) scaledHeight / edg;

        Matrix matrix = new Matrix();
        matrix.setScale(xScale, yScale);

        Bitmap resizedBitmap = null;
        int xTopLeft = 0;
        int yTopLeft = 0;
        if (widthOrg >= heightOrg) {
            xTopLeft = widthOrg / 2 - heightOrg / 2;
        } else {
            yTopLeft = heightOrg / 2 - widthOrg / 2;
        }
        try {
            // For example, 400x300 with edgeLength 200 crops the 300x300 square at x=50 and scales
            // it by 200/300 to 200x200. The image is never enlarged: 100x80 with edgeLength 200
            // gives 80x80.
            resizedBitmap = Bitmap.createBitmap(bitmap, xTopLeft, yTopLeft, edg, edg, matrix, true);
            // setHasAlpha exists from API 12. The result keeps the source's alpha flag.
            if (BuildCompat.hasHoneycombMR1()) resizedBitmap.setHasAlpha(bitmap.hasAlpha());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return resizedBitmap;
    }

    /**
     * 修改View的背景
     */

    public static void setBackgroundResourceSafely(View imageView, int value) {
        try {
            imageView.setBackgroundResource(value);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            CacheManager.notifyMemoryLow();
            System.gc();
        }
    }

    public static void setImageResourceSafely(ImageView imageView, int value) {
        try {
            imageView.setImageResource(value);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            CacheManager.notifyMemoryLow();
            System.gc();
        }
    }
}
