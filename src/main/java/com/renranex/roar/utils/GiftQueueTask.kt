package com.renranex.roar.utils

import com.renranex.roar.entity.Message

/**
 * A gift animation playing on a room's [GiftAnimQueue]: the queue and the gift.
 */
class GiftQueueTask(val outer: GiftAnimQueue, val data: Message.GiftSvgaData)
