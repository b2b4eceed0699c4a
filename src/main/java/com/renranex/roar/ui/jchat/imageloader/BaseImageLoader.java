/*
 * Picks a loader for an image URI by its scheme and shows the result in an ImageView. displayImage
 * asks Scheme.ofUri for the scheme. It then calls the matching protected loader, which strips the
 * prefix with crop and either decodes an asset or file with BitmapFactory or looks up a resource
 * id. Digit-only strings go to loadResourceId. The protected loaders can be overridden in
 * subclasses. Static helpers read a file's EXIF rotation and rotate a bitmap by it. A single
 * shared instance holds the application context.
 */
package com.renranex.roar.ui.jchat.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renranex.roar.utils.ScreenUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

import android.media.ExifInterface;

public class BaseImageLoader implements ImageBase {

	/**
	 * Matches strings made only of digits; displayImage uses it to send a bare number such as
	 * "123" to loadResourceId.
	 */
	private static volatile Pattern numberPattern = Pattern.compile("[0-9]*");
	/**
	 * The application context is kept instead of the passed one, so the loader never holds on to
	 * an Activity.
	 */
	protected final Context appContext;

	public BaseImageLoader(Context context) {
		appContext = context.getApplicationContext();
	}

	/**
	 * Volatile so the double-checked lock in getInstance hands other threads a fully built object.
	 */
	private static volatile BaseImageLoader instance = null;

    /**
     * 获取BaseImageLoader实例 ,单例模式
     */
    public static BaseImageLoader getInstance(Context context) {
	    // Checked again inside the lock so two racing threads build only one instance; the first
	    // caller's context is used and later contexts are ignored.
	    if (instance == null) {
	        synchronized (BaseImageLoader.class) {
	            if (instance == null) {
	            	instance = new BaseImageLoader(context);
	            }
	        }
	    }
	    return instance;
	}

    //读取图片旋转角度
	public static int readPictureDegree(final String path) {
		// Stays 0 when the file can't be read, has no Orientation tag (default 1), or holds any
		// value other than 6, 3 or 8, including the mirrored ones.
		int degree = 0;
		ExifInterface exifInterface = null;
		try {
			exifInterface = new ExifInterface(path);
		} catch (IOException e) {
			e.printStackTrace();
			return 0;
		}
		int orientation = exifInterface.getAttributeInt("Orientation", 1);
		// Exif orientation values: 6 = 90°, 3 = 180°, 8 = 270°
		switch (orientation) {
			case 6:
				degree = 90;
				break;
			case 3:
				degree = 180;
				break;
			case 8:
				degree = 270;
				break;
		}
		return degree;
	}

	//旋转图片角度
	public static Bitmap rotateBitmap(Bitmap bitmap, final int degree) {
		// Null or zero returns the same object with no copy.
		if (bitmap == null || degree == 0) {
			return bitmap;
		}
		int oldWidth = bitmap.getWidth();
		int oldHeight = bitmap.getHeight();
		Matrix matrix = new Matrix();
		// Rotates about the centre; createBitmap sizes the output to the rotated bounds, so a
		// 400x300 bitmap at 90 degrees becomes 300x400.
		matrix.setRotate(degree, oldWidth / 2, oldHeight / 2);
		Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return newBitmap;
	}

	protected void loadHttp(String url, Object view) throws IOException {

	}

	protected void loadContent(String uri, final ImageView view) throws FileNotFoundException {

	}

	protected void loadAssets(String uri, final ImageView view) throws IOException {
		// crop removes the scheme prefix, leaving a path relative to the assets folder.
		String imagePath = Scheme.ASSETS.crop(uri);
		Bitmap loadBitmap = null;
		// The stream is closed by try-with-resources; on failure the view is left untouched.
		try (InputStream in = appContext.getAssets().open(imagePath)) {
			loadBitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		if (view != null) {
			view.setImageBitmap(loadBitmap);
		}
	}

	protected void loadDrawable(String uri, final ImageView view) {
		String imagePath = Scheme.DRAWABLE.crop(uri);
		// Searches mipmap first, then drawable; getIdentifier returns 0 when the name isn't found.
		int imageIdentifier = appContext.getResources().getIdentifier(imagePath, "mipmap", appContext.getPackageName());
		if (imageIdentifier <= 0) {
			imageIdentifier = appContext.getResources().getIdentifier(imagePath, "drawable", appContext.getPackageName());
		}
		// If neither folder has the name, the view keeps its current image.
		if (imageIdentifier > 0 && view != null) {
			view.setImageResource(imageIdentifier);
		}
	}

	protected void loadFile(String uri, final ImageView view) throws IOException {
		String imagePath = Scheme.FILE.crop(uri);
        File file = new File(imagePath);
        // A missing file ends the load silently.
        if (!file.exists()) {
        	return;
        }

		Bitmap loadBitmap = null;
		try {
			// decodeFile returns null for data it can't decode, so the view may be set to no
			// bitmap.
			loadBitmap = BitmapFactory.decodeFile(imagePath);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		if (view != null) {
			view.setImageBitmap(loadBitmap);
		}
	}

	protected void loadDefault(String uri, final ImageView view) throws IOException {

	}

	@Override
	public void displayImage(String uri, final ImageView view) throws IOException {

		Scheme scheme;
		scheme = Scheme.ofUri(uri);
		switch (scheme) {
			case HTTP:
			case HTTPS:
				loadHttp(uri, view);
				break;

			case CONTENT:
				loadContent(uri, view);
				break;

			case FILE:
				loadFile(uri, view);
				break;

			case ASSETS:
				loadAssets(uri, view);
				break;

			case DRAWABLE:
				loadDrawable(uri, view);
				break;

			case UNKNOWN:
			default:
				// Digit strings too large for an int, such as "99999999999", throw
				// NumberFormatException and fall back to loadDefault.
				if (numberPattern.matcher(uri).matches()) {
					try {
						loadResourceId(Integer.parseInt(uri), view);
					} catch (NumberFormatException e) {
						loadDefault(uri, view);
					}
				} else {
					loadDefault(uri, view);
				}
				break;
		}
	}

	/**
	 * The image is loaded through Glide at a fixed 76dp square. The request is tied to the passed
	 * context rather than appContext.
	 */
	public void displayImageFromFileDegrees(Context context, String uri, final ImageView view) {
		String imagePath = Scheme.FILE.crop(uri);
		File file = new File(imagePath);
		if (!file.exists()) {
			return;
		}
		if (view != null) {
			int width = ScreenUtil.dp2px(76);
			int height = ScreenUtil.dp2px(76);
			Glide.with(context).load(file).override(width, height).into(view);
		}
	}

	 protected void loadResourceId(final int resourceId, final ImageView view) {
		// Non-positive ids or a null view are ignored.
		if (resourceId > 0 && view != null) {
			view.setImageResource(resourceId);
		}
	}
}
