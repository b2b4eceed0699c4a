package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.utils.ImageRequestUtils

/**
 * Built as a Runnable so the download can be handed to a thread or executor instead of running
 * inline.
 */
internal class ToolResultBubbleImageDownloadTask(private val item: MyToolItem) : Runnable {

    override fun run() {
        ImageRequestUtils.downloadImage(item.android_bubble_url, item.id)
    }
}
