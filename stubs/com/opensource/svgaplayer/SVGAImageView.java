// Stand-in for SVGAPlayer-Android: an ImageView that plays the SVGADrawable it holds, running the
// animation's frames at its frame rate for the set number of loops and reporting to its SVGACallback.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * Steps the held SVGADrawable's current frame with a linear ValueAnimator over the remaining
 * frames at the video's FPS. It repeats loops minus one times, or without end when loops is 0 or
 * less, and reports onStep, onRepeat and onFinished to the callback. The animator and animating
 * fields are shared by play, stopAnimator and stepToFrame. Each new play cancels the old animator
 * first, so that animator's end listener skips the finishing work. Layout attributes set the
 * options and may load a source through SVGAParser, which starts play on load when autoPlay is
 * set.
 */
public class SVGAImageView extends ImageView {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public enum FillMode {
        Backward,
        Forward,
    }

    private int loops;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;
    private FillMode fillMode = FillMode.Forward;
    private SVGACallback callback;
    private ValueAnimator animator;
    private boolean animating;
    private boolean autoPlay = true;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        if (attrs != null) {
            loops = attrs.getAttributeIntValue(APP_NS, "loopCount", 0);
            clearsAfterStop = attrs.getAttributeBooleanValue(APP_NS, "clearsAfterStop", true);
            clearsAfterDetached = attrs.getAttributeBooleanValue(APP_NS, "clearsAfterDetached", true);
            autoPlay = attrs.getAttributeBooleanValue(APP_NS, "autoPlay", true);
            String mode = attrs.getAttributeValue(APP_NS, "fillMode");
            if ("0".equals(mode) || "Backward".equalsIgnoreCase(mode)) {
                fillMode = FillMode.Backward;
            }
            String source = attrs.getAttributeValue(APP_NS, "source");
            if (source != null && !source.isEmpty()) {
                loadSource(source);
            }
        }
    }

    private void loadSource(String source) {
        SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                setVideoItem(videoItem);
                if (autoPlay) {
                    startAnimation();
                }
            }

            @Override
            public void onError() {
            }
        };
        SVGAParser parser = new SVGAParser(getContext());
        if (source.startsWith("http://") || source.startsWith("https://")) {
            try {
                parser.decodeFromURL(new java.net.URL(source), completion);
            } catch (java.net.MalformedURLException ignored) {
                // nothing to play
            }
        } else {
            parser.decodeFromAssets(source, completion);
        }
    }

    public int getLoops() {
        return loops;
    }

    /** Number of plays; 0 or less plays without end. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public boolean getClearsAfterDetached() {
        return clearsAfterDetached;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public FillMode getFillMode() {
        return fillMode;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setVideoItem(videoItem, new SVGADynamicEntity());
    }

    public void setVideoItem(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        if (videoItem == null) {
            setImageDrawable(null);
            return;
        }
        SVGADrawable drawable = new SVGADrawable(videoItem, dynamicItem != null ? dynamicItem : new SVGADynamicEntity());
        drawable.setCleared(clearsAfterStop);
        setImageDrawable(drawable);
    }

    private SVGADrawable svgaDrawable() {
        Drawable drawable = getDrawable();
        return drawable instanceof SVGADrawable ? (SVGADrawable) drawable : null;
    }

    public void startAnimation() {
        play(0);
    }

    private void play(int startFrame) {
        final SVGADrawable drawable = svgaDrawable();
        if (drawable == null) {
            return;
        }
        stopAnimator();
        final SVGAVideoEntity video = drawable.getVideoItem();
        final int frames = Math.max(video.getFrames(), 1);
        final int start = Math.max(0, Math.min(startFrame, frames - 1));
        drawable.setCleared(false);
        drawable.setCurrentFrame(start);
        ValueAnimator next = ValueAnimator.ofInt(start, frames - 1);
        next.setInterpolator(new LinearInterpolator());
        next.setDuration(Math.max(0L, (frames - start) * 1000L / Math.max(video.getFPS(), 1)));
        next.setRepeatCount(loops > 0 ? loops - 1 : ValueAnimator.INFINITE);
        next.addUpdateListener(animation -> {
            int frame = (Integer) animation.getAnimatedValue();
            drawable.setCurrentFrame(frame);
            if (callback != null) {
                callback.onStep(frame, (frame + 1) / (double) frames);
            }
        });
        next.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) {
                    callback.onRepeat();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == animation) {
                    animator = null;
                }
                animating = false;
                if (canceled) {
                    return;
                }
                if (fillMode == FillMode.Backward) {
                    drawable.setCurrentFrame(0);
                }
                if (clearsAfterStop) {
                    drawable.setCleared(true);
                }
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
        animator = next;
        animating = true;
        next.start();
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        stopAnimator();
        SVGADrawable drawable = svgaDrawable();
        if (drawable != null) {
            drawable.setCleared(clear);
        }
    }

    /** Stops and drops the shown animation. */
    public void clear() {
        stopAnimation(true);
        setImageDrawable(null);
    }

    private void stopAnimator() {
        ValueAnimator running = animator;
        animator = null;
        animating = false;
        if (running != null) {
            running.cancel();
            running.removeAllUpdateListeners();
            running.removeAllListeners();
        }
    }

    /** Shows {@code frame}; with {@code andPlay} the animation goes on from there. */
    public void stepToFrame(int frame, boolean andPlay) {
        stopAnimator();
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) {
            return;
        }
        drawable.setCleared(false);
        drawable.setCurrentFrame(frame);
        if (andPlay) {
            play(frame);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterDetached);
    }
}
