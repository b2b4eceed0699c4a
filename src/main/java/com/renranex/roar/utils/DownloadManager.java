package com.renranex.roar.utils;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.download.Task;
import com.renranex.roar.download.TaskInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * File downloads started from web pages. Progress and completion are published as
 * DOWNLOAD_PROGRESS / DOWNLOAD_COMPLETED (with the file path); the work is done by
 * {@link com.renranex.roar.download.DownloadManager}.
 */
public final class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();
    private final Map<String, TaskInfo> running = new ConcurrentHashMap<>();

    private DownloadManager() {
    }

    public static DownloadManager instance() {
        return INSTANCE;
    }

    /** Whether a download to {@code path} is under way. */
    public boolean isDownloading(String path) {
        return path != null && running.containsKey(path);
    }

    /** Downloads {@code url} to {@code path}; {@code type} names the pool ("apk", "voice", ...). */
    public void download(String url, final String path, String type) {
        if (url == null || path == null || isDownloading(path)) {
            return;
        }
        TaskInfo info = new TaskInfo(url, path);
        running.put(path, info);
        ToastUtils.showToast("开始下载");
        com.renranex.roar.download.DownloadManager.instance().execute("download_" + type, info, new Task.Listener() {
            @Override
            public void onDownloadProgress(String savePath, int progress) {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.DOWNLOAD_PROGRESS, progress);
            }

            @Override
            public void onFinished(TaskInfo taskInfo) {
                running.remove(path);
                ToastUtils.showToast("下载完成");
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.DOWNLOAD_COMPLETED, path);
            }

            @Override
            public void onError(TaskInfo taskInfo, Task.DownloadError error) {
                running.remove(path);
                ToastUtils.showToast("下载失败");
            }
        });
    }
}
