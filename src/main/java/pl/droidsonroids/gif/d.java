package pl.droidsonroids.gif;

/**
 * Task starting {@link GifDrawable} animation
 */
class d extends s {

    final GifDrawable b;

    d(final GifDrawable drawable, final GifDrawable workingDrawable) {
        super(workingDrawable);
        b = drawable;
    }

    @Override
    public void doWork() {
        // Starts only when h_2.o() is true; otherwise this task does nothing.
        if (b.h_2.o()) {
            b.start();
        }
    }
}
