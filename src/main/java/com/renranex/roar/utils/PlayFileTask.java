/*
 * Runnable that AnimFileCallback posts with a one-second delay to start playing the file on its
 * AnimView.
 */
package com.renranex.roar.utils;

import java.io.File;

class PlayFileTask implements Runnable{

    final AnimFileCallback owner;
    final File file;

    PlayFileTask(AnimFileCallback owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void run() {
        owner.animView.startPlay(file);
    }
}
