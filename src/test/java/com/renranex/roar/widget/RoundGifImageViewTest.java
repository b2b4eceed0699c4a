/*
 * Draws a RoundGifImageView into a 40×40 bitmap using native graphics. Its GifDrawable is backed
 * by the two shadows below, which stand in for the GIF library's native decoder and library
 * loading. The decoder reports an 8×8 frame painted red. The frame is scaled up to the view, so
 * the centre pixel must be red while the corner, cut off by the rounding, is transparent.
 * instrumentedPackages lets these shadows apply to the library's classes.
 */
package com.renranex.roar.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.droidsonroids.gif.GifDrawable;

import static org.junit.Assert.*;

/** Job: a rounded GIF, as the view shows it with rounding on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "pl.droidsonroids.gif", shadows = {RoundGifImageViewTest.Decoder.class, RoundGifImageViewTest.Loader.class})
public class RoundGifImageViewTest {

    @Test
    public void aRoundedGifShowsItsFrame() throws Exception {
        RoundGifImageView view = new RoundGifImageView(RuntimeEnvironment.getApplication());
        // The bytes only need to reach the shadowed openByteArray, which ignores them.
        view.setImageDrawable(new GifDrawable(new byte[]{'G', 'I', 'F'}));
        // Measuring and laying out give the view its 40×40 size before it is drawn. Without this
        // it would draw into zero bounds.
        view.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 40, 40);
        Bitmap shot = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        // (20, 20) is the centre, well inside any rounded edge.
        assertEquals(Color.RED, shot.getPixel(20, 20));
        assertEquals(0, Color.alpha(shot.getPixel(0, 0))); // the corner is rounded off
    }

    /** The GIF decoder's native side, as it decodes an 8x8 single red frame. */
    @Implements(className = "pl.droidsonroids.gif.GifInfoHandle")
    public static class Decoder {
        @Implementation
        protected static long openByteArray(byte[] bytes) {
            // The returned handle is passed back as ptr to the other methods, and each of them
            // ignores it.
            return 1;
        }

        @Implementation
        protected static int getWidth(long ptr) {
            // Width and height both report 8, an 8×8 frame the view then scales to 40×40.
            return 8;
        }

        @Implementation
        protected static int getHeight(long ptr) {
            return 8;
        }

        @Implementation
        protected static long renderFrame(long ptr, Bitmap frame) {
            // Every frame render paints the whole bitmap red.
            frame.eraseColor(Color.RED);
            return -1;
        }
    }

    /** The decoder's library is the native side above. */
    @Implements(className = "pl.droidsonroids.gif.LibraryLoader")
    public static class Loader {
        /**
         * Empty, so no native library is loaded under Robolectric.
         */
        @Implementation
        protected static void loadLibrary() {
        }
    }
}
