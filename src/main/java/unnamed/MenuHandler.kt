/*
 * Runs the notifier's message codes on the handler's thread: polling the queue, closing the card
 * whose id is in arg1, or filling the first hidden card with a notification's alert and wait time
 * and showing it.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import com.renranex.roar.entity.Message.InteractiveMenuNotify

@SuppressLint("HandlerLeak")
class MenuHandler(private val owner: InteractiveMenuNotifier) : Handler() {
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            owner.msgPollQueue -> owner.doGetModelFromQueue()
            owner.msgCloseCard ->
                owner.cards.find {
                    it.id == msg.arg1
                }?.let {
                    owner.closeDialog(it)
                }
            owner.msgShowQueued -> {
                // When every card is showing, this message changes nothing.
                owner.stateMap
                    .filter { entry -> !entry.value.isShow }
                    .keys.toList().let { items ->
                        if (items.isNotEmpty()) {
                            val state = owner.stateMap[items[0]]
                            (msg.obj as? InteractiveMenuNotify)?.run {
                                state?.alert = getmData().alert
                                state?.waitTime = getmData().waitTime
                                owner.stateMap[items[0]]?.alert = getmData().alert
                                owner.updateCard(items[0])
                            }
                        }
                    }
            }
        }
    }
}
