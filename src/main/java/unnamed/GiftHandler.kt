/*
 * Dispatches gift-animation messages to GiftStripeManager by message code: a tick pulls the next
 * queued gift, a dispatch shows the stripe, a remove clears the finished view, and a show is
 * ignored. The no-argument Handler binds to the constructing thread's looper.
 */
package unnamed

import android.os.Handler
import android.os.Message

/**
 * Describe： 礼物动效的异步处理核心类
 */
class GiftHandler internal constructor(parent: GiftStripeManager) : Handler() {

    private val owner: GiftStripeManager = parent

    override public fun handleMessage(msg: Message) {
        if (msg.what == owner.tickMessage) {
            //时间到，处理下一个
            owner.doGetGiftFromQueue()
        } else if (msg.what == owner.msgDispatchGift) {
            //显示礼物动效区
            owner.doShowGiftStripe(msg)
        } else if (msg.what == owner.msgShowGift) {
            // 不做处理
        } else if (msg.what == owner.msgRemoveGift) {
            //动画结束，清场。
            owner.doRemoveGiftView(msg)
        }
    }
}
