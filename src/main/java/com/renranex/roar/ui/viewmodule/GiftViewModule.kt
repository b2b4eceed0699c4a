/*
 * Buffers incoming gift animation data in a thread-safe LinkedBlockingQueue; addGiftData appends
 * each item and peeks at the head, and nothing here removes items.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.Message
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue

class GiftViewModule : KotlinBaseViewModel() {

    var queue : Queue<Message.GiftSvgaData> = LinkedBlockingQueue();

    fun addGiftData(data: Message.GiftSvgaData) {
        queue.add(data)
        if (!queue.isEmpty()){
            var data = queue.peek();

        }
    }
}
