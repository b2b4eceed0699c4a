package com.renranex.roar.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renranex.roar.utils.TypefaceManager;

/**
 * TextView showing glyphs of the app's icon font (action bar icons), when the font can be loaded.
 */
public class IFontTextView extends TextView {

    public IFontTextView(Context context) {
        this(context, null);
    }

    public IFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface icons = isInEditMode() ? null : TypefaceManager.getIconfont();
        if (icons != null) {
            setTypeface(icons);
        }
    }
}
