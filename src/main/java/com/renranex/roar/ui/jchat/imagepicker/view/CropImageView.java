package com.renranex.roar.ui.jchat.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Crop view of the image picker: the app's crop view, with the frame shapes the picker offers.
 */
public class CropImageView extends com.renranex.roar.widget.CropImageView {

    /** Shape of the crop frame. */
    public enum Style {
        RECTANGLE, CIRCLE
    }

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
