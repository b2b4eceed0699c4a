// Stand-in for UpdateApp's download progress listener (me.shenfan.updateapp).
package me.shenfan.updateapp;

public interface UpdateProgressListener {
    void start();

    /** progress 0..100. */
    void update(int progress);

    void success();

    void error();
}
