// Stand-in for the tap listener of Xiaoneng's bundled PhotoView (cn.xiaoneng.photoview.PhotoViewAttacher).
package cn.xiaoneng.photoview;

import android.view.View;

public final class PhotoViewAttacher {
    private PhotoViewAttacher() {
    }

    public interface OnPhotoTapListener {
        /** x and y are the tap's place within the photo, each from 0 to 1. */
        void onPhotoTap(View view, float x, float y);
    }
}
