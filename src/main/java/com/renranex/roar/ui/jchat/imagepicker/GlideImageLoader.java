/*
 * Shows a local file in an ImageView through Glide, with a placeholder while loading, an error
 * drawable on failure and full disk caching.
 */
package com.renranex.roar.ui.jchat.imagepicker;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.draridex.hwpeiyuyin.R;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImages(Activity activity, String path, ImageView imageView, int width, int height) {
        // Each call returns options for chaining; DiskCacheStrategy.ALL caches both the source and
        // transformed results.
        RequestOptions options = new RequestOptions();
        RequestOptions error = options.error(R.drawable.default_image);
        RequestOptions placeholder = error.placeholder(R.drawable.black);
        RequestOptions requestOptions = placeholder.diskCacheStrategy(DiskCacheStrategy.ALL);
        // The path becomes a file Uri, so it must be a filesystem path, not a URL.
        Glide.with(activity).load(Uri.fromFile(new File(path))).apply(requestOptions).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
