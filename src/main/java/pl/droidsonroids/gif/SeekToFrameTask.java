/*
 * Task that seeks c's native handle to frame b, writing into c's buffer, then posts message 0 at
 * uptime 0, already past, so the invalidation handler receives it at once.
 */
package pl.droidsonroids.gif;

class SeekToFrameTask extends SafeRunnable {

    final GifDrawable c;
    final int b;

    SeekToFrameTask(final GifDrawable gifDrawable, final GifDrawable workingDrawable, final int frameIndex) {
        super(workingDrawable);
        c = gifDrawable;
        b = frameIndex;
    }

    @Override
    public void doWork() {
        c.mNativeInfoHandle.seekToFrame(b, c.mBuffer);
        c.mInvalidationHandler.sendEmptyMessageAtTime(0, 0);
    }

}
