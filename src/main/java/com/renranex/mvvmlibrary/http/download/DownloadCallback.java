package com.renranex.mvvmlibrary.http.download;

/**
 * A download listener (folder and file name of the result).
 */
public abstract class DownloadCallback<T> extends ProgressCallBack<T> {
    public DownloadCallback(String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
    }
}
