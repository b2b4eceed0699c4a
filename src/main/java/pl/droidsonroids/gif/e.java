package pl.droidsonroids.gif;

class e extends s {

    final GifDrawable c;
    final int b;

    e(final GifDrawable drawable, final GifDrawable workingDrawable, final int frameIndex) {
        super(workingDrawable);
        c = drawable;
        b = frameIndex;
    }

    @Override
    public void doWork() {
        // Uses the frame index given at construction, then sends message 0 at once, since uptime 0
        // is always past.
        c.h_2.b(b, c.g);
        a.n.sendEmptyMessageAtTime(0, 0);
    }
}
