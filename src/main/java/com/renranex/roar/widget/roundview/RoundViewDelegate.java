/*
 * Turns a set of corner, fill and stroke values into the background of one view. The constructor
 * reads them from the XML attributes, and every setter stores its value and calls setBgSelector.
 * setBgSelector builds fresh GradientDrawables from the current fields and hands them to
 * view.setBackground, adding a StateListDrawable only when a press colour is set.
 */
package com.renranex.roar.widget.roundview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Keeps the corner radius, background colours and stroke of a round view and paints them on a
 * GradientDrawable set as the view's background (a pressed state when a press colour is given).
 * Optional XML attributes (app namespace): rv_backgroundColor, rv_backgroundPressColor,
 * rv_cornerRadius, rv_strokeWidth, rv_strokeColor, rv_strokePressColor, rv_isRadiusHalfHeight.
 */
public class RoundViewDelegate {
    private static final String NS = "http://schemas.android.com/apk/res-auto";
    private final View view;
    private final Context context;
    private int backgroundColor;
    /**
     * Integer.MAX_VALUE marks "no press colour", so that exact colour value cannot serve as a
     * press colour.
     */
    private int backgroundPressColor = Integer.MAX_VALUE;
    private int cornerRadius;
    private int strokeWidth;
    private int strokeColor;
    private int strokePressColor = Integer.MAX_VALUE;
    private boolean radiusHalfHeight;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.context = context;
        // Without attributes, as for views built in code, fills and strokes stay 0 (transparent),
        // sizes stay 0 and press colours stay unset.
        if (attrs != null) {
            backgroundColor = color(attrs, "rv_backgroundColor", 0);
            backgroundPressColor = color(attrs, "rv_backgroundPressColor", Integer.MAX_VALUE);
            cornerRadius = dimension(attrs, "rv_cornerRadius");
            strokeWidth = dimension(attrs, "rv_strokeWidth");
            strokeColor = color(attrs, "rv_strokeColor", 0);
            strokePressColor = color(attrs, "rv_strokePressColor", Integer.MAX_VALUE);
            radiusHalfHeight = attrs.getAttributeBooleanValue(NS, "rv_isRadiusHalfHeight", false);
        }
    }

    private int color(AttributeSet attrs, String name, int defaultColor) {
        // Lookup order is a colour resource reference first, then a literal string for
        // Color.parseColor such as "#FF5E8E", then the attribute's int value. A missing attribute
        // gives defaultColor.
        int resId = attrs.getAttributeResourceValue(NS, name, 0);
        if (resId != 0) {
            return context.getResources().getColor(resId, context.getTheme());
        }
        String value = attrs.getAttributeValue(NS, name);
        if (value == null) return defaultColor;
        try {
            return android.graphics.Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return attrs.getAttributeIntValue(NS, name, defaultColor);
        }
    }

    private int dimension(AttributeSet attrs, String name) {
        int resId = attrs.getAttributeResourceValue(NS, name, 0);
        if (resId != 0) return context.getResources().getDimensionPixelSize(resId);
        String value = attrs.getAttributeValue(NS, name);
        if (value == null) return 0;
        float density = context.getResources().getDisplayMetrics().density;
        // Strips the trailing unit letters, so "3dp" at density 1.5 becomes 3 * 1.5 + 0.5 = 5
        // after truncation, while "3px" stays 3. Any suffix other than px is scaled by density,
        // and an unparsable number gives 0.
        String number = value.replaceAll("[a-z]+$", "");
        try {
            float size = Float.parseFloat(number);
            return value.endsWith("px") ? (int) size : (int) (size * density + 0.5f);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private int dp2px(float dp) {
        // Adds 0.5 before truncating to round to the nearest pixel: 5 dp at density 2.75 is 13.75,
        // plus 0.5 gives 14.25, which becomes 14.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setBackgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; setBgSelector(); }
    public int getBackgroundColor() { return backgroundColor; }
    public void setBackgroundPressColor(int color) { this.backgroundPressColor = color; setBgSelector(); }
    public int getBackgroundPressColor() { return backgroundPressColor; }
    /** Corner radius in dp. */
    public void setCornerRadius(int cornerRadius) { this.cornerRadius = dp2px(cornerRadius); setBgSelector(); }
    /**
     * Returns pixels, not the dp passed to setCornerRadius, so at density 3 setCornerRadius(8)
     * reads back as 24.
     */
    public int getCornerRadius() { return cornerRadius; }
    /** Stroke width in dp. */
    public void setStrokeWidth(int strokeWidth) { this.strokeWidth = dp2px(strokeWidth); setBgSelector(); }
    public int getStrokeWidth() { return strokeWidth; }
    public void setStrokeColor(int strokeColor) { this.strokeColor = strokeColor; setBgSelector(); }
    public int getStrokeColor() { return strokeColor; }
    public void setStrokePressColor(int color) { this.strokePressColor = color; setBgSelector(); }
    public int getStrokePressColor() { return strokePressColor; }
    public void setIsRadiusHalfHeight(boolean half) { this.radiusHalfHeight = half; setBgSelector(); }
    public boolean isRadiusHalfHeight() { return radiusHalfHeight; }

    private GradientDrawable drawable(int fill, int stroke) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(fill);
        // A half-height radius needs a measured height. Until then (height 0), cornerRadius is
        // used, which is why the round views repaint from onLayout.
        int radius = radiusHalfHeight && view.getHeight() > 0 ? view.getHeight() / 2 : cornerRadius;
        gd.setCornerRadius(radius);
        gd.setStroke(strokeWidth, stroke);
        return gd;
    }

    /** Paints the current settings as the view's background. */
    public void setBgSelector() {
        GradientDrawable normal = drawable(backgroundColor, strokeColor);
        if (backgroundPressColor == Integer.MAX_VALUE && strokePressColor == Integer.MAX_VALUE) {
            view.setBackground(normal);
            return;
        }
        StateListDrawable states = new StateListDrawable();
        // An unset press colour falls back to the normal one, so giving only a fill press colour
        // keeps the normal stroke colour while pressed.
        GradientDrawable pressed = drawable(
                backgroundPressColor == Integer.MAX_VALUE ? backgroundColor : backgroundPressColor,
                strokePressColor == Integer.MAX_VALUE ? strokeColor : strokePressColor);
        // Pressed is added before the empty state set because a StateListDrawable uses the first
        // entry that matches, and the empty set matches every state.
        states.addState(new int[]{android.R.attr.state_pressed}, pressed);
        states.addState(new int[]{}, normal);
        view.setBackground(states);
    }

    /**
     * Wraps only the normal stroke colour; the press stroke colour is not part of it.
     */
    public ColorStateList getStrokeColors() { return ColorStateList.valueOf(strokeColor); }
}
