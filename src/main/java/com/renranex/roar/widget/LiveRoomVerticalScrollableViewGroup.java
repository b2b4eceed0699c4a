/*
 * Vertically swipeable live-room pager built on VerticalScrollableViewGroup. Its children are a
 * blurred preview of the previous room at index 0, the existing content and a blurred preview of
 * the next room at index 2. setDataList stores the room list and finds the current room in the
 * static currentRoomIndex. It adds the two preview ImageViews once, and then initRoomList turns
 * scrolling on and attaches the page listener. setBackGroundBlur loads backgrounds through Picasso
 * with a fallback drawable, setBitmapForImage blurs a bitmap into an ImageView, and
 * handlePageChange reports the room at a given index to the RoomChangedListener.
 */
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

public class LiveRoomVerticalScrollableViewGroup extends VerticalScrollableViewGroup {
    /**
     * Static, so every instance shares it. -1 means no room matched, and resetRoomData sets it to
     * 0.
     */
    public static int currentRoomIndex = -1;
    List<Item> roomList = null;
    private int edgePadding = 0;
    /**
     * 1 makes changePage go to the next page; any other value, including the default 2, goes to
     * the previous one.
     */
    int pageMode = 2;
    /**
     * Set by addScrollTransitViews. setDataList uses it to add the preview children only once, and
     * updateDataList checks it before touching views.
     */
    private boolean initialized = false;
    /**
     * Attached only by initRoomList, and only when the list is non-empty.
     */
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

    public LiveRoomVerticalScrollableViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.edgePadding = ScreenUtil.dp2px(20);
    }

    public LiveRoomVerticalScrollableViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.edgePadding = ScreenUtil.dp2px(20);
    }

    /**
     * Inserting at 0 and then at 2 puts one preview before and one after the child already
     * present, so a single inflated child ends up at index 1. Width and height of -1 mean
     * MATCH_PARENT.
     */
    private void addScrollTransitViews() {
        ImageView previousImage = new ImageView(getContext());
        addView(previousImage, 0);
        ViewGroup.LayoutParams previousParams = previousImage.getLayoutParams();
        previousParams.width = -1;
        previousParams.height = -1;
        previousImage.setLayoutParams(previousParams);
        previousImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageView nextImage = new ImageView(getContext());
        addView(nextImage, 2);
        ViewGroup.LayoutParams nextParams = nextImage.getLayoutParams();
        nextParams.width = -1;
        nextParams.height = -1;
        nextImage.setLayoutParams(nextParams);
        nextImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.initialized = true;
    }

    /**
     * Compares the int value of each item's id with roomId and skips null items; returns -1 for a null
     * list or no match.
     */
    private int findCurrentIndex(long roomId) {
        if (this.roomList == null) {
            return -1;
        }
        int size = this.roomList.size();
        for (int i = 0; i < size; i++) {
            Item room = this.roomList.get(i);
            if (room != null && ((long) room.getId().intValue()) == roomId) {
                return i;
            }
        }
        return -1;
    }

    private void initRoomList(boolean resetToFirstView) {
        // Detached first, so setCurrentView below runs with no page listener attached. It is
        // reattached at the end.
        setOnCurrentViewChangedListener(null);
        if (this.roomList != null && !this.roomList.isEmpty()) {
            ImageView backgroundImage = (ImageView) getChildAt(0);
            // Blurs the current room's normal background into child 0. This is skipped when
            // currentRoomIndex is -1 or the room has no normal background.
            if (!(currentRoomIndex < 0 || this.roomList.get(currentRoomIndex).getRoom_bg() == null || this.roomList.get(currentRoomIndex).getRoom_bg().getNormal() == null)) {
                setBackGroundBlur(backgroundImage, this.roomList.get(currentRoomIndex).getRoom_bg().getNormal());
            }
            if (resetToFirstView) {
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
     * With a null imageView nothing happens, and an empty url shows the fallback drawable at once.
     * Otherwise the image loads only while the hosting activity exists and is not finishing. It is
     * scaled by ScaleBitmapTransform and handed to a BlurImageTarget, and exceptions thrown while
     * starting the load are printed rather than propagated.
     */
    private void setBackGroundBlur(ImageView imageView, String url) {
        if (imageView != null) {
            if (!StringUtils2.isEmpty(url)) {
                Activity activity = ActivityTracker.scanForActivity(imageView.getContext());
                if (activity != null && !activity.isFinishing()) {
                    try {
                        Picasso.with(imageView.getContext()).load(url).transform(new ScaleBitmapTransform()).into(new BlurImageTarget(this, imageView));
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
     * Loads the big backgrounds of the neighbouring rooms into the two preview children, wrapping
     * at the ends. With 5 rooms and currentRoomIndex 0, previous becomes 4 and next 1. With
     * currentRoomIndex 4, next would be 5, which is out of range, so nextIndex keeps its initial
     * 0. With currentRoomIndex -1, previous is -2, which becomes 4, and next is 0.
     */
    final void handleBlurTransitViews() {
        if (this.roomList != null && this.roomList.size() > 0) {
            int nextIndex = 0;
            ImageView previousImage = (ImageView) getChildAt(0);
            ImageView nextImage = (ImageView) getChildAt(2);
            // 取前后相邻房间的背景，越界时循环到另一端
            int previousIndex = currentRoomIndex - 1;
            int followingIndex = currentRoomIndex + 1;
            if (previousIndex < 0 || this.roomList.size() <= previousIndex) {
                if (previousIndex < 0) {
                    previousIndex = this.roomList.size() - 1;
                } else if (this.roomList.size() <= previousIndex) {
                    previousIndex = 0;
                }
            }
            if (followingIndex < 0 || this.roomList.size() <= followingIndex) {
                if (followingIndex < 0) {
                    nextIndex = this.roomList.size() - 1;
                } else if (followingIndex < this.roomList.size()) {
                    nextIndex = followingIndex;
                }
            } else {
                nextIndex = followingIndex;
            }
            if (previousIndex >= 0 && nextIndex >= 0 && this.roomList.size() > previousIndex && this.roomList.size() > nextIndex) {
                Item previousRoom = this.roomList.get(previousIndex);
                Item nextRoom = this.roomList.get(nextIndex);
                if (!(previousRoom.getRoom_bg() == null || previousRoom.getRoom_bg().getBig() == null)) {
                    setBackGroundBlur(previousImage, previousRoom.getRoom_bg().getBig());
                }
                if (!(nextRoom.getRoom_bg() == null || nextRoom.getRoom_bg().getBig() == null)) {
                    setBackGroundBlur(nextImage, nextRoom.getRoom_bg().getBig());
                }
            }
        }
    }

    /**
     * A callback fires only for an index inside the list, a non-null item and a registered
     * listener. Anything else is ignored silently.
     */
    final void handlePageChange(int index) {
        // 上/下滑动后切换房间的处理
        int size = this.roomList != null ? this.roomList.size() : 0;
        if (this.roomList != null && size > 0 && index < size && index >= 0) {
            Item room = this.roomList.get(index);
            if (room != null && this.roomChangedListener != null) {
                this.roomChangedListener.onRoomChanged(room);
            }
        }
    }

    /**
     * Passes 50 and false to BitmapBlur.doBlur. On OutOfMemoryError it shows the fallback
     * drawable, tells CacheManager memory is low and requests a GC. Any other exception also falls
     * back to the drawable.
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
        if (this.pageMode == 1) {
            changeToNextPage();
        } else {
            changeToPerviousPage();
        }
    }

    /**
     * Child 2 is the next-room preview. Nothing happens while the list is null or empty.
     */
    public void changeToNextPage() {
        if (this.roomList != null && this.roomList.size() > 0) {
            setCurrentView(2);
        }
    }

    /**
     * Child 0 is the previous-room preview, with the same empty-list guard.
     */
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
        // Scrolling and the page listener stay off until setDataList supplies rooms and
        // initRoomList turns them on.
        setEnableHorizontalListener(false);
        setEnableDownScroll(false);
        setEnableUpScroll(false);
        setOnCurrentViewChangedListener(null);
    }

    /**
     * clear() empties the list object last stored, and setDataList keeps that object as passed, so
     * the caller's list is emptied too.
     */
    public void resetRoomData() {
        if (this.roomList != null) {
            this.roomList.clear();
            this.roomList = null;
        }
        currentRoomIndex = 0;
    }

    /**
     * A null or empty list is stored but nothing else changes. Otherwise the room with roomId
     * becomes current (-1 when absent), the preview children are added on first use and the view
     * resets to child 0.
     */
    public void setDataList(List<Item> list, long roomId) {
        this.roomList = list;
        if (this.roomList != null && this.roomList.size() > 0) {
            currentRoomIndex = findCurrentIndex(roomId);
            if (!this.initialized) {
                addScrollTransitViews();
            }
            initRoomList(true);
        }
    }

    public void setOnRoomChangedListener(RoomChangedListener listener) {
        this.roomChangedListener = listener;
    }

    /**
     * Shows child 1, the content, and resumes scrolling.
     */
    public void showContentView() {
        setCurrentView(1);
        setPauseScroll(false);
    }

    /**
     * Unlike setDataList, this keeps the current child, and until the preview children exist it
     * only stores the list. A null list is still stored.
     */
    public void updateDataList(List<Item> list, long roomId) {
        this.roomList = list;
        if (this.roomList != null && this.initialized) {
            currentRoomIndex = findCurrentIndex(roomId);
            initRoomList(false);
        }
    }

    /**
     * Appends items not already present, judged by equals. A null roomList or an uninitialized
     * view starts from a fresh empty list, discarding what was stored. Duplicates inside list are
     * all kept, so [A, B] plus [B, C, C] gives [A, B, C, C]. Neither currentRoomIndex nor the
     * children change.
     */
    public void updateDataList(List<Item> list) {
        if (this.roomList == null || !this.initialized) {
            this.roomList = new ArrayList<>();
        }
        List newItems = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Item item = list.get(i);
                if (!this.roomList.contains(item)) {
                    newItems.add(item);
                }
            }
        }
        this.roomList.addAll(newItems);
    }
}
