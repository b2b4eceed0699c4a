/*
 * Serves the gallery's pre-inflated image views as pager pages. The count follows the URL list,
 * instantiateItem adds the view stored at that position to the container, and destroyItem removes
 * it again. Page views are reused rather than rebuilt.
 */
package com.renranex.roar.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

class StarGalleryPagerAdapter extends PagerAdapter {
    final StarGalleryActivity activity;

    StarGalleryPagerAdapter(StarGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.activity.photoUrls != null ? this.activity.photoUrls.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = (ImageView) this.activity.imageViews.get(position);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the view itself, so identity comparison matches them.
        return view == object;
    }
}
