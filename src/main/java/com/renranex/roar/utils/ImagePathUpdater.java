/*
 * Runnable that passes the given file's path to the owning load task's callback; the callback is
 * read when the runnable runs, and a null callback skips the call.
 */
package com.renranex.roar.utils;

import java.io.File;

class ImagePathUpdater implements Runnable {
    final ImageFileLoadTask owner;
    final File file;

    ImagePathUpdater(ImageFileLoadTask imageFileLoadTask, File file2) {
        this.owner = imageFileLoadTask;
        this.file = file2;
    }

    @Override
    public void run() {
        if (this.owner.callback != null) {
            this.owner.callback.setImagePath(this.file.getPath());
        }
    }
}
