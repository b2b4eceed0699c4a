/*
 * Drives card countdowns from a repeating Long stream for InteractiveMenuNotifier. On each value,
 * a card that is still waiting gets a CountdownTask posted to the notifier's handler. A shown card
 * whose wait has reached zero gets a reset and a close message. Each queued item loses one unit of
 * wait time per value, and completion closes the notifier's timer.
 */
package unnamed

import android.widget.Button
import android.widget.TextView
import com.renranex.roar.R
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 倒计时观察者：每次计时刷新各卡片及待显示通知的等待时间
 */
class CountdownObserver(private val notifier: InteractiveMenuNotifier) : Observer<Long> {

    override fun onSubscribe(d: Disposable) {
        // Stored on the notifier, which then holds the handle that can cancel this subscription.
        notifier.timerDisposable = d
    }

    override fun onNext(t: Long) {
        notifier.stateMap.forEach { (card, item) ->
            val iKnowBtn = card.findViewById<Button>(R.id.iKnowBtn)
            val isTextMode =
                iKnowBtn is TextView
            if (item.waitTime > 0) {
                notifier.handler.post(CountdownTask(item))
            } else if (item.isShow) {
                notifier.handler.post(WaitResetRunnable(item))
                notifier.sendHandleMsg(notifier.msgCloseCard, card, card.id, 0, 0L)
            }
        }

        // The queue is decremented directly on the observer's thread, not through the handler like
        // the card updates.
        if (notifier.pendingQueue.isNotEmpty()) {
            notifier.pendingQueue.forEach {
                it.getmData().waitTime = it.getmData().waitTime - 1
            }
        }
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() = notifier.closeTimer()
}
