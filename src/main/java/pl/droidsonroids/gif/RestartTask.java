package pl.droidsonroids.gif;

/**
 * Task starting {@link GifDrawable} animation
 */
class RestartTask extends SafeRunnable {

    final GifDrawable b;

    RestartTask(final GifDrawable drawable, final GifDrawable workingDrawable) {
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
