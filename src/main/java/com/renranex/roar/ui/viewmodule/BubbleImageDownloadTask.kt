/*
 * Runnable that downloads one tool item's Android bubble image, passing the item's id along with
 * the URL.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.utils.ImageRequestUtils

internal class BubbleImageDownloadTask(private val item: MyToolItem) : Runnable {

    override fun run() {
        ImageRequestUtils.downloadImage(item.android_bubble_url, item.id)
    }
}
