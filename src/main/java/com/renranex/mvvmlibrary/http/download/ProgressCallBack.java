package com.renranex.mvvmlibrary.http.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * A download's listener: where the file goes (folder and name) and what to do as it arrives.
 * The downloader calls onStart, then progress repeatedly, then onSuccess or onError, then
 * onCompleted.
 */
public abstract class ProgressCallBack<T> {

    private final String destFileDir;
    private final String destFileName;

    public ProgressCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public String getDestFileDir() {
        return destFileDir;
    }

    public String getDestFileName() {
        return destFileName;
    }

    public void onStart() {
    }

    public void onCompleted() {
    }

    public abstract void onSuccess(T t);

    public abstract void progress(long progress, long total);

    public abstract void onError(Throwable e);

    /** Writes the body to the destination file, reporting progress; returns the file. */
    public File saveFile(ResponseBody body, ProgressSink sink) throws IOException {
        File dir = new File(destFileDir == null ? "." : destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName == null ? "download.tmp" : destFileName);
        long total = body.contentLength();
        long done = 0;
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                sink.onProgress(done, total);
            }
            out.flush();
        }
        return file;
    }

    /** Where saveFile reports its progress. */
    public interface ProgressSink {
        void onProgress(long progress, long total);
    }
}
