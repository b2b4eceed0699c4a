/*
 * Inline text span that draws the current frame of a GifDrawable, or a transparent placeholder of
 * the given size when no GIF is usable. Every getDrawable call, made from draw and from the first
 * getSize, fetches the live frame. When refreshMode is 0, it also asks the host view to redraw
 * right away, so drawing keeps the animation going. Redraw requests go through MessageTextView's
 * batched update when the host is one, and through postInvalidateDelayed otherwise. updateView
 * rebinds the span to another view and mode.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.view.View;

import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.utils.ScreenUtil;

import java.lang.ref.WeakReference;

public class GifDrawableSpan extends DynamicDrawableSpan {
    private GifDrawable gifDrawable;
    private MessageTextView messageView;
    /**
     * Weak, so the span does not keep its view alive; once cleared, getDrawable stops advancing
     * frames and returns the last one.
     */
    private WeakReference<View> viewRef;//获取textView的引用
    private Drawable currentDrawable;
    private int width;
    private int height;
    private int baseline;
    private int refreshMode = 0; // 为0时由该span自行刷新view
    /**
     * Zero means not measured yet; getSize fills it once.
     */
    private int cachedWidth = 0;
    private int frameCount;
    private int paddingPx;

    public GifDrawableSpan(GifDrawable gifDrawable, View view, int verticalAlignment, int w, int h, int baseline) {
        super(verticalAlignment);

        this.width = w;
        this.height = h;
        this.baseline = baseline;
        viewRef = new WeakReference<>(view);
        paddingPx = ScreenUtil.dp2px(2);
        // Runs after width and height are set, so the placeholder gets the right bounds and
        // currentDrawable is never null even if loading below fails.
        currentDrawable = getDefaultDrawable();

        if (view instanceof MessageTextView) {
            this.messageView = (MessageTextView) view;
        }

        if (gifDrawable != null) {
            try {
                this.gifDrawable = gifDrawable;
                this.frameCount = this.gifDrawable.getNumberOfFrames();
                currentDrawable = this.gifDrawable.getCurrent();
                postDrawDelayed(0);

            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                // If the failure comes before frameCount is set, it stays 0 and getDrawable keeps
                // showing the placeholder.
                CacheManager.notifyMemoryLow();
                System.gc();
                e.printStackTrace();
            }
        }
    }

    //默认图片
    private Drawable getDefaultDrawable() {
        if (currentDrawable == null) {
            currentDrawable = new ColorDrawable(Color.TRANSPARENT);
            currentDrawable.setBounds(0, 0, width, height);
        }
        return currentDrawable;
    }

    private void postDrawDelayed(long seconds) {
        if (viewRef != null && viewRef.get() != null) {
            if  (messageView != null) {
                messageView.setDelayUpdateTime(seconds);
            } else {
                viewRef.get().postInvalidateDelayed(seconds);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // Aligns the image bottom with the line bottom, raised by the font descent for baseline
        // alignment: bottom 60, image bottom 40 and descent 8 give offset 12.
        int offset = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            offset -= fm.descent;
        }

        canvas.translate(x, offset);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {//重要方法、
        if (viewRef != null && viewRef.get() != null) {
            if (gifDrawable != null && frameCount > 0) {
                currentDrawable = gifDrawable.getCurrent();
                currentDrawable.setBounds(0, 0, width, height);
                // Each frame fetch requests the next redraw, looping the animation while the view
                // keeps being drawn.
                if (refreshMode == 0) {
                    postDrawDelayed(0);
                }
            }
        }

        //获取当前帧图片
        return currentDrawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        // Measured once: later calls return the cache and leave fm unchanged.
        if (cachedWidth == 0) {
            Drawable d = getDrawable();
            Rect rect = d.getBounds();

            if (fm != null) {
                // Centers the image on a point a quarter of the text height above the baseline:
                // image height 40 and text height 24 give ascent -26 and descent 14.
                fm.top = fm.ascent = -(rect.bottom - rect.top)/2 - (paint.getFontMetricsInt().bottom - paint.getFontMetricsInt().top)/4;
                fm.bottom = (rect.bottom - rect.top)/2 - (paint.getFontMetricsInt().bottom - paint.getFontMetricsInt().top)/4;
                fm.descent = fm.bottom;
            }

            cachedWidth = rect.right;
        }
        return cachedWidth;
    }

    public void updateView(MessageTextView messageView, int refreshMode) {//刷新某个view
        this.refreshMode = refreshMode;
        viewRef = new WeakReference<>(messageView);
        this.messageView = messageView;

        if (this.refreshMode == 0) {
            postDrawDelayed(0);
        }
    }

}
