/*
 * Page indicator for the roll pager that draws each dot as a rounded rectangle: one drawable for
 * the selected page and one for the others. It overrides ShapeHintView's two drawable factories,
 * and both read the colour, size and corner fields set by the constructors. Sizes and radius are
 * given in dp and converted with Util.dip2px.
 */
package com.renranex.roar.widget.rollpagerview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.jude.rollviewpager.Util;
import com.jude.rollviewpager.hintview.ShapeHintView;

public class CYColorPointHintView extends ShapeHintView {

    /**
     * Colours are ARGB; an alpha of 0x88 is 136 of 255, about 53 percent opaque.
     */
    private int focusColor = 0x88FFFFFF;// 被选中时显示的半透明白色#88FFFFFF

    private int normalColor = 0x77000000;// 没有被选中时显示的灰黑色#77000000

    /**
     * Width, height and radius default to 5 dp each, which gives a dot whose corners meet.
     */
    private int pointWidth = 5;// 宽

    private int pointHeight = 5;// 高

    private float cornerRadius = 5;

    public CYColorPointHintView(Context context) {
        this(context, null);
    }

    /**
     * Only the two colours change here; size and radius keep their defaults of 5.
     */
    public CYColorPointHintView(Context context, int focusColor, int normalColor) {
        this(context, null);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        this.pointWidth = pointWidth;
        this.pointHeight = pointHeight;
        this.cornerRadius = cornerRadius;
    }

    public CYColorPointHintView(Context context, int focusColor, int normalColor, int pointWidth,
        int pointHeight, float cornerRadius) {
        this(context, null);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        this.pointWidth = pointWidth;
        this.pointHeight = pointHeight;
        this.cornerRadius = cornerRadius;
    }

    /**
     * Keeps the default colours and sets only the shape.
     */
    public CYColorPointHintView(Context context, int pointWidth, int pointHeight, float cornerRadius) {
        this(context, null);
        this.pointWidth = pointWidth;
        this.pointHeight = pointHeight;
        this.cornerRadius = cornerRadius;

    }

    /**
     * Every other constructor chains here with null attributes before setting its fields.
     */
    public CYColorPointHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Drawable makeFocusDrawable() {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(focusColor);
        gd.setCornerRadius(Util.dip2px(getContext(), cornerRadius));
        // setSize fixes the drawable's intrinsic size, which sets how big each dot is drawn.
        gd.setSize(Util.dip2px(getContext(), pointWidth), Util.dip2px(getContext(), pointHeight));
        return gd;

    }

    @Override
    public Drawable makeNormalDrawable() {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(normalColor);
        gd.setCornerRadius(Util.dip2px(getContext(), cornerRadius));
        gd.setSize(Util.dip2px(getContext(), pointWidth), Util.dip2px(getContext(), pointHeight));
        return gd;
    }

}
