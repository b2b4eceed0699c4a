/*
 * Consumes the guide timer's ticks. It stores the timer's Disposable in GuideWaitingManager, sends
 * the guide-into-room request for expired waiting tasks, and stops the timer once the waiting map
 * is empty.
 */
package com.renranex.roar.utils

import com.renranex.roar.network.repository.AppApiRepository
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class WaitingQueueObserver : Observer<Long> {
    override fun onError(e: Throwable) {

    }

    override fun onSubscribe(d: Disposable) {
        GuideWaitingManager.apply {
            mDisposable = d
        }
    }

    override fun onComplete() {
        GuideWaitingManager.closeTimer()
    }

    override fun onNext(aLong: Long) {
        for (entry in GuideWaitingManager.waitingList) {
            // With WAITING_TIME at 30 the limit is 30000 ms. For example, a task stamped 31000 ms
            // ago is sent and removed, while one stamped 29000 ms ago waits for a later tick.
            if (System.currentTimeMillis() - entry.value.startTime >= GuideWaitingManager.WAITING_TIME*1000) {
                // 限制过期
                AppApiRepository.guideIntoRoom(entry.value.welComeUserId?:"").enqueue(GuideIntoRoomCallback())
                // ConcurrentHashMap allows removing entries while this loop iterates over it.
                GuideWaitingManager.waitingList.remove(entry.key)
            }
        }
        if (GuideWaitingManager.waitingList.size <= 0) {
            GuideWaitingManager.closeTimer()
        }
    }



}
