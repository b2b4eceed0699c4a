/*
 * Process-wide singleton that holds picker settings as plain mutable fields; screens read them
 * through getters, and a setter changes the value for every later reader of the shared instance.
 */
package com.renranex.roar.ui.jchat.imagepicker;

import com.renranex.roar.ui.jchat.imagepicker.view.CropImageView;

/**
 * Settings of the chat image picker, shared by its screens: how images are loaded, whether the
 * camera is offered, how many images may be picked and how a picked image is cropped and saved.
 */
public class ImagePicker {
    /**
     * Volatile, so the double-checked lock in getInstance hands other threads a fully built
     * picker.
     */
    private static volatile ImagePicker instance;

    /**
     * Null until setImageLoader is called, and getImageLoader returns null until then.
     */
    private ImageLoader imageLoader;
    private boolean showCamera = true;
    private boolean crop = true;
    private boolean saveRectangle;
    private int selectLimit = 9;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    /**
     * The crop frame defaults to 280 by 280 and the output to 800 by 800; the setters store any
     * value without checking it.
     */
    private int focusWidth = 280;
    private int focusHeight = 280;
    private int outPutX = 800;
    private int outPutY = 800;

    public static ImagePicker getInstance() {
        // The outer check avoids locking once the instance exists; the inner check, under the
        // lock, stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (ImagePicker.class) {
                if (instance == null) instance = new ImagePicker();
            }
        }
        return instance;
    }

    /**
     * The accessors are unsynchronized, so a value set on one thread is not guaranteed to be seen
     * on another.
     */
    public ImageLoader getImageLoader() { return imageLoader; }
    public void setImageLoader(ImageLoader imageLoader) { this.imageLoader = imageLoader; }
    public boolean isShowCamera() { return showCamera; }
    public void setShowCamera(boolean showCamera) { this.showCamera = showCamera; }
    public boolean isCrop() { return crop; }
    public void setCrop(boolean crop) { this.crop = crop; }
    public boolean isSaveRectangle() { return saveRectangle; }
    public void setSaveRectangle(boolean saveRectangle) { this.saveRectangle = saveRectangle; }
    public int getSelectLimit() { return selectLimit; }
    public void setSelectLimit(int selectLimit) { this.selectLimit = selectLimit; }
    public CropImageView.Style getStyle() { return style; }
    public void setStyle(CropImageView.Style style) { this.style = style; }
    public int getFocusWidth() { return focusWidth; }
    public void setFocusWidth(int focusWidth) { this.focusWidth = focusWidth; }
    public int getFocusHeight() { return focusHeight; }
    public void setFocusHeight(int focusHeight) { this.focusHeight = focusHeight; }
    public int getOutPutX() { return outPutX; }
    public void setOutPutX(int outPutX) { this.outPutX = outPutX; }
    public int getOutPutY() { return outPutY; }
    public void setOutPutY(int outPutY) { this.outPutY = outPutY; }
}
