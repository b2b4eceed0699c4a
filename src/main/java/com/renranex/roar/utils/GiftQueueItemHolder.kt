package com.renranex.roar.utils

import com.renranex.roar.entity.Message
import com.tencent.qgame.animplayer.AnimView

/**
 * A gift animation playing on [GiftQueueManager]'s video view: the view and the gift.
 */
class GiftQueueItemHolder(val view: AnimView?, val data: Message.GiftSvgaData)
