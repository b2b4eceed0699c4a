/*
 * Runnable that, when run, calls updateTextureViewSize on a_4.this$0, passing a_4.b.
 */
package pl.droidsonroids.gif;

/**
 * Task resizing {@link GifTextureView}
 */
class k implements Runnable {

    final GifTextureView.a a_4;

    k(GifTextureView.a holder) {
        this.a_4 = holder;
    }

    @Override
    public void run() {
        a_4.this$0.updateTextureViewSize(a_4.b);
    }

}
