package com.renranex.roar.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.renranex.roar.result.Item;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.utils.BitmapBlur;
import com.renranex.roar.utils.ScreenUtil;
import com.renranex.roar.utils.StringUtils2;
import com.draridex.hwpeiyuyin.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTracker;

/**
 * Vertical pager with three children: 0 and 2 show blurred backgrounds of the previous and next
 * rooms, and 1 is the content page.
 */
public class LiveRoomVerticalScrollableViewGroup extends VerticalScrollableViewGroup {
    /**
     * Static, so it is shared by every instance; -1 means the current room id was not found.
     */
    public static int currentRoomIndex = -1;
    List<Item> roomList = null;
    private int edgePadding = 0;
    int pageMode = 2;
    private boolean initialized = false;
    private VerticalScrollableViewGroup.OnCurrentViewChangedListener viewChangedListener = new LiveRoomPageChangeListener(this);
    // 房间切换的监听接口
    public interface RoomChangedListener {
        /**
         * 当有新的直播间需要显示时调用
         * @param room 需要显示的直播间
         */
        void onRoomChanged(Item room);
    }
    private RoomChangedListener roomChangedListener;

    public LiveRoomVerticalScrollableViewGroup(Context context) {
        super(context);
        this.edgePadding = ScreenUtil.dp2px(20);
    }

    public LiveRoomVerticalScrollableViewGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.edgePadding = ScreenUtil.dp2px(20);
    }

    public LiveRoomVerticalScrollableViewGroup(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.edgePadding = ScreenUtil.dp2px(20);
    }

    /**
     * Inserts the images at 0 and 2 around the existing child, which ends up at 1. The -1 sizes
     * are MATCH_PARENT. Sets initialized, which updateDataList(list, id) checks.
     */
    private void addScrollTransitViews() {
        ImageView imageView = new ImageView(getContext());
        addView(imageView, 0);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -1;
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageView imageView2 = new ImageView(getContext());
        addView(imageView2, 2);
        ViewGroup.LayoutParams layoutParams2 = imageView2.getLayoutParams();
        layoutParams2.width = -1;
        layoutParams2.height = -1;
        imageView2.setLayoutParams(layoutParams2);
        imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.initialized = true;
    }

    /**
     * Compares the int value of each item's id with j and skips null items; returns -1 for a null
     * list or no match.
     */
    private int findCurrentIndex(long j) {
        if (this.roomList == null) {
            return -1;
        }
        int size = this.roomList.size();
        for (int i = 0; i < size; i++) {
            Item dTCHRoom = this.roomList.get(i);
            if (dTCHRoom != null && ((long) dTCHRoom.getId().intValue()) == j) {
                return i;
            }
        }
        return -1;
    }

    private void initRoomList(boolean z) {
        // The listener is cleared while the view is reset, so setCurrentView(0) is not reported as
        // a swipe.
        setOnCurrentViewChangedListener(null);
        if (this.roomList != null && !this.roomList.isEmpty()) {
            ImageView imageView = (ImageView) getChildAt(0);
            // Child 0 gets the current room's normal background; an index of -1 skips this.
            if (!(currentRoomIndex < 0 || this.roomList.get(currentRoomIndex).getRoom_bg() == null || this.roomList.get(currentRoomIndex).getRoom_bg().getNormal() == null)) {
                setBackGroundBlur(imageView, this.roomList.get(currentRoomIndex).getRoom_bg().getNormal());
            }
            if (z) {
                setCurrentView(0);
            }
            if (this.roomList.size() > 0) {
                setEnableDownScroll(true);
                setEnableUpScroll(true);
                setOnCurrentViewChangedListener(this.viewChangedListener);
                return;
            }
            setEnableDownScroll(false);
            setEnableUpScroll(false);
            setOnCurrentViewChangedListener(null);
        }
    }

    /**
     * An empty URL shows the default blurred drawable. No load starts once the activity is
     * finishing, and Picasso errors are only logged.
     */
    private void setBackGroundBlur(ImageView imageView, String str) {
        if (imageView != null) {
            if (!StringUtils2.isEmpty(str)) {
                Activity scanForActivity = ActivityTracker.scanForActivity(imageView.getContext());
                if (scanForActivity != null && !scanForActivity.isFinishing()) {
                    try {
                        Picasso.with(imageView.getContext()).load(str).transform(new ScaleBitmapTransform()).into(new BlurImageTarget(this, imageView));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                imageView.setImageResource(R.drawable.icon_room_change_blur_bg);
            }
        }
    }

    /**
     * Loads the neighbours' big backgrounds into the preview images and wraps at both ends. With 5
     * rooms, index 0 gives previous 4 and next 1, and index 4 gives previous 3 and next 0.
     */
    final void handleBlurTransitViews() {
        if (this.roomList != null && this.roomList.size() > 0) {
            int nextIndex = 0;
            ImageView imageView = (ImageView) getChildAt(0);
            ImageView imageView2 = (ImageView) getChildAt(2);
            // 取前后相邻房间的背景，越界时循环到另一端
            int i = currentRoomIndex - 1;
            int i2 = currentRoomIndex + 1;
            if (i < 0 || this.roomList.size() <= i) {
                if (i < 0) {
                    i = this.roomList.size() - 1;
                } else if (this.roomList.size() <= i) {
                    i = 0;
                }
            }
            if (i2 < 0 || this.roomList.size() <= i2) {
                if (i2 < 0) {
                    nextIndex = this.roomList.size() - 1;
                } else if (i2 < this.roomList.size()) {
                    nextIndex = i2;
                }
            } else {
                nextIndex = i2;
            }
            if (i >= 0 && nextIndex >= 0 && this.roomList.size() > i && this.roomList.size() > nextIndex) {
                Item dTCHRoom = this.roomList.get(i);
                Item dTCHRoom2 = this.roomList.get(nextIndex);
                if (!(dTCHRoom.getRoom_bg() == null || dTCHRoom.getRoom_bg().getBig() == null)) {
                    setBackGroundBlur(imageView, dTCHRoom.getRoom_bg().getBig());
                }
                if (!(dTCHRoom2.getRoom_bg() == null || dTCHRoom2.getRoom_bg().getBig() == null)) {
                    setBackGroundBlur(imageView2, dTCHRoom2.getRoom_bg().getBig());
                }
            }
        }
    }

    /**
     * Indexes outside the list and null items are ignored, as is a missing listener.
     */
    final void handlePageChange(int i) {
        // 上/下滑动后切换房间的处理
        int size = this.roomList != null ? this.roomList.size() : 0;
        if (this.roomList != null && size > 0 && i < size && i >= 0) {
            Item dTCHRoom = this.roomList.get(i);
            if (dTCHRoom != null && this.roomChangedListener != null) {
                this.roomChangedListener.onRoomChanged(dTCHRoom);
            }
        }
    }

    /**
     * Blurs with radius 50. On OutOfMemoryError it falls back to the default drawable and asks the
     * cache to release memory.
     */
    final void setBitmapForImage(ImageView imageView, Bitmap bitmap) {
        try {
            imageView.setImageBitmap(BitmapBlur.doBlur(bitmap, 50, false));
        } catch (OutOfMemoryError e) {
            imageView.setImageResource(R.drawable.icon_room_change_blur_bg);
            e.printStackTrace();
            CacheManager.notifyMemoryLow();
            System.gc();
        } catch (Exception e2) {
            imageView.setImageResource(R.drawable.icon_room_change_blur_bg);
        }
    }

    public void changePage() {
        // pageMode 1 moves to the next room; any other value, including the default 2, moves to
        // the previous one.
        if (this.pageMode == 1) {
            changeToNextPage();
        } else {
            changeToPerviousPage();
        }
    }

    public void changeToNextPage() {
        if (this.roomList != null && this.roomList.size() > 0) {
            setCurrentView(2);
        }
    }

    public void changeToPerviousPage() {
        if (this.roomList != null && this.roomList.size() > 0) {
            setCurrentView(0);
        }
    }

    public boolean isInited() {
        return this.initialized;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setEnableHorizontalListener(false);
        setEnableDownScroll(false);
        setEnableUpScroll(false);
        setOnCurrentViewChangedListener(null);
    }

    public void resetRoomData() {
        if (this.roomList != null) {
            this.roomList.clear();
            this.roomList = null;
        }
        // Resets the index to 0, not -1.
        currentRoomIndex = 0;
    }

    public void setDataList(List<Item> list, long j) {
        this.roomList = list;
        // Transit views are built only for a non-empty list.
        if (this.roomList != null && this.roomList.size() > 0) {
            currentRoomIndex = findCurrentIndex(j);
            if (!this.initialized) {
                addScrollTransitViews();
            }
            initRoomList(true);
        }
    }

    public void setOnRoomChangedListener(RoomChangedListener roomChangedListener2) {
        this.roomChangedListener = roomChangedListener2;
    }

    public void showContentView() {
        setCurrentView(1);
        setPauseScroll(false);
    }

    public void updateDataList(List<Item> list, long j) {
        this.roomList = list;
        // Does nothing until setDataList has built the transit views.
        if (this.roomList != null && this.initialized) {
            currentRoomIndex = findCurrentIndex(j);
            initRoomList(false);
        }
    }

    /**
     * Adds only items of list that roomList does not already contain (by equals). If the view is
     * not initialized, roomList is first replaced with a new list.
     */
    public void updateDataList(List<Item> list) {
        if (this.roomList == null || !this.initialized) {
            this.roomList = new ArrayList<>();
        }
        List arrayList = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Item item = list.get(i);
                if (!this.roomList.contains(item)) {
                    arrayList.add(item);
                }
            }
        }
        this.roomList.addAll(arrayList);
    }
}
