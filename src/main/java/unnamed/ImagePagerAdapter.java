/*
 * ViewPager adapter that shows each ImageItem as a PhotoView. The image at the item's path is
 * loaded through the ImagePicker's image loader at the full screen size, which is measured once in
 * the constructor. Pages are built in instantiateItem and removed in destroyItem. Because
 * getItemPosition returns POSITION_NONE, every notifyDataSetChanged rebuilds all pages. Each photo
 * gets a tap listener wrapping this adapter; the public photoTapListener field holds whatever was
 * passed to setPhotoViewClickListener.
 */
package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import cn.xiaoneng.photoview.PhotoView;

import com.renranex.roar.ui.jchat.imagepicker.ImagePicker;
import com.renranex.roar.ui.jchat.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
    private ArrayList<ImageItem> items;
    private Activity activity;
    private int screenHeight;
    private int screenWidth;
    private ImagePicker imagePicker;
    
    public ImagePagerAdapter(Activity activity, ArrayList<ImageItem> images) {
        this.items = new ArrayList<>();
        this.activity = activity;
        // The caller's list is kept by reference, so later edits to it change what the pager shows
        // after the next notifyDataSetChanged.
        this.items = images;
        DisplayMetrics dm = DisplayMetricsUtils.getScreenPix(activity);
        this.screenWidth = dm.widthPixels;
        this.screenHeight = dm.heightPixels;
        imagePicker = ImagePicker.getInstance();
    }
    
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    
    @Override
    public int getCount() {
        return items.size();
    }
    
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager destroy and recreate every existing page on
        // notifyDataSetChanged, so new data replaces pages already on screen.
        return PagerAdapter.POSITION_NONE;
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(activity);
        
        ImageItem imageItem = items.get(position);
        // The image is requested at screen width and height, not at the image's own size.
        imagePicker.getImageLoader().displayImages(activity, imageItem.path, photoView,
                screenWidth, screenHeight);
        
        photoView.setOnPhotoTapListener(new PhotoTapListenerAdapter(this));
        container.addView(photoView);
        // The view itself is the page key, and isViewFromObject matches it by identity.
        return photoView;
    }
    
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    
    public void setData(ArrayList<ImageItem> images) {
        // This only swaps the reference; the pager does not update until notifyDataSetChanged is
        // called.
        this.items = images;
    }
    
    public void setPhotoViewClickListener(PhotoTapListener listener) {
        this.photoTapListener = listener;
    }
    
    public PhotoTapListener photoTapListener;
    
    public interface PhotoTapListener {
        void OnPhotoTapListener(View view, float x, float y);
    }
}
