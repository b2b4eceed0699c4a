/*
 * Supplies the lazy holder behind DownloadManager.instance() by building a new DownloadManager,
 * which registers its default pool.
 */
package com.renranex.roar.download;

import com.renranex.roar.utils.ResettableLazy;

final class DownloadManagerFactory extends ResettableLazy<DownloadManager>
{
    @Override
    protected DownloadManager create()
    {
        DownloadManager downloadManager = new DownloadManager();
        return downloadManager;
    }
}
