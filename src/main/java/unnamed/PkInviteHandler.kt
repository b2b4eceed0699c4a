/*
 * Handler on the creating thread's looper that routes PkInviteManager messages by their what code.
 * One code pulls the next model from the manager's queue. Another closes the card whose view id
 * equals arg1. A third places a PkInvited on a free card, or offers it back to the queue.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.view.ViewGroup
import com.renranex.roar.entity.Message.PkInvited
import java.util.ArrayList

@SuppressLint("HandlerLeak")
class PkInviteHandler internal constructor(private val manager: PkInviteManager) : Handler() {
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            // The branches compare against manager fields, not constants, so the first branch
            // whose value equals what wins.
            manager.msgWhat -> {
                manager.doGetModelFromQueue()
            }
            manager.msgShowCard -> {
                // 关闭弹窗倒计时到
                var viewGroup: ViewGroup? = null
                for (vg in manager.cards) {
                    if (vg.id == msg.arg1) {
                        viewGroup = vg
                        break
                    }
                }

                // With no card id equal to arg1, the message is dropped.
                if (viewGroup != null) {
                    manager.closeDialog(viewGroup)
                }
            }
            manager.msgQueueNext -> {
                // 从队列取下一个
                val stateMap = manager.stateMap
                // The first card not yet shown, in stateMap's iteration order, receives the queued
                // invite; with both taken by invites ahead of it, it goes back to the queue.
                val hasNotShown = stateMap.filterValues { !it.isShow }
                val cardArray: ArrayList<ViewGroup> = ArrayList(hasNotShown.keys)
                if (cardArray.isNotEmpty()) {
                    val card = stateMap[cardArray[0]]
                    // A payload that is not a PkInvited returns before anything changes, so the
                    // free card stays empty.
                    val data = msg.obj as? PkInvited ?: return
                    card?.data = data

                    // The countdown starts from the invite's own waitTime before updateCard
                    // redraws the card.
                    card?.waitTime = data.getmData().waitTime
                    stateMap[cardArray[0]]?.data = data
                    manager.updateCard(cardArray[0])
                } else {
                    (msg.obj as? PkInvited)?.let { manager.queue.offer(it) }
                }
            }
        }
    }
}
