/*
 * Full-screen photo viewer that pages through image URLs passed in the intent. One ImageView per
 * URL is inflated up front, and the pager adapter hands those same views to the pager. Each page
 * selection loads that page's bitmap through Glide into a GalleryImageTarget and clears images
 * more than two pages away. The top right button shows the position as "current/total", and taps
 * on the pager or a photo close the screen. While the screen is open, the activity listens for CP
 * request notifications and shows them at the top.
 */
package com.renranex.roar.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.renranex.mvvmlibrary.ImageRequestHelper;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.Message;
import com.renranex.roar.ui.base.activity.BaseActivity;
import com.renranex.roar.utils.TweenAnimationUtils;
import com.renranex.roar.utils.CpHelper;
import com.renranex.roar.utils.StringUtils2;
import com.renranex.roar.widget.zoomview.HackyViewPager;
import com.renranex.roar.widget.zoomview.ZoomViewAttacher;
import com.draridex.hwpeiyuyin.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StarGalleryActivity extends BaseActivity implements DataObserver {
    /**
     * Filled in initViewPager with one view per URL; the adapter and page listener index into it
     * by position, so its size follows photoUrls.
     */
    List<ImageView> imageViews = new ArrayList();
    /**
     * Flipped by photo taps; togglePopupLabels reads it to pick which way the top and bottom bars
     * slide.
     */
    boolean labelsHidden = false;
    /**
     * Package-visible so GalleryImageTarget can hide it once a bitmap arrives.
     */
    View loadingProgress;
    /**
     * Read from the "star_photo_list" extra; a null list gives the adapter zero pages.
     */
    List<String> photoUrls;
    private View bottomLayout;
    /**
     * Starts from the "page_index" extra and then follows each page selection.
     */
    private int currentIndex = 0;
    /**
     * Created with the field, before onCreate, and reads photoUrls and imageViews only when the
     * pager asks for pages.
     */
    private PagerAdapter pagerAdapter = new StarGalleryPagerAdapter(this);
    private HackyViewPager photoPager;
    private View.OnClickListener topLeftClickListener = new GalleryTopLeftClickListener(this);
    private TextView topRightButton;
    private View topNavigator;

    /**
     * Looks up the bar views and wires the top left button; it needs setContentView to have run
     * first.
     */
    private void initLabels() {
        this.topNavigator = findViewById(R.id.id_gallery_navigator);
        this.loadingProgress = findViewById(R.id.id_photo_loading_progress);
        this.bottomLayout = findViewById(R.id.id_gallery_bottom_layout);
        this.topRightButton = (TextView) findViewById(R.id.id_gallery_top_right_btn);
        findViewById(R.id.id_gallery_top_left_btn).setOnClickListener(this.topLeftClickListener);
        this.currentIndex = this.getIntent().getIntExtra("page_index", 0);
    }

    private void initViewPager() {
        // The bound re-checks photoUrls on each pass, so a null list inflates no views.
        for (int index = 0; index < (this.photoUrls != null ? this.photoUrls.size() : 0); ++index) {
            this.imageViews.add((ImageView) View.inflate(this, R.layout.layout_gallery_photo, null));
        }

        this.photoPager = (HackyViewPager) this.findViewById(R.id.id_gallery_pager);
        this.photoPager.setAdapter(this.pagerAdapter);
        // Reads the same "page_index" extra as initLabels; ViewPager clamps the index to the
        // available pages.
        this.photoPager.setCurrentItem(this.getIntent().getIntExtra("page_index", 0));
        // The listener is attached after setCurrentItem, so the first page does not reach
        // onPageSelected, which would otherwise use topRightButton before initLabels sets it;
        // onResume loads that page and sets the counter instead.
        this.photoPager.setOnPageChangeListener(new StarGalleryPageChangeListener());
        // A click on the pager itself closes the gallery.
        this.findViewById(R.id.id_gallery_pager).setOnClickListener(new StarGalleryCloseListener(this));
    }

    /**
     * Called by GalleryImageTarget after a bitmap is shown; each call wraps the view in a new
     * ZoomViewAttacher whose photo and view taps finish the activity.
     */
    final void processPhotoEvent(ImageView imageView) {
        ZoomViewAttacher attacher = new ZoomViewAttacher(imageView);
        attacher.setOnPhotoTapListener(new StarGalleryPhotoTapListener(this));
        attacher.setOnViewTapListener(new StarGalleryViewTapListener(this));
    }

    /**
     * Moves both bars by their own height over 300 ms. When labelsHidden is true, the offsets go
     * from 0 to minus the navigator height and from 0 to the bottom layout height. Otherwise they
     * run back from those offsets to 0.
     */
    private void togglePopupLabels() {
        TranslateAnimation navigatorAnimation = this.labelsHidden ?
                TweenAnimationUtils.buildTranslateAnimation(0.0F, 0.0F, 0.0F, (float) (-this.topNavigator.getHeight())
                        , 300L, true) : TweenAnimationUtils.buildTranslateAnimation(0.0F, 0.0F,
                        (float) (-this.topNavigator.getHeight()), 0.0F, 300L, true);
        this.topNavigator.startAnimation(navigatorAnimation);
        TranslateAnimation bottomAnimation = this.labelsHidden ? TweenAnimationUtils.buildTranslateAnimation(0.0F, 0.0F,
                0.0F, (float) this.bottomLayout.getHeight(), 300L, true) :
                TweenAnimationUtils.buildTranslateAnimation(0.0F, 0.0F,
                        (float) this.bottomLayout.getHeight(), 0.0F, 300L, true);
        this.bottomLayout.startAnimation(bottomAnimation);
    }

    /**
     * Only delegates to updateContent; onResume and onPageSelected both load pages through it.
     */
    private void tryLoadBitmap(int position) {
        this.updateContent(position);
    }

    private void updateContent(int position) {
        // Clamps the position to the last URL index; for example, position 7 with 5 URLs loads
        // index 4.
        position = Math.min(photoUrls.size() - 1, position);
        ImageView imageView = this.imageViews.get(position);
        String url = this.photoUrls.get(position);
        // An empty URL starts no load, so that page gets no bitmap and no zoom handling.
        if (!StringUtils2.isEmpty(url)) {
            ImageRequestHelper.with(imageView.getContext()).asBitmap().load(url).into(new GalleryImageTarget(this, imageView));
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Any exception during setup, such as a bad extra or a missing view, is caught below
            // and finishes the activity.
            this.photoUrls = (List) this.getIntent().getSerializableExtra("star_photo_list");
            // Window features must be requested before setContentView, which throws otherwise, so
            // these calls come first.
            this.requestWindowFeature(1);
            this.getWindow().addFlags(1024);
            this.setContentView(R.layout.layout_star_gallery);

            // ImmersionBar setup runs only from API 17 upward; older devices keep just the window
            // flags set above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ImmersionBar.with(this).fullScreen(true).hideBar(BarHide.FLAG_HIDE_BAR)
                        .statusBarColor(R.color.black).navigationBarColor(R.color.black)
                        .statusBarDarkFont(true, 0.2F)
                        .navigationBarDarkIcon(true, 0.2F).fitsSystemWindows(true);
            }

            this.initViewPager();
            this.initLabels();
            // Registers for CP request notifications; onDestroy removes this observer again.
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this);
        } catch (Exception exception) {
            this.finish();
        }
    }

    /**
     * Only CP request notifications are handled: the data is cast to Message.UserCPRequest and
     * shown at the top of this screen.
     */
    @Override
    public void onDataChanged(IssueKey key, Object data) {
        if (key == IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY) {
            CpHelper.showCPRequestTop((Message.UserCPRequest) data, this);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering means ObserverCenter no longer notifies this activity after it is
        // destroyed.
        ObserverCenter.getInstance().removeObserver(this);
        System.gc();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The counter is one-based, so page index 2 of 6 URLs shows "3/6". The load that follows
        // also restores the current image cleared in onStop.
        this.topRightButton.setText(String.format("%d/%d", this.photoPager.getCurrentItem() + 1,
                photoUrls.size()));
        this.tryLoadBitmap(this.photoPager.getCurrentItem());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears every page's drawable when the screen stops; onResume reloads the current page,
        // and other pages load again when they are selected.
        Iterator iterator = this.imageViews.iterator();

        while (iterator.hasNext()) {
            ((ImageView) iterator.next()).setImageDrawable((Drawable) null);
        }

        System.gc();
    }

    /**
     * Only onPageSelected acts; the scroll callbacks are left empty.
     */
    private class StarGalleryPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            StarGalleryActivity.this.currentIndex = position;
            StarGalleryActivity.this.tryLoadBitmap(position);

            // release the images of pages more than two away from the selected one
            int index;
            // Pages within two of the selection are kept. For example, with position = 5, pages 0–2
            // and 8 onward are cleared, and pages 3–7 stay.
            for (index = 0; index < position - 2; ++index) {
                (StarGalleryActivity.this.imageViews.get(index)).setImageDrawable(null);
            }

            for (index = StarGalleryActivity.this.imageViews.size() - 1; index > position + 2; --index) {
                (StarGalleryActivity.this.imageViews.get(index)).setImageDrawable(null);
            }

            // Keeps the counter in step with the selection, one-based as in onResume.
            StarGalleryActivity.this.topRightButton.setText(String.format("%d/%d", position + 1, StarGalleryActivity.this.photoUrls.size()));
        }
    }
}
