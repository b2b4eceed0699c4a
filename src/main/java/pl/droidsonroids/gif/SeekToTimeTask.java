/*
 * Task that seeks c's native handle to the time given by b, filling c's buffer, then posts message
 * 0 at uptime 0 to the inherited mGifDrawable's invalidation handler.
 */
package pl.droidsonroids.gif;

class SeekToTimeTask extends SafeRunnable {

    final GifDrawable c;
    final int b;

    SeekToTimeTask(final GifDrawable drawable, final GifDrawable workingDrawable, final int frameIndex) {
        super(workingDrawable);
        c = drawable;
        b = frameIndex;
    }

    @Override
    public void doWork() {
        c.mNativeInfoHandle.seekToTime(b, c.mBuffer);
        mGifDrawable.mInvalidationHandler.sendEmptyMessageAtTime(0, 0);
    }
}
