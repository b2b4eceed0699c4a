/*
 * Starts Glide image loads. with(context) or with(view) wraps a Glide RequestManager, which ties
 * the requests to that context's or view's lifecycle, in a Requests object. The asX methods then
 * create an ImageRequest of the wanted result type with some preset options, and load is a
 * shortcut for a Drawable request.
 */
package com.renranex.mvvmlibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Entry point of image loading: {@code ImageRequestHelper.with(view).load(url).into(imageView)}.
 * Requests are Glide requests tied to the lifecycle of the given view or context.
 */
public final class ImageRequestHelper {

    private ImageRequestHelper() {
    }

    public static Requests with(Context context) {
        return new Requests(Glide.with(context), context);
    }

    /**
     * The view's context is kept as well, because making an ImageRequest needs the Glide instance
     * for a context.
     */
    public static Requests with(View view) {
        return new Requests(Glide.with(view), view.getContext());
    }

    /** Starts requests for one lifecycle owner. */
    public static final class Requests {
        private final RequestManager manager;
        private final Context context;

        Requests(RequestManager manager, Context context) {
            this.manager = manager;
            this.context = context;
        }

        /**
         * Every request type starts here: a new ImageRequest built from the Glide singleton, this
         * lifecycle's manager and the wanted result class.
         */
        private <R> ImageRequest<R> as(Class<R> type) {
            return new ImageRequest<>(Glide.get(context), manager, type, context);
        }

        public ImageRequest<Drawable> asDrawable() {
            return as(Drawable.class);
        }

        public ImageRequest<Bitmap> asBitmap() {
            // decodeTypeOf makes Glide decode the source into a Bitmap; asGif below uses it for
            // GifDrawable in the same way.
            return as(Bitmap.class).apply(RequestOptions.decodeTypeOf(Bitmap.class));
        }

        public ImageRequest<GifDrawable> asGif() {
            return as(GifDrawable.class).apply(RequestOptions.decodeTypeOf(GifDrawable.class));
        }

        public ImageRequest<File> asFile() {
            // File results are set to skip the memory cache.
            return as(File.class).apply(RequestOptions.skipMemoryCacheOf(true));
        }

        public ImageRequest<Drawable> load(String url) {
            return asDrawable().load(url);
        }

        public ImageRequest<Drawable> load(Object model) {
            return asDrawable().load(model);
        }

        /** Cancels the view's request and frees what it holds. */
        public void clear(View view) {
            manager.clear(view);
        }
    }
}
