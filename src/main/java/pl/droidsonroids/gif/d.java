package pl.droidsonroids.gif;

/**
 * Task starting {@link GifDrawable} animation
 */
class d extends SafeRunnable {

    final GifDrawable b;

    d(final GifDrawable drawable, final GifDrawable workingDrawable) {
        super(workingDrawable);
        b = drawable;
    }

    @Override
    public void doWork() {
        // Starts only when the handle resets; otherwise this task does nothing.
        if (b.mNativeInfoHandle.reset()) {
            b.start();
        }
    }
}
