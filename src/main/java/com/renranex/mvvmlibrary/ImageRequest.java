/*
 * Gives Glide image requests a builder type whose chained calls return ImageRequest rather than
 * the base RequestBuilder. Each override calls the parent method and casts the result back, so a
 * chain such as load, placeholder and centerCrop keeps this type and can be stored in a variable
 * and finished later. Requests are made by ImageRequestHelper.Requests.
 */
package com.renranex.mvvmlibrary;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * A Glide image request whose chained calls keep this type, so a request can be stored in a
 * variable and finished later.
 */
public class ImageRequest<T> extends RequestBuilder<T> {

    /**
     * Package-private, so requests are made only from inside this package, such as by
     * ImageRequestHelper.Requests.
     */
    ImageRequest(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public ImageRequest<T> load(String string) {
        // Each cast like this one holds only while the parent method returns an object of this
        // class; the other overrides follow the same pattern.
        return (ImageRequest<T>) super.load(string);
    }

    @Override
    public ImageRequest<T> load(Object model) {
        return (ImageRequest<T>) super.load(model);
    }

    @Override
    public ImageRequest<T> apply(BaseRequestOptions<?> requestOptions) {
        return (ImageRequest<T>) super.apply(requestOptions);
    }

    @Override
    public ImageRequest<T> listener(RequestListener<T> requestListener) {
        return (ImageRequest<T>) super.listener(requestListener);
    }

    @Override
    public ImageRequest<T> dontAnimate() {
        return (ImageRequest<T>) super.dontAnimate();
    }

    @Override
    public ImageRequest<T> override(int width, int height) {
        return (ImageRequest<T>) super.override(width, height);
    }

    @Override
    public ImageRequest<T> placeholder(int resourceId) {
        return (ImageRequest<T>) super.placeholder(resourceId);
    }

    @Override
    public ImageRequest<T> placeholder(Drawable drawable) {
        return (ImageRequest<T>) super.placeholder(drawable);
    }

    @Override
    public ImageRequest<T> error(int resourceId) {
        return (ImageRequest<T>) super.error(resourceId);
    }

    @Override
    public ImageRequest<T> centerCrop() {
        return (ImageRequest<T>) super.centerCrop();
    }

    @Override
    public ImageRequest<T> priority(Priority priority) {
        return (ImageRequest<T>) super.priority(priority);
    }
}
