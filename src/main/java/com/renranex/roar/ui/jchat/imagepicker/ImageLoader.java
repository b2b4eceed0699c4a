/*
 * Contract for showing a picker image path in an ImageView and clearing the memory cache; it
 * extends Serializable.
 */
package com.renranex.roar.ui.jchat.imagepicker;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

	public void displayImages(Activity activity, String path, ImageView imageView, int width, int height);

	public void clearMemoryCache();
}
