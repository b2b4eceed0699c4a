package unnamed

import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.widget.roundview.RoundTextView
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class PkInviteCountdownObserver internal constructor(val manager: PkInviteManager) : Observer<Long> {
    override fun onComplete() {
        manager.closeTimer()
    }

    override fun onSubscribe(d: Disposable) {
        // Kept so the manager can dispose the timer.
        manager.mDisposable = d
    }

    /**
     * Cards with time left count down. A shown card at zero has its tip zeroed and gets a close
     * message whose arg1 is its view id.
     */
    override fun onNext(t: Long) {
        manager.stateMap.forEach {
            val vg = it.key
            val tipView = vg.findViewById<RoundTextView>(R.id.btnIgnore) as? TextView
            if (it.value.waitTime > 0) {
                manager.handler.post(WaitTimeRefreshTask(it.value, tipView, this))
            } else if (it.value.isShow) {
                manager.handler.post(WaitTimeExpiredTask(it.value, tipView, this))
                manager.sendHandleMsg(manager.msgShowCard, vg, vg.id, 0, 0)
            }
        }

        // 倒计时该请求的waitTime
        if (manager.queue.isNotEmpty()) {
            // Queued invites also age while waiting, so their waitTime is already reduced when
            // placed on a card.
            for (it in manager.queue) {
                it.getmData().waitTime = it.getmData().waitTime - 1
            }
        }
    }

    override fun onError(e: Throwable) {
    }

}
