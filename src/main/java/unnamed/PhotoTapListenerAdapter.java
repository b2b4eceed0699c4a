package unnamed;

import android.view.View;

import cn.xiaoneng.photoview.PhotoViewAttacher;

/**
 * Passes a tap on a page's photo to the pager adapter's listener, if one is set.
 */
final class PhotoTapListenerAdapter implements PhotoViewAttacher.OnPhotoTapListener {
    private final ImagePagerAdapter adapter;

    PhotoTapListenerAdapter(ImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        if (adapter.photoTapListener != null) {
            adapter.photoTapListener.OnPhotoTapListener(view, x, y);
        }
    }
}
