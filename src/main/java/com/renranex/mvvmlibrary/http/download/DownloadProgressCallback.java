package com.renranex.mvvmlibrary.http.download;

/**
 * A download listener that shows progress (folder and file name of the result).
 */
public abstract class DownloadProgressCallback<T> extends ProgressCallBack<T> {
    public DownloadProgressCallback(String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
    }
}
