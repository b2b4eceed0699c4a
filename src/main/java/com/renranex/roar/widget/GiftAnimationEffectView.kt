/*
 * Inflates a layout holding an SVGA view, a tail layout and an animation view, and hands all three
 * to a GiftAnimQueue that plays gift effects. showAnimation takes a private-chat gift notification
 * and works in two steps. First, it queues an effect entry when the gift has a non-empty MP4 or
 * SVGA URL. Then it builds a "gift.notify" send-gift model from copies of the sender, receiver and
 * gift fields, and passes it to the queue layout found by id. onRelease passes teardown on to the
 * queue.
 */
package com.renranex.roar.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.qgame.animplayer.AnimView
import com.renranex.roar.entity.Message
import com.renranex.roar.result.GiftListResult
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.utils.GiftAnimQueue
import com.draridex.hwpeiyuyin.R
import io.rong.imkit.model.PrivateChatGiftNotify

class GiftAnimationEffectView constructor(
    mContext: Context, attributeSet: AttributeSet? = null
) :
    FrameLayout(mContext, attributeSet) {
    private val hostContext: Context = mContext
    /**
     * Created and wired in init, and never cleared, so after onRelease later calls still reach the
     * same queue.
     */
    var effectUtil: GiftAnimQueue? = null

    init {
        // Inflation must come first; otherwise the findViewById lookups below have no children to
        // find.
        inflate(context, R.layout.gift_svga_layout, this)
        effectUtil = GiftAnimQueue()
        effectUtil?.init(
            findViewById<SVGAImageView>(com.renranex.roar.R.id.svgaView),
            findViewById<RelativeLayout>(com.renranex.roar.R.id.tailViewLayout),
            findViewById<AnimView>(com.renranex.roar.R.id.animView)
        );
    }

    fun onRelease() {
        effectUtil?.release()
    }

    /**
     * Any exception while copying fields, such as a missing gift, sender or receiver, is
     * logged, and the rest of the notification is dropped.
     */
    fun showAnimation(giftData: PrivateChatGiftNotify.Data) {
        try {
            // Either URL alone is enough: an empty mp4Url with a non-empty svgaUrl still queues an
            // effect, and both URLs are copied so the queue can choose.
            if ( (giftData.gift != null && giftData.gift.mp4Url != null && giftData.gift.mp4Url.length > 0) ||
                (giftData.gift != null && giftData.gift.svgaUrl != null && giftData.gift.svgaUrl.length > 0)
            ) {
                var data = Message.GiftSvgaData()
                data.mp4Url = giftData.gift.mp4Url
                data.coins = giftData.gift.price.toLong()
                data.giftID = giftData.gift.getmId()
                data.giftType = giftData.gift.type
                data.svgaUrl = giftData.gift.svgaUrl
                effectUtil?.addGift(data)
            }

            var model: Message.SendGiftModel = Message.SendGiftModel()
            model.setAction("gift.notify")

            val sendData = Message.SendGiftModel.Data()
            model.data = sendData
            // The target is always sent as an empty string.
            sendData.target = ""
            sendData.count = giftData.count
            val from = SimpleUserResult()
            from.id = giftData.from.getId()
            from.avatar = giftData.from.avatar
            from.nickname = giftData.from.nickname
            sendData.from = from
            val to = SimpleUserResult()
            to.id = giftData.to.getId()
            to.avatar = giftData.to.avatar
            to.nickname = giftData.to.nickname
            sendData.to = to

            val gift = GiftListResult.Gift()
            sendData.gift = gift
            // A null gift skips the effect block but throws here, after the sender and receiver
            // were copied, so nothing reaches the strip.
            gift.setmId(giftData.gift.getmId())
            gift.setType(giftData.gift.getType())
            gift.picUrl = giftData.gift.picUrl
            // The lookup expects a PrivateChatGiftQueueLayout; if none exists under this id, the
            // model is dropped without any log.
            findViewById<PrivateChatGiftQueueLayout>(com.renranex.roar.R.id.giftQueueLayout)?.addGift(model)
        } catch (e: Exception) {
            Log.e("GiftAnimationEffectView", "showAnimation failed", e)
        }
    }
}
