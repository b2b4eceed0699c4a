package com.renranex.roar.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renranex.roar.utils.TypefaceManager;

/**
 * TextView for numbers (balances, counts), drawn in the DIN Condensed font when it can be loaded.
 */
public class DinNumTextView extends TextView {

    public DinNumTextView(Context context) {
        this(context, null);
    }

    public DinNumTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DinNumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface din = isInEditMode() ? null : TypefaceManager.getDinfont();
        if (din != null) {
            setTypeface(din);
        }
    }
}
