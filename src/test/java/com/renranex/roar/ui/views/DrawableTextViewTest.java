/*
 * Renders a DrawableTextView with a 20 px red icon on its left and a short text into a 300 × 40
 * bitmap, using native graphics so real pixels are drawn. It then scans every column for any pixel
 * that is not fully transparent, taking the leftmost and rightmost such columns. The drawn content
 * must start with the icon and leave equal margins on both sides, within 3 px.
 */
package com.renranex.roar.ui.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.*;

/** Job: a centred label with an icon on its left, the icon and the text centred together. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawableTextViewTest {

    @Test
    public void theIconAndTheTextAreCentredTogether() {
        DrawableTextView label = new DrawableTextView(RuntimeEnvironment.getApplication());
        GradientDrawable icon = new GradientDrawable();
        icon.setColor(Color.RED);
        icon.setSize(20, 20);
        label.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        label.setCompoundDrawablePadding(4);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.BLACK);
        label.setText("Hello");
        label.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        label.layout(0, 0, 300, 40);
        Bitmap shot = Bitmap.createBitmap(300, 40, Bitmap.Config.ARGB_8888);
        label.draw(new Canvas(shot));
        // first and last stay at -1 only if nothing at all was drawn.
        int first = -1, last = -1;
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 40; y++) {
                if (Color.alpha(shot.getPixel(x, y)) != 0) {
                    if (first < 0) first = x;
                    last = x;
                }
            }
        }
        // OR with BLACK forces the alpha to 0xFF, so the check needs the pixel's colour to be pure
        // red at the row through the middle of the 40 px height.
        assertEquals(Color.RED, shot.getPixel(first, 20) | Color.BLACK); // the icon comes first
        // The left margin is first and the right margin is 299 - last. For example, first = 100
        // and last = 197 give 100 and 102, a difference of 2, which passes.
        assertTrue(first + " " + last, Math.abs(first - (299 - last)) <= 3);
    }
}
