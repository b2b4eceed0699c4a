package com.renranex.mvvmlibrary.http;

import com.renranex.mvvmlibrary.http.download.ProgressCallBack;

/**
 * File downloads (app packages); the work is done by {@link HttpDownloader}.
 */
public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public <T> void load(String url, ProgressCallBack<T> callback) {
        HttpDownloader.getInstance().load(url, callback);
    }
}
