/*
 * Connects the one-second RxJava interval to the main thread. It gives its subscription to the
 * service so closeTimer can dispose it, and posts ConnTimeTask to the main looper on every tick.
 */
package com.renranex.roar.service

import android.os.Handler
import android.os.Looper
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/*
 *监听倒计时
 */
internal class TimerObserver(private val service: PrivAudioChatForeGroundService) :
    Observer<Long> {
    override fun onSubscribe(d: Disposable) {
        service.disposable = d
    }

    override fun onNext(t: Long) {
        Handler(Looper.getMainLooper()).post(ConnTimeTask)
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
        service.closeTimer()
    }
}
